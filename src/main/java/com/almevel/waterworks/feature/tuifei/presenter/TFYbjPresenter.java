/*
 * Looks up one list for a user at ConstansUrl.findtfwc_URL and reports back to the view. findTFYbj
 * puts the caller's userid into a one-field JSON string, getHashMapParams turns that into the
 * posted parameters, and the callback splits the processed reply: a result starting with the error
 * prefix goes to Showerror with its message type, and anything else goes to Showsuccess.
 */
package com.almevel.waterworks.feature.tuifei.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.tuifei.TFContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TFYbjPresenter extends TFContract.TFYbjPresenter {
    @Override
    public void findTFYbj(JSONObject findParamsJO) {
        // An absent or JSON-null userid leaves this empty, and the request is sent anyway.
        String userids = "";
        if (!findParamsJO.isNull("userid")) {
            userids = findParamsJO.optString("userid");
        }
        HashMap<String, String> _upInfo = new HashMap<>();
        _upInfo.put("userid", userids);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.findtfwc_URL, getHashMapParams(new JSONObject(_upInfo).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(getHView())) {

                    // Connection-level failures always show the generic message with type 1.
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        // If processing throws JSONException, control jumps to the outer catch and
                        // the view gets the generic network error.
                        String resopnseResult = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222" + resopnseResult);
                        if (resopnseResult.startsWith("请求错误:")) {
                            int _messagetype = 1;
                            try {
                                JSONObject _jo = new JSONObject(response);
                                // Example: no messagetype keeps 1, "4" gives 4, and a non-numeric
                                // value makes Integer.valueOf throw so the inner catch keeps 1.
                                _messagetype = Integer.valueOf(!_jo.isNull("messagetype") ? _jo.optString("messagetype") : "1");
                            } catch (Exception e) {
                                // keep the default message type
                            }
                            // Strips the error prefix so only the server's message is displayed.
                            getHView().Showerror(resopnseResult.substring("请求错误:".length()), _messagetype);
                        } else {
                            getHView().Showsuccess(resopnseResult);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络", 1);
                    }
                }
            }
        });
    }

    public TFYbjPresenter(Context mContext) {
        super(mContext);
    }
}
