/*
 * Butter Knife binder for BdxkActivity: bind looks up the two EditTexts and the button by id with
 * findRequiredView, which fails when a view is missing from the inflated layout, and casts each
 * into the activity's package-private fields. unbind sets those same fields back to null.
 */
package com.almevel.waterworks.feature.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class BdxkActivity$$ViewBinder<T extends BdxkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_cardnumber, "field 'et_cardnumber'");
    target.et_cardnumber = (EditText) finder.castView(view, R.id.et_cardnumber, "field 'et_cardnumber'");
    view = (View) finder.findRequiredView(source, R.id.et_shenfennumber, "field 'et_shenfennumber'");
    target.et_shenfennumber = (EditText) finder.castView(view, R.id.et_shenfennumber, "field 'et_shenfennumber'");
    view = (View) finder.findRequiredView(source, R.id.btn_bangding, "field 'btn_bangding'");
    target.btn_bangding = (Button) finder.castView(view, R.id.btn_bangding, "field 'btn_bangding'");
  }

  @Override
  public void unbind(T target) {
    target.et_cardnumber = null;
    target.et_shenfennumber = null;
    target.btn_bangding = null;
  }
}
