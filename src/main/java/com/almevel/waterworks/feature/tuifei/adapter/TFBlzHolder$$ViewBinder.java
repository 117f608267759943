/*
 * Finds the seven views of a TFBlzHolder row by id within the source and assigns each to the
 * holder field of the same name, cast to that field's type. unbind sets all seven back to null.
 * Each lookup is required, so the source must contain every id. A missing one fails at bind time
 * with a message naming the field.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class TFBlzHolder$$ViewBinder<T extends TFBlzHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same find-then-cast pair repeats for each field. Adding a field to the holder means
        // adding a pair here and a matching line in unbind.
        view = finder.findRequiredView(source, R.id.tv_tf_blz_blqk, "field 'tv_tf_blz_blqk'");
        target.tv_tf_blz_blqk = finder.castView(view, R.id.tv_tf_blz_blqk, "field 'tv_tf_blz_blqk'");
        view = finder.findRequiredView(source, R.id.tv_tf_blz_yhdz, "field 'tv_tf_blz_yhdz'");
        target.tv_tf_blz_yhdz = finder.castView(view, R.id.tv_tf_blz_yhdz, "field 'tv_tf_blz_yhdz'");
        view = finder.findRequiredView(source, R.id.tv_tf_blz_xgyhkh, "field 'tv_tf_blz_xgyhkh'");
        target.tv_tf_blz_xgyhkh = finder.castView(view, R.id.tv_tf_blz_xgyhkh, "field 'tv_tf_blz_xgyhkh'");
        view = finder.findRequiredView(source, R.id.tv_tf_blz_tfje, "field 'tv_tf_blz_tfje'");
        target.tv_tf_blz_tfje = finder.castView(view, R.id.tv_tf_blz_tfje, "field 'tv_tf_blz_tfje'");
        view = finder.findRequiredView(source, R.id.tv_tf_blz_tkzh, "field 'tv_tf_blz_tkzh'");
        target.tv_tf_blz_tkzh = finder.castView(view, R.id.tv_tf_blz_tkzh, "field 'tv_tf_blz_tkzh'");
        view = finder.findRequiredView(source, R.id.tv_tf_blz_yhkh, "field 'tv_tf_blz_yhkh'");
        target.tv_tf_blz_yhkh = finder.castView(view, R.id.tv_tf_blz_yhkh, "field 'tv_tf_blz_yhkh'");
        view = finder.findRequiredView(source, R.id.iv_tf_blz_gnzt, "field 'iv_tf_blz_gnzt'");
        // The cast type comes from the field's declared type, so the view in the layout must be of
        // a matching class.
        target.iv_tf_blz_gnzt = finder.castView(view, R.id.iv_tf_blz_gnzt, "field 'iv_tf_blz_gnzt'");
    }

    @Override
    public void unbind(T target) {
        // All seven fields assigned in bind are cleared here, so the holder keeps no reference to
        // the views it was bound to.
        target.tv_tf_blz_blqk = null;
        target.tv_tf_blz_yhdz = null;
        target.tv_tf_blz_xgyhkh = null;
        target.tv_tf_blz_tfje = null;
        target.tv_tf_blz_tkzh = null;
        target.tv_tf_blz_yhkh = null;
        target.iv_tf_blz_gnzt = null;
    }
}
