/*
 * Binds the five annotated view fields of DzfpDetailActivity to views found by id in the given
 * source, and clears them again on unbind. Each field is looked up with findRequiredView and then
 * cast to its field type with castView. The quoted field name is the description that ButterKnife
 * puts into its error when the id is missing or the view has the wrong type.
 */
package com.almevel.waterworks.feature.dianzifapiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class DzfpDetailActivity$$ViewBinder<T extends DzfpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_fapiaocount, "field 'mTvFapiaocount'");
    target.mTvFapiaocount = finder.castView(view, R.id.tv_fapiaocount, "field 'mTvFapiaocount'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set back to null, so the activity no longer references the views of the
    // layout it was bound to.
    target.mIvStatus = null;
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTvYear = null;
    target.mTvFapiaocount = null;
  }
}
