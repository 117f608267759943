/*
 * Sends three POST requests and routes each reply back to the screen that asked for it. getData
 * encrypts a JSON of the user id with the AESOperator singleton and posts it, together with a
 * device id, to a URL the caller supplies. jiebang and jiaofei build a JSON string of their
 * fields, wrap it with the inherited getHashMapParams and post it to fixed ConstansUrl endpoints.
 * Each reply passes through the inherited getResponseString, and a result that begins with "请求错误:"
 * is treated as a server error whose type comes from the raw reply's messagetype field. getData
 * and jiebang report through getHView(); jiaofei reports only when the context is a
 * JiaofeiActivity.
 */
package com.almevel.waterworks.feature.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.activity.JiaofeiActivity;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BdkhPresenter extends BdkhContract.APresenter {
    /**
     * The context goes to the superclass, and jiaofei reads it back as mContext to find the
     * activity it reports to.
     */
    public BdkhPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getData(String url, String userId, String deviceid) {
        // Only the user id goes into the encrypted payload. The device id is added to the outer
        // params afterwards, unencrypted.
        Map<String, String> paramsOri = new HashMap<>();
        paramsOri.put("userid", userId);

        HashMap<String, String> params = new HashMap<>();
        // This method builds the outer map itself, with the ciphertext as the single "data" field,
        // instead of calling getHashMapParams as jiebang and jiaofei do.
        String jsonStrParamsOri = new JSONObject(paramsOri).toString();
        String data = AESOperator.getInstance().encrypt(jsonStrParamsOri);//data加密
        params.put("data", data);
        params.put("deviceid", deviceid);

        // The logged params hold the ciphertext and the device id, not the plain user id.
        Logger.e("请求登陆参数" + params.toString());


        HttpUtils.getInstance().requestForPostMultiParams(
                url
                , params
                , new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError " + "getData" + request + "错误信息是" + e.toString());
                        // The view may be gone by the time the request fails, so the error is
                        // shown only while getHView() still returns one. Transport failures always
                        // use messagetype 1.
                        if (ObjUtil.isNotEmpty(getHView())) {

                            getHView().Showerror("网络请求错误,请检查网络", 1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求getData接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {

                                // getResponseString declares JSONException, which is what the
                                // outer catch handles. Its result is either the payload or an
                                // error text that starts with "请求错误:".
                                String dataJsonStr = getResponseString(response, true);

                                Logger.e("我请求登陆getData成功222" + dataJsonStr);
                                if (dataJsonStr.startsWith("请求错误:")) {
                                    int messagetype = 1;
                                    try {
                                        JSONObject dataJo = new JSONObject(response);
                                        // messagetype is read from the raw response, not from
                                        // dataJsonStr. If the field is absent or JSON null, the
                                        // value is 1. optInt turns a non-numeric value into 0. If
                                        // the raw response cannot be parsed, the empty catch keeps
                                        // the initial 1.
                                        messagetype = !dataJo.isNull("messagetype")? dataJo.optInt("messagetype") : 1;
                                    }catch (Exception e){

                                    }
                                    // The substring drops the five-character prefix, so "请求错误:abc"
                                    // reaches the view as "abc".
                                    getHView().Showerror(dataJsonStr.substring("请求错误:".length()), messagetype);
                                } else {

                                    getHView().Showsuccess(dataJsonStr);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                // A reply that getResponseString cannot parse is shown with the
                                // same text and type as a failed request.
                                getHView().Showerror("网络请求错误,请检查网络", 1);
                            }
                        }
                    }
                });
    }


    /**
     * Posts the user id and usercode to removebanding and reports through the ShowJiebang pair, so
     * the view can tell an unbinding result from a getData result.
     */
    @Override
    public void jiebang(String userId, String usercode) {
        Map<String, String> paramsOri = new HashMap<>();
        paramsOri.put("userid", userId);
        paramsOri.put("usercode", usercode);


        HttpUtils.getInstance().requestForPostMultiParams(
                ConstansUrl.removebanding
                , getHashMapParams(new JSONObject(paramsOri).toString())
                , new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError " + "jiebang()" + request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {

                            getHView().ShowJiebangerror("网络请求错误,请检查网络", 1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求jiebang()成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {

                                String dataJsonStr = getResponseString(response, true);

                                Logger.e("我请求jiebang()成功222" + dataJsonStr);
                                if (dataJsonStr.startsWith("请求错误:")) {
                                    int messagetype = 1;
                                    try {
                                        JSONObject dataJo = new JSONObject(response);
                                        // This uses the same rule as getData: a missing or null
                                        // messagetype gives 1, a non-numeric one gives 0, and a
                                        // parse failure keeps 1.
                                        messagetype = !dataJo.isNull("messagetype")? dataJo.optInt("messagetype") : 1;
                                    }catch (Exception e){

                                    }
                                    getHView().ShowJiebangerror(dataJsonStr.substring("请求错误:".length()), messagetype);
                                } else {

                                    getHView().ShowJiebangsuccess(dataJsonStr);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                // A parse failure is reported as the generic network error with
                                // type 1.
                                getHView().ShowJiebangerror("网络请求错误,请检查网络", 1);
                            }
                        }
                    }
                });
    }

    /**
     * This method is not a contract override and does not use getHView(). Every outcome goes to
     * mContext, and only when it is a JiaofeiActivity, so a presenter built with any other context
     * shows nothing.
     */
    public void jiaofei(String userId, String usercode, String phoneno) {
        Map<String, String> paramsOri = new HashMap<>();
        paramsOri.put("userid", userId);
        paramsOri.put("usercode", usercode);
        paramsOri.put("phoneno", phoneno);


        HttpUtils.getInstance().requestForPostMultiParams(
                ConstansUrl.payheating
                , getHashMapParams(new JSONObject(paramsOri).toString())
                , new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError " + "jiaofei()" + request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(mContext)) {
                            if (mContext instanceof JiaofeiActivity) {
                                ((JiaofeiActivity) mContext).Showjiaofeierror("网络请求错误,请检查网络", 1);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求jiaofei()成功111" + response);
                        try {
                            // The raw response is parsed first so that the top-level message can
                            // be passed to the success callback, and optString gives "" when the
                            // message is absent. A non-JSON response throws here, before
                            // getResponseString runs, and lands in the catch below.
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.optString("message");

                            String dataJsonStr = getResponseString(response, true);

                            Logger.e("我请求jiebang()成功222" + dataJsonStr);
                            if (dataJsonStr.startsWith("请求错误:")) {
                                int messagetype = 1;
                                try {
                                    JSONObject dataJo = new JSONObject(response);
                                    // The messagetype fallback is 1 when the field is missing,
                                    // null or unparsable.
                                    messagetype = !dataJo.isNull("messagetype")? dataJo.optInt("messagetype") : 1;
                                }catch (Exception e){

                                }
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    if (mContext instanceof JiaofeiActivity) {
                                        ((JiaofeiActivity) mContext).Showjiaofeierror(dataJsonStr.substring("请求错误:".length()), messagetype);
                                    }
                                }
                            } else {

                                // On success the activity receives both the processed payload and
                                // the top-level message read at the start.
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    if (mContext instanceof JiaofeiActivity) {
                                        ((JiaofeiActivity) mContext).Showjiaofeisuccess(dataJsonStr,message);
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                            // An unparsable reply is shown as the generic network error, under the
                            // same JiaofeiActivity check.
                            if (ObjUtil.isNotEmpty(mContext)) {
                                if (mContext instanceof JiaofeiActivity) {
                                    ((JiaofeiActivity) mContext).Showjiaofeierror("网络请求错误,请检查网络", 1);
                                }
                            }
                        }
                    }
                });
    }
}
