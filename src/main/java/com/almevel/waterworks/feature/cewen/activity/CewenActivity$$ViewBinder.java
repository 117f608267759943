/*
 * Binds three views of a CewenActivity to its package-visible fields and nulls those fields again
 * on unbind. Each view is looked up by id in the source and then cast to the type of its field.
 */
package com.almevel.waterworks.feature.cewen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class CewenActivity$$ViewBinder<T extends com.almevel.waterworks.feature.cewen.activity.CewenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal'");
    target.tv_normal = finder.castView(view, R.id.tv_normal, "field 'tv_normal'");
    view = finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
    target.tv_bx = finder.castView(view, R.id.tv_bx, "field 'tv_bx'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity stop holding views once they are unbound.
    target.viewpager = null;
    target.tv_normal = null;
    target.tv_bx = null;
  }
}
