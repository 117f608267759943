/*
 * Looks up the three views that WangdianActivity needs in the given source by resource id, casts
 * each one to its field's type and stores it on the target. unbind clears the same three fields,
 * so the activity no longer holds the views.
 */
package com.almevel.waterworks.feature.module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class WangdianActivity$$ViewBinder<T extends com.almevel.waterworks.feature.module.activity.WangdianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three ids.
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
