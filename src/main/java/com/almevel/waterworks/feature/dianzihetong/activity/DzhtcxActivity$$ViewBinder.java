/*
 * Wires the five views of a DzhtcxActivity to its fields. bind looks up each view by its resource
 * id in the source, casts it to the field's type and stores it. unbind sets the same five fields
 * back to null.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class DzhtcxActivity$$ViewBinder<T extends DzhtcxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when the id is absent, and the quoted field
   * name goes into that error. A layout missing any of these ids therefore stops binding at that
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_dzhtcx_sfzh, "field 'et_dzhtcx_sfzh'");
    target.et_dzhtcx_sfzh = finder.castView(view, R.id.et_dzhtcx_sfzh, "field 'et_dzhtcx_sfzh'");
    view = finder.findRequiredView(source, R.id.et_dzhtcx_sjhm, "field 'et_dzhtcx_sjhm'");
    target.et_dzhtcx_sjhm = finder.castView(view, R.id.et_dzhtcx_sjhm, "field 'et_dzhtcx_sjhm'");
    view = finder.findRequiredView(source, R.id.et_dzhtcx_yzm, "field 'et_dzhtcx_yzm'");
    target.et_dzhtcx_yzm = finder.castView(view, R.id.et_dzhtcx_yzm, "field 'et_dzhtcx_yzm'");
    view = finder.findRequiredView(source, R.id.tv_dzhtcx_hqyzm, "field 'tv_dzhtcx_hqyzm'");
    target.tv_dzhtcx_hqyzm = finder.castView(view, R.id.tv_dzhtcx_hqyzm, "field 'tv_dzhtcx_hqyzm'");
    view = finder.findRequiredView(source, R.id.tv_dzhtcx_cx, "field 'tv_dzhtcx_cx'");
    target.tv_dzhtcx_cx = finder.castView(view, R.id.tv_dzhtcx_cx, "field 'tv_dzhtcx_cx'");
  }

  /**
   * Once this runs, the fields are null, which is why the countdown callbacks test tv_dzhtcx_hqyzm
   * for null first.
   */
  @Override public void unbind(T target) {
    target.et_dzhtcx_sfzh = null;
    target.et_dzhtcx_sjhm = null;
    target.et_dzhtcx_yzm = null;
    target.tv_dzhtcx_hqyzm = null;
    target.tv_dzhtcx_cx = null;
  }
}
