/*
 * Binds the nine widget fields of ZcgnListHolder to views found by resource id inside a row, and
 * clears them again. bind must run before the holder touches any of those fields. unbind returns
 * the same nine fields to null, so the holder no longer references the row's views.
 */
package com.almevel.waterworks.feature.baoxiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class ZcgnListHolder$$ViewBinder<T extends ZcgnListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source, and castView converts
   * the found view to the field's declared type. Either step fails with an exception quoting the
   * field description, so a layout that lacks one of these ids stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
    target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
    view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_jb, "field 'tv_jb'");
    target.tv_jb = finder.castView(view, R.id.tv_jb, "field 'tv_jb'");
    view = finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
    target.tv_bx = finder.castView(view, R.id.tv_bx, "field 'tv_bx'");
    view = finder.findRequiredView(source, R.id.tv_fgs_text, "field 'tv_fgs_text'");
    target.tv_fgs_text = finder.castView(view, R.id.tv_fgs_text, "field 'tv_fgs_text'");
    view = finder.findRequiredView(source, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
    target.tv_fgsdh_text = finder.castView(view, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. It does not touch listeners
   * already set on those views.
   */
  @Override public void unbind(T target) {
    target.tv_nickname = null;
    target.iv_status = null;
    target.tv_useraddress = null;
    target.tv_fuwuyuanname = null;
    target.tv_phone = null;
    target.tv_jb = null;
    target.tv_bx = null;
    target.tv_fgs_text = null;
    target.tv_fgsdh_text = null;


  }
}
