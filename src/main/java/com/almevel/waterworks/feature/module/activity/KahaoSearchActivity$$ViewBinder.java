/*
 * Looks up six required views in the source by id and assigns them to the matching
 * KahaoSearchActivity fields, then clears those same fields in unbind. ButterKnife calls bind when
 * the activity binds its layout. Each findRequiredView fails, citing the quoted field, if the id
 * is absent, and castView converts the view to the field's declared type.
 */
package com.almevel.waterworks.feature.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class KahaoSearchActivity$$ViewBinder<T extends KahaoSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'et_yzm'");
    target.et_yzm = finder.castView(view, R.id.et_yzm, "field 'et_yzm'");
    view = finder.findRequiredView(source, R.id.tv_sfz, "field 'mTvSfz'");
    target.mTvSfz = finder.castView(view, R.id.tv_sfz, "field 'mTvSfz'");
    view = finder.findRequiredView(source, R.id.et_phono, "field 'et_phono'");
    target.et_phono = finder.castView(view, R.id.et_phono, "field 'et_phono'");

    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.tv_getyzm, "field 'mTvGetverificationCode'");
    target.mTvGetverificationCode =  finder.castView(view, R.id.tv_getyzm, "field 'mTvGetverificationCode'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields set in bind, so the activity keeps no references to the
    // released views.
    target.mTvUsername = null;
    target.et_yzm = null;
    target.mTvSfz = null;
    target.et_phono = null;
    target.mTvDetail = null;
    target.mTvGetverificationCode=null;
  }
}
