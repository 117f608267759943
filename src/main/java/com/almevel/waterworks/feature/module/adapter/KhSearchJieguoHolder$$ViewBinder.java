/*
 * Fills each view field of a KhSearchJieguoHolder from its row layout and clears those fields
 * again. bind looks up each of the five ids with findRequiredView, which fails instead of
 * returning null when the layout lacks the id. It then casts the view to the field's declared
 * type. unbind sets the same five fields back to null.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class KhSearchJieguoHolder$$ViewBinder<T extends KhSearchJieguoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name only labels the error raised when the id is missing or the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_khcxjg_dzkp, "field 'iv_khcxjg_dzkp'");
        target.iv_khcxjg_dzkp = finder.castView(view, R.id.iv_khcxjg_dzkp, "field 'iv_khcxjg_dzkp'");
        view = finder.findRequiredView(source, R.id.tv_khcxjg_yhmc, "field 'tv_khcxjg_yhmc'");
        target.tv_khcxjg_yhmc = finder.castView(view, R.id.tv_khcxjg_yhmc, "field 'tv_khcxjg_yhmc'");
        view = finder.findRequiredView(source, R.id.tv_khcxjg_sjhm, "field 'tv_khcxjg_sjhm'");
        target.tv_khcxjg_sjhm = finder.castView(view, R.id.tv_khcxjg_sjhm, "field 'tv_khcxjg_sjhm'");
        view = finder.findRequiredView(source, R.id.tv_khcxjg_pqffy, "field 'tv_khcxjg_pqffy'");
        target.tv_khcxjg_pqffy = finder.castView(view, R.id.tv_khcxjg_pqffy, "field 'tv_khcxjg_pqffy'");
        view = finder.findRequiredView(source, R.id.tv_khcxjg_bd, "field 'tv_khcxjg_bd'");
        target.tv_khcxjg_bd = finder.castView(view, R.id.tv_khcxjg_bd, "field 'tv_khcxjg_bd'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind must be nulled here, or the holder keeps a reference to that
        // view after unbinding.
        target.iv_khcxjg_dzkp = null;
        target.tv_khcxjg_yhmc = null;
        target.tv_khcxjg_sjhm = null;
        target.tv_khcxjg_pqffy = null;
        target.tv_khcxjg_bd = null;
    }
}
