/*
 * Connects the eight TextView fields of TuifeiListHolder to views in the row layout and releases
 * them again: bind looks up each id under the given source and stores the cast view in the
 * matching field, and unbind clears the same fields.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class TuifeiListHolder$$ViewBinder<T extends TuifeiListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout that lacks any of the eight ids fails
   * here, and the quoted string names the field in that failure; castView then turns the found
   * View into the field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
    target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
    view = finder.findRequiredView(source, R.id.tv_qianfei, "field 'tv_qianfei'");
    target.tv_qianfei = finder.castView(view, R.id.tv_qianfei, "field 'tv_qianfei'");
    view = finder.findRequiredView(source, R.id.tv_weiyuejin, "field 'tv_weiyuejin'");
    target.tv_weiyuejin = finder.castView(view, R.id.tv_weiyuejin, "field 'tv_weiyuejin'");
    view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_jb, "field 'tv_jb'");
    target.tv_jb = finder.castView(view, R.id.tv_jb, "field 'tv_jb'");
    view = finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
    target.tv_bx = finder.castView(view, R.id.tv_bx, "field 'tv_bx'");
  }

  /**
   * Sets the same eight fields back to null so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.tv_nickname = null;
    target.tv_useraddress = null;
    target.tv_qianfei = null;
    target.tv_weiyuejin = null;
    target.tv_fuwuyuanname = null;
    target.tv_phone = null;
    target.tv_jb = null;
    target.tv_bx = null;
  }
}
