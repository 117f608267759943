/*
 * Links the four views of BaoTingActivity's layout to its fields and clears them again. bind looks
 * up each id in source through the finder, then casts the result to the field's type. unbind nulls
 * the same four fields so the activity stops holding the views.
 */
package com.almevel.waterworks.feature.baoting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class BaoTingActivity$$ViewBinder<T extends BaoTingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The description string names the
    // field in that failure and in a failed cast.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_bt, "field 'tv_bt'");
    target.tv_bt = finder.castView(view, R.id.tv_bt, "field 'tv_bt'");
    view = finder.findRequiredView(source, R.id.tv_bxbl, "field 'tv_bxbl'");
    target.tv_bxbl = finder.castView(view, R.id.tv_bxbl, "field 'tv_bxbl'");
    view = finder.findRequiredView(source, R.id.tv_ybx, "field 'tv_ybx'");
    target.tv_ybx = finder.castView(view, R.id.tv_ybx, "field 'tv_ybx'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tv_bt = null;
    target.tv_bxbl = null;
    target.tv_ybx = null;
  }
}
