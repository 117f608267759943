/*
 * Collects a refund submission. start packs the caller's values into an Intent, handlerIntent
 * copies them into fields, and initUiAndListener fills the labels and the spinner and wires two
 * throttled click streams. The get-code click checks the phone, starts a 60-second lockout on its
 * button and posts an encrypted request. getResponseString unwraps the reply and routes it to
 * showYzmSuccess or showYzmError. The submit click checks the form and hands it to the presenter,
 * and the class implements the view callbacks for the presenter's results.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.tuifei.TFContract;
import com.almevel.waterworks.feature.tuifei.presenter.TFPresenter;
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
 * 退费提交页面
 *
 */

public class TuifeiSubmitActivity extends BaseActivity<TFPresenter> implements TFContract.ITFView {

    /**
     * Extra keys shared by start, which writes them, and handlerIntent, which reads them back;
     * renaming one side alone leaves the field null.
     */
    public static final String PARAM_USERCODE = "PARAM_USERCODE";//客户编号
    public static final String PARAM_REFUSETOTAL = "PARAM_REFUSETOTAL";//可退余额
    public static final String PARAM_USERNAME = "PARAM_USERNAME";//用户名称
    public static final String PARAM_YHMC = "PARAM_YHMC";//银行名称
    public static final String PARAM_YHKH = "PARAM_YHKH";//用热号
    public static final String PARAM_YHDZ = "PARAM_YHDZ";//地址
    public static final String PARAM_KTJE = "PARAM_KTJE";//可退余额
    public static final String PARAM_TFLB = "PARAM_TFLB";//退费类别

    @Bind(R.id.tv_tftj_username)
    TextView mTvTftjUsername;//客户名称
    @Bind(R.id.tv_tftj_useraddress)
    TextView mTvTftjUseraddress;//地址
    @Bind(R.id.tv_tftj_tfje)
    TextView mTvTftjTfje;//退费金额
    @Bind(R.id.tv_tftj_yhmc)
    Spinner tv_tftj_yhmc;//银行名称
    @Bind(R.id.et_tftj_yhkh)
    EditText mEtTftjYhkh;//银行卡号
    @Bind(R.id.tv_tftj_tj)
    TextView mTvTftjTj;//提交
    @Bind(R.id.et_tftj_sjhm)
    EditText et_tftj_sjhm;//手机号码
    @Bind(R.id.et_tftj_yzm)
    EditText et_tftj_yzm;//验证码
    @Bind(R.id.tv_tftj_hqyzm)
    TextView tv_tftj_hqyzm;//获取验证码
    private Gson mGson;
    private Context context;

    /**
     * Filled by handlerIntent from the launching Intent; each stays null when its key is absent.
     */
    private String userCode;//客户编号
    private String mRefusetotal;//可退余额
    private String username;//用户名称
    /**
     * Comma-separated text that initUiAndListener splits into the spinner entries.
     */
    private String yhmc;//银行名称
    private String yhkh;//用热号
    private String yhdz;//地址
    /**
     * Shown as the refund amount and sent as refundtotal on submit.
     */
    private String ktje;//可退金额
    private String tflb;//退费类别

    /**
     * Created in initUiAndListener, started when a code is requested and cancelled by
     * showYzmError.
     */
    public TimeCount timeCount;//倒计时

    @Override
    public int initContentView() {
        return R.layout.activity_tuifeisubmit;
    }

    @Override
    public void initUiAndListener() {
        // Reads fields set by handlerIntent, so they must be filled before this runs; yhmc in
        // particular is split here.
        getTitleBar().setSimpleMode("退费提交");
        // 60000 ms in total with a 1000 ms tick gives a 60-second countdown on the get-code
        // button.
        timeCount = new TimeCount(60000, 1000);
        mGson = new Gson();
        //银行名称列表,以逗号分隔
        String[] _yhmc_arr = yhmc.split(",");


        // Each comma-separated part of yhmc becomes one spinner entry; for example "A,B" gives two
        // entries, and the selected one is sent as refundbankaccountname.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner_view, _yhmc_arr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//设置下拉框样式
        tv_tftj_yhmc.setAdapter(adapter);

        // The name is masked by StringUtil.hideString and followed by yhkh in parentheses.
        mTvTftjUsername.setText(StringUtil.hideString(username) + "(用热号" + yhkh + ")");
        mTvTftjUseraddress.setText(yhdz);
        mTvTftjTfje.setText(ktje);
        //退费提交
        bindSubscription(
                RxView.clicks(mTvTftjTj)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            // throttleFirst keeps only the first click in each one-second window,
                            // so a double tap sends one submission; the subscription is handed to
                            // bindSubscription.
                            String _yhmc = tv_tftj_yhmc.getSelectedItem().toString();
                            String _yhkh = mEtTftjYhkh.getText().toString();
                            String _sjhm = et_tftj_sjhm.getText().toString();
                            String _yzm = et_tftj_yzm.getText().toString();
                            // Checks run in order: card number, phone, code. The first empty one
                            // shows a toast and stops before any dialog or request.
                            if (_yhkh == null || _yhkh.equals("")) {
                                ToastUtils.showShort(this, "请录入银行卡号", 1);
                                return;
                            }
                            if (_sjhm == null || _sjhm.equals("")) {
                                ToastUtils.showShort(this, "请录入手机号码", 1);
                                return;
                            }
                            if (_yzm == null || _yzm.equals("")) {
                                ToastUtils.showShort(this, "请录入验证码", 1);
                                return;
                            }
                            // Hidden again by ShowsuccessSubmit or ShowerrorSubmit.
                            showProgressDialog();
                            HashMap<String, String> params = new HashMap<>();
                            // userid comes from the cached login info, usercode, refundtotal and
                            // tflb from the Intent, and the rest from the form.
                            params.put("userid", UserInfoCache.getMyUserInfo().getUserid());
                            params.put("usercode", userCode);
                            params.put("refundtotal", ktje);
                            params.put("refundbankaccountname", _yhmc);//银行名称
                            params.put("refundbankaccount", _yhkh);//银行卡号
                            params.put("tflb", tflb);//退费类别
                            params.put("lxdh", _sjhm);//联系电话
                            params.put("yzm", _yzm);//验证码
                            getPresenter().getdataSubmit(ConstansUrl.refundnew_URL, params);


                        }));
        //获取验证码
        tv_tftj_hqyzm.setClickable(true);
        // Same one-second throttle as submit; during the countdown, onTick also makes the view
        // unclickable.
        bindSubscription(
                RxView.clicks(tv_tftj_hqyzm)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            // The old code is cleared first so a stale value is not submitted with
                            // a new one.
                            et_tftj_yzm.setText("");
                            et_tftj_yzm.requestFocus();
                            String phoneNum = et_tftj_sjhm.getText().toString();
                            if (StringUtil.isEmpty(phoneNum)) {
                                et_tftj_sjhm.requestFocus();
                                ToastUtils.showShort(this, "手机号不能为空", 1);
                            } else if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
                                ToastUtils.showShort(this, "请输入正确的手机号码", 1);
                            } else {
                                showProgressDialog();
                                // The countdown starts before the request, so the button locks at
                                // once; showYzmError cancels it if the request fails.
                                timeCount.start();
                                getVerifiedCode(phoneNum);//获取验证码
                            }

                        }));

    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // Each key is read only when present, so a missing extra leaves the field null.
        if (bundle.containsKey(PARAM_USERCODE)) {
            userCode = bundle.getString(PARAM_USERCODE);
        }
        if (bundle.containsKey(PARAM_REFUSETOTAL)) {
            mRefusetotal = bundle.getString(PARAM_REFUSETOTAL);
        }
        if (bundle.containsKey(PARAM_USERNAME)) {
            username = bundle.getString(PARAM_USERNAME);
        }
        if (bundle.containsKey(PARAM_YHMC)) {
            yhmc = bundle.getString(PARAM_YHMC);
        }
        if (bundle.containsKey(PARAM_YHKH)) {
            yhkh = bundle.getString(PARAM_YHKH);
        }
        if (bundle.containsKey(PARAM_YHDZ)) {
            yhdz = bundle.getString(PARAM_YHDZ);
        }
        if (bundle.containsKey(PARAM_KTJE)) {
            ktje = bundle.getString(PARAM_KTJE);
        }
        if (bundle.containsKey(PARAM_TFLB)) {
            tflb = bundle.getString(PARAM_TFLB);
        }
    }

    @Nullable
    @Override
    protected TFPresenter createPresenter() {
        return new TFPresenter(this);
    }

    /**
     * Every value travels as a String extra. _back only decides whether the caller closes, and
     * "tfxq" requires context to be an Activity because it is cast in order to finish it.
     */
    public static void start(Context context, String userCode, String refusetotal, String username, String _yhmc, String _yhkh, String _yhdz, String _ktje, String _tflb, String _back) {
        Intent intent = new Intent();
        intent.setClass(context, TuifeiSubmitActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        intent.putExtra(PARAM_REFUSETOTAL, refusetotal);
        intent.putExtra(PARAM_USERNAME, username);
        intent.putExtra(PARAM_YHMC, _yhmc);
        intent.putExtra(PARAM_YHKH, _yhkh);
        intent.putExtra(PARAM_YHDZ, _yhdz);
        intent.putExtra(PARAM_KTJE, _ktje);
        intent.putExtra(PARAM_TFLB, _tflb);
        context.startActivity(intent);
        if (_back.equals("tfxq")) {
            ((Activity) context).finish();
        }
    }

    /**
     * 加载成功
     *
     * @param response
     */
    @Override
    public void Showsuccess(String response) {
        // Only the dialog is hidden; no message is shown for these results.
        hideProgressDialog();
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
    }

    /**
     * 退费提交成功
     *
     * @param response
     */
    @Override
    public void ShowsuccessSubmit(String response) {
        // Starts from the default message and type 1. A parsable reply replaces the message when
        // one is present and sets type to messagetype, or to 0 when it is absent; a parse failure
        // keeps both defaults.
        hideProgressDialog();
        String _msg = "退费成功";
        int _type = 1;
        try {
            JSONObject _responseJO = new JSONObject(response);
            if (!_responseJO.isNull("message")) {
                _msg = _responseJO.optString("message");
            } else {
                _msg = "退费成功";
            }
            if (!_responseJO.isNull("messagetype")) {
                _type = _responseJO.optInt("messagetype");
            } else {
                _type = 0;
            }
        } catch (JSONException e) {

        }
        ToastUtils.showShort(this, _msg, _type);
        // The page closes after the toast whatever the reply contained.
        finish();
    }

    /**
     * 退费提交失败
     *
     * @param code
     */
    @Override
    public void ShowerrorSubmit(String code, int _type) {
        hideProgressDialog();
        // The page stays open so the user can correct the form and submit again.
        ToastUtils.showShort(this, code, _type);
    }

    @Override
    public void ShowsuccessUpdate(String response) {

    }

    @Override
    public void ShowerrorUpdate(String code, int _type) {

    }


    /**
     * 获取验证码
     *
     * @param phoneno
     */
    public void getVerifiedCode(String phoneno) {

        // The JSON of these two fields is encrypted by getHashMapParams and sent alongside the
        // device id.
        HashMap<String, String> params = new HashMap<>();
        params.put("sjhm", phoneno);
        params.put("yzlb", "退费验证");


        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.senddxyzm,
                getHashMapParams(new JSONObject(params).toString()), new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {

                        // A transport failure resets the button through showYzmError so the user
                        // can ask again at once.
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        showYzmError("网络请求错误,请检查网络", 1);
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        try {
                            // Failures come back as text starting with the error prefix; any other
                            // text is the decrypted data.
                            String responseString = getResponseString(response, true);
                            Logger.e("我请求登陆接口成功222" + responseString);
                            if (responseString.startsWith("请求错误:")) {
                                int _type = 1;
                                try {
                                    // messagetype is read from the raw reply, not the decrypted
                                    // text: absent gives 0, and a parse failure keeps 1.
                                    JSONObject _dataJO = new JSONObject(response);
                                    if (!_dataJO.isNull("messagetype")) {
                                        _type = _dataJO.optInt("messagetype");
                                    } else {
                                        _type = 0;
                                    }
                                } catch (Exception e) {

                                }
                                // Strips the prefix so the toast shows only the server message,
                                // e.g. "请求错误:X" becomes "X".
                                showYzmError(responseString.substring("请求错误:".length()), _type);
                            } else {
                                showYzmSuccess(responseString);
                            }

                        } catch (JSONException e) {
                            // Reached when getResponseString cannot parse the reply or a required
                            // key such as code is missing.
                            e.printStackTrace();
                            showYzmError("网络请求错误,请检查网络", 1);
                        }
                    }
                }
        );
    }

    /**
     * 获取验证码成功
     *
     * @param response
     */
    public void showYzmSuccess(String response) {
        // The toast appears only if the decrypted text parses as JSON; otherwise just the dialog
        // is hidden and the countdown keeps running.
        hideProgressDialog();
        try {
            JSONObject _responseJO = new JSONObject(response);
            ToastUtils.showShort(this, "获取验证码成功", 1);
        } catch (Exception e) {
        }
    }

    /**
     * 获取验证码失败
     *
     * @param code
     */
    public void showYzmError(String code, int _type) {
        // Cancelling the timer and restoring the idle look mirrors TimeCount.onFinish, so the
        // button is usable again immediately.
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
        timeCount.cancel();
        tv_tftj_hqyzm.setText("获取验证码");
        tv_tftj_hqyzm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2290ca));
        tv_tftj_hqyzm.setTextColor(ContextCompat.getColor(this, R.color.color_f1f1f1));
        tv_tftj_hqyzm.setClickable(true);
    }


    /**
     * 获取加密请求参数
     *
     * @param data
     * @return
     */
    private HashMap<String, String> getHashMapParams(String data) {
        // Only deviceid travels unencrypted; the payload goes AES-encrypted under data.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", ObjUtil.getDeviceId(this));
        params.put("data", AESOperator.getInstance().encrypt(data));
        return params;
    }

    /**
     * 获取请求后的响应结果
     *
     * @param response
     * @param isDecrypt
     * @return
     */
    private String getResponseString(String response, boolean isDecrypt) throws JSONException {
        // Returns either the payload or a string beginning with the error prefix, which callers
        // test with startsWith.
        String result;
        StringBuffer resultBuilder = new StringBuffer();
        resultBuilder.append("请求错误:");
        if (StringUtil.isNotEmptyResponse(response)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown so the caller can report a network error.
                throw e;
            }
            // A code equal to ConstansValue.CODE_200, ignoring case, yields data, decrypted when
            // isDecrypt is true; any other code yields the prefix plus message.
            if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
                result = isDecrypt ? AESOperator.getInstance().decrypt(jsonObject.getString("data")) : jsonObject.getString("data");
            } else {
                resultBuilder.append(jsonObject.getString("message"));
                result = resultBuilder.toString();
            }
        } else {
            // An empty response still takes the prefixed-error form, so callers need no separate
            // check.
            resultBuilder.append("请求结果为空");
            result = resultBuilder.toString();
        }
        return result;
    }


    /**
     * Inner class so it can reach the activity's view and colors; the null checks guard against
     * ticks arriving after unbind has cleared the view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (tv_tftj_hqyzm != null) {
                tv_tftj_hqyzm.setText("获取验证码");
                tv_tftj_hqyzm.setBackgroundColor(ContextCompat.getColor(TuifeiSubmitActivity.this, R.color.color_2290ca));
                tv_tftj_hqyzm.setTextColor(ContextCompat.getColor(TuifeiSubmitActivity.this, R.color.color_f1f1f1));
                tv_tftj_hqyzm.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tv_tftj_hqyzm != null) {
                tv_tftj_hqyzm.setClickable(false);
                tv_tftj_hqyzm.setBackgroundColor(Color.parseColor("#F0F0F0"));
                tv_tftj_hqyzm.setTextColor(Color.BLACK);
                // Whole seconds are shown, e.g. 59400 ms left displays 59.
                tv_tftj_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }
    }
}
