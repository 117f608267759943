/*
 * Wires the ten view fields of a YibaojingListHolder to views in its row layout, and releases them
 * again. bind looks up each id as a required view, so a missing id stops binding with the quoted
 * field name. Each found view is then cast to its field's type. unbind sets the same fields to
 * null. The holder's onBindViewHolder depends on bind having run first, because it writes to these
 * fields without null checks.
 */
package com.almevel.waterworks.feature.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class YibaojingListHolder$$ViewBinder<T extends YibaojingListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local holds each looked-up view in turn. The lookup string is reused in the
        // cast, so errors name the field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
        target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
        view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
        target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
        view = finder.findRequiredView(source, R.id.tv_fuwuyuan, "field 'tv_fuwuyuan'");
        target.tv_fuwuyuan = finder.castView(view, R.id.tv_fuwuyuan, "field 'tv_fuwuyuan'");
        view = finder.findRequiredView(source, R.id.tv_currenthuanjie, "field 'tv_currenthuanjie'");
        target.tv_currenthuanjie = finder.castView(view, R.id.tv_currenthuanjie, "field 'tv_currenthuanjie'");
        view = finder.findRequiredView(source, R.id.tv_currenthuanjiedes, "field 'tv_currenthuanjiedes'");
        target.tv_currenthuanjiedes = finder.castView(view, R.id.tv_currenthuanjiedes, "field 'tv_currenthuanjiedes'");
        view = finder.findRequiredView(source, R.id.iv_currenthuanjie, "field 'iv_currenthuanjie'");
        // iv_currenthuanjie is declared as a plain View, so the found view is stored directly
        // without castView.
        target.iv_currenthuanjie = view;
        view = finder.findRequiredView(source, R.id.tv_currentby, "field 'tv_currentby'");
        target.tv_currentby = finder.castView(view, R.id.tv_currentby, "field 'tv_currentby'");
        view = finder.findRequiredView(source, R.id.tv_ts, "field 'tv_ts'");
        target.tv_ts = finder.castView(view, R.id.tv_ts, "field 'tv_ts'");
        // ybt_ll_cz is cast to LinearLayout to match its field declaration.
        view = finder.findRequiredView(source, R.id.ybt_ll_cz, "field 'ybt_ll_cz'");
        target.ybt_ll_cz = finder.castView(view, R.id.ybt_ll_cz, "field 'ybt_ll_cz'");
    }

    @Override
    public void unbind(T target) {
        // These are the same ten fields bind assigns. Any field added there must also be cleared
        // here.
        target.tv_nickname = null;
        target.tv_useraddress = null;
        target.tv_fuwuyuanname = null;
        target.tv_fuwuyuan = null;
        target.tv_currenthuanjie = null;
        target.tv_currenthuanjiedes = null;
        target.iv_currenthuanjie = null;
        target.tv_currentby = null;
        target.tv_ts = null;
        target.ybt_ll_cz = null;

    }
}
