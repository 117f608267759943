/*
 * Fills the five view fields of a RefSearchDetailActivity and clears them again. bind looks each
 * id up in the source with findRequiredView, which fails when the id is missing. It then casts the
 * found view to the field's declared type, so a layout whose view has the wrong class also fails
 * at this point. unbind sets the same five fields back to null so the activity no longer holds
 * references to them.
 */
package com.almevel.waterworks.feature.refeisearch.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class RefSearchDetailActivity$$ViewBinder<T extends RefSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rfxq_yhmc, "field 'mTvYhmc'");
    target.mTvYhmc = finder.castView(view, R.id.tv_rfxq_yhmc, "field 'mTvYhmc'");
    view = finder.findRequiredView(source, R.id.tv_rfxq_yhdz, "field 'mTvYhdz'");
    target.mTvYhdz = finder.castView(view, R.id.tv_rfxq_yhdz, "field 'mTvYhdz'");
    view = finder.findRequiredView(source, R.id.tv_rfxq_pqfwy, "field 'mTvPqfwy'");
    target.mTvPqfwy = finder.castView(view, R.id.tv_rfxq_pqfwy, "field 'mTvPqfwy'");
    view = finder.findRequiredView(source, R.id.tv_rfxq_lxdh, "field 'mTvLxdh'");
    target.mTvLxdh = finder.castView(view, R.id.tv_rfxq_lxdh, "field 'mTvLxdh'");
    view = finder.findRequiredView(source, R.id.ll_rfxq_fymx, "field 'll_rfxq_fymx'");
    target.ll_rfxq_fymx = finder.castView(view, R.id.ll_rfxq_fymx, "field 'll_rfxq_fymx'");
  }

  @Override public void unbind(T target) {
    target.mTvYhmc = null;
    target.mTvYhdz = null;
    target.mTvPqfwy = null;
    target.mTvLxdh = null;
    target.ll_rfxq_fymx = null;
  }
}
