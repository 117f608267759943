/*
 * Binds the two clickable labels of the agreement screen into ZcxyActivity's fields by id and
 * nulls them on unbind. findRequiredView fails when either id is missing from the layout.
 */
package com.almevel.waterworks.feature.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class ZcxyActivity$$ViewBinder<T extends com.almevel.waterworks.feature.account.activity.ZcxyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zcxy_bty, "field 'tv_zcxy_bty'");
    target.tv_zcxy_bty = finder.castView(view, R.id.tv_zcxy_bty, "field 'tv_zcxy_bty'");
    view = finder.findRequiredView(source, R.id.tv_zcxy_ty, "field 'tv_zcxy_ty'");
    target.tv_zcxy_ty = finder.castView(view, R.id.tv_zcxy_ty, "field 'tv_zcxy_ty'");
  }

  /**
   * Nulls exactly the two fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tv_zcxy_bty = null;
    target.tv_zcxy_ty = null;
  }
}
