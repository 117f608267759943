/*
 * Sends two POST requests for the repair feature and routes their replies back to the UI. getData
 * puts the user id into an AES-encrypted JSON "data" field, sends it with the device id, and
 * reports through the attached view's Showsuccess or Showerror. cuiBan sends a user id and
 * work-order id payload through getHashMapParams and reports only by toast, using the view just to
 * close its progress dialog. Both callbacks treat a parsed reply starting with "请求错误:" as a server
 * failure, strip that prefix for display, and read the message type from the raw reply's
 * "messagetype" field, defaulting to 1.
 */
package com.almevel.waterworks.feature.baoting.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.baoting.BaoxiuContract;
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
    public void getData(String url, String userid, String deviceid) {
        // Only the user id goes inside the encrypted payload; the device id travels as its own
        // plain form field.
        HashMap<String, String> paramsDta = new HashMap<String,String>();
        paramsDta.put("userid", userid);
        HashMap<String, String> paramsmap = new HashMap<String, String>();

        paramsmap.put("data", AESOperator.getInstance().encrypt(new JSONObject(paramsDta).toString()));
        paramsmap.put("deviceid", deviceid);
        Logger.e("请求登陆参数" + paramsmap.toString());

        HttpUtils.getInstance().requestForPostMultiParams(url, paramsmap, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                // The view may be detached by the time the network answers, so the view call is
                // guarded.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().Showerror("网络请求错误,请检查网络",1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求getData接口成功111" + response);
                // With no view attached there is nowhere to deliver the result, so the reply is
                // dropped before parsing.
                if (ObjUtil.isEmpty(getHView())) {
                    return;
                }
                try {
                    String time = getResponseString(response, true);


                    Logger.e("我请求登陆getData成功222" + time);
                    // A result with this prefix carries an error message; for example "请求错误:xyz"
                    // is shown as "xyz".
                    if (time.startsWith("请求错误:")) {
                        // Stays 1 when the raw reply is not a JSON object, lacks messagetype, or
                        // holds a non-integer there; the empty catch swallows those parse and
                        // number failures.
                        int _type = 1;
                    try {
                        JSONObject _dataJO = new JSONObject(response);
                        _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : (_dataJO.optString("messagetype")));
                    }catch (Exception e){}
                        getHView().Showerror(time.substring("请求错误:".length()),_type);
                    } else {
                        getHView().Showsuccess(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getHView().Showerror("网络请求错误,请检查网络",1);
                }

            }
        });


    }

    /**
     * Urges action on one work order via ConstansUrl.urge; both outcomes hide the view's progress
     * dialog and report by toast, never through Showsuccess or Showerror.
     */
    public void cuiBan(final String token, final String id) {
        HashMap<String, String> paramsDta = new HashMap<String,String>();
        // The token argument is sent under the userid key.
        paramsDta.put("userid", token);
        paramsDta.put("workorderid", id);

        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.urge, getHashMapParams(new JSONObject(paramsDta).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // Toasts go through mContext rather than the view, so they appear even when no
                // view is attached.
                if (ObjUtil.isNotEmpty(mContext)) {
                    ToastUtils.showShort(mContext, "网络请求错误,请检查网络",1);
                }
                if (ObjUtil.isNotEmpty(getHView()))
                    getHView().hideProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求报修记录接口成功111" + response);
                // The dialog is closed before parsing so it goes away whatever the reply holds.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }

                try {
                    String time = getResponseString(response, true);


                    Logger.e("我请求报修记录接口成功222" + time);
                    if (time.startsWith("请求错误:")) {
                        int _type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : (_dataJO.optString("messagetype")));
                        }catch (Exception e){}
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, time.substring("请求错误:".length()),_type);
                        }
                    } else {
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, "催办成功",1);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (ObjUtil.isNotEmpty(mContext)) {
                        ToastUtils.showShort(mContext, "网络请求错误,请检查网络",1);
                    }
                }

            }
        });
    }


}
