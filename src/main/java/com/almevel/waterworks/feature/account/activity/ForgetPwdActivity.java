/*
 * Screen that requests a verification code for a phone number and, once the typed code matches it,
 * opens the password reset screen for that number. Clicks on the code and submit buttons arrive
 * through RxBinding, throttled to one per second. The code request goes through the presenter, and
 * its replies land in Showsuccess or Showerror. The success path stores the returned code in
 * truecode, and the submit check compares the typed code with it locally. A 60-second
 * CountDownTimer keeps the code button disabled in the meantime.
 */
package com.almevel.waterworks.feature.account.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.feature.account.presenter.ForgetPwdPresenter;
import com.almevel.waterworks.feature.mine.activity.PasswordResetActivity;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements AccountContract.IView {

    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_yzm)
    EditText mEtYzm;
    @Bind(R.id.tv_getverificationCode)
    TextView mTvGetverificationCode;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    /**
     * truecode is the code from the last successful request and codePhone the number it was
     * requested for; a submit passes only if both match.
     */
    private String truecode="";
    private String codePhone="";
    private TimeCount timeCount;


    @Override
    public int initContentView() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("找回密码");
        // Counts down 60 seconds in one-second steps, driving the label on the code button.
        timeCount = new TimeCount(60 * 1000, 1000);
        //获取验证码
        bindSubscription(RxView.clicks(mTvGetverificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mEtYzm.setText("");
                    mEtYzm.requestFocus();
                    String phone = mEtUsername.getText().toString();
                    // confirmLogin returns true when the input is invalid, so the request is sent
                    // only for a well-formed number.
                    if (!confirmLogin(phone)) {
                        showProgressDialog();
                        timeCount.start();
                        // Clearing the old code here means a code from an earlier request cannot
                        // pass while the new one is still pending.
                        truecode = "";
                        codePhone = phone;
                        getPresenter().getverifiedcode(phone);
                    }
                }));
        bindSubscription(RxView.clicks(mTvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String name = mEtUsername.getText().toString();
                    String pass = mEtYzm.getText().toString();
                    // Passes only when the number and code are filled in, the number is well
                    // formed, and both match the last code request.
                    if (!confirmLogin(name, pass)) {
                        PasswordResetActivity.start(this,name);
                    }
                }));
    }
   /**
    * Returns true on failure. The pattern needs 11 digits with an allowed prefix: 13812345678
    * matches "138" plus eight digits, while 12812345678 fails.
    */
   private boolean confirmLogin(String name) {
        boolean flage = false;
        if (StringUtil.isEmpty(name)) {
            flage = true;
            mEtUsername.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空", Toast.LENGTH_LONG);
        } else if (!FormatTextUtil.format(name, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            flage = true;
            ToastUtils.showShort(this, "请输入正确的手机号码", Toast.LENGTH_LONG);
        }
        return flage;
    }
    /**
     * The checks run in order and stop at the first failure, so only one toast shows: empty
     * number, empty code, bad format, then a code or number mismatch.
     */
    private boolean confirmLogin(String name,String yzm) {
        boolean falge = false;
        if (StringUtil.isEmpty(name)) {
            falge = true;
            mEtUsername.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空", Toast.LENGTH_LONG);
        } else if (StringUtil.isEmpty(yzm)) {
            falge = true;
            mEtYzm.requestFocus();
            ToastUtils.showShort(this, "验证码不能为空", Toast.LENGTH_LONG);
        } else if (!FormatTextUtil.format(name, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            falge = true;
            ToastUtils.showShort(this, "请输入正确的手机号码", Toast.LENGTH_LONG);
        }else if (!StringUtil.equals(truecode,yzm) || !name.equals(codePhone)) {
            falge = true;
            ToastUtils.showShort(this, "请输入正确的验证码", Toast.LENGTH_LONG);
        }
        return falge;
    }
    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    @Nullable
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }


    /**
     * If the reply has a messagetype, it is passed as the toast argument; otherwise LENGTH_LONG is
     * used. If parsing fails or verificationcode is missing, the exception is ignored and truecode
     * stays empty.
     */
    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        try {
            JSONObject jsonObject=new JSONObject(response);
            ToastUtils.showShort(this, "获取验证码成功", !jsonObject.isNull("messagetype")?jsonObject.optInt("messagetype"):Toast.LENGTH_LONG);
            truecode=jsonObject.getString("verificationcode");
        }catch (Exception e){

        }
    }

    /**
     * Stops the countdown and restores the button so the user can request again right away.
     */
    @Override
    public void Showerror(String statuscode, int messagetype) {
        hideProgressDialog();
        ToastUtils.showShort(this, statuscode, messagetype);
        timeCount.cancel();
        mTvGetverificationCode.setText("获取验证码");
        mTvGetverificationCode.setClickable(true);
    }



    /**
     * onTick shows whole seconds left by integer division, e.g. 42500 ms gives "42", and keeps the
     * button unclickable. onFinish restores the original label.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // The null checks cover ticks that arrive after the view fields have been cleared.
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setText("获取验证码");
                mTvGetverificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setClickable(false);
                mTvGetverificationCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }
    }

    /**
     * Cancelling stops further ticks from updating the views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
