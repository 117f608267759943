/*
 * Handles two registration requests: sending a verification code and creating an account. Both
 * build a JSON object from the form values, pass its text through getHashMapParams and POST it
 * through HttpUtils. Replies go through getResponseString, and any text starting with the error
 * prefix counts as a failure. getverifiedcode reports through the view's Showerror and
 * Showsuccess. regster hides the view's progress dialog and reports through toasts and an alert
 * dialog that finishes the Activity when confirmed.
 */
package com.almevel.waterworks.feature.account.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends AccountContract.ARegisterPresenter {

    public RegisterPresenter(Context context) {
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
                if (ObjUtil.isNotEmpty(getHView()))
                    getHView().Showerror("网络请求错误,请检查网络", 1);
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                if (ObjUtil.isEmpty(getHView())) return;
                try {
                    // The processed text s is what is shown, while messagetype is read from the
                    // raw response below.
                    String s = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222" + s);
                    if (s.startsWith("请求错误:")) {
                        int type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            // messagetype is read as a string and then parsed. A missing or null
                            // key gives "1", and {"messagetype":"2"} gives 2. A non-numeric value
                            // throws inside the try, so type stays 1.
                            type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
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

    @Override
    public void regster(String phoneno, String nickname, String password) {
        // HashMap gives no key order, so the JSON keys may come out in any order.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("phoneno", phoneno);
        dataMap.put("password", password);
        dataMap.put("nickname", nickname);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.register, getHashMapParams(new JSONObject(dataMap).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                //数据请求失败调用的方法
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // Failures in this path are shown as a toast through mContext rather than through
                // the view. The progress dialog is hidden only while a view is attached.
                if(ObjUtil.isNotEmpty(mContext))
                    ToastUtils.showShort(mContext,"网络请求错误，请检查网络", 1);
                if(ObjUtil.isNotEmpty(getHView())){
                    getHView().hideProgressDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                // If the view detached, the method returns before the progress dialog is hidden or
                // any message is shown.
                if (ObjUtil.isEmpty(getHView())) return;
                if(ObjUtil.isNotEmpty(getHView())){
                    getHView().hideProgressDialog();
                }
                try {
                    String s = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222" + s);
                    if (s.startsWith("请求错误:")) {
                        int type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
                        } catch (Exception e) {
                        }
                        // Server errors appear as a toast using the type parsed above.
                        if(ObjUtil.isNotEmpty(mContext))
                            ToastUtils.showShort(mContext, s, type);
                    } else {
                        if(ObjUtil.isNotEmpty(mContext)){
                            // On confirmation the dialog casts mContext to Activity and finishes
                            // it, so this path needs an Activity context.
                            AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage("注册成功");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((Activity)mContext).finish();
                                }
                            });
                            builder.show();
                        }
                    }
                } catch (JSONException e) {
                    // The progress dialog was already hidden above, so only the generic network
                    // toast remains to show here.
                    e.printStackTrace();
                    if(ObjUtil.isNotEmpty(mContext))
                        ToastUtils.showShort(mContext, "网络请求错误，请检查网络", 1);


                }

            }

        });

    }
}
