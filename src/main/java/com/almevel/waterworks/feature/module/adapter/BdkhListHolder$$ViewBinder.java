/*
 * Resolves the eight TextViews of one list row from the source view by resource id, casts each one
 * to TextView and assigns it to the matching field of the holder. unbind nulls all eight fields.
 * BdkhListHolder reaches this code through ButterKnife.bind in its constructor, before any row
 * data is shown.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class BdkhListHolder$$ViewBinder<T extends com.almevel.waterworks.feature.module.adapter.BdkhListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing, so a row layout
    // that lacks any of these ids cannot be bound and the holder cannot be built.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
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
    view = finder.findRequiredView(source, R.id.tv_jb, "field 'tv_jb'");
    target.tv_jb = finder.castView(view, R.id.tv_jb, "field 'tv_jb'");
    view = finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
    target.tv_bx = finder.castView(view, R.id.tv_bx, "field 'tv_bx'");
  }

  /**
   * After this call, any use of these fields by the holder would hit null references.
   */
  @Override
  public void unbind(T target) {
    target.tv_nickname = null;
    target.tv_useraddress = null;
    target.tv_fgs_text = null;
    target.tv_fgsdh_text = null;
    target.tv_fuwuyuanname = null;
    target.tv_phone = null;
    target.tv_jb = null;
    target.tv_bx = null;
  }
}
