/*
 * Fills the four view fields of Dzhtqd3Activity from the inflated layout and clears them again.
 * bind finds each view by id through the finder and casts it to the field's type, and unbind sets
 * each field back to null.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class Dzhtqd3Activity$$ViewBinder<T extends Dzhtqd3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so all four
    // ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_dzhtqd3_hqyzm, "field 'tv_dzhtqd3_hqyzm'");
    target.tv_dzhtqd3_hqyzm = finder.castView(view, R.id.tv_dzhtqd3_hqyzm, "field 'tv_dzhtqd3_hqyzm'");
    view = finder.findRequiredView(source, R.id.tv_dzhtqd3_next, "field 'tv_dzhtqd3_next'");
    target.tv_dzhtqd3_next = finder.castView(view, R.id.tv_dzhtqd3_next, "field 'tv_dzhtqd3_next'");
    view = finder.findRequiredView(source, R.id.et_dzhtqd3_sjhm, "field 'et_dzhtqd3_sjhm'");
    target.et_dzhtqd3_sjhm = finder.castView(view, R.id.et_dzhtqd3_sjhm, "field 'et_dzhtqd3_sjhm'");
    view = finder.findRequiredView(source, R.id.et_dzhtqd3_yzm, "field 'et_dzhtqd3_yzm'");
    target.et_dzhtqd3_yzm = finder.castView(view, R.id.et_dzhtqd3_yzm, "field 'et_dzhtqd3_yzm'");
  }

  @Override
  public void unbind(T target) {
    // The activity's countdown callbacks check tv_dzhtqd3_hqyzm for null before they touch it.
    target.tv_dzhtqd3_hqyzm = null;
    target.tv_dzhtqd3_next = null;
    target.et_dzhtqd3_sjhm = null;
    target.et_dzhtqd3_yzm = null;
  }
}
