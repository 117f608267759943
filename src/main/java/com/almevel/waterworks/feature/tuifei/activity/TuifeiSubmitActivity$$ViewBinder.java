/*
 * Fills the TuifeiSubmitActivity view fields from the inflated layout and clears them again. bind
 * looks up nine views by ID and casts each to the type of its matching field. unbind sets the same
 * nine fields to null so they no longer point at the old views. The two methods must stay in step:
 * a field added to one belongs in the other.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.view.View;

import com.almevel.waterworks.R;

public class TuifeiSubmitActivity$$ViewBinder<T extends com.almevel.waterworks.feature.tuifei.activity.TuifeiSubmitActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails if the ID is missing, and castView fails if the view cannot be cast
     * to the field's type. In both cases the quoted field name in the third argument identifies
     * the field that could not be bound.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tftj_username, "field 'mTvTftjUsername'");
        target.mTvTftjUsername = finder.castView(view, R.id.tv_tftj_username, "field 'mTvTftjUsername'");
        view = finder.findRequiredView(source, R.id.tv_tftj_useraddress, "field 'mTvTftjUseraddress'");
        target.mTvTftjUseraddress = finder.castView(view, R.id.tv_tftj_useraddress, "field 'mTvTftjUseraddress'");
        view = finder.findRequiredView(source, R.id.tv_tftj_tfje, "field 'mTvTftjTfje'");
        target.mTvTftjTfje = finder.castView(view, R.id.tv_tftj_tfje, "field 'mTvTftjTfje'");
        view = finder.findRequiredView(source, R.id.tv_tftj_yhmc, "field 'tv_tftj_yhmc'");
        target.tv_tftj_yhmc = finder.castView(view, R.id.tv_tftj_yhmc, "field 'tv_tftj_yhmc'");
        view = finder.findRequiredView(source, R.id.et_tftj_yhkh, "field 'mEtTftjYhkh'");
        target.mEtTftjYhkh = finder.castView(view, R.id.et_tftj_yhkh, "field 'mEtTftjYhkh'");
        view = finder.findRequiredView(source, R.id.tv_tftj_tj, "field 'mTvTftjTj'");
        target.mTvTftjTj = finder.castView(view, R.id.tv_tftj_tj, "field 'mTvTftjTj'");
        view = finder.findRequiredView(source, R.id.et_tftj_sjhm, "field 'et_tftj_sjhm'");
        target.et_tftj_sjhm = finder.castView(view, R.id.et_tftj_sjhm, "field 'et_tftj_sjhm'");
        view = finder.findRequiredView(source, R.id.et_tftj_yzm, "field 'et_tftj_yzm'");
        target.et_tftj_yzm = finder.castView(view, R.id.et_tftj_yzm, "field 'et_tftj_yzm'");
        view = finder.findRequiredView(source, R.id.tv_tftj_hqyzm, "field 'tv_tftj_hqyzm'");
        target.tv_tftj_hqyzm = finder.castView(view, R.id.tv_tftj_hqyzm, "field 'tv_tftj_hqyzm'");
    }

    /**
     * After this runs, any code still holding the activity sees null views, which is why TimeCount
     * checks tv_tftj_hqyzm before using it.
     */
    @Override public void unbind(T target) {
        target.mTvTftjUsername = null;
        target.mTvTftjUseraddress = null;
        target.mTvTftjTfje = null;
        target.tv_tftj_yhmc = null;
        target.mEtTftjYhkh = null;
        target.mTvTftjTj = null;
        target.et_tftj_sjhm = null;
        target.et_tftj_yzm = null;
        target.tv_tftj_hqyzm = null;
    }
}
