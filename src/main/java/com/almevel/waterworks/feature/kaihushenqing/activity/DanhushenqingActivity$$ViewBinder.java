/*
 * Binds the activity's seven views to its fields: bind looks up each view id in source through the
 * Finder and casts it to the field's type. unbind later nulls the same seven fields, so bind must
 * run before any field is used.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class DanhushenqingActivity$$ViewBinder<T extends DanhushenqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.et_shenfenzheng, "field 'mEtShenfenzheng'");
    target.mEtShenfenzheng = finder.castView(view, R.id.et_shenfenzheng, "field 'mEtShenfenzheng'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'et_yzm'");
    target.et_yzm = finder.castView(view, R.id.et_yzm, "field 'et_yzm'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
    target.mTvGetverificationCode = finder.castView(view, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the view references; TimeCount checks mTvGetverificationCode for
    // null, so any tick after this changes nothing.
    target.mEtUsername = null;
    target.mEtAddress = null;
    target.mEtShenfenzheng = null;
    target.mEtPhone = null;
    target.et_yzm = null;
    target.mTvConfirm = null;
    target.mTvGetverificationCode = null;
  }
}
