/*
 * Connects the eight views of the info-edit screen to the activity's fields by resource id, and
 * clears those fields again. bind looks up each id inside source, reports a missing view with the
 * quoted field description, and casts it to the field's declared type. unbind nulls the same
 * fields, so the activity no longer holds its views.
 */
package com.almevel.waterworks.feature.account.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class UpdateInfodetailActivity$$ViewBinder<T extends UpdateInfodetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all eight ids, or binding fails with that
   * field's description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
    target.mTvUseraddress = finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");
    view = finder.findRequiredView(source, R.id.tv_cardid, "field 'mTvCardid'");
    target.mTvCardid = finder.castView(view, R.id.tv_cardid, "field 'mTvCardid'");
    view = finder.findRequiredView(source, R.id.tv_cardid_edit, "field 'mTvCardidEdit'");
    target.mTvCardidEdit = finder.castView(view, R.id.tv_cardid_edit, "field 'mTvCardidEdit'");
    // The phone field names differ from their ids (mTvPhoneno for tv_phone); the description
    // string follows the field name.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhoneno'");
    target.mTvPhoneno = finder.castView(view, R.id.tv_phone, "field 'mTvPhoneno'");
    view = finder.findRequiredView(source, R.id.tv_phone_edit, "field 'mTvPhonenoEdit'");
    target.mTvPhonenoEdit = finder.castView(view, R.id.tv_phone_edit, "field 'mTvPhonenoEdit'");
    view = finder.findRequiredView(source, R.id.ll_cardid, "field 'll_cardid'");
    target.ll_cardid = finder.castView(view, R.id.ll_cardid, "field 'll_cardid'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
  }

  /**
   * Clears exactly the fields set in bind, so the two methods must be kept in step when a view is
   * added.
   */
  @Override public void unbind(T target) {
    target.mTvNickname = null;
    target.mTvUseraddress = null;
    target.mTvCardid = null;
    target.mTvCardidEdit = null;
    target.mTvPhoneno = null;
    target.mTvPhonenoEdit = null;
    target.ll_cardid = null;
    target.ll_phone = null;
  }
}
