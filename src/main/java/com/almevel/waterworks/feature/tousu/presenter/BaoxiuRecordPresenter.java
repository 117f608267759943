/*
 * Loads the user's record history. commit posts the user id and user code to the history query
 * endpoint. The callback passes the text from getResponseString to the view as success, or strips
 * the error prefix and shows the rest as an error along with a message type. Network failures and
 * JSONException both show the generic network message with type 1.
 */
package com.almevel.waterworks.feature.tousu.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.tousu.BaoxiuContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoxiuRecordPresenter extends BaoxiuContract.ABaoxiuRecordPresenter {

    public BaoxiuRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void commit(final String userid, String usercode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("usercode",usercode);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.querycomplainthistory,
                getHashMapParams(new JSONObject(map).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // The view is checked first because getHView may return nothing.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().Showerror("网络请求错误,请检查网络",1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求报修记录接口成功111" + response);
                // A reply that arrives with no view attached is dropped without being parsed.
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String state = getResponseString(response, true);
                        Logger.e("我请求报修记录接口成功222" + state);
                        if (state.startsWith("请求错误:")) {
                            // Unlike getData and cuiBan, a missing or null messagetype yields "1"
                            // here, and the string is parsed with Integer.valueOf. A non-numeric
                            // value such as "abc" throws, the exception is swallowed, and type
                            // stays 1. Example: "2" gives 2.
                            int type=1;
                            try {
                                JSONObject dataJO = new JSONObject(response);
                                String type1 = dataJO.isNull("messagetype") ? "1" : dataJO.optString("messagetype");
                                type=Integer.valueOf(type1);
                            } catch (Exception e) {
                            }
                            // Only the text after the error prefix reaches the view.
                            getHView().Showerror(state.substring("请求错误:".length()),type);
                        }else {
                            getHView().Showsuccess(state);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络",1);
                    }
                }
            }
        });
    }
}
