/*
 * Copies views from a row layout into the fields of a BaotingListHolder when ButterKnife.bind runs
 * on it, and clears them on unbind. ButterKnife finds this binder by the holder's class name plus
 * the $$ViewBinder suffix, so both names must stay in step. bind must run before the holder's
 * onBindViewHolder touches any field.
 */
package com.almevel.waterworks.feature.baoting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class BaotingListHolder$$ViewBinder<T extends BaotingListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One View variable is reused for every lookup. Each findRequiredView throws, naming the
    // field, when source lacks the id, so a layout missing any of these ids fails at bind time
    // rather than later with a null.
    View view;

    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");

    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");

    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
    target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");

    view = finder.findRequiredView(source, R.id.tv_fgs_text, "field 'tv_fgs_text'");
    target.tv_fgs_text = finder.castView(view, R.id.tv_fgs_text, "field 'tv_fgs_text'");

    view = finder.findRequiredView(source, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
    target.tv_fgsdh_text = finder.castView(view, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");

    view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");

    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");

    view = finder.findRequiredView(source, R.id.tv_bt, "field 'tv_bt'");
    target.tv_bt = finder.castView(view, R.id.tv_bt, "field 'tv_bt'");

    // castView fails if the layout declares a view class for ll_btn that does not fit the holder's
    // LinearLayout field.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
  }

  /**
   * Nulls every view field so the holder drops its references to the row's views until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {

    target.tv_nickname = null;

    target.iv_status = null;

    target.tv_useraddress = null;

    target.tv_fgs_text = null;

    target.tv_fgsdh_text = null;

    target.tv_fuwuyuanname = null;

    target.tv_phone = null;

    target.tv_bt = null;

    target.ll_btn = null;

  }
}
