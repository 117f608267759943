/*
 * Finds the six views of TuifeiUpdateActivity by id in the source, casts each to its field's type
 * and assigns it to that field on the target; unbind sets the same six fields back to null. Every
 * lookup is required, so bind expects a layout holding all six ids, and a missing one fails with a
 * message that names the field.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class TuifeiUpdateActivity$$ViewBinder<T extends TuifeiUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view variable is reused for each field: find the view by id, then cast and assign
        // it. A new field needs a pair here and a line in unbind.
        view = finder.findRequiredView(source, R.id.tv_tfxg_username, "field 'tv_tfxg_username'");
        target.tv_tfxg_username = finder.castView(view, R.id.tv_tfxg_username, "field 'tv_tfxg_username'");
        view = finder.findRequiredView(source, R.id.tv_tfxg_yhmc, "field 'tv_tfxg_yhmc'");
        target.tv_tfxg_yhmc = finder.castView(view, R.id.tv_tfxg_yhmc, "field 'tv_tfxg_yhmc'");
        view = finder.findRequiredView(source, R.id.tv_tfxg_yhdz, "field 'tv_tfxg_yhdz'");
        target.tv_tfxg_yhdz = finder.castView(view, R.id.tv_tfxg_yhdz, "field 'tv_tfxg_yhdz'");
        view = finder.findRequiredView(source, R.id.tv_tfxg_tfje, "field 'tv_tfxg_tfje'");
        target.tv_tfxg_tfje = finder.castView(view, R.id.tv_tfxg_tfje, "field 'tv_tfxg_tfje'");
        view = finder.findRequiredView(source, R.id.et_tfxg_yhkh, "field 'et_tfxg_yhkh'");
        target.et_tfxg_yhkh = finder.castView(view, R.id.et_tfxg_yhkh, "field 'et_tfxg_yhkh'");
        view = finder.findRequiredView(source, R.id.tv_tfxg_cxtf, "field 'tv_tfxg_cxtf'");
        target.tv_tfxg_cxtf = finder.castView(view, R.id.tv_tfxg_cxtf, "field 'tv_tfxg_cxtf'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the activity no longer holds the views after
        // unbind.
        target.tv_tfxg_username = null;
        target.tv_tfxg_yhmc = null;
        target.tv_tfxg_yhdz = null;
        target.tv_tfxg_tfje = null;
        target.et_tfxg_yhkh = null;
        target.tv_tfxg_cxtf = null;
    }
}
