/*
 * Binds the seven widget fields of the opening-agreement screen to views in its layout, one lookup
 * and cast per field, and unbind clears the same seven fields. A new annotated field needs a
 * matching pair in bind and a matching null assignment in unbind.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class JfkhxyActivity$$ViewBinder<T extends com.almevel.waterworks.feature.kaihushenqing.activity.JfkhxyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup uses the field's layout id, and its description string names the field
    // in the failure message if that id is missing. The cast then gives the field's declared
    // widget type.
    view = finder.findRequiredView(source, R.id.et_yhmc, "field 'et_yhmc'");
    target.et_yhmc = finder.castView(view, R.id.et_yhmc, "field 'et_yhmc'");
    view = finder.findRequiredView(source, R.id.et_zjhm, "field 'et_zjhm'");
    target.et_zjhm = finder.castView(view, R.id.et_zjhm, "field 'et_zjhm'");
    view = finder.findRequiredView(source, R.id.et_yx, "field 'et_yx'");
    target.et_yx = finder.castView(view, R.id.et_yx, "field 'et_yx'");
    view = finder.findRequiredView(source, R.id.et_sjhm, "field 'et_sjhm'");
    target.et_sjhm = finder.castView(view, R.id.et_sjhm, "field 'et_sjhm'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'et_yzm'");
    target.et_yzm = finder.castView(view, R.id.et_yzm, "field 'et_yzm'");
    view = finder.findRequiredView(source, R.id.tv_hqyzm, "field 'tv_hqyzm'");
    target.tv_hqyzm = finder.castView(view, R.id.tv_hqyzm, "field 'tv_hqyzm'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, every bound field reads null. The countdown callbacks in the activity check
    // for that before touching the button.
    target.et_yhmc = null;
    target.et_zjhm = null;
    target.et_yx = null;
    target.et_sjhm = null;
    target.et_yzm = null;
    target.tv_hqyzm = null;
    target.tv_submit = null;
  }
}
