/*
 * Binds the holder's single TextView field tv_ses to the R.id.tv_ses view in source and sets it
 * back to null on unbind, so the field is null before bind and after unbind.
 */
package com.almevel.waterworks.feature.baoxiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class CankaoListHolder$$ViewBinder<T extends CankaoListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ses, "field 'tv_ses'");
    target.tv_ses = finder.castView(view, R.id.tv_ses, "field 'tv_ses'");
  }

  @Override public void unbind(T target) {
    target.tv_ses = null;
  }
}
