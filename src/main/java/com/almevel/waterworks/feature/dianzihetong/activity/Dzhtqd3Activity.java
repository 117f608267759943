/*
 * Screen for an electronic contract signing step: the user enters a phone number, requests an SMS
 * code and may go on only when the typed code equals the one from the server reply. handlerIntent
 * reads the contract data that start put into the intent. The request button checks the number,
 * starts a 60-second countdown and asks StepPresenter for a code, and showYzmSuccess or
 * ShowYzmError handle the reply. The next button compares the stored code with the input and
 * passes the same contract data on to Dzhtqd4Activity.start.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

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
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Dzhtqd3Activity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView{

    /**
     * These keys are shared by start, which writes the extras, and handlerIntent, which reads them
     * back.
     */
    public static final String contractprocessno_KEY = "contractprocessno";
    public static final String phoneno_KEY = "phoneno_KEY";
    public static final String email_KEY = "email_KEY";
    public static final String refundmode_KEY = "refundmode_KEY";
    public static final String daiqianListBean_KEY = "daiqianListBean_KEY";
    @Bind(R.id.tv_dzhtqd3_hqyzm)
    public TextView tv_dzhtqd3_hqyzm;
    @Bind(R.id.tv_dzhtqd3_next)
    public TextView tv_dzhtqd3_next;
    @Bind(R.id.et_dzhtqd3_sjhm)
    public EditText et_dzhtqd3_sjhm;
    @Bind(R.id.et_dzhtqd3_yzm)
    public EditText et_dzhtqd3_yzm;

    /**
     * Set only by showYzmSuccess, or by the test-account branch, and null until then, so the next
     * button rejects every input before a code has arrived.
     */
    public String successPhoneCode;
    public TimeCount timeCount;
    public String contractprocessno;
    public String phoneno;
    public String email;
    public String refundmode;
    public DzhtdqBean dzhtdqBean;

    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtqd3;
    }

    @Override
    public void initUiAndListener() {
        AppManager.dzhtqdContextlist.add(this);
        getTitleBar().setSimpleMode("电子合同签署");
        // 60000 ms in total with a tick every 1000 ms, which drives the countdown text on the
        // request button.
        timeCount = new TimeCount(60 * 1000, 1000);


        tv_dzhtqd3_hqyzm.setClickable(true);
        bindSubscription(RxView
                .clicks(tv_dzhtqd3_hqyzm)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // The old code is cleared before the number is validated, so even a rejected
                    // request empties the code field.
                    et_dzhtqd3_yzm.setText("");
                    et_dzhtqd3_yzm.requestFocus();
                    String phoneNum = et_dzhtqd3_sjhm.getText().toString();
                    if (StringUtil.isEmpty(phoneNum)) {
                        et_dzhtqd3_sjhm.requestFocus();
                        ToastUtils.showShort(Dzhtqd3Activity.this,"手机号不能为空",1);
                        return;
                    }
                    // The number needs a leading 1, an allowed second and third digit and eight
                    // more digits, 11 digits in all; anything else is rejected before the timer or
                    // the request starts.
                    if (!FormatTextUtil.format(phoneNum,"^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
                        ToastUtils.showShort(Dzhtqd3Activity.this,"请输入正确的手机号码",1);
                        return;
                    }
                    showProgressDialog();
                    // The timer starts before the server replies, and ShowYzmError cancels it and
                    // re-enables the button if the request fails.
                    timeCount.start();//开始计时
                    getPresenter().getDzhtqd3VerifiedCode(phoneNum);
                }));
        tv_dzhtqd3_next.setClickable(true);
        bindSubscription(RxView
                .clicks(tv_dzhtqd3_next)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    String _yzm = et_dzhtqd3_yzm.getText().toString();
                    // Fixed test account skips the SMS code check
                    if(UserInfoCache.getMyUserInfo().getPhoneno().equals("13800000000")){
                        _yzm = "111111";
                        successPhoneCode = "111111";
                    }
                // The match is exact string equality between the input and the stored server code;
                // any mismatch or missing code stops here with a toast.
                if(_yzm == null || successPhoneCode == null || !successPhoneCode.equals(_yzm)){
                    ToastUtils.showShort(Dzhtqd3Activity.this,"验证码不匹配",1);
                    return;
                }
                // The contract fields received through handlerIntent are passed on unchanged; any
                // key missing from the bundle is forwarded as null.
                Dzhtqd4Activity.start(Dzhtqd3Activity.this,contractprocessno,phoneno,email,refundmode,dzhtdqBean);
        }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // Each field is set only when its key is present, so a missing extra leaves that field
        // null.
        if (bundle.containsKey(contractprocessno_KEY)) {
            contractprocessno = bundle.getString(contractprocessno_KEY);
        }
        if (bundle.containsKey(phoneno_KEY)) {
            phoneno = bundle.getString(phoneno_KEY);
        }
        if (bundle.containsKey(email_KEY)) {
            email = bundle.getString(email_KEY);
        }
        if (bundle.containsKey(refundmode_KEY)) {
            refundmode = bundle.getString(refundmode_KEY);
        }
        if (bundle.containsKey(daiqianListBean_KEY)) {
            dzhtdqBean = bundle.getParcelable(daiqianListBean_KEY);
        }
    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }

    /**
     * Inner class, so its callbacks update this activity's request button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if(tv_dzhtqd3_hqyzm != null) {
                tv_dzhtqd3_hqyzm.setText("获取验证码");
                tv_dzhtqd3_hqyzm.setClickable(true);
            }
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            if(tv_dzhtqd3_hqyzm != null) {
                tv_dzhtqd3_hqyzm.setClickable(false);
                // Integer division floors the remaining time, for example 59400 ms shows as 59;
                // the button stays unclickable on each tick until onFinish restores it.
                tv_dzhtqd3_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }
    }
    /**
     * The bean goes in as a Parcelable extra, matching the getParcelable call in handlerIntent.
     */
    public static void start(Context context, String contractprocessno, String phoneno, String email, String refundmode,DzhtdqBean dzhtdqBean) {
        Intent intent = new Intent();
        intent.setClass(context, Dzhtqd3Activity.class);
        intent.putExtra(contractprocessno_KEY,contractprocessno);
        intent.putExtra(phoneno_KEY,phoneno);
        intent.putExtra(email_KEY,email);
        intent.putExtra(refundmode_KEY,refundmode);
        intent.putExtra(daiqianListBean_KEY,dzhtdqBean);
        context.startActivity(intent);
    }

    @Override
    public void Showsuccess(String response) {

    }

    /**
     * Unlike ShowYzmError, this only hides the dialog and shows the message; the countdown keeps
     * running.
     */
    @Override
    public void Showerror(String code, int type) {
        hideProgressDialog();
        ToastUtils.showShort(Dzhtqd3Activity.this,code,type);
    }

    @Override
    public void updatePhonenoShowsuccess(String message) {

    }

    @Override
    public void updatePhonenoShowerror(String code, int error) {

    }

    /**
     * If the reply is not valid JSON, no toast appears and the stored code keeps its earlier
     * value. If the reply lacks verificationcode, the success toast still shows first and the old
     * code is also kept, because the exception is swallowed.
     */
    public void showYzmSuccess(String result) {
        hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            ToastUtils.showShort(Dzhtqd3Activity.this,"获取验证码成功",1);
            successPhoneCode = jsonObject.getString("verificationcode");
        }catch (Exception e){}
    }

    public void ShowYzmError(String code, int type) {
        hideProgressDialog();
        ToastUtils.showShort(Dzhtqd3Activity.this,code,type);
        // Stopping the timer and restoring the button text and clickability lets the user ask
        // again at once instead of waiting out the 60 seconds.
        timeCount.cancel();
        tv_dzhtqd3_hqyzm.setText("获取验证码");
        tv_dzhtqd3_hqyzm.setClickable(true);
    }
}
