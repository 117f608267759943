/*
 * Sends a single userid to a caller-supplied URL as a JSON string wrapped by getHashMapParams, and
 * reports the outcome to the attached view through Showsuccess or Showerror. Network failures and
 * JSON parse failures produce a fixed network-error message with type 1. When getResponseString
 * returns text starting with the error prefix, that text is shown without the prefix, with a type
 * taken from the raw reply's messagetype.
 */
package com.almevel.waterworks.feature.dianzifapiao.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.dianzifapiao.DianzifapiaoContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DzfpPresenter extends DianzifapiaoContract.ADzfpPresenter {


    public DzfpPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getData(String url,String userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        HttpUtils.getInstance().requestForPostMultiParams(url, getHashMapParams(new JSONObject(map).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                // Once the view is gone the reply is dropped, so the later getHView calls in this
                // method need no null check.
                if (ObjUtil.isEmpty(getHView())) {
                    return;
                }
                try {
                    String _datas = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222" + _datas);
                    if (_datas.startsWith("请求错误:")) {
                        //返回错误信息
                        int _type = 1;
                        try {
                            JSONObject dataJO = new JSONObject(response);
                            // messagetype is read from the raw response, not from _datas. A
                            // missing or JSON-null value gives type 1. A non-numeric value makes
                            // Integer.valueOf throw, the empty catch swallows it, and _type stays
                            // 1. Example: {"messagetype":"2"} gives 2.
                            String messagetype = dataJO.isNull("messagetype") ? "1" : dataJO.optString("messagetype");
                            _type = Integer.valueOf(messagetype);
                        } catch (Exception e) {
                        }
                        // Strips the five-character prefix, so "请求错误:timeout" is shown as
                        // "timeout".
                        getHView().Showerror(_datas.substring("请求错误:".length()), _type);
                    } else {
                        getHView().Showsuccess(_datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getHView().Showerror("网络请求错误,请检查网络", 1);

                }
            }
        });

    }
}
