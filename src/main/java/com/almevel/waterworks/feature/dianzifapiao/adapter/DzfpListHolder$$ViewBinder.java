/*
 * Binds tv_nickname, tv_useraddress and tv_detail of DzfpListHolder to required views found by id
 * in one row, casting each to its field type, and sets all three back to null on unbind. A missing
 * id makes findRequiredView fail with the quoted field name.
 */
package com.almevel.waterworks.feature.dianzifapiao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class DzfpListHolder$$ViewBinder<T extends DzfpListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
    target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
  }

  @Override
  public void unbind(T target) {
    target.tv_nickname = null;
    target.tv_useraddress = null;
    target.tv_detail = null;
  }
}
