/*
 * Collects a company's name, tax number, email, mobile number and SMS code, and submits them with
 * the user id and work-order id given at launch. The code button checks the phone number and
 * starts a 60-second countdown that disables the button. It then posts an encrypted request whose
 * callback goes to showYzmSuccess or showYzmError, and the error path stops the countdown and
 * restores the button. Submitting checks the required fields, builds a JSON body and hands it to
 * the presenter, which reports back through Showsuccess or Showerror. Both flows show the progress
 * dialog before the request, and each result method hides it.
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

public class JfkhxyActivity extends BaseActivity<SubmitPresenter> implements KaihushenqingContract.IView{

    // 用户名称
    @Bind(R.id.et_yhmc)
    EditText et_yhmc;
    // 税号
    @Bind(R.id.et_zjhm)
    EditText et_zjhm;
    // 邮箱
    @Bind(R.id.et_yx)
    EditText et_yx;
    // 手机号码
    @Bind(R.id.et_sjhm)
    EditText et_sjhm;
    // 验证码
    @Bind(R.id.et_yzm)
    EditText et_yzm;
    // 获取验证码
    @Bind(R.id.tv_hqyzm)
    TextView tv_hqyzm;
    // 提交按钮
    @Bind(R.id.tv_submit)
    TextView tv_submit;


    /**
     * start and handlerIntent share these extra keys. A launch without either one leaves the
     * matching field null, and submit then refuses to send.
     */
    public static final String PARAM_USERID = "PARAM_USERID";
    public static final String PARAM_WORKORDERID = "PARAM_WORKORDERID";
    String userid;
    String workorderid;

    /**
     * Stores the ids under the same two keys that handlerIntent reads back.
     */
    public static void start(Context context, String userid,String workorderid) {
        final Intent intent = new Intent();
        intent.setClass(context, JfkhxyActivity.class);
        intent.putExtra(PARAM_USERID, userid);
        intent.putExtra(PARAM_WORKORDERID, workorderid);
        context.startActivity(intent);
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("甲方签订开户协议");

        // A single countdown of 60000 ms that ticks every 1000 ms. It is made once here and
        // restarted for each new code request.
        timeCount = new TimeCount(60 * 1000, 1000);
        // From here on, only the timer callbacks and showYzmError change whether the button is
        // clickable.
        tv_hqyzm.setClickable(true);

        // 获取验证码
        bindSubscription(RxView.clicks(tv_hqyzm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // throttleFirst lets this run at most once per second of clicks. A code typed
                    // for an earlier request is cleared and focus moves to the code field before
                    // the number is checked.
                    et_yzm.setText("");
                    et_yzm.requestFocus();

                    String phoneNum = et_sjhm.getText().toString();
                    if (StringUtil.isEmpty(phoneNum)) {
                        et_sjhm.requestFocus();
                        ToastUtils.showShort(this, "手机号不能为空", 1);
                    } else {
                        // Accepts exactly 11 digits starting with an allowed three-digit prefix.
                        // 13812345678 passes as 138 plus eight digits, while 1381234567 (10
                        // digits) or 12012345678 (prefix 120) fails and shows the toast.
                        if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
                            ToastUtils.showShort(this, "请输入正确的手机号码", 1);
                        } else {
                            // 开始60S倒计时
                            showProgressDialog();
                            // The countdown starts before the request is sent, so the button is
                            // disabled at once. If the request fails, showYzmError cancels the
                            // countdown.
                            timeCount.start();

                            // 请求发送验证码
                            getVerifiedCode(phoneNum);
                        }
                    }
                }));

        // 提交开户申请
        bindSubscription(RxView.clicks(tv_submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The same one-second throttle applies, so rapid taps give at most one submit
                    // call per second.
                    submit();
                }));
    }

    public TimeCount timeCount;

    /**
     * Controls the code button's label and state. Each tick disables the button and shows whole
     * seconds left by integer division, e.g. 45300 ms gives "45秒后重新发送".
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 计时总时长，计时间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers ticks that arrive after unbind has cleared the field.
            if (tv_hqyzm != null) {
                tv_hqyzm.setClickable(false);
                tv_hqyzm.setBackgroundColor(Color.parseColor("#F0F0F0"));
                tv_hqyzm.setTextColor(Color.BLACK);
                tv_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
            }
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the default label and colours and makes the button clickable again.
            // showYzmError does the same reset early.
            if (tv_hqyzm != null) {
                tv_hqyzm.setText("获取验证码");
                tv_hqyzm.setBackgroundColor(ContextCompat.getColor(JfkhxyActivity.this, R.color.color_2290ca));
                tv_hqyzm.setTextColor(ContextCompat.getColor(JfkhxyActivity.this, R.color.color_f1f1f1));
                tv_hqyzm.setClickable(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // Hides any progress dialog, then copies each id only when its key is present; otherwise
        // the field keeps its old value.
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
        // The presenter gets this activity as its view, so its results come back through
        // Showsuccess and Showerror.
        return new SubmitPresenter(this);
    }

    /**
     * 提交开户申请
     */
    public void submit() {
        // Checks run in a fixed order and only the first failure is reported: user id, work-order
        // id, name, tax number, then mobile number. Email and SMS code may be empty.
        String _msg = "";
        String _yhmc = et_yhmc.getText().toString();
        String _zjhm = et_zjhm.getText().toString();
        String _sjhm = et_sjhm.getText().toString();
        String _yx = et_yx.getText().toString();
        String _yzm = et_yzm.getText().toString();

        if (userid == null || userid.equals("")) {
            _msg = "用户ID不能为空";
        } else if (workorderid == null || workorderid.equals("")) {
            _msg = "工单号不能为空";
        } else if (et_yhmc.getText() == null || et_yhmc.getText().toString().equals("")) {
            _msg = "单位名称不能为空";
        } else if (et_zjhm.getText() == null || et_zjhm.getText().toString().equals("")) {
            _msg = "单位税号不能为空";
        } else if (_sjhm == null || _sjhm.equals("")) {
            _msg = "手机号码不能为空";
        }

        // An empty message means every check passed. Otherwise the toast shows the message and
        // nothing is sent.
        if (_msg == null || _msg.equals("")) {

        } else {
            ToastUtils.showShort(this, _msg, 1);
            return;
        }

        // A JSONException from put is only logged, and the request is still sent with whatever
        // keys were added.
        JSONObject _dataJO = new JSONObject();
        try {
            _dataJO.put("userid", userid);
            _dataJO.put("workorderid", workorderid);
            _dataJO.put("yhmc", _yhmc);
            _dataJO.put("zjhm", _zjhm);
            _dataJO.put("sjhm", _sjhm);
            if(_yx==null){
                _yx = "";
            }
            _dataJO.put("yx",_yx);
            _dataJO.put("yzm", _yzm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up until the presenter answers through Showsuccess or Showerror.
        showProgressDialog();

        getPresenter().submit(ConstansUrl.signjfaccountcontract, _dataJO);
    }

    @Override
    public void Showsuccess(String code) {
        // The success toast shows and the screen closes only when the reply parses as JSON. A
        // non-JSON reply just hides the dialog and leaves the screen open.
        hideProgressDialog();
        try {
            // throws if the response is not valid JSON
            new JSONObject(code);
            int _type = 1;
            try {
                JSONObject _dataJO = new JSONObject(code);
                // The toast type comes from messagetype. An absent or null value gives 1 and "2"
                // gives 2. A non-numeric value such as "x" makes valueOf throw, so the catch falls
                // back to 1.
                _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
            } catch (Exception e) {
                _type = 1;
            }
            ToastUtils.showShort(this, "签约成功", _type);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        // Shows the presenter's message and toast type unchanged, and the screen stays open for
        // another try.
        ToastUtils.showShort(this, code, _type);
    }

    public void showYzmSuccess(String code) {
        // Receives the decrypted data from the code request. It hides the dialog and shows a toast
        // but leaves the countdown running, and a non-JSON payload gets no toast.
        hideProgressDialog();
        try {
            // throws if the response is not valid JSON
            new JSONObject(code);
            int _type = 1;
            try {
                JSONObject _dataJO = new JSONObject(code);
                _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
            } catch (Exception e) {
                _type = 1;
            }
            ToastUtils.showShort(this, "获取验证码成功", _type);
        } catch (Exception e) {
        }
    }

    public void showYzmError(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);

        // Cancelling stops further ticks. The button is then reset the same way onFinish does it,
        // so a new code can be requested at once.
        timeCount.cancel();// 停止计时
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2290ca));
        tv_hqyzm.setTextColor(ContextCompat.getColor(this, R.color.color_f1f1f1));
        tv_hqyzm.setClickable(true);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_khsq_jfkhxy;
    }

    /**
     * 请求手机验证码
     *
     * @param phoneno 手机号码
     */
    public void getVerifiedCode(String phoneno) {
        // The body holds the verification category and the number. getHashMapParams encrypts its
        // JSON text before it is posted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("yzlb", "开户签约");
        params.put("sjhm", phoneno);

        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.senddxyzm, getHashMapParams(new JSONObject(params).toString())
                , new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Transport failures show a generic network message with toast type 1 and
                        // go through showYzmError, which stops the countdown.
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        String error = "网络请求错误,请检查网络";
                        showYzmError(error, 1);
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        try {
                            // Passing true decrypts the data field of a successful reply. The
                            // returned string starts with the error marker when the reply was
                            // empty or its code was not the success code.
                            String result = getResponseString(response, true);
                            Logger.e("我请求登陆接口成功222" + result);
                            if (result.startsWith("请求错误:")) {
                                int _type = 1;
                                try {
                                    // The toast type is read from the raw outer reply, not the
                                    // decrypted text, with the same messagetype rule as
                                    // Showsuccess.
                                    JSONObject _dataJO = new JSONObject(response);
                                    _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                                } catch (Exception e) {
                                    _type = 1;
                                }

                                // Strips the marker so the user sees only the text after it, e.g.
                                // "请求错误:请求结果为空" becomes "请求结果为空".
                                showYzmError(result.substring("请求错误:".length()), _type);
                            } else {
                                //解析返回的数据
                                showYzmSuccess(result);
                            }
                        } catch (JSONException e) {
                            // Thrown when the reply is not JSON or lacks the code, message or data
                            // key. This is handled like a network failure.
                            e.printStackTrace();
                            String error = "网络请求错误,请检查网络";
                            showYzmError(error, 1);
                        }
                    }
                });
    }

    /**
     * Returns either the payload or a string beginning with "请求错误:", and callers tell the two
     * apart with startsWith.
     */
    private String getResponseString(String response, boolean isDecrypt) throws JSONException {
        StringBuffer errorBuilder = new StringBuffer();
        errorBuilder.append("请求错误:");//请求出错标识符
        String result = "";

        // An empty reply gives the marker followed by 请求结果为空, and no JSON parsing is done.
        if (!StringUtil.isNotEmptyResponse(response)) {
            errorBuilder.append("请求结果为空");
            result = errorBuilder.toString();
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            // Any code other than ConstansValue.CODE_200 counts as a failure (compared ignoring
            // case), and the server's message follows the marker.
            if (!ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
                errorBuilder.append(jsonObject.getString("message"));
                result = errorBuilder.toString();
            } else {
                // With isDecrypt false, the data string is returned as received. The verification
                // flow always passes true.
                result = isDecrypt ? AESOperator.getInstance().decrypt(jsonObject.getString("data")) : jsonObject.getString("data");
            }
        }
        return result;
    }

    private HashMap<String, String> getHashMapParams(String value) {
        // Builds the two form fields sent with the request: the device id, and under data the JSON
        // text encrypted by AESOperator.
        HashMap<String, String> param = new HashMap<>();
        param.put("deviceid", ObjUtil.getDeviceId(this));
        param.put("data", AESOperator.getInstance().encrypt(value));
        return param;
    }
}
