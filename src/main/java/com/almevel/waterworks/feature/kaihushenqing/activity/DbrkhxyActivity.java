/*
 * Screen where the party A representative signs the account-opening agreement. It collects a name,
 * ID number, email, phone number and SMS code, requests the code itself over HttpUtils, and hands
 * the completed form to SubmitPresenter. The user id and work order id arrive as intent extras
 * written by start and read in handlerIntent, and submit refuses to send without them. One
 * TimeCount drives the code button's lockout, which either its onFinish or showYzmError undoes.
 * Request bodies are AES-encrypted, and code responses are decrypted by getResponseString, which
 * marks failures with an error prefix instead of throwing.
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

import rx.functions.Action1;

public class DbrkhxyActivity extends BaseActivity<SubmitPresenter> implements KaihushenqingContract.IView {
    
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
    TextView tv_hqyzm;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Created once in initUiAndListener, started on each accepted code request and cancelled by
     * showYzmError, so a single instance controls the button's countdown.
     */
    public TimeCount timeCount;
    
    public static final String PARAM_USERID = "PARAM_USERID";
    /**
     * Stays null unless the launching intent carried PARAM_USERID; submit rejects a null or empty
     * value, and the same holds for workorderid.
     */
    String userid;
    public static final String PARAM_WORKORDERID = "PARAM_WORKORDERID";
    String workorderid;
    
    @Override
    public int initContentView() {
        return R.layout.activity_khsq_dbrkhxy;
    }
    
    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("甲方代表人签订开户协议");
        // 60000 ms counted in 1000 ms ticks gives a 60-second lockout, during which onTick keeps
        // the button unclickable.
        timeCount = new TimeCount(60000, 1000);
        tv_hqyzm.setClickable(true);
        // throttleFirst drops further taps for one second after an accepted one, which guards
        // against duplicate requests before the countdown disables the button.
        bindSubscription(RxView.clicks(tv_hqyzm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clears any earlier code so that only the one sent for this request is entered.
                et_yzm.setText("");
                et_yzm.requestFocus();
                String phoneNum = et_sjhm.getText().toString();
                if(StringUtil.isEmpty(phoneNum)){
                    et_sjhm.requestFocus();
                    ToastUtils.showShort(DbrkhxyActivity.this,"手机号不能为空",1);
                }else if(!FormatTextUtil.format(phoneNum,"^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
                    ToastUtils.showShort(DbrkhxyActivity.this,"请输入正确的手机号码",1);
                }else{
                    showProgressDialog();
                    // The countdown starts before the request is sent, so a failed request has to
                    // undo it; showYzmError does that.
                    timeCount.start();
                    getVerifiedCode(phoneNum);
                }
            }
        }));
        bindSubscription(RxView.clicks(tv_submit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        }));
    }
    
    /**
     * Launches the screen with the two ids that submit requires; handlerIntent reads them back
     * under the same keys.
     */
    public static void start(Context context, String userid, String workorderid) {
        Intent intent = new Intent();
        intent.setClass(context, DbrkhxyActivity.class);
        intent.putExtra(PARAM_USERID, userid);
        intent.putExtra(PARAM_WORKORDERID, workorderid);
        context.startActivity(intent);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    public void handlerIntent(Bundle bundle) {
        // Expects a non-null bundle. A missing key leaves its field null, and submit later reports
        // that.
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
    
    /**
     * 提交
     */
    public void submit() {
        // The checks run in a fixed order and only the first failure is shown. Email is not
        // checked and is sent as entered, possibly empty.
        String _msg = "";
        String _yhmc = et_yhmc.getText().toString();//用户名称
        String _zjhm = et_zjhm.getText().toString();//证件号码
        String _sjhm = et_sjhm.getText().toString();//手机号码
        String _yx = et_yx.getText().toString();//email
        String _yzm = et_yzm.getText().toString();//验证码
        if (userid == null || userid.equals("")) {
            _msg = "用户ID不能为空";
        } else if (workorderid == null || workorderid.equals("")) {
            _msg = "工单号不能为空";
        } else if (_yhmc == null || _yhmc.equals("")) {
            _msg = "名称不能为空";
        } else if (_zjhm == null || _zjhm.equals("")) {
            _msg = "身份证号不能为空";
        } else if (_sjhm == null || _sjhm.equals("")) {
            _msg = "手机号码不能为空";
        } else if (_yzm == null || _yzm.equals("")) {
            _msg = "验证码不能为空";
        }
        // An empty message means every check passed.
        if (_msg == null || _msg.equals("")) {
            JSONObject _dataJO = new JSONObject();
            try {
                _dataJO.put("userid", userid);
                _dataJO.put("workorderid", workorderid);
                _dataJO.put("yhmc", _yhmc);
                _dataJO.put("zjhm", _zjhm);
                _dataJO.put("sjhm", _sjhm);
                if (_yx == null) {
                    _yx = "";
                }
                _dataJO.put("yx", _yx);
                _dataJO.put("yzm", _yzm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog stays up until a result callback such as Showsuccess or Showerror hides
            // it.
            showProgressDialog();
            getPresenter().submit(ConstansUrl.signjfdbraccountcontract, _dataJO);
        } else {
            ToastUtils.showShort(this, _msg, 1);
        }
    }
    
    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        try {
            // This bare parse decides the outcome: a response that is not a JSON object throws to
            // the outer catch, so no toast is shown and the screen stays open.
            new JSONObject(response);
            int _type = 1;
            try {
                JSONObject _dataJO = new JSONObject(response);
                // messagetype selects the toast style. A missing or null value gives 1, and a
                // non-numeric one throws inside the inner try, which keeps 1. For example,
                // messagetype "2" gives 2.
                _type = Integer.valueOf((!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1"));
            } catch (Exception e) {
            }
            ToastUtils.showShort(this, "签约成功", _type);
            // Ends this activity only after a response that parsed successfully.
            finish();
        } catch (Exception e) {
        
        }
    }
    
    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
    }
    
    public void showYzmSuccess(String response) {
        hideProgressDialog();
        try {
            // Same parse-then-toast rule as Showsuccess, except that the screen stays open so the
            // user can type the code.
            new JSONObject(response);
            int _type = 1;
            try {
                JSONObject _dataJO = new JSONObject(response);
                _type = Integer.valueOf((!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1"));
            } catch (Exception e) {
            }
            ToastUtils.showShort(this, "获取验证码成功", _type);
        } catch (Exception e) {
      
        }
    }
    
    /**
     * Besides the toast, it cancels the countdown and restores the text, colours and clickability
     * that TimeCount.onFinish sets, so the user can request a code again at once.
     */
    public void showYzmError(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
        timeCount.cancel();
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2290ca));
        tv_hqyzm.setTextColor(ContextCompat.getColor(this, R.color.color_f1f1f1));
        tv_hqyzm.setClickable(true);
    }
    
    //验证码获取
    public void getVerifiedCode(String phoneno) {
        // The body is a JSON object of category and phone number, which getHashMapParams encrypts
        // before posting.
        HashMap<String, String> params = new HashMap<>();
        params.put("yzlb", "开户签约");//验证码类别
        params.put("sjhm", phoneno);//手机号码
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.senddxyzm, getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // Transport failures reset the button through showYzmError.
                showYzmError("网络请求错误,请检查网络", 1);
            }
            
            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                try {
                    // A server-side failure comes back as a string starting with the error prefix,
                    // not as an exception.
                    String responseString = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222" + responseString);
                    if (responseString.startsWith("请求错误:")) {
                        int _type = 1;
                        try {
                            // messagetype is read from the raw response, not from the decrypted
                            // text.
                            JSONObject _dataJO = new JSONObject(response);
                            _type = Integer.valueOf((!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1"));
                        } catch (Exception e) {
                        }
                        // Strips the prefix so that only the server message is shown.
                        showYzmError(responseString.substring("请求错误:".length()), _type);
                    } else {
                        showYzmSuccess(responseString);
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON, or one without code, data or message where they are
                    // read, ends up here.
                    showYzmError("网络请求错误,请检查网络", 1);
                }
                
            }
        });
    }
    
    /**
     * 获取响应结果内容
     *
     * @param response 响应内容
     * @param isDecrypt 是否需要解密
     * @return 成功时为 data 内容，否则为以"请求错误:"开头的错误信息
     * @throws JSONException
     */
    private String getResponseString(String response, boolean isDecrypt) throws JSONException {
        // The response counts as a success only when code equals ConstansValue.CODE_200 ignoring
        // case; the method then returns data, decrypted if isDecrypt is set. Any other code
        // returns the prefix followed by the server's message, and an empty response returns the
        // prefix plus a fixed empty-result note. Callers test only for the prefix.
        final StringBuffer errorBuffer = new StringBuffer();
        errorBuffer.append("请求错误:");
        String result;
        if (StringUtil.isNotEmptyResponse(response)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown so the caller reports a network error instead of treating the body as
                // an error string.
                throw e;
            }
            
            if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
                result = isDecrypt ? AESOperator.getInstance().decrypt(jsonObject.getString("data")) : jsonObject.getString("data");
            } else {
                errorBuffer.append(jsonObject.getString("message"));
                result = errorBuffer.toString();
            }
        } else {
            errorBuffer.append("请求结果为空");
            result = errorBuffer.toString();
        }
        return result;
    }
    
    /**
     * 将参数加密组装
     */
    private HashMap<String, String> getHashMapParams(String data) {
        // The device id travels in clear beside the AES-encrypted JSON string.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", ObjUtil.getDeviceId(this));
        params.put("data", AESOperator.getInstance().encrypt(data));
        return params;
    }
    
    // 获取验证码按钮的倒计时
    class TimeCount extends CountDownTimer {
        /**
         * Both callbacks check tv_hqyzm for null because unbind clears that field, and the timer
         * is not cancelled when that happens.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_hqyzm != null) {
                tv_hqyzm.setClickable(false);
                tv_hqyzm.setBackgroundColor(Color.parseColor("#F0F0F0"));
                tv_hqyzm.setTextColor(Color.BLACK);
                // Shows whole seconds left, rounded down: 59400 ms shows 59.
                tv_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }
        
        @Override
        public void onFinish() {
            if (tv_hqyzm != null) {
                tv_hqyzm.setText("获取验证码");
                tv_hqyzm.setBackgroundColor(ContextCompat.getColor(DbrkhxyActivity.this, R.color.color_2290ca));
                tv_hqyzm.setTextColor(ContextCompat.getColor(DbrkhxyActivity.this, R.color.color_f1f1f1));
                tv_hqyzm.setClickable(true);
            }
        }
    }
    
}
