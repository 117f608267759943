/*
 * Binds the tracking screen's views by hand. bind looks up each id in the source view tree and
 * stores the result in the matching field of the activity. unbind later clears those same fields.
 * Every lookup is required, so a layout that lacks any of these ids fails at bind time and never
 * produces a half-bound screen.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class BaoxiuZhuizongActivity$$ViewBinder<T extends com.almevel.waterworks.feature.baoxiu.activity.BaoxiuZhuizongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with the quoted field name if the id is
   * absent, and castView converts the view to the field's declared type. The one local variable is
   * reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_workorderid, "field 'mTvWorkorderid'");
    target.mTvWorkorderid = finder.castView(view, R.id.tv_workorderid, "field 'mTvWorkorderid'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tv_shichang, "field 'mTvShichang'");
    target.mTvShichang = finder.castView(view, R.id.tv_shichang, "field 'mTvShichang'");
    view = finder.findRequiredView(source, R.id.ll_banlidetail, "field 'mLlBanlidetail'");
    target.mLlBanlidetail = finder.castView(view, R.id.ll_banlidetail, "field 'mLlBanlidetail'");
    view = finder.findRequiredView(source, R.id.cv_gdzz, "field 'cv_gdzz'");
    target.cv_gdzz = finder.castView(view, R.id.cv_gdzz, "field 'cv_gdzz'");
    // v_dqhj, v_dqhjlxr and v_dqhjlxdh are declared as plain View, so they are assigned directly
    // with no castView step.
    view = finder.findRequiredView(source, R.id.v_dqhj, "field 'v_dqhj'");
    target.v_dqhj = view;
    view = finder.findRequiredView(source, R.id.rl_dqhj, "field 'rl_dqhj'");
    target.rl_dqhj = finder.castView(view, R.id.rl_dqhj, "field 'rl_dqhj'");
    view = finder.findRequiredView(source, R.id.tv_dqhj, "field 'tv_dqhj'");
    target.tv_dqhj = finder.castView(view, R.id.tv_dqhj, "field 'tv_dqhj'");
    view = finder.findRequiredView(source, R.id.v_dqhjlxr, "field 'v_dqhjlxr'");
    target.v_dqhjlxr = view;
    view = finder.findRequiredView(source, R.id.rl_dqhjlxr, "field 'rl_dqhjlxr'");
    target.rl_dqhjlxr = finder.castView(view, R.id.rl_dqhjlxr, "field 'rl_dqhjlxr'");
    view = finder.findRequiredView(source, R.id.tv_dqhjlxr, "field 'tv_dqhjlxr'");
    target.tv_dqhjlxr = finder.castView(view, R.id.tv_dqhjlxr, "field 'tv_dqhjlxr'");
    view = finder.findRequiredView(source, R.id.v_dqhjlxdh, "field 'v_dqhjlxdh'");
    target.v_dqhjlxdh = view;
    view = finder.findRequiredView(source, R.id.rl_dqhjlxdh, "field 'rl_dqhjlxdh'");
    target.rl_dqhjlxdh = finder.castView(view, R.id.rl_dqhjlxdh, "field 'rl_dqhjlxdh'");
    view = finder.findRequiredView(source, R.id.tv_dqhjlxdh, "field 'tv_dqhjlxdh'");
    target.tv_dqhjlxdh = finder.castView(view, R.id.tv_dqhjlxdh, "field 'tv_dqhjlxdh'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity holds no view references after
   * unbinding; any field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mTvWorkorderid = null;
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTvShichang = null;
    target.mLlBanlidetail = null;
    target.cv_gdzz = null;
    target.v_dqhj = null;
    target.rl_dqhj = null;
    target.tv_dqhj = null;
    target.v_dqhjlxr = null;
    target.rl_dqhjlxr = null;
    target.tv_dqhjlxr = null;
    target.v_dqhjlxdh = null;
    target.rl_dqhjlxdh = null;
    target.tv_dqhjlxdh = null;
  }
}
