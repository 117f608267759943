/*
 * Screen that requests a verification code for a phone number and then, if its three inputs pass
 * checks, opens DzhtlbActivity with the cached user id and the entered values. Pressing the code
 * button starts a 60-second countdown and posts the number, as encrypted JSON plus a device id, to
 * the verification endpoint. getResponseString unwraps the reply, which is routed to
 * showYzmSuccess or showYzmError. successPhoneCode and codePhone keep the returned code and the
 * number it was requested for, and the query click compares the typed values against them.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.commen.ConstansValue;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子合同查询
 */
public class DzhtcxActivity extends BaseActivity {

    @Bind(R.id.et_dzhtcx_sfzh)
    EditText et_dzhtcx_sfzh;//身份证号
    @Bind(R.id.et_dzhtcx_sjhm)
    EditText et_dzhtcx_sjhm;//手机号码
    @Bind(R.id.et_dzhtcx_yzm)
    EditText et_dzhtcx_yzm;//验证码
    @Bind(R.id.tv_dzhtcx_hqyzm)
    TextView tv_dzhtcx_hqyzm;//获取验证码
    @Bind(R.id.tv_dzhtcx_cx)
    TextView tv_dzhtcx_cx;//查询

    /**
     * Created in initUiAndListener, started on each accepted code request, and cancelled by
     * showYzmError and onDestroy.
     */
    public TimeCount timeCount;
    /**
     * Cleared before each request and set from the reply's verificationcode. Until it is set, a
     * typed code never matches in the query click.
     */
    public String successPhoneCode;
    /**
     * Recorded when the request is sent, so editing the phone field afterwards makes the query
     * report a mismatch.
     */
    private String codePhone;//验证码发送的手机号

    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtcx;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("电子合同");

        // onTick divides the remaining milliseconds by 1000. About 60 000 left shows 60, and 59
        // 400 left shows 59.
        timeCount = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象(总时间，时间间隔)
        //获取验证码
        tv_dzhtcx_hqyzm.setClickable(true);

        // throttleFirst passes the first click and drops any further clicks in the following
        // second. During the countdown, onTick also makes the button unclickable.
        bindSubscription(RxView.clicks(tv_dzhtcx_hqyzm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    // The code field is cleared before validation, even when the number is then
                    // rejected.
                    et_dzhtcx_yzm.setText("");
                    et_dzhtcx_yzm.requestFocus();
                    //先验证下基本资料
                    String phoneNum = et_dzhtcx_sjhm.getText().toString();
                    if (StringUtil.isEmpty(phoneNum)) {
                        et_dzhtcx_sjhm.requestFocus();
                        ToastUtils.showShort(this, "手机号不能为空", 1);
                    } else if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
                        // Reached when the number fails the pattern of 11 digits with allowed
                        // three-digit prefixes. For example, 14012345678 fails because after 14
                        // only 5, 7 or 9 may follow.
                        ToastUtils.showShort(this, "请输入正确的手机号码", 1);
                    } else {
                        showProgressDialog();
                        successPhoneCode = null;
                        codePhone = phoneNum;
                        // The countdown starts before the request goes out. If the request fails,
                        // showYzmError cancels it and restores the button.
                        timeCount.start();
                        getDzhtcxVerifiedCode(phoneNum);
                    }
                }));

        //查询
        tv_dzhtcx_cx.setOnClickListener(tv_dzhtcx_cx_click);
    }

    private View.OnClickListener tv_dzhtcx_cx_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String _sfzh = et_dzhtcx_sfzh.getText().toString();
            String _sjhm = et_dzhtcx_sjhm.getText().toString();
            String _yzm = et_dzhtcx_yzm.getText().toString();
            // For two fixed account numbers, the typed inputs are replaced with preset ones and a
            // matching stored code. These accounts pass every check below without requesting a
            // code.
            if (UserInfoCache.getMyUserInfo().getPhoneno().equals("13800000001")) {//测试账号使用固定的查询资料
                _sfzh = "110101199001010011";//身份证号
                _sjhm = "13800000001";
                _yzm = "111111";
                successPhoneCode = "111111";
                codePhone = _sjhm;
            } else if (UserInfoCache.getMyUserInfo().getPhoneno().equals("13800000002")) {
                _sfzh = "110101199001010022";//身份证号
                _sjhm = "13800000003";
                _yzm = "111111";
                successPhoneCode = "111111";
                codePhone = _sjhm;
            }

            // The checks run in order and keep only the first failure, so an empty first field is
            // reported even if the others are also empty.
            String _error = "";
            if (_sfzh == null || _sfzh.equals("")) {//身份证号
                _error = "请输入身份证号";
            } else if (_sjhm == null || _sjhm.equals("")) {//手机号码
                _error = "请输入手机号码";
            } else if (_yzm == null || _yzm.equals("")) {//验证码
                _error = "请输入验证码";
            } else if (!_yzm.equals(successPhoneCode) || !_sjhm.equals(codePhone)) {
                _error = "验证码不匹配";
            }

            if (_error == null || _error.equals("")) {
                String _yhid = UserInfoCache.getMyUserInfo().getUserid();
                DzhtlbActivity.start(DzhtcxActivity.this, _yhid, _sfzh, _sjhm);
            } else {
                Toast.makeText(DzhtcxActivity.this, _error, Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    public void handlerIntent(Bundle extras) {

    }

    /**
     * There is no presenter, because the network call is made directly from this activity.
     */
    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    //获取验证码按钮的倒计时
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Guards against the field being null, which is its state after the view binder's
            // unbind.
            if (tv_dzhtcx_hqyzm != null) {
                tv_dzhtcx_hqyzm.setText("获取验证码");
                tv_dzhtcx_hqyzm.setBackgroundColor(ContextCompat.getColor(DzhtcxActivity.this, R.color.color_2290ca));
                tv_dzhtcx_hqyzm.setTextColor(ContextCompat.getColor(DzhtcxActivity.this, R.color.color_f1f1f1));
                tv_dzhtcx_hqyzm.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tv_dzhtcx_hqyzm != null) {
                tv_dzhtcx_hqyzm.setClickable(false);
                tv_dzhtcx_hqyzm.setBackgroundColor(Color.parseColor("#F0F0F0"));
                tv_dzhtcx_hqyzm.setTextColor(Color.BLACK);
                // For 59 400 ms remaining this shows 59秒后重新发送.
                tv_dzhtcx_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }
    }

    //获取验证码的逻辑
    public void showYzmSuccess(String response) {
        hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Here response is the decrypted data string. messagetype falls back to 1 when it is
            // absent, null or not an integer, and that value is passed to ToastUtils.
            int _type = 1;
            try {
                JSONObject dataJson = new JSONObject(response);
                _type = Integer.valueOf(!dataJson.isNull("messagetype") ? dataJson.optString("messagetype") : "1");
            } catch (Exception e) {
            }
            ToastUtils.showShort(this, "获取验证码成功", _type);
            // This read comes after the toast. A reply without verificationcode still shows
            // success, but the exception is swallowed and successPhoneCode stays null.
            successPhoneCode = jsonObject.getString("verificationcode");
        } catch (Exception e) {
        }
    }

    public void showYzmError(String errMessage, int messagetype) {
        hideProgressDialog();
        ToastUtils.showShort(this, errMessage, messagetype);
        // cancel does not trigger onFinish, so the button is restored here by hand with the same
        // text, colours and clickability that onFinish sets.
        timeCount.cancel();
        tv_dzhtcx_hqyzm.setText("获取验证码");
        tv_dzhtcx_hqyzm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2290ca));
        tv_dzhtcx_hqyzm.setTextColor(ContextCompat.getColor(this, R.color.color_f1f1f1));
        tv_dzhtcx_hqyzm.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer prevents ticks from reaching views after the activity is destroyed.
        if (timeCount != null)
            timeCount.cancel();
    }

    public void getDzhtcxVerifiedCode(String phoneno) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneno", phoneno);
        // The body is the phone number as a JSON object, which getHashMapParams encrypts into the
        // data field alongside the device id.
        HttpUtils.getInstance().requestForPostMultiParams(
                ConstansUrl.getverifiedcode,
                (getHashMapParams(new JSONObject(params).toString())),
                new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        showYzmError("网络请求错误,请检查网络", 1);
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);

                        try {
                            // Decryption is requested, so a success yields the decrypted data and
                            // a failure comes back as text starting with 请求错误:.
                            String responseString = getResponseString(response, true);
                            Logger.e("我请求登陆接口成功222");
                            if (responseString.startsWith("请求错误:")) {
                                int _type = 1;
                                try {
                                    JSONObject dataJson = new JSONObject(response);
                                    // Unlike showYzmSuccess, this reads messagetype from the raw
                                    // response rather than the decrypted data.
                                    _type = Integer.valueOf(!dataJson.isNull("messagetype") ? dataJson.optString("messagetype") : "1");
                                } catch (Exception e) {
                                }
                                // Strips the prefix so only the server message, or 请求结果为空, is
                                // shown.
                                showYzmError(responseString.substring("请求错误:".length()), _type);
                            } else {
                                showYzmSuccess(responseString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON, or lacks code, data or message, ends up
                            // here and is shown as a network error.
                            showYzmError("网络请求错误,请检查网络", 1);
                        }

                    }
                }
        );

    }


    /**
     * When code equals CODE_200 ignoring case, returns data, decrypted if isDecrypt is set.
     * Otherwise returns 请求错误: plus the server message, or 请求错误: plus 请求结果为空 when
     * isNotEmptyResponse rejects the response. JSON errors propagate to the caller.
     */
    private String getResponseString(String response, boolean isDecrypt) throws JSONException {
        StringBuffer sb = new StringBuffer();
        sb.append("请求错误:");

        String result;

        if (StringUtil.isNotEmptyResponse(response)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown so the caller's catch treats an unparsable reply as a network error.
                throw e;
            }

            if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {

                result = isDecrypt ?
                        AESOperator.getInstance().decrypt(jsonObject.getString("data")) :
                        jsonObject.getString("data");
            } else {
                sb.append(jsonObject.getString("message"));
                result = sb.toString();
            }
        } else {
            sb.append("请求结果为空");
            result = sb.toString();
        }

        return result;
    }

    /**
     * Builds the request envelope: the device id, plus the given JSON string encrypted by
     * AESOperator under data.
     */
    private HashMap<String, String> getHashMapParams(final String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", ObjUtil.getDeviceId(this));
        params.put("data", AESOperator.getInstance().encrypt(data));
        return params;

    }

}
