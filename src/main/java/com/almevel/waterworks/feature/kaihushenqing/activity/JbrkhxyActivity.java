/*
 * Screen where the party's handling agent signs the account-opening agreement. handlerIntent
 * stores the user and work order ids that start passed in. The code button checks the phone
 * number, starts a 60-second countdown and posts an encrypted request for an SMS code. The submit
 * button checks the form and hands a JSON payload to SubmitPresenter. Submit results arrive
 * through Showsuccess or Showerror and code results through showYzmSuccess or showYzmError, each
 * hiding the progress dialog; TimeCount and showYzmError between them disable and restore the code
 * button.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.kaihushenqing.KaihushenqingContract;
import com.almevel.waterworks.feature.kaihushenqing.presenter.SubmitPresenter;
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
 *  甲方与经办人开户协议
 */

public class JbrkhxyActivity extends BaseActivity<SubmitPresenter> implements KaihushenqingContract.IView {

    @Bind(R.id.et_yhmc)
    EditText et_yhmc;
    @Bind(R.id.et_zjhm)
    EditText et_zjhm;
    @Bind(R.id.et_yx)
    EditText et_yx;
    @Bind(R.id.et_sjhm)
    EditText et_sjhm;
    @Bind(R.id.et_yzm)
    EditText et_yzm;
    @Bind(R.id.tv_hqyzm)
    TextView tv_hqyzm ;
    @Bind(R.id.tv_submit)
    TextView tv_submit ;
    /**
     * Created once in initUiAndListener with 60 s in total and a 1 s step; showYzmError cancels it
     * early.
     */
    public TimeCount timeCount ;
    /**
     * Intent extra keys that start writes and handlerIntent reads back.
     */
    public static final String PARAM_USERID = "PARAM_USERID";
    public static final String PARAM_WORKORDERID = "PARAM_WORKORDERID";
    /**
     * Left null when the extra is absent, and submit then refuses to send.
     */
    String userid ;
    String workorderid ;
    @Override
    public int initContentView() {
        return R.layout.activity_khsq_jbrkhxy;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("甲方经办人签订开户协议");
        timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        tv_hqyzm.setClickable(true);
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap sends one request. The code field is emptied before the checks, so an old code does
        // not stay beside a new number.
        bindSubscription(RxView.clicks(tv_hqyzm).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            et_yzm.setText("");
            et_yzm.requestFocus();
            String _mobile = et_sjhm.getText().toString();
            if(StringUtil.isEmpty(_mobile)){
                et_sjhm.requestFocus();
                ToastUtils.showShort(this,"手机号不能为空",1);
            } else if(!FormatTextUtil.format(_mobile,"^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")){
                ToastUtils.showShort(this,"请输入正确的手机号码",1);
            } else {
                // The timer starts before the reply arrives; if sending fails, showYzmError stops
                // it and re-enables the button.
                showProgressDialog();
                timeCount.start();
                getVerifiedCode(_mobile);
            }
        }));

        bindSubscription(RxView.clicks(tv_submit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
           submit();
        }));
    }

    /**
     * Launches this screen with both ids as string extras.
     */
    public static void start(Context context, String userid, String workorderid) {
        Intent starter = new Intent();
        starter.setClass(context, JbrkhxyActivity.class);
        starter.putExtra(PARAM_USERID,userid);
        starter.putExtra(PARAM_WORKORDERID,workorderid);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        hideProgressDialog();

        if (bundle.containsKey(PARAM_USERID)) {
            userid = bundle.getString(PARAM_USERID);
        }

        if (bundle.containsKey(PARAM_WORKORDERID)) {
            workorderid = bundle.getString(PARAM_WORKORDERID);
        }
    }
    @Nullable
    @Override
    protected SubmitPresenter createPresenter() {
        return new SubmitPresenter(this);
    }
    /******开户申请*****/
    public void submit(){

        // _msg stays empty unless a check fails. The checks run in order and only the first
        // missing value is reported: an empty name and an empty phone give just 名称不能为空. Email and
        // verification code are not required here.
        String _msg = "",_yhmc,_zjhm ,_yx ,_sjhm ,_yzm;
        _yhmc = et_yhmc.getText().toString();
        _zjhm = et_zjhm.getText().toString();
        _sjhm = et_sjhm.getText().toString();
        _yx = et_yx.getText().toString();
        _yzm = et_yzm.getText().toString();
        if(userid==null||userid.equals("")){
            _msg = "用户ID不能为空";
        } else if(workorderid==null||workorderid.equals("")){
            _msg = "工单号不能为空";
        } else if(_yhmc==null||_yhmc.equals("")){
            _msg = "名称不能为空";
        } else if(_zjhm==null||_zjhm.equals("")){
            _msg = "身份证号不能为空";
        } else   if(_sjhm==null||_sjhm.equals("")){
            _msg = "手机号码不能为空";
        }
        if(_msg!=null&&!_msg.equals("")){
            ToastUtils.showShort(this,_msg,1);
            return;
        }
        // A JSONException is only logged, and the request is still sent with the fields added
        // before it.
        JSONObject _dataJO = new JSONObject() ;
        try {
            _dataJO.put("userid",userid);
            _dataJO.put("workorderid",workorderid);
            _dataJO.put("yhmc",_yhmc);
            _dataJO.put("zjhm",_zjhm);
            _dataJO.put("sjhm",_sjhm);
            if(_yx==null){
                _yx = "";
            }
            _dataJO.put("yx",_yx);
            _dataJO.put("yzm",_yzm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        getPresenter().submit(ConstansUrl.signjdjbraccountcontract, _dataJO);
    }



    /**
     * Any response that parses as JSON counts as success and closes the screen. The toast type
     * comes from messagetype and falls back to 1 when the key is missing or null or the value is
     * not an integer: "2" gives 2, "x" stays 1. A response that is not JSON leaves the screen open
     * and shows no toast.
     */
    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            int _type = 1 ;
            try{
                JSONObject _dataJO = new JSONObject(response);
                String _message = "" ;
                _message = _dataJO.isNull("messagetype")?"1":_dataJO.optString("messagetype");
                _type = Integer.valueOf(_message);
            } catch (Exception e){

            }
            ToastUtils.showShort(this,"签约成功",_type);
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void Showerror(String s ,int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, s,_type);

    }


    /**
     * Receives the decrypted data from getResponseString and reads only messagetype from it, with
     * the same default of 1. The countdown keeps running.
     */
    public void showYzmSuccess(String str) {
        hideProgressDialog();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(str);
            int _type = 1 ;
            try{
                JSONObject _dataJO = new JSONObject(str);
                String _message = "" ;
                _message = _dataJO.isNull("messagetype")?"1":_dataJO.optString("messagetype");
                _type = Integer.valueOf(_message);
            } catch (Exception e){

            }
            ToastUtils.showShort(this,"获取验证码成功",_type);
        } catch (Exception e) {

        }
    }
    /**
     * Ends the countdown early: it cancels the timer and restores the button text, colours and
     * clickability as onFinish does, so a new code can be requested at once.
     */
    public void showYzmError(String str,int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, str,_type);
        timeCount.cancel();
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setBackgroundColor(ContextCompat.getColor(this,R.color.color_2290ca));
        tv_hqyzm.setTextColor(ContextCompat.getColor(this,R.color.color_f1f1f1));
        tv_hqyzm.setClickable(true);

    }

    /**
     * Sends yzlb and sjhm as JSON, encrypted and paired with the device id by getHashMapParams. A
     * network failure or an unparsable body goes to showYzmError; every other reply goes through
     * getResponseString.
     */
    public void getVerifiedCode(String phoneno){
        HashMap<String,String> map = new HashMap<>();
        map.put("yzlb","开户签约");
        map.put("sjhm",phoneno);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.senddxyzm, getHashMapParams(new JSONObject(map).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                showYzmError("网络请求错误,请检查网络",1);
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111"+response);
                /**得到服务器反馈的数据*/
                try {
                    String responseString = getResponseString(response,true);
                    Logger.e("我请求登陆接口成功222"+responseString);
                    // getResponseString marks failures with this prefix, and the prefix is cut off
                    // before display, so a non-200 code with message X shows just X.
                    if (responseString.startsWith("请求错误:")) {
                        int _type = 1 ;
                        try{
                            // Read from the raw response, because in this branch responseString
                            // holds only the prefix and the message text.
                            JSONObject _dataJO = new JSONObject(response);
                            String _message = "" ;
                            _message = _dataJO.isNull("messagetype")?"1":_dataJO.optString("messagetype");
                            _type = Integer.valueOf(_message);
                        } catch (Exception e){

                        }
                        showYzmError(responseString.substring("请求错误:".length()),_type);
                    } else {
                        showYzmSuccess(responseString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showYzmError("网络请求错误,请检查网络",1);
                }
            }
        });

    }
    /**
     * Runs the code button's countdown. Both callbacks return early once tv_hqyzm has been
     * cleared, as the view binder's unbind does.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if(tv_hqyzm==null){
                return;
            }
            tv_hqyzm.setText("获取验证码");
            tv_hqyzm.setBackgroundColor(ContextCompat.getColor(JbrkhxyActivity.this,R.color.color_2290ca));
            tv_hqyzm.setTextColor(ContextCompat.getColor(JbrkhxyActivity.this,R.color.color_f1f1f1));
            tv_hqyzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if(tv_hqyzm==null){
                return;
            }
            tv_hqyzm.setClickable(false);
            tv_hqyzm.setBackgroundColor(Color.parseColor("#F0F0F0"));
            tv_hqyzm.setTextColor(Color.BLACK);
            // Whole seconds left, cut down: 45300 ms shows 45秒后重新发送.
            tv_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
        }
    }
    /**
     * Turns the server envelope into the payload or a prefixed error. A code equal to CODE_200,
     * ignoring case, returns data, AES-decrypted when decrypt is true. Any other code returns
     * 请求错误: plus message, and an empty response returns 请求错误:请求结果为空. Unparsable JSON, or a missing
     * code, data or message key, throws JSONException to the caller.
     */
    private String getResponseString(String responseStr, boolean decrypt) throws JSONException {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("请求错误:");
        if (StringUtil.isNotEmptyResponse(responseStr)) {
            JSONObject object = null;
            try {
                object = new JSONObject(responseStr);
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            if (ConstansValue.CODE_200.equalsIgnoreCase(object.getString("code"))) {
                return decrypt ? AESOperator.getInstance().decrypt(object.getString("data")) : object.getString("data");
            } else {
                stringBuffer.append(object.getString("message"));
            }
        } else {
            stringBuffer.append("请求结果为空");
        }
        return stringBuffer.toString();
    }
    /**
     * Builds the POST form: deviceid from ObjUtil and data holding the AES-encrypted JSON string.
     */
    private HashMap<String, String> getHashMapParams(String params) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("deviceid", ObjUtil.getDeviceId(this));
        mMap.put("data", AESOperator.getInstance().encrypt(params));
        return mMap;
    }
}
