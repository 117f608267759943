/*
 * Binds tv_riqi, tv_jine, tv_detail and tv_xz of DzfpDetailListHolder to views found by id in one
 * row, and nulls all four on unbind. Each view is required: findRequiredView fails with the quoted
 * field name if the row layout lacks the id, and castView converts the view to the field's type.
 */
package com.almevel.waterworks.feature.dianzifapiao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class DzfpDetailListHolder$$ViewBinder<T extends DzfpDetailListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_riqi, "field 'tv_riqi'");
    target.tv_riqi = finder.castView(view, R.id.tv_riqi, "field 'tv_riqi'");
    view = finder.findRequiredView(source, R.id.tv_jine, "field 'tv_jine'");
    target.tv_jine = finder.castView(view, R.id.tv_jine, "field 'tv_jine'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'tv_xz'");
    target.tv_xz = finder.castView(view, R.id.tv_xz, "field 'tv_xz'");
  }

  @Override
  public void unbind(T target) {
    target.tv_riqi = null;
    target.tv_jine = null;
    target.tv_detail = null;
    target.tv_xz = null;
  }
}
