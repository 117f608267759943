/*
 * A form that takes an owner name plus an ID-card number and/or a mobile number with an SMS code,
 * then opens KahaoSearchJieguoActivity with the entered values. Tapping the code button checks the
 * phone, starts a 60-second countdown that disables the button, and asks UpdateInfoPresenter for a
 * code of type "1". The presenter answers through Showsuccess or Showerror. Showsuccess stores the
 * returned code and codePhone keeps the number it was requested for, and confirm requires both to
 * match the current input before a search starts.
 */
package com.almevel.waterworks.feature.module.activity;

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
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.feature.account.presenter.UpdateInfoPresenter;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class KahaoSearchActivity extends BaseActivity<UpdateInfoPresenter> implements AccountContract.IUpdateInfoView {
    @Bind(R.id.tv_username)
    EditText mTvUsername;
    @Bind(R.id.et_yzm)
    EditText et_yzm;
    @Bind(R.id.tv_sfz)
    EditText mTvSfz;
    @Bind(R.id.et_phono)
    EditText et_phono;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.tv_getyzm)
    TextView mTvGetverificationCode;
    /**
     * Created once in initUiAndListener and reused for every request; it is cancelled in onDestroy
     * and when a code request fails.
     */
    private TimeCount timeCount;
    /**
     * Code taken from the last successful response; reset to empty on each new request so an older
     * code can no longer pass confirm.
     */
    private String truecode="";
    /**
     * Phone number the last code was requested for; confirm rejects the code if the phone field
     * has changed since.
     */
    private String codePhone="";
    @Override
    public int initContentView() {

        return R.layout.activity_kahaosearch;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("用热号查询");
        // 60000 ms in total with 1000 ms ticks; the label shows whole seconds left, e.g. 59500 ms
        // left shows 59.
        timeCount=new TimeCount(60000, 1000);
        // throttleFirst drops further clicks within one second of a handled one, so a double tap
        // opens only one result screen.
        bindSubscription(RxView.clicks(mTvDetail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // When the cached user's phone equals this fixed number, validation is skipped
                    // and the results open with a fixed name, ID and phone.
                    if(UserInfoCache.getMyUserInfo().getPhoneno().equals("13800000000")){
                        KahaoSearchJieguoActivity.start(KahaoSearchActivity.this, "张三", "110101199001011234", "13800000000");
                    }else {
                        // confirm returns true when a check failed and has already shown its
                        // toast, so the search only starts on false.
                        if (!confirm()) {
                            KahaoSearchJieguoActivity.start(KahaoSearchActivity.this, mTvUsername.getText().toString(), mTvSfz.getText().toString(), et_phono.getText().toString());

                        }
                    }
                }));
        bindSubscription(RxView.clicks(mTvGetverificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The code field is cleared and focused before validation, so no code from an
                    // earlier request is left in it.
                    et_yzm.setText("");
                    et_yzm.requestFocus();
                    String phoneNum = et_phono.getText().toString();
                    // confirmLogin also returns true on failure; only a valid number resets the
                    // code state and sends the request.
                    if (!confirmLogin(phoneNum)) {
                        truecode = "";
                        codePhone = phoneNum;
                        showProgressDialog();
                        // The countdown starts before the response arrives; Showerror cancels it
                        // and re-enables the button if the request fails.
                        timeCount.start();
                        getPresenter().getverifiedcode(phoneNum, "1");
                    }
                }));

    }
    /**
     * Returns true, after a toast, when phoneNum is empty or does not match the 11-digit mobile
     * pattern; e.g. 13912345678 passes, while 12012345678 fails because no branch accepts a second
     * digit of 2.
     */
    private boolean confirmLogin(String phoneNum) {
        if (StringUtil.isEmpty(phoneNum)) {
            // Only the empty case moves focus to the phone field; a badly formed number leaves
            // focus where it is.
            et_phono.requestFocus();
            ToastUtils.showShort(KahaoSearchActivity.this, "手机号不能为空",Toast.LENGTH_LONG);

            return true;
        }
        if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(KahaoSearchActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG);

            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure, which shows its toast and returns true.
     * The name is required, at least one of ID and phone must be given, and each one given must be
     * well formed.
     */
    private boolean confirm() {
        if (StringUtil.isEmpty(mTvUsername.getText().toString())) {
            ToastUtils.showShort(KahaoSearchActivity.this, "请输入房主姓名",Toast.LENGTH_LONG);
            return true;
        }
        if (StringUtil.isEmpty(mTvSfz.getText().toString()) && StringUtil.isEmpty(et_phono.getText().toString())) {
            ToastUtils.showShort(KahaoSearchActivity.this, "请输入身份证号或者手机号至少一项",Toast.LENGTH_LONG);
            return true;
        }
        if (StringUtil.isNotEmpty(mTvSfz.getText().toString()) && !FormatTextUtil.isIDCardNO(mTvSfz.getText().toString())) {
            ToastUtils.showShort(KahaoSearchActivity.this, "请输入正确身份证号",Toast.LENGTH_LONG);
            return true;
        }
        if (StringUtil.isNotEmpty(et_phono.getText().toString())&& !FormatTextUtil.format(et_phono.getText().toString(), "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            ToastUtils.showShort(KahaoSearchActivity.this, "请输入正确手机号",Toast.LENGTH_LONG);
            return true;
        }
        // A phone entry needs a code that was requested for this same number and equals truecode,
        // ignoring case. E.g. a code sent to 13912345678 fails here if the phone is then edited to
        // 13912345679, even when the code is typed correctly.
        if (StringUtil.isNotEmpty(et_phono.getText().toString())&&(StringUtil.isEmpty(et_yzm.getText().toString())||!codePhone.equals(et_phono.getText().toString())||!truecode.equalsIgnoreCase(et_yzm.getText().toString()))) {
            ToastUtils.showShort(KahaoSearchActivity.this, "请输入正确手机号验证码",Toast.LENGTH_LONG);
            return true;
        }
        return false;
    }
    @Override
    public void handlerIntent(Bundle bundle) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer updates the button once the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发

            // The null check covers ticks that arrive after unbind has cleared the bound field.
            if (mTvGetverificationCode != null) {
                mTvGetverificationCode.setText("获取验证码");
                mTvGetverificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (mTvGetverificationCode != null) {
                // The button is disabled on every tick, so it stays unclickable for the whole
                // countdown until onFinish restores it.
                mTvGetverificationCode.setClickable(false);
                mTvGetverificationCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }

        }
    }
    @Nullable
    @Override
    protected UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter(this);
    }
    @Override
    public void Showsuccess(String versionDetail, String _type) {
        hideProgressDialog();

        if (StringUtil.isEmpty(_type)) {
            ToastUtils.showShort(this, "修改成功", Toast.LENGTH_LONG);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(versionDetail);
                ToastUtils.showShort(this, "获取验证码成功", Toast.LENGTH_LONG);
                truecode = jsonObject.getString("verificationcode");
            }catch (Exception e){


            }

        }
    }

    @Override
    public void Showerror(String code, String _type, int _code) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _code);
        if (StringUtil.isNotEmpty(_type)){
            timeCount.cancel();
            mTvGetverificationCode.setText("获取验证码");
            mTvGetverificationCode.setClickable(true);
        }
    }
}
