/*
 * Attaches a YitinggongListHolder to the views of its row layout and detaches it again. bind finds
 * each of ten ids in source through the finder, casts the view to the type of the matching field
 * and assigns it, and unbind nulls the same ten fields. Unlike the Yibaojing binder, every field
 * here goes through castView, including iv_status as an ImageView.
 */
package com.almevel.waterworks.feature.huifugr.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class YitinggongListHolder$$ViewBinder<T extends YitinggongListHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required: findRequiredView fails with the quoted field name if the layout
        // lacks it, so the layout must contain all ten ids.
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        // castView casts the found view to ImageView, the declared type of iv_status.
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
        view = finder.findRequiredView(source, R.id.tv_tinggongtimedes, "field 'tv_tinggongtimedes'");
        target.tv_tinggongtimedes = finder.castView(view, R.id.tv_tinggongtimedes, "field 'tv_tinggongtimedes'");
        view = finder.findRequiredView(source, R.id.tv_tinggongtime, "field 'tv_tinggongtime'");
        target.tv_tinggongtime = finder.castView(view, R.id.tv_tinggongtime, "field 'tv_tinggongtime'");
    }

    /**
     * Drops the holder's view references, so bind must run again before onBindViewHolder uses
     * them.
     */
    @Override public void unbind(T target) {
        target.tv_nickname = null;
        target.iv_status = null;
        target.tv_useraddress = null;
        target.tv_fgs_text = null;
        target.tv_fgsdh_text = null;
        target.tv_fuwuyuanname = null;
        target.tv_phone = null;
        target.tv_bt = null;
        target.tv_tinggongtimedes = null;
        target.tv_tinggongtime = null;
    }
}
