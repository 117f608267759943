/*
 * Fills a TFYbjHolder's nine view fields from a row view and clears them again. bind finds each
 * view by its resource id and casts it to the field's declared type. unbind sets every one of
 * those fields back to null. TFYbjHolder's constructor triggers bind through ButterKnife.bind, so
 * every id listed here has to exist in the row layout it inflates.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

/**
 * T may be TFYbjHolder or a subclass. The fields are assigned directly from this binder, which
 * shares the holder's package.
 */
public class TFYbjHolder$$ViewBinder<T extends TFYbjHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is a required one, so a missing id stops binding with an error naming the
        // field. The following cast fails the same way if the view has a different type.
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_yhkh, "field 'tv_tf_ybj_yhkh'");
        target.tv_tf_ybj_yhkh = (TextView) finder.castView(view, R.id.tv_tf_ybj_yhkh, "field 'tv_tf_ybj_yhkh'");
        view = (View) finder.findRequiredView(source, R.id.iv_tf_ybj_gnzt, "field 'iv_tf_ybj_gnzt'");
        target.iv_tf_ybj_gnzt = (ImageView) finder.castView(view, R.id.iv_tf_ybj_gnzt, "field 'iv_tf_ybj_gnzt'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_yhdz, "field 'tv_tf_ybj_yhdz'");
        target.tv_tf_ybj_yhdz = (TextView) finder.castView(view, R.id.tv_tf_ybj_yhdz, "field 'tv_tf_ybj_yhdz'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_tfje, "field 'tv_tf_ybj_tfje'");
        target.tv_tf_ybj_tfje = (TextView) finder.castView(view, R.id.tv_tf_ybj_tfje, "field 'tv_tf_ybj_tfje'");
        // The LinearLayout wraps the success-time row, whose visibility TFYbjHolder switches on
        // each bind.
        view = (View) finder.findRequiredView(source, R.id.ll_tf_ybj_tfcgsj, "field 'll_tf_ybj_tfcgsj'");
        target.ll_tf_ybj_tfcgsj = (LinearLayout) finder.castView(view, R.id.ll_tf_ybj_tfcgsj, "field 'll_tf_ybj_tfcgsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_tfcgsjbt, "field 'tv_tf_ybj_tfcgsjbt'");
        target.tv_tf_ybj_tfcgsjbt = (TextView) finder.castView(view, R.id.tv_tf_ybj_tfcgsjbt, "field 'tv_tf_ybj_tfcgsjbt'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_tfcgsj, "field 'tv_tf_ybj_tfcgsj'");
        target.tv_tf_ybj_tfcgsj = (TextView) finder.castView(view, R.id.tv_tf_ybj_tfcgsj, "field 'tv_tf_ybj_tfcgsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_tkzh, "field 'tv_tf_ybj_tkzh'");
        target.tv_tf_ybj_tkzh = (TextView) finder.castView(view, R.id.tv_tf_ybj_tkzh, "field 'tv_tf_ybj_tkzh'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_ybj_tfqk, "field 'tv_tf_ybj_tfqk'");
        target.tv_tf_ybj_tfqk = (TextView) finder.castView(view, R.id.tv_tf_ybj_tfqk, "field 'tv_tf_ybj_tfqk'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the row's views from the holder. The holder must be bound
        // again before its onBindViewHolder can run without failing.
        target.tv_tf_ybj_yhkh = null;
        target.iv_tf_ybj_gnzt = null;
        target.tv_tf_ybj_yhdz = null;
        target.tv_tf_ybj_tfje = null;
        target.ll_tf_ybj_tfcgsj = null;
        target.tv_tf_ybj_tfcgsjbt = null;
        target.tv_tf_ybj_tfcgsj = null;
        target.tv_tf_ybj_tkzh = null;
        target.tv_tf_ybj_tfqk = null;
    }
}
