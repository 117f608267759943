/*
 * A form screen for an account-opening application whose title prefix comes from the launching
 * Intent, guarded by an SMS verification code. Tapping the code button checks the phone field,
 * starts a 60-second countdown, forgets any earlier code, records the phone number and asks the
 * presenter for a code. Showsuccess keeps the verificationcode field of the reply, and Showerror
 * stops the countdown and re-enables the button. Submitting runs confirmCommit, which needs the
 * typed code to match the kept one and the phone to be unchanged since the request, then hands
 * every field to the presenter.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.kaihushenqing.KaihushenqingContract;
import com.almevel.waterworks.feature.kaihushenqing.presenter.KaihushenqingPresenter;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class XiaoqushenqingActivity extends BaseActivity<KaihushenqingPresenter> implements KaihushenqingContract.IView {
    /**
     * Extra key written by start and read by handlerIntent; the stored title feeds the title bar
     * and the xiaoquShenqing call.
     */
    public static final String PARAM_TITLE = "PARAM_TITLE";
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.et_lianxiren)
    EditText mEtLianxiren;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_danweimingcheng)
    EditText mEtDanweimingcheng;
    @Bind(R.id.et_danweishuihao)
    EditText mEtDanweishuihao;
    @Bind(R.id.et_danweiaddress)
    EditText mEtDanweiaddress;
    @Bind(R.id.et_danweiphone)
    EditText mEtdanweiPhone;
    @Bind(R.id.et_kaihuhang)
    EditText mEtKaihuhang;
    @Bind(R.id.et_zhanghao)
    EditText mEtZhanghao;
    @Bind(R.id.et_daibiaorenphone)
    EditText mEtDaibiaorenphone;
    @Bind(R.id.et_daibiaorensfz)
    EditText mEtDaibiaorensfz;
    @Bind(R.id.et_daibiaorenxm)
    EditText mEtDaibiaorenxm;
    @Bind(R.id.et_daibiaorenemail)
    EditText mEtDaibiaorenemail;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_getverificationCode)
    TextView mTvGetverificationCode;
    @Bind(R.id.et_yzm)
    EditText et_yzm;
    /**
     * Code from the last Showsuccess; emptied on every new request so a code from an earlier
     * request can no longer pass confirmCommit.
     */
    private String truecode = "";
    /**
     * Phone number the latest code was requested for; editing the phone field afterwards makes
     * confirmCommit reject until a new code is requested.
     */
    private String codePhone = "";
    private TimeCount timeCount; // 计时器

    private String title;

    @Override
    public int initContentView() {
        return R.layout.activity_xiaoqushenqing;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode(title
                + "开户申请");
        // Runs for 60000 ms with a tick every 1000 ms, so the button label counts down about once
        // a second for a minute.
        timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象

        // Each step of the cached user chain is null-checked, so the phone field is prefilled only
        // when a non-empty number is cached.
        String phoneStr = UserInfoCache.getMyUserInfo() != null &&
                UserInfoCache.getMyUserInfo().getPhoneno() != null ? UserInfoCache.getMyUserInfo().getPhoneno() : "";
        if (StringUtil.isNotEmpty(phoneStr)) {
            mEtPhone.setText(UserInfoCache.getMyUserInfo().getPhoneno());
        }

        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // sends one submission.
        bindSubscription(RxView.clicks(mTvConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Void aVoid) -> {
                    // confirmCommit returns true when input is rejected, so the request goes out
                    // only when it returns false.
                    if (!confirmCommit()) {
                        showProgressDialog();
                        // Arguments are positional and must follow the presenter's parameter
                        // order; title sits between the account number and the representative's
                        // name.
                        getPresenter().xiaoquShenqing(UserInfoCache.getMyUserInfo().getUserid(), mEtUsername.getText().toString(),
                                mEtAddress.getText().toString(),
                                mEtLianxiren.getText().toString(), mEtPhone.getText().toString(), mEtDanweimingcheng.getText().toString(),
                                mEtDanweishuihao.getText().toString(), mEtDanweiaddress.getText().toString(), mEtdanweiPhone.getText().toString(), mEtKaihuhang.getText().toString(), mEtZhanghao.getText().toString(),
                                title, mEtDaibiaorenxm.getText().toString(), mEtDaibiaorenphone.getText().toString(), mEtDaibiaorenemail.getText().toString(), mEtDaibiaorensfz.getText().toString(),
                                et_yzm.getText().toString());
                    }
                }));
        bindSubscription(RxView.clicks(mTvGetverificationCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Void aVoid) -> {
                    // The old code is cleared and focus moved to the code field so the user types
                    // the new one.
                    et_yzm.setText("");
                    et_yzm.requestFocus();
                    String phoneNum = mEtPhone.getText().toString();
                    if (!confirmLogin(phoneNum)) {
                        showProgressDialog();
                        // The countdown starts before the reply arrives; Showerror cancels it if
                        // the request fails.
                        timeCount.start();
                        truecode = "";
                        codePhone = phoneNum;
                        getPresenter().getverifiedcode(phoneNum);
                    }
                }));
    }

    /**
     * Inverted sense: true means the number is rejected after a toast. The pattern needs 11 digits
     * beginning with a listed prefix, so 13812345678 passes while 12012345678 fails because 12 is
     * not listed.
     */
    private boolean confirmLogin(String phoneNum) {
        boolean isCannotLogin = true;
        if (StringUtil.isEmpty(phoneNum)) {
            et_yzm.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空",  Integer.valueOf(1));
        } else if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(this, "请输入正确的手机号码",  Integer.valueOf(1));
        } else {
            isCannotLogin = false;
        }
        return isCannotLogin;
    }

    /**
     * Checks run in order and stop at the first failure with its own toast. For example, with
     * address and contact filled but the phone empty, only the phone message shows and true is
     * returned.
     */
    private boolean confirmCommit() {
        boolean isCannotCommit = true;
        if (StringUtil.isEmpty(mEtAddress.getText().toString())) {
            ToastUtils.showShort(this, "用热地址不能为空",  Integer.valueOf(1));
        } else if (StringUtil.isEmpty(mEtLianxiren.getText().toString())) {
            ToastUtils.showShort(this, "联系人不能为空",  Integer.valueOf(1));
        } else if (StringUtil.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.showShort(this, "联系电话不能为空",  Integer.valueOf(1));
        } else if (!FormatTextUtil.format(mEtPhone.getText().toString(), "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(this, "请输入正确联系电话",  Integer.valueOf(1));
        } else if (StringUtil.isEmpty(et_yzm.getText().toString())) {
            ToastUtils.showShort(this, "短信验证码不能为空",  Integer.valueOf(1));
        }  else if (!truecode.equalsIgnoreCase(et_yzm.getText().toString()) || !mEtPhone.getText().toString().equals(codePhone)) {
            ToastUtils.showShort(this, "请输入正确验证码",  Integer.valueOf(1));
        } else {
            isCannotCommit = false;
        }
        return isCannotCommit;
    }

    /**
     * 处理Intent携带过来的数据
     *
     * @param b
     */
    @Override
    public void handlerIntent(Bundle b) {
        // Without the key, title keeps its previous value, which is null on first launch.
        if (b.containsKey(PARAM_TITLE)) {
            title = b.getString(PARAM_TITLE);

        }
    }

    @Nullable
    @Override
    protected KaihushenqingPresenter createPresenter() {
        return new KaihushenqingPresenter(this);
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent();
        intent.setClass(context, XiaoqushenqingActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * messagetype becomes the toast type, falling back to 1 when the field is null, absent or not
     * a number. If verificationcode is missing, getString throws after the toast and truecode
     * stays empty.
     */
    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int _type = 1;
            try {
                JSONObject _dataJO = new JSONObject(response);
                _type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype"):"1");
            } catch (Exception e) {
            }
            ToastUtils.showShort(this, "获取验证码成功",  Integer.valueOf(_type));
            truecode = jsonObject.getString("verificationcode");
        } catch (Exception e) {

        }
    }

    /**
     * Cancelling the timer and restoring the label lets the user request a code again straight
     * away after a failure.
     */
    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code,  Integer.valueOf(_type));
        hideProgressDialog();
        ToastUtils.showShort(this, code,  Integer.valueOf(_type));
        timeCount.cancel();
        mTvGetverificationCode.setText("获取验证码");
        mTvGetverificationCode.setClickable(true);
    }

    /**
     * Cancelling stops ticks from reaching the views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Inner, non-static class, so it reaches the activity's button field directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view may already be released when a late tick arrives, so every callback checks
            // for null.
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setClickable(false);
                // Whole seconds by integer division; 45500 ms remaining shows 45.
                mTvGetverificationCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
            }

        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and clickability that onTick turned off, ending the cooldown.
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setText("获取验证码");
                mTvGetverificationCode.setClickable(true);
            }
        }

    }


}
