/*
 * Looks up the three views of DzhtlbActivity by id in the given source and stores them in its
 * fields, then clears those fields on unbind.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class DzhtlbActivity$$ViewBinder<T extends com.almevel.waterworks.feature.dianzihetong.activity.DzhtlbActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required, so findRequiredView fails when the id is absent; castView casts the
     * found view to the field's type, and the quoted text only names the field in the error.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xvp_dzhtlb_lb, "field 'xvp_dzhtlb_lb'");
        target.xvp_dzhtlb_lb = finder.castView(view, R.id.xvp_dzhtlb_lb, "field 'xvp_dzhtlb_lb'");
        view = finder.findRequiredView(source, R.id.tv_dzhtlb_dq, "field 'tv_dzhtlb_dq'");
        target.tv_dzhtlb_dq = finder.castView(view, R.id.tv_dzhtlb_dq, "field 'tv_dzhtlb_dq'");
        view = finder.findRequiredView(source, R.id.tv_dzhtlb_yq, "field 'tv_dzhtlb_yq'");
        target.tv_dzhtlb_yq = finder.castView(view, R.id.tv_dzhtlb_yq, "field 'tv_dzhtlb_yq'");
    }

    /**
     * Drops the three view references so the target no longer holds them.
     */
    @Override public void unbind(T target) {
        target.xvp_dzhtlb_lb = null;
        target.tv_dzhtlb_dq = null;
        target.tv_dzhtlb_yq = null;
    }
}
