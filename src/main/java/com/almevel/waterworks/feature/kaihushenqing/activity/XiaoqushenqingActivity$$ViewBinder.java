/*
 * Copies views from a laid-out screen into fields of the activity type it is generic over, and
 * clears them again. ButterKnife calls bind with a Finder and a source object. Each field gets the
 * view found under its resource id, cast to the field's type. unbind later sets the same seventeen
 * fields back to null, so the fields hold views only between those two calls.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almevel.waterworks.R;

/**
 * T may be the activity or any subclass, so one binder serves both; fields are assigned directly,
 * which the language allows only because they are not private and the binder shares the activity's
 * package.
 */
public class XiaoqushenqingActivity$$ViewBinder<T extends com.almevel.waterworks.feature.kaihushenqing.activity.XiaoqushenqingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each result is consumed by the cast on
        // the following line before the next lookup overwrites it.
        View view;
        // findRequiredView raises an error quoting the description when source has no view with
        // this id, so a layout missing any id stops binding there and leaves every later field
        // unset.
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        // castView returns the view typed as the receiving field, inferred from the assignment; a
        // view of the wrong class raises an error carrying the same field description rather than
        // a bare cast failure.
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        view = finder.findRequiredView(source, R.id.et_lianxiren, "field 'mEtLianxiren'");
        target.mEtLianxiren = finder.castView(view, R.id.et_lianxiren, "field 'mEtLianxiren'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_danweimingcheng, "field 'mEtDanweimingcheng'");
        target.mEtDanweimingcheng = finder.castView(view, R.id.et_danweimingcheng, "field 'mEtDanweimingcheng'");
        view = finder.findRequiredView(source, R.id.et_danweishuihao, "field 'mEtDanweishuihao'");
        target.mEtDanweishuihao = finder.castView(view, R.id.et_danweishuihao, "field 'mEtDanweishuihao'");
        view = finder.findRequiredView(source, R.id.et_danweiaddress, "field 'mEtDanweiaddress'");
        target.mEtDanweiaddress = finder.castView(view, R.id.et_danweiaddress, "field 'mEtDanweiaddress'");
        view = finder.findRequiredView(source, R.id.et_danweiphone, "field 'mEtdanweiPhone'");
        target.mEtdanweiPhone = finder.castView(view, R.id.et_danweiphone, "field 'mEtdanweiPhone'");
        view = finder.findRequiredView(source, R.id.et_kaihuhang, "field 'mEtKaihuhang'");
        target.mEtKaihuhang = finder.castView(view, R.id.et_kaihuhang, "field 'mEtKaihuhang'");
        view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'mEtZhanghao'");
        target.mEtZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'mEtZhanghao'");
        view = finder.findRequiredView(source, R.id.et_daibiaorenphone, "field 'mEtDaibiaorenphone'");
        target.mEtDaibiaorenphone = finder.castView(view, R.id.et_daibiaorenphone, "field 'mEtDaibiaorenphone'");
        view = finder.findRequiredView(source, R.id.et_daibiaorensfz, "field 'mEtDaibiaorensfz'");
        target.mEtDaibiaorensfz = finder.castView(view, R.id.et_daibiaorensfz, "field 'mEtDaibiaorensfz'");
        view = finder.findRequiredView(source, R.id.et_daibiaorenxm, "field 'mEtDaibiaorenxm'");
        target.mEtDaibiaorenxm = finder.castView(view, R.id.et_daibiaorenxm, "field 'mEtDaibiaorenxm'");
        view = finder.findRequiredView(source, R.id.et_daibiaorenemail, "field 'mEtDaibiaorenemail'");
        target.mEtDaibiaorenemail = finder.castView(view, R.id.et_daibiaorenemail, "field 'mEtDaibiaorenemail'");
        // The remaining ids are bound the same way; the bindings do not depend on each other, so
        // their order only decides which missing id is reported first.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view = finder.findRequiredView(source, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
        target.mTvGetverificationCode = finder.castView(view, R.id.tv_getverificationCode, "field 'mTvGetverificationCode'");
        view = finder.findRequiredView(source, R.id.et_yzm, "field 'et_yzm'");
        target.et_yzm = finder.castView(view, R.id.et_yzm, "field 'et_yzm'");
    }

    @Override
    public void unbind(T target) {
        target.mEtUsername = null;
        target.mEtAddress = null;
        target.mEtLianxiren = null;
        target.mEtPhone = null;
        target.mEtDanweimingcheng = null;
        target.mEtDanweishuihao = null;
        target.mEtDanweiaddress = null;
        target.mEtdanweiPhone = null;
        target.mEtKaihuhang = null;
        target.mEtZhanghao = null;
        target.mEtDaibiaorenphone = null;
        target.mEtDaibiaorensfz = null;
        target.mEtDaibiaorenxm = null;
        target.mEtDaibiaorenemail = null;
        target.mTvConfirm = null;
        target.mTvGetverificationCode = null;
        target.et_yzm = null;

    }
}
