/*
 * Looks up each of the seven views the activity uses by resource id in the given source, casts it
 * to the declared type of its field and stores it on the target. unbind clears the same fields to
 * null. bind has to run before the activity touches any of these fields. A missing id makes
 * findRequiredView fail instead of leaving a field null, and the quoted field name labels that
 * failure.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

import uk.co.senab.photoview.PhotoView;

public class KaihushenqingActivity$$ViewBinder<T extends KaihushenqingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_normal = finder.castView(finder.<View>findRequiredView(source, R.id.tv_normal, "field 'tv_normal'"), R.id.tv_normal, "field 'tv_normal'");
        target.tv_bx = finder.castView(finder.<View>findRequiredView(source, R.id.tv_bx, "field 'tv_bx'"), R.id.tv_bx, "field 'tv_bx'");
        target.mIvDhjm = finder.castView(finder.<View>findRequiredView(source, R.id.iv_dhjm, "field 'mIvDhjm'"), R.id.iv_dhjm, "field 'mIvDhjm'");
        target.mIvXjxq = finder.castView(finder.<View>findRequiredView(source, R.id.iv_xjxq, "field 'mIvXjxq'"), R.id.iv_xjxq, "field 'mIvXjxq'");
        target.mIvJyxq = finder.castView(finder.<View>findRequiredView(source, R.id.iv_jyxq, "field 'mIvJyxq'"), R.id.iv_jyxq, "field 'mIvJyxq'");
        // castView converts to the field's declared type, so the view behind R.id.iv_bg must
        // really be a PhotoView, or this cast fails.
        target.mIvBg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'");
        target.mTvConfirm = finder.castView(finder.<View>findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target's view fields are null, so no click handler or other code may
        // read them afterwards.
        target.tv_normal = null;
        target.tv_bx = null;
        target.mIvDhjm = null;
        target.mIvXjxq = null;
        target.mIvJyxq = null;
        target.mIvBg = null;
        target.mTvConfirm = null;
    }
}
