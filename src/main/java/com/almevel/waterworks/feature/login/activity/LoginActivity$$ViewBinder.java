/*
 * Binds seven views of a LoginActivity into its fields by resource id and sets them back to null
 * on unbind. Each binding looks the view up with findRequiredView and then casts it to the field's
 * type with castView. The quoted field names are used only in error messages.
 */
package com.almevel.waterworks.feature.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. For an activity this is usually the
   * activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout, so
    // a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    // castView casts to the field's declared type; a view of the wrong widget class fails here
    // with the field name in the message.
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'tv_zhuce'");
    target.tv_zhuce = finder.castView(view, R.id.tv_zhuce, "field 'tv_zhuce'");
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tv_forgetpwd'");
    target.tv_forgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tv_forgetpwd'");
    view = finder.findRequiredView(source, R.id.tv_autologin, "field 'tv_autologin'");
    target.tv_autologin = finder.castView(view, R.id.tv_autologin, "field 'tv_autologin'");
    view = finder.findRequiredView(source, R.id.iv_autologin, "field 'iv_autologin'");
    target.iv_autologin = finder.castView(view, R.id.iv_autologin, "field 'iv_autologin'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the activity's references to its views. The target's fields must
    // stay non-private for these direct assignments to compile.
    target.etUsername = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tv_zhuce = null;
    target.tv_forgetpwd = null;
    target.tv_autologin = null;
    target.iv_autologin = null;
  }
}
