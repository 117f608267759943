/*
 * Sends a login request and passes the server's answer to the login view. The phone number and
 * password go into a JSON object, which is run through AESOperator's encrypt. The result is posted
 * under "data", together with the plain device id, to ConstansUrl.LOGIN. The HTTP callback drops
 * the result when no view is attached. Otherwise it gives the view either the processed response
 * string on success, or an error message with an int type.
 */
package com.almevel.waterworks.feature.login.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.login.LoginContract;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.APresenter {
    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * 点击登陆调用的方法
     * @param username 账号
     * @param password 密码
     */
    @Override
    public void login(String username, String password, String deviceid) {
        HashMap<String,String> params =new HashMap<>();
        params.put("phoneno",username);
        params.put("password",password);
        HashMap<String,String> paramsData =new HashMap<>();
        paramsData.put("data", AESOperator.getInstance().encrypt(new JSONObject(params).toString()));
        paramsData.put("deviceid",deviceid);
        Logger.e("请求登陆参数"+username);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.LOGIN, paramsData, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                // The callback runs after the request completes, when the view may already be
                // gone, so both callbacks check getHView before using it.
                if(!ObjUtil.isNotEmpty(getHView()))return;
                getHView().showErrorLogin("网络请求错误,请检查网络",1);
            }
            @Override
            public void onResponse(String response) {
              Logger.e("我请求登陆接口成功111"+response);
                if(ObjUtil.isEmpty(getHView()))return;
                try {
                    String strJsonReuest = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222"+strJsonReuest);
                    // A processed string that begins with the error prefix counts as a failure,
                    // and the view gets the text with that prefix cut off.
                    if (strJsonReuest.startsWith("请求错误:")){//请求错误控制
                        int _type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            // The error type comes from the raw response's messagetype field. It
                            // stays 1 when the key is absent or null, or when parsing fails; for
                            // example "abc" throws a NumberFormatException that the empty catch
                            // swallows.
                            _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                        }catch (Exception ex){}
                        getHView().showErrorLogin(strJsonReuest.substring("请求错误:".length()),_type);
                    }else {
                        getHView().showSuccessLogin(strJsonReuest);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    getHView().showErrorLogin("网络请求错误,请检查网络",1);
                }
            }
        });
    }

}
