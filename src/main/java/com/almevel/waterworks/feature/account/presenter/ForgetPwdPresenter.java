/*
 * Requests a verification code for a phone number and reports the outcome to the attached view.
 * The number is put into a JSON object, whose text getHashMapParams wraps for a multi-part POST to
 * ConstansUrl.getverifiedcode. The callback sends network failures, server error strings and
 * successes to Showerror or Showsuccess.
 */
package com.almevel.waterworks.feature.account.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdPresenter extends AccountContract.APresenter {

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void getverifiedcode(String phoneno) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("phoneno", phoneno);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getverifiedcode, getHashMapParams(new JSONObject(dataMap).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                //数据请求失败调用的方法
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // The view may already be detached when the request fails, so it is checked before
                // use.
                if (ObjUtil.isNotEmpty(getHView()))
                    getHView().Showerror("网络请求错误,请检查网络", 1);
            }

            @Override
            public void onResponse(String s) {
                Logger.e("我请求登陆接口成功111" + s);
                // If the view detached while the request was in flight, the reply is dropped.
                if (ObjUtil.isEmpty(getHView())) return;
                try {
                    // getResponseString can throw JSONException, which lands in the catch below
                    // and shows the generic network message.
                    s = getResponseString(s, true);
                    Logger.e("我请求登陆接口成功222" + s);
                    if (s.startsWith("请求错误:")) {
                        // The type defaults to 1 and stays 1 when s cannot be parsed as JSON,
                        // because that exception is swallowed.
                        int type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(s);
                            type = _dataJO.isNull("messagetype") ? _dataJO.optInt("messagetype") : 1;
                        } catch (Exception e) {
                        }
                        getHView().Showerror(s, type);
                    } else {
                        getHView().Showsuccess(s);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }

            }

        });
    }
}
