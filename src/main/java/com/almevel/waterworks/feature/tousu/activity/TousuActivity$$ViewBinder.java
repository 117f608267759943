/*
 * Binds TousuActivity's viewpager, tv_normal and tv_bx fields to the views with the matching ids
 * in the source, and clears the fields again on unbind.
 */
package com.almevel.waterworks.feature.tousu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.XViewPager;

public class TousuActivity$$ViewBinder<T extends TousuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing, so the layout must contain all three ids;
        // castView then checks each view's type.
        View view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (XViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        View view1 = (View) finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal'");
        target.tv_normal = (TextView) finder.castView(view1, R.id.tv_normal, "field 'tv_normal'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
        target.tv_bx = (TextView) finder.castView(view2, R.id.tv_bx, "field 'tv_bx'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once they are unbound.
        target.viewpager = null;
        target.tv_normal = null;
        target.tv_bx = null;
    }
}
