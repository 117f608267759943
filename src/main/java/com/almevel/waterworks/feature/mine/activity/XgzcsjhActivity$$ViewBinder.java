/*
 * Looks up the activity's two edit fields and two text views by resource ID and stores them in its
 * fields. unbind nulls the same four fields so the activity no longer holds the views.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class XgzcsjhActivity$$ViewBinder <T extends com.almevel.waterworks.feature.mine.activity.XgzcsjhActivity>
	implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind ( ButterKnife.Finder finder, T target, Object source ) {
		View $View;

		// findRequiredView fails when the ID is absent from source. castView then converts the
		// found view to the field's declared type, EditText or TextView.
		$View = finder.findRequiredView ( source, R.id.et_xgzcsjh_sjhm, "field 'et_xgzcsjh_sjhm'");
		target.et_xgzcsjh_sjhm =  finder.castView ( $View, R.id.et_xgzcsjh_sjhm, "field 'et_xgzcsjh_sjhm'" );

		$View = finder.findRequiredView ( source, R.id.et_xgzcsjh_yzm, "field 'et_xgzcsjh_yzm'");
		target.et_xgzcsjh_yzm =  finder.castView ( $View, R.id.et_xgzcsjh_yzm, "field 'et_xgzcsjh_yzm'" );

		$View = finder.findRequiredView ( source, R.id.tv_xgzcsjh_hqyzm, "field 'tv_xgzcsjh_hqyzm'");
		target.tv_xgzcsjh_hqyzm =  finder.castView ( $View, R.id.tv_xgzcsjh_hqyzm, "field 'tv_xgzcsjh_hqyzm'" );

		$View = finder.findRequiredView ( source, R.id.tv_xgzcsjh_tj, "field 'tv_xgzcsjh_tj'");
		target.tv_xgzcsjh_tj =  finder.castView ( $View, R.id.tv_xgzcsjh_tj, "field 'tv_xgzcsjh_tj'" );

	}


	/**
	 * Clears exactly the four fields that bind assigned.
	 */
	@Override
	public void unbind ( T target ) {
		target.et_xgzcsjh_sjhm  = null;
		target.et_xgzcsjh_yzm  = null;
		target.tv_xgzcsjh_hqyzm  = null;
		target.tv_xgzcsjh_tj  = null;

	}
}
