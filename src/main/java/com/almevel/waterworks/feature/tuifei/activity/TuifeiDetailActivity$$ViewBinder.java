/*
 * Attaches the fifteen view fields of TuifeiDetailActivity to views found in a source by resource
 * id, and detaches them again. bind has to run before the activity reads any of these fields.
 * unbind releases every reference so that the views are not held after the activity is torn down.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class TuifeiDetailActivity$$ViewBinder<T extends com.almevel.waterworks.feature.tuifei.activity.TuifeiDetailActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * Each pair of lines follows one pattern. findRequiredView looks up the id, and the quoted
   * description names the field in the error if the view is missing. castView then converts the
   * result to the field's declared type. Each lookup stands alone, so the order only affects which
   * missing id is reported first.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each found view only until the cast assigns it to the target field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tv_fuwuyuan, "field 'mTvFuwuyuan'");
    target.mTvFuwuyuan = finder.castView(view, R.id.tv_fuwuyuan, "field 'mTvFuwuyuan'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_cainuanqi, "field 'mTvCainuanqi'");
    target.mTvCainuanqi = finder.castView(view, R.id.tv_cainuanqi, "field 'mTvCainuanqi'");
    view = finder.findRequiredView(source, R.id.tv_cainuanmianji, "field 'mTvCainuanmianji'");
    target.mTvCainuanmianji = finder.castView(view, R.id.tv_cainuanmianji, "field 'mTvCainuanmianji'");
    view = finder.findRequiredView(source, R.id.tv_yingjiaoref, "field 'mTvYingjiaoref'");
    target.mTvYingjiaoref = finder.castView(view, R.id.tv_yingjiaoref, "field 'mTvYingjiaoref'");
    view = finder.findRequiredView(source, R.id.tv_yijiaoref, "field 'mTvYijiaoref'");
    target.mTvYijiaoref = finder.castView(view, R.id.tv_yijiaoref, "field 'mTvYijiaoref'");
    view = finder.findRequiredView(source, R.id.tv_wqye, "field 'mTvWqye'");
    target.mTvWqye = finder.castView(view, R.id.tv_wqye, "field 'mTvWqye'");
    view = finder.findRequiredView(source, R.id.tv_shangqianref, "field 'mTvShangqianref'");
    target.mTvShangqianref = finder.castView(view, R.id.tv_shangqianref, "field 'mTvShangqianref'");
    view = finder.findRequiredView(source, R.id.tv_weiyuejine, "field 'mTvWeiyuejine'");
    target.mTvWeiyuejine = finder.castView(view, R.id.tv_weiyuejine, "field 'mTvWeiyuejine'");
    view = finder.findRequiredView(source, R.id.tv_ketui, "field 'mTvKetui'");
    target.mTvKetui = finder.castView(view, R.id.tv_ketui, "field 'mTvKetui'");
    view = finder.findRequiredView(source, R.id.tv_tuifei, "field 'mTvTuifei'");
    target.mTvTuifei = finder.castView(view, R.id.tv_tuifei, "field 'mTvTuifei'");
    // These last two are the containers the activity toggles between: the content layout and the
    // empty-state layout.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  /**
   * Nulls the same fifteen fields that bind assigns. Any field added to bind needs a matching line
   * here, or it keeps its view alive after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTvFuwuyuan = null;
    target.mTvPhone = null;
    target.mTvCainuanqi = null;
    target.mTvCainuanmianji = null;
    target.mTvYingjiaoref = null;
    target.mTvYijiaoref = null;
    target.mTvWqye = null;
    target.mTvShangqianref = null;
    target.mTvWeiyuejine = null;
    target.mTvKetui = null;
    target.mTvTuifei = null;
    target.ll_content = null;
    target.rl_empty = null;
  }
}
