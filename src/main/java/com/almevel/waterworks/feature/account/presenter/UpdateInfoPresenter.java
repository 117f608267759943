/*
 * Posts account changes and verification-code requests to the server and reports each outcome to
 * the attached view. Each public method puts its arguments into a string map, turns it into JSON
 * text, wraps that with getHashMapParams from the base presenter and posts it through the
 * HttpUtils singleton. Both callbacks end in one Showerror or Showsuccess call on getHView(). A
 * reply that getResponseString turns into text starting with the error prefix counts as a failure,
 * and the prefix is stripped before display.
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

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfoPresenter extends AccountContract.AUpdateInfoPresenter {


    public UpdateInfoPresenter( Context context) {
        super( context);
    }

    @Override
    public void updatePhone( String userid, String usercode, String phoneno, String cardid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid",userid);
        hashMap.put("usercode", usercode);
        hashMap.put("phoneno", phoneno);
        hashMap.put("useridcard", cardid);
        Logger.e(hashMap.toString());
        // getHashMapParams gets JSON text such as {"userid":"u1",...}. The key order inside it
        // follows HashMap iteration, not the order of the put calls.
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.updateuserinfo,getHashMapParams(new JSONObject(hashMap).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                if (ObjUtil.isNotEmpty(getHView())){
                    getHView().Showerror("网络请求错误,请检查网络","", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111"+response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        // Success or error is decided only by the prefix of this text. A
                        // JSONException thrown here skips both branches and shows the generic
                        // network message with type 1.
                        String ret = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222"+ret);
                        if (ret.startsWith("请求错误:")) {
                            // i starts at 1 and stays 1 whenever the text cannot be parsed as
                            // JSON, because that exception is swallowed below.
                            int i=1;
                            try{
                                JSONObject jsonObject = new JSONObject(ret);

                                if(jsonObject.isNull("messagetype")){
                                    i = jsonObject.optInt("messagetype");
                                }else {
                                    i = 1;
                                }
                            }catch (Exception e){

                            }
                            // Only the text after the prefix reaches the view. For ret equal to
                            // the prefix followed by "bad code", the view gets "bad code".
                            getHView().Showerror(ret.substring("请求错误:".length()),"", i);

                        } else {
                            // Any other text counts as success and is passed whole, including an
                            // empty string.
                            getHView().Showsuccess(ret,"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络","", 1);
                    }
                }
            }
        });
    }

    @Override
    public void updateCardid( String userid, String usercode, String cardid, String phonenum) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid",userid);
        hashMap.put("usercode", usercode);
        hashMap.put("useridcard", cardid);
        hashMap.put("phoneno", phonenum);//手机号码

        Logger.e(hashMap.toString());
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.updateuserinfo,getHashMapParams(new JSONObject(hashMap).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                if (ObjUtil.isNotEmpty(getHView())){
                    getHView().Showerror("网络请求错误,请检查网络","", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111"+response);
                // Same response handling as updatePhone: the view is touched only when present,
                // and the prefix test splits error from success.
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String ret = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222"+ret);
                        if (ret.startsWith("请求错误:")) {
                            int i=1;
                            try{
                                JSONObject jsonObject = new JSONObject(ret);

                                if(jsonObject.isNull("messagetype")){
                                    i = jsonObject.optInt("messagetype");
                                }else {
                                    i = 1;
                                }
                            }catch (Exception e){

                            }
                            getHView().Showerror(ret.substring("请求错误:".length()),"", i);

                        } else {
                            getHView().Showsuccess(ret,"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络","", 1);
                    }
                }
            }
        });
    }

    /**
     * Only phoneno is sent to the server. type never leaves the device; it is echoed as the second
     * argument of every Showerror or Showsuccess call, so the view can tell which code request
     * replied.
     */
    public void getverifiedcode( String phoneno,final String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phoneno",phoneno);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getverifiedcode,getHashMapParams(new JSONObject(hashMap).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                if (ObjUtil.isNotEmpty(getHView())){
                    getHView().Showerror("网络请求错误,请检查网络",type, 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111"+response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String ret = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222"+ret);
                        if (ret.startsWith("请求错误:")) {
                            int i=1;
                            try{
                                JSONObject jsonObject = new JSONObject(ret);

                                if(jsonObject.isNull("messagetype")){
                                    i = jsonObject.optInt("messagetype");
                                }else {
                                    i = 1;
                                }
                            }catch (Exception e){

                            }
                            // The error text loses the prefix and carries type back with it.
                            getHView().Showerror(ret.substring("请求错误:".length()),type, i);

                        } else {
                            getHView().Showsuccess(ret,type);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络",type, 1);
                    }
                }
            }
        });
    }
}
