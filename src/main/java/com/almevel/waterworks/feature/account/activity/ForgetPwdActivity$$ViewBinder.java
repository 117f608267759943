/*
 * Connects the four views of the ForgetPwdActivity layout to the activity's fields by resource id,
 * and clears those fields again on unbind.
 */
package com.almevel.waterworks.feature.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout; the quoted field
    // name appears in that error.
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'mEtYzm'");
    target.mEtYzm = finder.castView(view, R.id.et_yzm, "field 'mEtYzm'");
    view = finder.findRequiredView(source, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
    target.mTvGetverificationCode = finder.castView(view, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.mEtUsername = null;
    target.mEtYzm = null;
    target.mTvGetverificationCode = null;
    target.mTvLogin = null;
  }
}
