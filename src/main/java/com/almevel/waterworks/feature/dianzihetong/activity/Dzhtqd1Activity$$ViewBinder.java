/*
 * Binds each view field of Dzhtqd1Activity to its layout view by id in bind, and sets every one of
 * those fields back to null in unbind. Each lookup goes through findRequiredView, so a layout
 * missing any of the eleven ids fails during bind with a message naming the field, instead of
 * leaving a null field that breaks later.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

/**
 * Generic over T so the same binder serves Dzhtqd1Activity and any subclass of it. The fields are
 * assigned directly, so they must stay non-private in the activity.
 */
public class Dzhtqd1Activity$$ViewBinder<T extends Dzhtqd1Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines first finds the view by id in source, then castView casts it to the
        // field's declared type. The quoted string only labels the field in the error raised when
        // the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.spinner_dzht_yhmc, "field 'spinner_dzht_yhmc'");
        target.spinner_dzht_yhmc = finder.castView(view, R.id.spinner_dzht_yhmc, "field 'spinner_dzht_yhmc'");
        view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
        target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
        target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
        view = finder.findRequiredView(source, R.id.tv_jiliangfangshi, "field 'mTvJiliangfangshi'");
        target.mTvJiliangfangshi = finder.castView(view, R.id.tv_jiliangfangshi, "field 'mTvJiliangfangshi'");
        view = finder.findRequiredView(source, R.id.spinner_dzht_sfz, "field 'spinner_dzht_sfz'");
        target.spinner_dzht_sfz = finder.castView(view, R.id.spinner_dzht_sfz, "field 'spinner_dzht_sfz'");
        view = finder.findRequiredView(source, R.id.tv_tuifeifs, "field 'tv_tuifeifs'");
        target.tv_tuifeifs = finder.castView(view, R.id.tv_tuifeifs, "field 'tv_tuifeifs'");
        view = finder.findRequiredView(source, R.id.rg_chuli, "field 'rg_chuli'");
        target.rg_chuli = finder.castView(view, R.id.rg_chuli, "field 'rg_chuli'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.ck_gxlxfs, "field 'mCkGxlxfs'");
        target.mCkGxlxfs = finder.castView(view, R.id.ck_gxlxfs, "field 'mCkGxlxfs'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    }

    /**
     * Nulls exactly the eleven fields that bind set, so the activity keeps no view references
     * after unbinding. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.spinner_dzht_yhmc = null;
        target.mTvUseraddress = null;
        target.mTvArea = null;
        target.mTvJiliangfangshi = null;
        target.spinner_dzht_sfz = null;
        target.tv_tuifeifs = null;
        target.rg_chuli = null;
        target.mEtPhone = null;
        target.mCkGxlxfs = null;
        target.mEtEmail = null;
        target.mTvDetail = null;
    }
}
