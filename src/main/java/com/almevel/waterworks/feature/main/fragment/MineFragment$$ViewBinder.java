/*
 * Fills the view fields of a MineFragment from its inflated layout and clears them again, for use
 * by ButterKnife's binding calls. bind looks up fourteen widgets by resource id and assigns each
 * to the matching field, and unbind sets the same fourteen fields back to null, so the two methods
 * have to be kept in step whenever a field is added or removed.
 */
package com.almevel.waterworks.feature.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.util.ImageViewHTTP;

/**
 * The bound type parameter lets one binder serve MineFragment and its subclasses, and because the
 * fields are assigned directly they cannot be private in MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object the finder searches for views. Each field takes two steps:
	 * findRequiredView fails with the quoted field description if the id is absent from the
	 * layout, then castView converts the plain View to the field's declared type.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout'");
		target.btn_logout = finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
		view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tv_nickName'");
		target.tv_nickName = finder.castView(view, R.id.tv_nickName, "field 'tv_nickName'");
		view = finder.findRequiredView(source, R.id.ll_nickName, "field 'll_nickName'");
		target.ll_nickName = finder.castView(view, R.id.ll_nickName, "field 'll_nickName'");
		view = finder.findRequiredView(source, R.id.et_nickName, "field 'et_nickName'");
		target.et_nickName = finder.castView(view, R.id.et_nickName, "field 'et_nickName'");
		view = finder.findRequiredView(source, R.id.iv_nickName_submit, "field 'iv_nickName_submit'");
		target.iv_nickName_submit = finder.castView(view, R.id.iv_nickName_submit, "field 'iv_nickName_submit'");
		view = finder.findRequiredView(source, R.id.iv_nickName_close, "field 'iv_nickName_close'");
		target.iv_nickName_close = finder.castView(view, R.id.iv_nickName_close, "field 'iv_nickName_close'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
		target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
		view = finder.findRequiredView(source, R.id.rl_cuiban, "field 'rl_cuiban'");
		target.rl_cuiban = finder.castView(view, R.id.rl_cuiban, "field 'rl_cuiban'");
		view = finder.findRequiredView(source, R.id.rl_tousu, "field 'rl_tousu'");
		target.rl_tousu = finder.castView(view, R.id.rl_tousu, "field 'rl_tousu'");
		view = finder.findRequiredView(source, R.id.rl_passwordforget, "field 'rl_passwordforget'");
		target.rl_passwordforget = finder.castView(view, R.id.rl_passwordforget, "field 'rl_passwordforget'");
		view = finder.findRequiredView(source, R.id.rl_xgzcsjh, "field 'rl_xgzcsjh'");
		target.rl_xgzcsjh = finder.castView(view, R.id.rl_xgzcsjh, "field 'rl_xgzcsjh'");
		view = finder.findRequiredView(source, R.id.rl_apptg, "field 'rl_apptg'");
		target.rl_apptg = finder.castView(view, R.id.rl_apptg, "field 'rl_apptg'");
		view = finder.findRequiredView(source, R.id.rl_tuifei, "field 'rl_tuifei'");
		target.rl_tuifei = finder.castView(view, R.id.rl_tuifei, "field 'rl_tuifei'");
		// The cast target here is the custom ImageViewHTTP, so the layout element with this id
		// must be that class or a subclass of it, or the cast fails.
		view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
		target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
	}

	/**
	 * Dropping the references means the fragment no longer holds the old widgets once its view is
	 * gone, and any access to these fields after this call and before the next bind sees null.
	 */
	@Override public void unbind(T target) {
		target.btn_logout = null;
		target.tv_nickName = null;
		target.ll_nickName = null;
		target.et_nickName = null;
		target.iv_nickName_submit = null;
		target.iv_nickName_close = null;
		target.tv_phone = null;
		target.rl_cuiban = null;
		target.rl_tousu = null;
		target.rl_passwordforget = null;
		target.rl_xgzcsjh = null;
		target.rl_apptg = null;
		target.rl_tuifei = null;
		target.iv_head = null;
	}
}
