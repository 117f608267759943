/*
 * Butter Knife binder that fills the three @Bind fields of BaoXiuActivity from its layout and
 * clears them again. bind looks up each id with findRequiredView, so a layout lacking any of these
 * views fails at bind time instead of leaving a null field; unbind nulls all three so the activity
 * keeps no views after teardown.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class BaoXiuActivity$$ViewBinder<T extends BaoXiuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal'");
    target.tv_normal = finder.castView(view, R.id.tv_normal, "field 'tv_normal'");
    view = finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
    target.tv_bx = finder.castView(view, R.id.tv_bx, "field 'tv_bx'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tv_normal = null;
    target.tv_bx = null;
  }
}
