/*
 * Connects the eleven TextView fields of ShenqingRecordListHolder to views in a row layout and
 * later clears them. bind looks up each id in the source view and casts the result to TextView, so
 * a missing id or a wrong view type fails during binding, and the field name in the message
 * identifies which one. unbind sets the same eleven fields back to null. bind has to run before
 * the holder reads any of these fields.
 */
package com.almevel.waterworks.feature.kaihushenqing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class ShenqingRecordListHolder$$ViewBinder<T extends ShenqingRecordListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single local view is reused for every lookup; each field is found with
        // findRequiredView and then cast with castView.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_daibiaoren, "field 'tv_daibiaoren'");
        target.tv_daibiaoren = (TextView) finder.castView(view, R.id.tv_daibiaoren, "field 'tv_daibiaoren'");
        view = (View) finder.findRequiredView(source, R.id.tv_jingbanren, "field 'tv_jingbanren'");
        target.tv_jingbanren = (TextView) finder.castView(view, R.id.tv_jingbanren, "field 'tv_jingbanren'");
        view = (View) finder.findRequiredView(source, R.id.tv_contrst, "field 'tv_contrst'");
        target.tv_contrst = (TextView) finder.castView(view, R.id.tv_contrst, "field 'tv_contrst'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = (View) finder.findRequiredView(source, R.id.tv_shenqingtype, "field 'tv_shenqingtype'");
        target.tv_shenqingtype = (TextView) finder.castView(view, R.id.tv_shenqingtype, "field 'tv_shenqingtype'");
        view = (View) finder.findRequiredView(source, R.id.tv_zz, "field 'tv_zz'");
        target.tv_zz = (TextView) finder.castView(view, R.id.tv_zz, "field 'tv_zz'");
        view = (View) finder.findRequiredView(source, R.id.tv_cb, "field 'tv_cb'");
        target.tv_cb = (TextView) finder.castView(view, R.id.tv_cb, "field 'tv_cb'");
        view = (View) finder.findRequiredView(source, R.id.tv_ts, "field 'tv_ts'");
        target.tv_ts = (TextView) finder.castView(view, R.id.tv_ts, "field 'tv_ts'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is nulled here, so the holder no longer references the
        // old row's views; reading a field after this returns null.
        target.tv_time = null;
        target.tv_type = null;
        target.tv_daibiaoren = null;
        target.tv_jingbanren = null;
        target.tv_contrst = null;
        target.tv_address = null;
        target.tv_phone = null;
        target.tv_shenqingtype = null;
        target.tv_zz = null;
        target.tv_cb = null;
        target.tv_ts = null;
    }
}
