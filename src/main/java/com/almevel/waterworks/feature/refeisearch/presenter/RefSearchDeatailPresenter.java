/*
 * Posts the user id and user code to the given url and routes the reply to the attached view. The
 * two values are put in a map, turned into a JSON string, passed through the inherited
 * getHashMapParams and sent as a multi-part POST. The reply is unwrapped by getResponseString.
 * Text that begins with the "请求错误:" prefix goes to Showerror without the prefix, together with a
 * message type read from the raw reply; any other text goes to Showsuccess.
 */
package com.almevel.waterworks.feature.refeisearch.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.refeisearch.RefSearchContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefSearchDeatailPresenter extends RefSearchContract.ARefSearchDetailPresenter {

    public RefSearchDeatailPresenter(Context context) {
        super(context);
    }


    @Override
    public void getdata(String url, String userid, String usercode) {
        // The map becomes one JSON object such as {"userid":"u1","usercode":"c1"}; the key order
        // is not fixed.
        Map<String, String> paramss = new HashMap<>();
        paramss.put("userid", userid);
        paramss.put("usercode", usercode);

        HttpUtils.getInstance().requestForPostMultiParams(url
                ,getHashMapParams(new JSONObject(paramss).toString())
                , new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        // The view may be detached by the time the request fails, so the error is
                        // shown only while one is attached.
                        if (ObjUtil.isNotEmpty(getHView())) {
                            getHView().Showerror("网络请求错误,请检查网络", 1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {//加上这个判断，避免请求返回的时候，界面已销毁
                            try {

                                String object = getResponseString(response,true);

                                Logger.e("我请求登陆接口成功222" + object);
                                if (object.startsWith("请求错误:")) {
                                    int _type;
                                    try {
                                        JSONObject _dataJO = new JSONObject(response);
                                        // A missing or null messagetype gives 1 and "2" gives 2; a
                                        // non-numeric value throws here, and the catch below falls
                                        // back to 1.
                                        _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                                    } catch (Exception e) {
                                        _type = 1;
                                    }
                                    // Strips the prefix, so "请求错误:超时" is shown as "超时".
                                    getHView().Showerror(object.substring("请求错误:".length()), _type);
                                } else {
                                    getHView().Showsuccess(object);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHView().Showerror("网络请求错误,请检查网络", 1);
                            }
                        }

                    }
                });
    }

}
