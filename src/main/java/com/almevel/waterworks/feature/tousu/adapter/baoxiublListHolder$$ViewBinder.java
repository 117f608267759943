/*
 * Wires each of the nine view fields of a baoxiublListHolder to a view in its row through
 * ButterKnife's Finder. bind looks up each id in source and casts the view into the matching
 * field. unbind nulls them again. The holder's constructor calls ButterKnife.bind(this, itemView),
 * which reaches bind, so every field is set before the holder fills its row.
 */
package com.almevel.waterworks.feature.tousu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class baoxiublListHolder$$ViewBinder<T extends baoxiublListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted field name appears in that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    // castView casts to the field's declared TextView type and fails at bind time if the layout
    // holds another view class.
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
    // Nulling every field stops a target that outlives the row from keeping the row's views.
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
