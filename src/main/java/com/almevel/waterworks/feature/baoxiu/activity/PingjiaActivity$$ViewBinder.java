/*
 * Connects PingjiaActivity's view fields to the views of an inflated layout and lets them go
 * again. bind looks up each of thirteen ids in source through the finder, casts the found view to
 * the field's declared type and stores it on target. unbind sets the same thirteen fields back to
 * null. bind must run before the activity uses any of these fields, and after unbind they are null
 * again.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class PingjiaActivity$$ViewBinder<T extends PingjiaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id and then casts it. The quoted field name is passed along so
   * that a missing view or a wrong type is reported against that field. A failure at any id stops
   * bind there, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_workorderid, "field 'mTvWorkorderid'");
    target.mTvWorkorderid = finder.castView(view, R.id.tv_workorderid, "field 'mTvWorkorderid'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tb_chuli_manyi, "field 'mTbChuliManyi'");
    target.mTbChuliManyi = finder.castView(view, R.id.tb_chuli_manyi, "field 'mTbChuliManyi'");
    view = finder.findRequiredView(source, R.id.tb_chuli_yiban, "field 'mTbChuliYiban'");
    target.mTbChuliYiban = finder.castView(view, R.id.tb_chuli_yiban, "field 'mTbChuliYiban'");
    view = finder.findRequiredView(source, R.id.tb_chuli_bumanyi, "field 'mTbChuliBumanyi'");
    target.mTbChuliBumanyi = finder.castView(view, R.id.tb_chuli_bumanyi, "field 'mTbChuliBumanyi'");
    // Each RadioGroup is bound as well as its buttons, because the activity reads the checked id
    // from the group rather than from each button.
    view = finder.findRequiredView(source, R.id.rg_chuli, "field 'mRgChuli'");
    target.mRgChuli = finder.castView(view, R.id.rg_chuli, "field 'mRgChuli'");
    view = finder.findRequiredView(source, R.id.tb_weixiu_manyi, "field 'mTbWeixiuManyi'");
    target.mTbWeixiuManyi = finder.castView(view, R.id.tb_weixiu_manyi, "field 'mTbWeixiuManyi'");
    view = finder.findRequiredView(source, R.id.tb_weixiu_yiban, "field 'mTbWeixiuYiban'");
    target.mTbWeixiuYiban = finder.castView(view, R.id.tb_weixiu_yiban, "field 'mTbWeixiuYiban'");
    view = finder.findRequiredView(source, R.id.tb_weixiu_bumanyi, "field 'mTbWeixiuBumanyi'");
    target.mTbWeixiuBumanyi = finder.castView(view, R.id.tb_weixiu_bumanyi, "field 'mTbWeixiuBumanyi'");
    view = finder.findRequiredView(source, R.id.rg_weixiu, "field 'mRgWeixiu'");
    target.mRgWeixiu = finder.castView(view, R.id.rg_weixiu, "field 'mRgWeixiu'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
  }

  /**
   * Clears the fields in the same order bind sets them; only the references on target are dropped
   * and the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.mTvWorkorderid = null;
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTbChuliManyi = null;
    target.mTbChuliYiban = null;
    target.mTbChuliBumanyi = null;
    target.mRgChuli = null;
    target.mTbWeixiuManyi = null;
    target.mTbWeixiuYiban = null;
    target.mTbWeixiuBumanyi = null;
    target.mRgWeixiu = null;
    target.mTvQuestion = null;
    target.mBtnCommit = null;
  }
}
