/*
 * Finds the tv_wnttgd_bt view in the source and casts it into the holder's field on bind, then
 * clears that field on unbind so the holder stops referencing it.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class WnttgdHolder$$ViewBinder<T extends WnttgdHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wnttgd_bt, "field 'tv_wnttgd_bt'");
    target.tv_wnttgd_bt = finder.castView(view, R.id.tv_wnttgd_bt, "field 'tv_wnttgd_bt'");
  }

  @Override public void unbind(T target) {
    target.tv_wnttgd_bt = null;
  }
}
