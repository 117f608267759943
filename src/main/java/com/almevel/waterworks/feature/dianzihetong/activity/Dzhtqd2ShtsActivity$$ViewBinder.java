/*
 * Binds the single confirm TextView of Dzhtqd2ShtsActivity by its id. unbind sets the field back
 * to null so the activity no longer holds the view.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class Dzhtqd2ShtsActivity$$ViewBinder<T extends com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd2ShtsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dzhtqd2_shts_qd, "field 'tv_dzhtqd2_shts_qd'");
    target.tv_dzhtqd2_shts_qd = (TextView) finder.castView(view, R.id.tv_dzhtqd2_shts_qd, "field 'tv_dzhtqd2_shts_qd'");
  }

  @Override
  public void unbind(T target) {
    target.tv_dzhtqd2_shts_qd = null;
  }
}
