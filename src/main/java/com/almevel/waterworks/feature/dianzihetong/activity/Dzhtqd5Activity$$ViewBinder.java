/*
 * Connects the views in Dzhtqd5Activity's layout to that activity's fields and clears them again.
 * bind looks up each view by its id in the given source and casts it to the field's declared type.
 * It then assigns the view straight into the target's field, which is why those fields cannot be
 * private. unbind sets every field that bind filled back to null. The two methods must stay in
 * step with the @Bind fields declared in the activity.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class Dzhtqd5Activity$$ViewBinder<T extends Dzhtqd5Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws if an id is absent from the layout. The quoted text
   * names the field in that error. So a layout that lacks any of these ten ids fails here, before
   * any field is used.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_qiandingren, "field 'mTvQiandingren'");
    target.mTvQiandingren = finder.castView(view, R.id.tv_qiandingren, "field 'mTvQiandingren'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_cardnum, "field 'mTvCardnum'");
    target.mTvCardnum = finder.castView(view, R.id.tv_cardnum, "field 'mTvCardnum'");
    view = finder.findRequiredView(source, R.id.tv_riqi, "field 'mTvRiqi'");
    target.mTvRiqi = finder.castView(view, R.id.tv_riqi, "field 'mTvRiqi'");
    view = finder.findRequiredView(source, R.id.tv_jiezhiqi, "field 'mTvJiezhiqi'");
    target.mTvJiezhiqi = finder.castView(view, R.id.tv_jiezhiqi, "field 'mTvJiezhiqi'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.iv_dzhtqd5_yhkp, "field 'iv_dzhtqd5_yhkp'");
    target.iv_dzhtqd5_yhkp = finder.castView(view, R.id.iv_dzhtqd5_yhkp, "field 'iv_dzhtqd5_yhkp'");
  }

  /**
   * Nulls the same ten fields that bind assigned, so the target no longer holds its old views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvNumber = null;
    target.mTvQiandingren = null;
    target.mTvAddress = null;
    target.mTvCardnum = null;
    target.mTvRiqi = null;
    target.mTvJiezhiqi = null;
    target.mTvSearch = null;
    target.mTvBack = null;
    target.tv_tip = null;
    target.iv_dzhtqd5_yhkp = null;
  }
}
