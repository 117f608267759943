/*
 * Connects TuifeiActivity's @Bind fields to views. bind looks up each of the seven ids in source,
 * casts the view to the field's type and assigns it to the target. unbind sets the same seven
 * fields back to null. Because findRequiredView is used for every id, the inflated layout must
 * contain all seven ids, or bind fails.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class TuifeiActivity$$ViewBinder<T extends TuifeiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup before it is cast.
        View view;
        // The description string goes into the error raised when the id is not found in the
        // layout.
        view = finder.findRequiredView(source, R.id.xvp_tf_lb, "field 'xvp_tf_lb'");
        // castView converts the view to the field's declared type, here XViewPager, and reports
        // the id and field name if the types do not match.
        target.xvp_tf_lb = finder.castView(view, R.id.xvp_tf_lb, "field 'xvp_tf_lb'");
        view = finder.findRequiredView(source, R.id.tv_tf_dbl, "field 'tv_tf_dbl'");
        target.tv_tf_dbl = finder.castView(view, R.id.tv_tf_dbl, "field 'tv_tf_dbl'");
        view = finder.findRequiredView(source, R.id.tv_tf_blz, "field 'tv_tf_blz'");
        target.tv_tf_blz = finder.castView(view, R.id.tv_tf_blz, "field 'tv_tf_blz'");
        view = finder.findRequiredView(source, R.id.tv_tf_ybj, "field 'tv_tf_ybj'");
        target.tv_tf_ybj = finder.castView(view, R.id.tv_tf_ybj, "field 'tv_tf_ybj'");
        view = finder.findRequiredView(source, R.id.tv_tf_dblts, "field 'tv_tf_dblts'");
        target.tv_tf_dblts = finder.castView(view, R.id.tv_tf_dblts, "field 'tv_tf_dblts'");
        view = finder.findRequiredView(source, R.id.tv_tf_blzts, "field 'tv_tf_blzts'");
        target.tv_tf_blzts = finder.castView(view, R.id.tv_tf_blzts, "field 'tv_tf_blzts'");
        view = finder.findRequiredView(source, R.id.tv_tf_dblts2, "field 'tv_tf_dblts2'");
        target.tv_tf_dblts2 = finder.castView(view, R.id.tv_tf_dblts2, "field 'tv_tf_dblts2'");

    }

    @Override
    public void unbind(T target) {
        // After unbind, any TuifeiActivity code that reads these fields gets null.
        target.xvp_tf_lb = null;
        target.tv_tf_dbl = null;
        target.tv_tf_blz = null;
        target.tv_tf_ybj = null;
        target.tv_tf_dblts = null;
        target.tv_tf_blzts = null;
        target.tv_tf_dblts2 = null;

    }
}
