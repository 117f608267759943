/*
 * Fills a TFDblHolder's view fields from a row view and clears them again. bind looks up each view
 * in the source by its resource id and casts it to the field's type. unbind sets the same eleven
 * fields back to null. TFDblHolder's constructor reaches bind through ButterKnife.bind, so the
 * fields are set before any onBindViewHolder call. Every id here must exist in the row layout,
 * because each lookup is a required one.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

/**
 * The bound on T lets this binder fill a TFDblHolder or a subclass of it. The fields are written
 * directly, so they must not be private.
 */
public class TFDblHolder$$ViewBinder<T extends TFDblHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines first finds the view, where a missing id stops binding with an error
        // naming the field from the description string. It then casts the view, where a view of
        // another type fails with the same description.
        view = (View) finder.findRequiredView(source, R.id.tv_tf_yhkh, "field 'tv_tf_yhkh'");
        target.tv_tf_yhkh = (TextView) finder.castView(view, R.id.tv_tf_yhkh, "field 'tv_tf_yhkh'");
        view = (View) finder.findRequiredView(source, R.id.iv_tf_gnzt, "field 'iv_tf_gnzt'");
        target.iv_tf_gnzt = (ImageView) finder.castView(view, R.id.iv_tf_gnzt, "field 'iv_tf_gnzt'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_yhdz, "field 'tv_tf_yhdz'");
        target.tv_tf_yhdz = (TextView) finder.castView(view, R.id.tv_tf_yhdz, "field 'tv_tf_yhdz'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_kftf, "field 'tv_tf_kftf'");
        target.tv_tf_kftf = (TextView) finder.castView(view, R.id.tv_tf_kftf, "field 'tv_tf_kftf'");

        // This LinearLayout is only a container, and TFDblHolder adds one child line to it per
        // refund entry on each bind.
        view = (View) finder.findRequiredView(source, R.id.ll_tf_ktje, "field 'll_tf_ktje'");
        target.ll_tf_ktje = (LinearLayout) finder.castView(view, R.id.ll_tf_ktje, "field 'll_tf_ktje'");


        view = (View) finder.findRequiredView(source, R.id.tv_tf_pqfwy, "field 'tv_tf_pqfwy'");
        target.tv_tf_pqfwy = (TextView) finder.castView(view, R.id.tv_tf_pqfwy, "field 'tv_tf_pqfwy'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_pqfwydh, "field 'tv_tf_pqfwydh'");
        target.tv_tf_pqfwydh = (TextView) finder.castView(view, R.id.tv_tf_pqfwydh, "field 'tv_tf_pqfwydh'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_fgs_text, "field 'tv_tf_fgs_text'");
        target.tv_tf_fgs_text = (TextView) finder.castView(view, R.id.tv_tf_fgs_text, "field 'tv_tf_fgs_text'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_fgsdh_text, "field 'tv_tf_fgsdh_text'");
        target.tv_tf_fgsdh_text = (TextView) finder.castView(view, R.id.tv_tf_fgsdh_text, "field 'tv_tf_fgsdh_text'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_tf, "field 'tv_tf_tf'");
        target.tv_tf_tf = (TextView) finder.castView(view, R.id.tv_tf_tf, "field 'tv_tf_tf'");
        view = (View) finder.findRequiredView(source, R.id.tv_tf_xq, "field 'tv_tf_xq'");
        target.tv_tf_xq = (TextView) finder.castView(view, R.id.tv_tf_xq, "field 'tv_tf_xq'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the holder's references to the row's views. Any later
        // onBindViewHolder call on this holder would then fail at its first setText.
        target.tv_tf_yhkh = null;
        target.iv_tf_gnzt = null;
        target.tv_tf_yhdz = null;
        target.tv_tf_kftf = null;
        target.ll_tf_ktje = null;
        target.tv_tf_pqfwy = null;
        target.tv_tf_pqfwydh = null;
        target.tv_tf_fgs_text = null;
        target.tv_tf_fgsdh_text = null;
        target.tv_tf_tf = null;
        target.tv_tf_xq = null;
    }
}
