/*
 * Looks up the thirteen views that RefSearchListHolder declares, casts each to its field's type
 * and stores it on the holder. unbind clears the same thirteen fields.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class RefSearchListHolder$$ViewBinder<T extends RefSearchListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // view is reused for every lookup; only the cast result stored on the target is kept.
        View view;
        // findRequiredView throws when the row layout has no view with this id. A layout missing
        // any of these ids therefore fails here at binding, before onBindViewHolder ever sets
        // text.
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.tv_useraddress, "field 'tv_useraddress'");
        target.tv_useraddress = finder.castView(view, R.id.tv_useraddress, "field 'tv_useraddress'");
        view = finder.findRequiredView(source, R.id.tv_qianfei, "field 'tv_qianfei'");
        target.tv_qianfei = finder.castView(view, R.id.tv_qianfei, "field 'tv_qianfei'");
        // tv_cnfyh_v and tv_cnfyhh_v are still required here although the holder hides them on
        // every bind, so removing them from the layout would make this lookup fail.
        view = finder.findRequiredView(source, R.id.tv_cnfyh_v, "field 'tv_cnfyh_v'");
        target.tv_cnfyh_v = finder.castView(view, R.id.tv_cnfyh_v, "field 'tv_cnfyh_v'");
        view = finder.findRequiredView(source, R.id.tv_cnfyhh_v, "field 'tv_cnfyhh_v'");
        target.tv_cnfyhh_v = finder.castView(view, R.id.tv_cnfyhh_v, "field 'tv_cnfyhh_v'");
        view = finder.findRequiredView(source, R.id.tv_weiyuejin, "field 'tv_weiyuejin'");
        target.tv_weiyuejin = finder.castView(view, R.id.tv_weiyuejin, "field 'tv_weiyuejin'");
        view = finder.findRequiredView(source, R.id.tv_fgs_text, "field 'tv_fgs_text'");
        target.tv_fgs_text = finder.castView(view, R.id.tv_fgs_text, "field 'tv_fgs_text'");
        view = finder.findRequiredView(source, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
        target.tv_fgsdh_text = finder.castView(view, R.id.tv_fgsdh_text, "field 'tv_fgsdh_text'");
        view = finder.findRequiredView(source, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
        target.tv_fuwuyuanname = finder.castView(view, R.id.tv_fuwuyuanname, "field 'tv_fuwuyuanname'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_jb, "field 'tv_jb'");
        target.tv_jb = finder.castView(view, R.id.tv_jb, "field 'tv_jb'");
        view = finder.findRequiredView(source, R.id.tv_bx, "field 'tv_bx'");
        target.tv_bx = finder.castView(view, R.id.tv_bx, "field 'tv_bx'");
        // Cast to ImageView, the declared type of iv_status; a view of another type under this id
        // fails in castView, which names the field in its message.
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    }

    @Override
    public void unbind(T target) {
        // Order mirrors bind. Every field bind sets must be nulled here so the holder drops all
        // its view references.
        target.tv_nickname = null;
        target.tv_useraddress = null;
        target.tv_qianfei = null;
        target.tv_cnfyh_v = null;
        target.tv_cnfyhh_v = null;
        target.tv_weiyuejin = null;
        target.tv_fgs_text = null;
        target.tv_fgsdh_text = null;
        target.tv_fuwuyuanname = null;
        target.tv_phone = null;
        target.tv_jb = null;
        target.tv_bx = null;
        target.iv_status = null;
    }
}
