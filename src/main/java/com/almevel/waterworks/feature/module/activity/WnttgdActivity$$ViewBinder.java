/*
 * Finds the single pager view by id in the source, casts it and stores it on the target
 * WnttgdActivity; unbind sets that field back to null.
 */
package com.almevel.waterworks.feature.module.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class WnttgdActivity$$ViewBinder<T extends com.almevel.waterworks.feature.module.activity.WnttgdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.xvp_wnttgd_lb, "field 'xvp_wnttgd_lb'");
    target.xvp_wnttgd_lb = finder.castView(view, R.id.xvp_wnttgd_lb, "field 'xvp_wnttgd_lb'");
  }

  @Override
  public void unbind(T target) {
    target.xvp_wnttgd_lb = null;
  }
}
