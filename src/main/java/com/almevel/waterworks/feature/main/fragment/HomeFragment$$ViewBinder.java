/*
 * Connects HomeFragment's view fields to the views of an inflated layout and later disconnects
 * them. bind looks up each field's id in the given source through the finder, casts the found view
 * to the field's declared type and stores it on the target; unbind sets the same fields back to
 * null. bind must run after the layout exists, and the fields hold views only between a bind and
 * the next unbind.
 */
package com.almevel.waterworks.feature.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

/**
 * The type parameter lets one binder serve HomeFragment and its subclasses, because it touches
 * only fields declared on HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup: each view is found, then cast and stored, before the
    // next lookup overwrites the local.
    View view;
    // findRequiredView fails when the id is absent from the source instead of returning null, and
    // the quoted text names the field in that failure, so a layout without recycleview stops
    // binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    // castView's target type is inferred from the field being assigned, so a view of an unexpected
    // class in the layout fails at this step.
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.marquee_viewFlipper, "field 'marquee_viewFlipper'");
    target.marquee_viewFlipper = finder.castView(view, R.id.marquee_viewFlipper, "field 'marquee_viewFlipper'");
    view = finder.findRequiredView(source, R.id.main_iv_hfrx, "field 'main_iv_hfrx'");
    target.main_iv_hfrx = finder.castView(view, R.id.main_iv_hfrx, "field 'main_iv_hfrx'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.iv_bdxk, "field 'iv_bdxk'");
    target.iv_bdxk = finder.castView(view, R.id.iv_bdxk, "field 'iv_bdxk'");
    view = finder.findRequiredView(source, R.id.iv_jf, "field 'iv_jf'");
    target.iv_jf = finder.castView(view, R.id.iv_jf, "field 'iv_jf'");
    view = finder.findRequiredView(source, R.id.iv_dzfp, "field 'iv_dzfp'");
    target.iv_dzfp = finder.castView(view, R.id.iv_dzfp, "field 'iv_dzfp'");
    view = finder.findRequiredView(source, R.id.iv_grsq, "field 'iv_grsq'");
    target.iv_grsq = finder.castView(view, R.id.iv_grsq, "field 'iv_grsq'");
    view = finder.findRequiredView(source, R.id.ll_chanshi1, "field 'll_chanshi1'");
    target.ll_chanshi1 = finder.castView(view, R.id.ll_chanshi1, "field 'll_chanshi1'");
    view = finder.findRequiredView(source, R.id.ll_chanshi2, "field 'll_chanshi2'");
    target.ll_chanshi2 = finder.castView(view, R.id.ll_chanshi2, "field 'll_chanshi2'");
    view = finder.findRequiredView(source, R.id.ll_chanshi3, "field 'll_chanshi3'");
    target.ll_chanshi3 = finder.castView(view, R.id.ll_chanshi3, "field 'll_chanshi3'");
    view = finder.findRequiredView(source, R.id.view_banner, "field 'view_banner'");
    target.view_banner = finder.castView(view, R.id.view_banner, "field 'view_banner'");
    view = finder.findRequiredView(source, R.id.iv_home_gd, "field 'iv_home_gd'");
    target.iv_home_gd = finder.castView(view, R.id.iv_home_gd, "field 'iv_home_gd'");
    view = finder.findRequiredView(source, R.id.iv_home_yhkp, "field 'iv_home_yhkp'");
    target.iv_home_yhkp = finder.castView(view, R.id.iv_home_yhkp, "field 'iv_home_yhkp'");
    view = finder.findRequiredView(source, R.id.fab_home_zxkf, "field 'fab_home_zxkf'");
    target.fab_home_zxkf = finder.castView(view, R.id.fab_home_zxkf, "field 'fab_home_zxkf'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment stops holding views once
   * its view hierarchy is released; the fields read null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.marquee_viewFlipper = null;
    target.main_iv_hfrx = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.iv_bdxk = null;
    target.iv_jf = null;
    target.iv_dzfp = null;
    target.iv_grsq = null;
    target.ll_chanshi1 = null;
    target.ll_chanshi2 = null;
    target.ll_chanshi3 = null;
    target.view_banner = null;
    target.iv_home_gd = null;
    target.iv_home_yhkp = null;
    target.fab_home_zxkf = null;
  }
}
