/*
 * Registration screen that drives a verification-code round trip and then submits the account.
 * Tapping the code label checks the phone number, starts a 60-second countdown and asks the
 * presenter for a code. Showsuccess stores the returned code in truecode, and codePhone records
 * which number it was requested for. Tapping the submit label rechecks every field against those
 * two values before calling the presenter's regster with phone, nickname and password only.
 * Showerror stops the countdown and restores the code label.
 */
package com.almevel.waterworks.feature.account.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.feature.account.presenter.RegisterPresenter;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements AccountContract.IRegisterView {

    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_yzm)
    EditText mEtYzm;
    @Bind(R.id.tv_getverificationCode)
    TextView mTvGetverificationCode;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_confirmpassword)
    EditText mEtConfirmpassword;
    @Bind(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Created in initUiAndListener and cancelled in onDestroy, so the countdown cannot tick after
     * the screen is gone.
     */
    private TimeCount timeCount;

    @Override
    public int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("注册");
        // 60000 ms total with a 1000 ms interval gives roughly one label update per second, from
        // about 59 down.
        timeCount = new TimeCount(60000, 1000);


        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap sends one request.
        bindSubscription(RxView.clicks(mTvGetverificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mEtYzm.setText("");
                    mEtYzm.requestFocus();
                    String phoneNum = mEtUsername.getText().toString();

                    // confirmLogin returns true when it found a problem and has already shown a
                    // toast, so the request only goes out on false.
                    if (!confirmLogin(phoneNum)) {
                        showProgressDialog();
                        timeCount.start();
                        // Clearing truecode before the request means a code from an earlier
                        // request can no longer match, even if the new request fails.
                        truecode = "";
                        // codePhone ties the pending code to this number; editing the phone field
                        // afterwards makes the submit check reject the code.
                        codePhone = phoneNum;
                        getPresenter().getverifiedcode(phoneNum);
                    }
                }));

        bindSubscription(RxView.clicks(mTvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String phoneNum = mEtUsername.getText().toString();
                    String code = mEtYzm.getText().toString();
                    String nickname = mEtNickname.getText().toString();
                    String password = mEtPassword.getText().toString();
                    String password1 = mEtConfirmpassword.getText().toString();
                    // Same inverted result as the one-argument check: true means a field was
                    // rejected and a message is already showing.
                    if (!confirmLogin(phoneNum, code, nickname, password, password1)) {
                        showProgressDialog();
                        // The verification code is not sent; it is only compared locally with
                        // truecode inside confirmLogin.
                        getPresenter().regster(
                                phoneNum, nickname, password);
                    }
                }));
    }

    /**
     * truecode holds the code parsed from the last successful response, and codePhone holds the
     * number it was requested for; both start empty.
     */
    private String truecode = "";
    private String codePhone = "";

    /**
     * 验证数据是否有误
     */
    private boolean confirmLogin(String phoneNum, String code, String nickname, String password,
                                 String password1) {
        // Checks run in order and stop at the first failure, so only one toast shows; an empty
        // code is rejected before the truecode comparison, so an empty truecode never matches.
        boolean falg = true;
        if (StringUtil.isEmpty(phoneNum)) {
            mEtUsername.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空", 1);
        } else if (StringUtil.isEmpty(code)) {
            mEtYzm.requestFocus();
            ToastUtils.showShort(this, "验证码不能为空", 1);
        } else if (StringUtil.isEmpty(nickname)) {
            mEtNickname.requestFocus();
            ToastUtils.showShort(this, "昵称不能为空", 1);
        } else if (StringUtil.isEmpty(password)) {
            mEtPassword.requestFocus();
            ToastUtils.showShort(this, "密码不能为空", 1);
        } else if (!(password.equals(password1))) {
            mEtConfirmpassword.requestFocus();
            ToastUtils.showShort(this, "两次密码输入不一致", 1);
        } else if (!StringUtil.equals(truecode, code) || !phoneNum.equals(codePhone)) {
            ToastUtils.showShort(this, "请输入正确的验证码", 1);
        } else if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(this, "请输入正确的手机号码", 1);
        } else
            falg = false;
        return falg;
    }

    /**
     * Used before requesting a code; it applies only the empty and phone-format checks, with the
     * same true-means-invalid result.
     */
    private boolean confirmLogin(String phoneNum) {
        boolean falg = true;
        if (StringUtil.isEmpty(phoneNum)) {
            mEtUsername.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空", 1);
        } else if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(this, "请输入正确的手机号码", 1);
        } else
            falg = false;
        return falg;
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further onTick and onFinish calls on a view that is being torn down.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Disables the code label while it counts down and re-enables it when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setClickable(false);
                // Integer division truncates, so 59400 ms remaining shows 59.
                mTvGetverificationCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }

        @Override
        public void onFinish() {
            // The null check covers the field having been cleared by the view binder's unbind.
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setText("获取验证码");
                mTvGetverificationCode.setClickable(true);
            }
        }
    }

    /**
     * The toast is shown before the code is read, so a response without verificationcode still
     * shows the message; the exception is swallowed and truecode stays empty. The toast type comes
     * from messagetype when present, otherwise 1.
     */
    @Override
    public void Showsuccess(String _str) {
        hideProgressDialog();
        try {
            JSONObject result_messageJson = new JSONObject(_str);
            ToastUtils.showShort(this, "获取验证码成功", !result_messageJson.isNull("messagetype") ? result_messageJson
                            .optInt("messagetype") :
                    1);
            truecode = result_messageJson
                    .getString("verificationcode");
        } catch (Exception e) {
        }
    }

    @Override
    public void Showerror(String _str, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, _str, _type);
        // CountDownTimer.cancel does not call onFinish, so the label text and clickability are
        // restored here by hand.
        timeCount.cancel();
        mTvGetverificationCode.setText("获取验证码");
        mTvGetverificationCode.setClickable(true);
    }
}
