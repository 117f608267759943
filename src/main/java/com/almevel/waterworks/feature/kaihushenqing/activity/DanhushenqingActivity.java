/*
 * Runs the single-household account application form, prefilling the phone number from
 * UserInfoCache and checking the fields on each throttled click. Valid input goes to
 * KaihushenqingPresenter, which answers through Showsuccess or Showerror. Requesting a code starts
 * a 60-second TimeCount that disables the request label and shows the seconds left. Showerror,
 * onFinish and onDestroy stop or reset that countdown, and the progress dialogs opened by clicks
 * are closed in Showsuccess and Showerror.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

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

/**
 * 功能：单户居民申请开户
 */

public class DanhushenqingActivity extends BaseActivity<KaihushenqingPresenter> implements KaihushenqingContract.IView {
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.et_shenfenzheng)
    EditText mEtShenfenzheng;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_yzm)
    EditText et_yzm;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_getverificationCode)
    TextView mTvGetverificationCode;
    /**
     * Created in initUiAndListener and null before that, hence the null check in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    public int initContentView() {
        return R.layout.activity_danhushenqing;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("单户居民开户申请");
        String str = "";
        // The two null checks keep a missing cached user or phone from throwing; the phone field
        // then stays blank.
        if (UserInfoCache.getMyUserInfo() != null&&UserInfoCache.getMyUserInfo().getPhoneno()!=null) {
            str = UserInfoCache.getMyUserInfo().getPhoneno();
        }
        if (StringUtil.isNotEmpty(str))
            mEtPhone.setText(UserInfoCache.getMyUserInfo().getPhoneno());

        // 60000 ms in total with 1000 ms ticks gives about sixty label updates before onFinish
        // re-enables the label.
        timeCount = new TimeCount(60000, 1000);
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap sends one application.
        bindSubscription(RxView.clicks(mTvConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // confirmCommit returns true when a check fails, so the request is sent only when
            // every check passed.
            if (!confirmCommit()) {
                showProgressDialog();
                getPresenter().danhuShenqing(UserInfoCache.getMyUserInfo().getUserid(), //用户的ID
                        mEtUsername.getText().toString(), //用户名称
                        mEtAddress.getText().toString(), //用户地址
                        mEtShenfenzheng.getText().toString(), //身份证
                        mEtPhone.getText().toString(), //手机号码
                        et_yzm.getText().toString() //验证码
                );
            }
        }));
        //获取验证码
        bindSubscription(RxView.clicks(mTvGetverificationCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // The old code is cleared and focus moved so the new code goes into an empty field.
            et_yzm.setText("");
            et_yzm.requestFocus();
            String phoneNum = mEtPhone.getText().toString();
            if (!confirmLogin(phoneNum)) {
                showProgressDialog();
                // The countdown starts before the reply arrives; Showerror cancels it and restores
                // the label.
                timeCount.start();
                getPresenter().getverifiedcode(phoneNum);
            }
        }));
    }

    @Override
    public void handlerIntent(Bundle savedInstanceState) {

    }
    /**
     * Shows a toast and returns true when the number is empty or fails the pattern; false means it
     * may be sent. For example, 13812345678 matches: 138 fits 13[0-9] and eight digits follow.
     */
    private boolean confirmLogin(String phoneNum) {
        boolean isCode = true;
        if (StringUtil.isEmpty(phoneNum)) {
            mEtPhone.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空", 1);
        } else if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(this, "请输入正确的手机号码", 1);
        } else isCode = false;
        return isCode;
    }

    /**
     * Checks name, address, phone and code for emptiness in that order, then the phone pattern,
     * and toasts only the first failure; res marks success and is negated, so the result is true
     * on failure.
     */
    private boolean confirmCommit() {
        boolean res = false;
        if (StringUtil.isEmpty(mEtUsername.getText().toString())) {
            ToastUtils.showShort(this, "用户名称不能为空", 1);
        } else if (StringUtil.isEmpty(mEtAddress.getText().toString())) {
            ToastUtils.showShort(this, "用热地址不能为空", 1);
        } else if (StringUtil.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.showShort(this, "联系电话不能为空", 1);
        } else if (StringUtil.isEmpty(et_yzm.getText().toString())) {
            ToastUtils.showShort(this, "短信验证码不能为空", 1);
        } else if (!FormatTextUtil.format(mEtPhone.getText().toString(), "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(this, "请输入正确联系电话", 1);
        } else
            res = true;
        return !res;
    }

    @Override
    @Nullable
    protected KaihushenqingPresenter createPresenter() {
        return new KaihushenqingPresenter(this);
    }


    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        // If the response is not valid JSON, the outer catch swallows it and no toast appears.
        try {
            new JSONObject(response);
            int _type = 1;
            try {
                JSONObject status = new JSONObject(response);
                // A missing or null messagetype falls back to "1"; a non-numeric value throws into
                // the inner catch and _type stays 1.
                _type = Integer.valueOf(!status.isNull("messagetype") ? status.optString("messagetype") : "1");
            } catch (Exception e) {
            }
            ToastUtils.showShort(this,"获取验证码成功",_type);
        } catch (Exception e) {
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
        // Stopping the countdown and restoring the label lets the user request a new code at once.
        timeCount.cancel();
        mTvGetverificationCode.setText("获取验证码");
        mTvGetverificationCode.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) timeCount.cancel();
    }

    /**
     * Each tick keeps the label unclickable, so no new code can be requested until onFinish or
     * Showerror.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setText("获取验证码");
                mTvGetverificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setClickable(false);
                // Integer division truncates, so 42500 ms left shows 42.
                mTvGetverificationCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }
    }
}
