/*
 * Posts a binding request built from the user id, id card and card number to the bindinguser
 * endpoint, and reports the outcome to the view returned by getHView(). The JSON of those three
 * fields is wrapped by the inherited getHashMapParams. The reply goes through the inherited
 * getResponseString, and a result starting with "请求错误:" is shown as an error with that prefix
 * removed.
 */
package com.almevel.waterworks.feature.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.module.BdxkContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BdxkPresenter extends BdxkContract.APresenter {
    public BdxkPresenter(Context mContext) {
        super(mContext);
    }


    @Override
    public void bangding(String userId, String useridcard, String usercardno) {
        Map<String, String> paramsOri = new HashMap<>();
        paramsOri.put("userid", userId);
        paramsOri.put("useridcard", useridcard);
        paramsOri.put("usercardno", usercardno);
        Logger.e("我请求参数" + paramsOri.toString());


        HttpUtils.getInstance().requestForPostMultiParams(
                ConstansUrl.bindinguser
                , getHashMapParams(new JSONObject(paramsOri).toString())
                , new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError " + "login" + request + "错误信息是" + e.toString());
                        // Nothing is shown once the view is gone. Transport failures use
                        // messagetype 1.
                        if (ObjUtil.isNotEmpty(getHView())) {

                            getHView().Showerror("网络请求错误,请检查网络", 1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {

                                String dataJsonStr = getResponseString(response, true);



                                Logger.e("我请求登陆接口成功222" + dataJsonStr);
                                if (dataJsonStr.startsWith("请求错误:")) {
                                    int messagetype = 1;
                                    try {
                                        JSONObject dataJo = new JSONObject(response);
                                        // messagetype is read as a string and converted with
                                        // Integer.valueOf. An absent or null field becomes "1", so
                                        // the type is 1. A non-numeric value throws
                                        // NumberFormatException, which the empty catch swallows,
                                        // so the type stays 1.
                                        messagetype = Integer.valueOf(!dataJo.isNull("messagetype")? dataJo.optString("messagetype") : "1");
                                    }catch (Exception e){

                                    }
                                    // Removing the five-character prefix turns "请求错误:abc" into
                                    // "abc".
                                    getHView().Showerror(dataJsonStr.substring("请求错误:".length()), messagetype);
                                } else {

                                    getHView().Showsuccess(dataJsonStr);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                // JSONException from getResponseString is shown as the generic
                                // network error with type 1.
                                getHView().Showerror("网络请求错误,请检查网络", 1);
                            }
                        }
                    }
                });
    }
}
