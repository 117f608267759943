/*
 * Changes a user's password with two chained POST requests and shows all messages as toasts on
 * mContext. The public three-argument findpassword first logs in with the phone number and old
 * password. Only when that reply, after getResponseString, lacks the error prefix does it call the
 * private two-argument findpassword. That method posts the phone number and new password to the
 * password endpoint and, on success, shows a toast and finishes the Activity. findpassword1 sends
 * the same second request directly, without the login step. Each response handler runs only while
 * getHView() is non-empty.
 */
package com.almevel.waterworks.feature.mine.presenter;

import android.app.Activity;
import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.mine.MineContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordForgetPresenter extends MineContract.APresenter{
    public PasswordForgetPresenter(Context context) {
        super(context);
    }

    // checks the old password by logging in, then sets the new one
    @Override
    public void findpassword(String phoneno, String oldpassword, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneno",phoneno);
        // The old password goes under the key "password", the same key the second request uses for
        // the new one.
        params.put("password",oldpassword);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.LOGIN,
                getHashMapParams(new JSONObject(params).toString()),
                new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                        if (ObjUtil.isNotEmpty(mContext)) {
                            // A network failure shows a fixed message with type 1 and stops the
                            // chain, so no second request is sent.
                            ToastUtils.showShort(mContext, "网络请求错误，请检查网络",1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111"+response);
                        // The reply is ignored entirely when no view is attached, including the
                        // chained second request, even though every message goes to mContext.
                        if (!ObjUtil.isEmpty(getHView())){
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222"+responseString);
                                if (responseString.startsWith("请求错误:")) {
                                    int _type = 1;
                                    try {
                                        JSONObject _dataJO = new JSONObject(response);
                                        // _type stays 1 when messagetype is missing, null or not a
                                        // number, or when the raw body is not JSON.
                                        _type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
                                    } catch (Exception e) {}

                                    if (ObjUtil.isNotEmpty(mContext)) {
                                        // A failed login shows the server's message with the
                                        // prefix removed and stops here, so the new password is
                                        // never sent.
                                        ToastUtils.showShort(mContext, responseString.substring("请求错误:".length()),_type);
                                    }

                                } else {
                                    // Resolves to the private two-argument overload below, so the
                                    // new password is sent only after the old one logs in
                                    // successfully.
                                    findpassword(phoneno,password);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    ToastUtils.showShort(mContext, "网络请求错误，请检查网络",1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the new password straight to the password endpoint with no old-password check. Its
     * callbacks behave exactly like those of the private overload.
     */
    public void findpassword1(String phoneno, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneno",phoneno);
        params.put("password",password);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.findpassword,
                getHashMapParams(new JSONObject(params).toString()),
                new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, "网络请求错误，请检查网络",1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111"+response);
                        if (!ObjUtil.isEmpty(getHView())){
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222"+responseString);
                                if (responseString.startsWith("请求错误:")) {
                                    int _type = 1;
                                    try {
                                        JSONObject _dataJO = new JSONObject(response);
                                        _type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
                                    } catch (Exception e) {}

                                    if (ObjUtil.isNotEmpty(mContext)) {
                                        ToastUtils.showShort(mContext, responseString.substring("请求错误:".length()),_type);
                                    }

                                } else {
                                    if (ObjUtil.isNotEmpty(mContext)) {
                                        // The success toast is shown first, then mContext is cast
                                        // to Activity to close the screen, so mContext must be an
                                        // Activity here.
                                        ToastUtils.showShort(mContext, "修改成功",1);
                                        ((Activity)mContext).finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    ToastUtils.showShort(mContext, "网络请求错误，请检查网络",1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The second step of the chain, reached only from the three-argument findpassword after a
     * successful login.
     */
    private void findpassword(String phoneno, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneno",phoneno);
        params.put("password",password);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.findpassword,
                getHashMapParams(new JSONObject(params).toString()),
                new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, "网络请求错误，请检查网络",1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111"+response);
                        if (!ObjUtil.isEmpty(getHView())){
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222"+responseString);
                                if (responseString.startsWith("请求错误:")) {
                                    int _type = 1;
                                    try {
                                        JSONObject _dataJO = new JSONObject(response);
                                        _type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
                                    } catch (Exception e) {}

                                    if (ObjUtil.isNotEmpty(mContext)) {
                                        ToastUtils.showShort(mContext, responseString.substring("请求错误:".length()),_type);
                                    }

                                } else {
                                    if (ObjUtil.isNotEmpty(mContext)) {
                                        // On success the toast comes before finish, and the cast
                                        // requires mContext to be an Activity.
                                        ToastUtils.showShort(mContext, "修改成功",1);
                                        ((Activity)mContext).finish();
                                    }
                                }
                            } catch (JSONException e) {
                                // Only getResponseString can throw this, since the inner try
                                // swallows its own errors. The user sees the same generic network
                                // message.
                                e.printStackTrace();
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    ToastUtils.showShort(mContext, "网络请求错误，请检查网络",1);
                                }
                            }
                        }
                    }
                });
    }
}
