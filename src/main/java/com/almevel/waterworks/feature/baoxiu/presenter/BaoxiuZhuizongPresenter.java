/*
 * Loads the content of one work order for tracking. getdata posts the user id and work order id
 * through getHashMapParams to the work-order-content endpoint. A result starting with the error
 * prefix goes to the view's Showerror with a message type taken from the raw reply, defaulting to
 * 1. Any other result goes to Showsuccess, and nothing is shown when the view is absent.
 */
package com.almevel.waterworks.feature.baoxiu.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoxiuZhuizongPresenter extends BaoxiuContract.ABaoxiuZhuizongPresenter {


    public BaoxiuZhuizongPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getdata(String userId, String workorderid) {
        // The work order id is always put into the map, unlike the optional one in the repair
        // submit overload.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", userId);
        map.put("workorderid", workorderid);


        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getworkordercontent, getHashMapParams(new JSONObject(map).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // The default message type 1 is used for transport errors.
                if (ObjUtil.isNotEmpty(getHView()))
                    getHView().Showerror("网络请求错误,请检查网络", 1);
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);

                // A reply that arrives after the view is gone is only logged.
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String _result = getResponseString(response, true);

                        Logger.e("我请求登陆接口成功222" + _result);
                        if (_result.startsWith("请求错误:")) {//有错误信息
                            int _type = 1;
                            try {
                                JSONObject _dataJO = new JSONObject(response);
                                // optInt turns "2" into 2 but a non-numeric value into 0, which
                                // then replaces the default of 1.
                                if (!_dataJO.isNull("messagetype"))
                                    _type = _dataJO.optInt("messagetype");
                            } catch (Exception e) {
                                // 解析失败时沿用默认类型
                            }
                            // Only the server text after the prefix is passed on: the prefix
                            // followed by "abc" becomes "abc".
                            getHView().Showerror(_result.substring("请求错误:".length()), _type);

                        } else {//获取工单内容成功
                            getHView().Showsuccess(_result);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures use the same message and type as network failures.
                        getHView().Showerror("网络请求错误,请检查网络", 1);
                    }

                }
            }
        });
    }
}
