/*
 * Fills the view fields of an UpdateInfoListHolder from its item layout and clears them again.
 * bind looks up each id under source through the Finder, which requires the view to exist, and
 * then casts it to the field's declared type. unbind nulls the same nine fields so the holder no
 * longer holds on to the row's views.
 */
package com.almevel.waterworks.feature.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class UpdateInfoListHolder$$ViewBinder<T extends UpdateInfoListHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup, and its cast result is written straight into
        // the matching holder field.
        View view;
        // The quoted text names the field in the Finder's error if the id is missing from the
        // layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
        view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
        target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
        view = finder.findRequiredView(source, R.id.tv_fgs_text, "field 'tv_fgs_text'");
        target.tv_fgs_text = finder.castView(view, R.id.tv_fgs_text, "field 'tv_fgs_text'");
        view = finder.findRequiredView(source, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
        target.tv_fgsdh_text = finder.castView(view, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
        view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
        target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
        target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
        view = finder.findRequiredView(source, R.id.tv_bt, "field 'tv_bt'");
        target.tv_bt = finder.castView(view, R.id.tv_bt, "field 'tv_bt'");
    }

    /**
     * Clears exactly the fields that bind set, so the two lists must change together when a field
     * is added or removed.
     */
    @Override
    public void unbind(T target) {
        target.tv_nickname = null;
        target.iv_status = null;
        target.tv_useraddress = null;
        target.tv_fgs_text = null;
        target.tv_fgsdh_text = null;
        target.tv_fuwuyuanname = null;
        target.tv_phone = null;
        target.ll_btn = null;
        target.tv_bt = null;
    }

}
