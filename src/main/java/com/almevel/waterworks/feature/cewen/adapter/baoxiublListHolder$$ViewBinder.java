/*
 * Connects a baoxiublListHolder to its row layout. bind finds nine views by resource id in the
 * source and assigns each one, cast to the field's type, to the matching field of the target.
 * unbind sets the same nine fields back to null. bind runs from ButterKnife.bind in the holder's
 * constructor, before any onBindViewHolder call.
 */
package com.almevel.waterworks.feature.cewen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class baoxiublListHolder$$ViewBinder<T extends baoxiublListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids makes bind fail with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
    target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
    view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
    view = finder.findRequiredView(source, R.id.tv_currenthuanjie, "field 'tv_currenthuanjie'");
    target.tv_currenthuanjie = finder.castView(view, R.id.tv_currenthuanjie, "field 'tv_currenthuanjie'");
    view = finder.findRequiredView(source, R.id.tv_currentby, "field 'tv_currentby'");
    target.tv_currentby = finder.castView(view, R.id.tv_currentby, "field 'tv_currentby'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_zz, "field 'tv_zz'");
    target.tv_zz = finder.castView(view, R.id.tv_zz, "field 'tv_zz'");
    view = finder.findRequiredView(source, R.id.tv_cb, "field 'tv_cb'");
    target.tv_cb = finder.castView(view, R.id.tv_cb, "field 'tv_cb'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tv_ts'");
    target.tv_ts = finder.castView(view, R.id.tv_ts, "field 'tv_ts'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder no longer refers to the row's views, and reads of these fields give
    // null.
    target.tv_nickname = null;
    target.tv_useraddress = null;
    target.tv_fuwuyuanname = null;
    target.tv_currenthuanjie = null;
    target.tv_currentby = null;
    target.tv_phone = null;
    target.tv_zz = null;
    target.tv_cb = null;
    target.tv_ts = null;
  }
}
