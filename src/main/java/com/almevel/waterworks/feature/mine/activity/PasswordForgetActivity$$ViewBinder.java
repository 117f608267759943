/*
 * Binds the activity's three password fields and its text control by id, all required, and nulls
 * all four on unbind. The field descriptions passed to findRequiredView appear in the error thrown
 * when an id is absent from the layout.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class PasswordForgetActivity$$ViewBinder<T extends PasswordForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_oldpassword, "field 'mEtOldpassword'");
    target.mEtOldpassword = finder.castView(view, R.id.et_oldpassword, "field 'mEtOldpassword'");
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'mEtNewpassword'");
    target.mEtNewpassword = finder.castView(view, R.id.et_newpassword, "field 'mEtNewpassword'");
    view = finder.findRequiredView(source, R.id.et_newpassword1, "field 'mEtNewpassword1'");
    target.mEtNewpassword1 = finder.castView(view, R.id.et_newpassword1, "field 'mEtNewpassword1'");
    // tv_zhuce is the control the activity listens on to submit the change.
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'mTvZhuce'");
    target.mTvZhuce = finder.castView(view, R.id.tv_zhuce, "field 'mTvZhuce'");
  }

  @Override public void unbind(T target) {
    target.mEtOldpassword = null;
    target.mEtNewpassword = null;
    target.mEtNewpassword1 = null;
    target.mTvZhuce = null;
  }
}
