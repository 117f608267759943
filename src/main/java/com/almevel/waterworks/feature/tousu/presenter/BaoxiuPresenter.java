/*
 * Sends two work-order requests for the repair screen and routes each server reply either to the
 * view or to a toast. getData builds its own form: it encrypts a JSON object holding the user id
 * with AESOperator and sends the device id beside it. cuiBan instead passes its JSON through the
 * inherited getHashMapParams. In both callbacks, getResponseString reads the reply, and a result
 * that starts with the error prefix counts as a failure: the prefix is stripped and the rest is
 * shown. Any other result counts as success.
 */
package com.almevel.waterworks.feature.tousu.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.tousu.BaoxiuContract;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoxiuPresenter extends BaoxiuContract.APresenter {

    public BaoxiuPresenter(Context context) {
        super(context);
    }

    @Override
    public void getData(String url, String userid,String deviceid) {
        // Only the user id goes into the encrypted payload. The device id is added to the outer
        // form unencrypted, so the posted form has two fields, data and deviceid.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", AESOperator.getInstance().encrypt(new JSONObject(map).toString()));
        paramsMap.put("deviceid", deviceid);
        Logger.e("请求登陆参数" + paramsMap.toString());
        HttpUtils.getInstance().requestForPostMultiParams(url, paramsMap, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                // getHView may return nothing, so the view is checked before every use in both
                // callbacks.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }

            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求getData接口成功111" + response);
                // With no view attached, the reply is dropped without being parsed.
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String state = getResponseString(response, true);
                        Logger.e("我请求登陆getData成功222" + state);

                        if (state.startsWith("请求错误:")) {

                            // The message type starts at 1 and becomes 0 when messagetype is
                            // missing or null. If the reply is not a JSON object, the exception is
                            // swallowed and 1 stands. Example: {"messagetype":3} gives 3, and {}
                            // gives 0.
                            int type=1;
                            try {
                                JSONObject dataJO = new JSONObject(response);
                                if (!dataJO.isNull("messagetype")) {
                                    type = dataJO.optInt("messagetype");
                                }else {
                                    type=0;
                                }
                            } catch (Exception e) {
                            }
                            // Example: the error prefix followed by a message passes only the
                            // message text to the view, together with the type worked out above.
                            getHView().Showerror(state.substring("请求错误:".length()), type);

                        } else {
                            getHView().Showsuccess(state);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络", 1);
                    }
                }
            }
        });
    }

    /**
     * Urges a work order by posting the user id and work-order id to the urge endpoint. The
     * outcome is reported through toasts on mContext rather than through the view. The view is
     * used only to hide its progress dialog.
     */
    public void cuiBan(String userid, String workorderid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("workorderid", workorderid);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.urge,
                getHashMapParams(new JSONObject(map).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(mContext)) {
                    ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                }
                // The progress dialog is hidden on failure as well, so it does not stay open after
                // a network error.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求报修记录接口成功111" + response);
                // The dialog is hidden before parsing, so every reply closes it, whether it
                // succeeds, fails or cannot be parsed.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }
                try {
                    String state = getResponseString(response, true);
                    Logger.e("我请求报修记录接口成功222" + state);
                    if (state.startsWith("请求错误:")) {
                        // Same message-type rule as getData: 1 by default, 0 when messagetype is
                        // missing or null, and otherwise its integer value.
                        int type=1;
                        try {
                            JSONObject dataJO = new JSONObject(response);
                            if (!dataJO.isNull("messagetype")) {
                                type = dataJO.optInt("messagetype");
                            }else {
                                type=0;
                            }
                        } catch (Exception e) {
                        }
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, state.substring("请求错误:".length()), type);
                        }

                    } else {
                        // Any result without the error prefix shows the fixed urge-success text.
                        // The content of state itself is not shown to the user.
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, "催办成功", 1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException shows the generic network toast with type 1.
                    if (ObjUtil.isNotEmpty(mContext)) {
                        ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                    }
                }

            }
        });
    }

}
