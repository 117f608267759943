/*
 * Binds the five view fields of HuifugrActivity. bind looks up each id in source through the
 * ButterKnife finder and casts the view to the field's type, and unbind clears the same fields.
 * findRequiredView fails if an id is absent from the inflated layout.
 */
package com.almevel.waterworks.feature.huifugr.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class HuifugrActivity$$ViewBinder<T extends HuifugrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_bt, "field 'tv_bt'");
    target.tv_bt = finder.castView(view, R.id.tv_bt, "field 'tv_bt'");
    view = finder.findRequiredView(source, R.id.tv_bxbl, "field 'tv_bxbl'");
    target.tv_bxbl = finder.castView(view, R.id.tv_bxbl, "field 'tv_bxbl'");
    view = finder.findRequiredView(source, R.id.tv_ybx, "field 'tv_ybx'");
    target.tv_ybx = finder.castView(view, R.id.tv_ybx, "field 'tv_ybx'");
    view = finder.findRequiredView(source, R.id.tv_kt_ybt, "field 'tv_kt_ybt'");
    target.tv_kt_ybt = finder.castView(view, R.id.tv_kt_ybt, "field 'tv_kt_ybt'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to or removed from bind must change
   * here too.
   */
  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tv_bt = null;
    target.tv_bxbl = null;
    target.tv_ybx = null;
    target.tv_kt_ybt = null;
  }
}
