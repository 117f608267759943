/*
 * Generated binder that looks up the five views in Dzhtqd4Activity's layout and assigns them to
 * its fields, then clears those fields again on unbind so the activity stops holding the views.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class Dzhtqd4Activity$$ViewBinder<T extends Dzhtqd4Activity>  implements ButterKnife.ViewBinder<T>{
  /**
   * Each view is looked up as required and cast to the field's type. The description string names
   * the field in the error raised when an id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tv_sfz, "field 'mTvSfz'");
    target.mTvSfz = finder.castView(view, R.id.tv_sfz, "field 'mTvSfz'");
    view = finder.findRequiredView(source, R.id.tv_renlianshibie, "field 'tv_renlianshibie'");
    target.tv_renlianshibie = finder.castView(view, R.id.tv_renlianshibie, "field 'tv_renlianshibie'");
  }

  /**
   * Nulls the same five fields that bind set, so the views can be released with the activity.
   */
  @Override public void unbind(T target) {
    target.tv_number = null;
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTvSfz = null;
    target.tv_renlianshibie = null;
  }
}
