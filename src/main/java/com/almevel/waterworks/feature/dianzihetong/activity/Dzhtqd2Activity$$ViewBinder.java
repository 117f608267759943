/*
 * Copies six views from the inflated layout into the matching Dzhtqd2Activity fields, and unbind
 * clears them again. For each field, bind looks up the id with findRequiredView and then casts the
 * view to the field's type. The quoted field name goes into the error raised when a view is
 * missing or has the wrong type. unbind sets the same six fields to null so the activity stops
 * holding its views.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.almevel.waterworks.R;

/**
 * T is bounded to Dzhtqd2Activity, so bind can assign that activity's package-private fields
 * directly from this same package.
 */
public class Dzhtqd2Activity$$ViewBinder<T extends com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = (TextView) finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tv_sfz, "field 'mTvSfz'");
    target.mTvSfz = (TextView) finder.castView(view, R.id.tv_sfz, "field 'mTvSfz'");
    view = finder.findRequiredView(source, R.id.tv_dzht2_pz, "field 'tv_dzht2_pz'");
    target.tv_dzht2_pz = (TextView) finder.castView(view, R.id.tv_dzht2_pz, "field 'tv_dzht2_pz'");
    view = finder.findRequiredView(source, R.id.fl_dzht2_zp, "field 'fl_dzht2_zp'");
    target.fl_dzht2_zp = (FlexboxLayout) finder.castView(view, R.id.fl_dzht2_zp, "field 'fl_dzht2_zp'");
    view = finder.findRequiredView(source, R.id.tv_dzht2_next, "field 'tv_dzht2_next'");
    target.tv_dzht2_next = (TextView) finder.castView(view, R.id.tv_dzht2_next, "field 'tv_dzht2_next'");
  }

  @Override public void unbind(T target) {
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTvSfz = null;
    target.tv_dzht2_pz = null;
    target.fl_dzht2_zp = null;
    target.tv_dzht2_next = null;
  }
}
