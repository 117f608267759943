/*
 * Binds the registration screen's seven views into fields of the activity and clears them again.
 * bind looks each view up by id in source and casts it to the field's declared type before
 * assigning it. A missing id or a view of the wrong type fails there, and the quoted field name is
 * used in the error message. unbind sets every one of those fields back to null, so the activity
 * holds no view references afterwards.
 */
package com.almevel.waterworks.feature.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class RegisterActivity$$ViewBinder<T extends com.almevel.waterworks.feature.account.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks this id, so the
    // activity's fields are all non-null once bind returns.
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    // castView fits the found view to the field's type: EditText here, TextView for the two
    // clickable labels further down.
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'mEtYzm'");
    target.mEtYzm = finder.castView(view, R.id.et_yzm, "field 'mEtYzm'");
    view = finder.findRequiredView(source, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
    target.mTvGetverificationCode = finder.castView(view, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_confirmpassword, "field 'mEtConfirmpassword'");
    target.mEtConfirmpassword = finder.castView(view, R.id.et_confirmpassword, "field 'mEtConfirmpassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
  }

  /**
   * The fields are nulled in the same set that bind filled; the countdown timer in the activity
   * checks mTvGetverificationCode for null for this reason.
   */
  @Override public void unbind(T target) {
    target.mEtUsername = null;
    target.mEtYzm = null;
    target.mTvGetverificationCode = null;
    target.mEtNickname = null;
    target.mEtPassword = null;
    target.mEtConfirmpassword = null;
    target.mTvLogin = null;
  }
}
