/*
 * Finds the two required views by id in the source, casts them into the activity's image and
 * button fields, and nulls both fields on unbind. findRequiredView throws if either id is missing
 * from the inflated layout.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class ApptgActivity$$ViewBinder<T extends ApptgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apptg_iv_tgewm, "field 'apptg_iv_tgewm'");
    target.apptg_iv_tgewm = finder.castView(view, R.id.apptg_iv_tgewm, "field 'apptg_iv_tgewm'");
    view = finder.findRequiredView(source, R.id.apptg_button_bcdxc, "field 'apptg_button_bcdxc'");
    target.apptg_button_bcdxc = finder.castView(view, R.id.apptg_button_bcdxc, "field 'apptg_button_bcdxc'");
  }

  /**
   * Clearing the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.apptg_iv_tgewm = null;
    target.apptg_button_bcdxc = null;
  }
}
