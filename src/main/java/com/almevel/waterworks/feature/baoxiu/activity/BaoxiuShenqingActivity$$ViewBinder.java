/*
 * Connects the activity's annotated view fields to the views in its layout, and releases them
 * again later. bind looks up each of seven views by resource id in the given source, casts it to
 * the field's type and stores it on the target. unbind sets those same seven fields back to null,
 * so it belongs after bind, once the views are no longer used.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

public class BaoxiuShenqingActivity$$ViewBinder<T extends BaoxiuShenqingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup here is required. ButterKnife reports an error naming the quoted field if
        // the id is missing from the layout or the view has another type, so layout ids and field
        // types must stay in step.
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");

        view = (View) finder.findRequiredView(source, R.id.tv_useraddress, "field 'mTvUseraddress'");
        target.mTvUseraddress = (TextView) finder.castView(view, R.id.tv_useraddress, "field 'mTvUseraddress'");

        view = (View) finder.findRequiredView(source, R.id.tv_cankao, "field 'tv_cankao'");
        target.tv_cankao = (TextView) finder.castView(view, R.id.tv_cankao, "field 'tv_cankao'");
        view = (View) finder.findRequiredView(source, R.id.tv_questiondes, "field 'tv_questiondes'");
        target.tv_questiondes = (TextView) finder.castView(view, R.id.tv_questiondes, "field 'tv_questiondes'");
        view = (View) finder.findRequiredView(source, R.id.et_phonenum, "field 'et_phonenum'");
        target.et_phonenum = (EditText) finder.castView(view, R.id.et_phonenum, "field 'et_phonenum'");
        view = (View) finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
        target.mTvQuestion = (EditText) finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
        target.btn_commit = (Button) finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the view hierarchy. Any field added
        // in bind needs a matching line here.
        target.mTvNickname = null;
        target.mTvUseraddress = null;
        target.tv_cankao = null;
        target.tv_questiondes = null;
        target.et_phonenum = null;
        target.mTvQuestion = null;
        target.btn_commit = null;
    }
}
