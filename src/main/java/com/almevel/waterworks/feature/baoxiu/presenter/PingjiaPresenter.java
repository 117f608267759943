/*
 * Submits a user's evaluation of a work order in two chained requests. commit posts only the user
 * and work-order ids to the queryevaluation endpoint. Its callback calls commit1 only when the
 * decoded reply is empty or "{}"; commit1 then posts all six fields to saveevaluation. Both
 * callbacks handle errors the same way: a reply starting with "请求错误:" is shown without that
 * prefix, along with a message type taken from the raw JSON. Nothing reaches the view unless
 * getHView() is non-empty when the reply arrives.
 */
package com.almevel.waterworks.feature.baoxiu.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PingjiaPresenter extends BaoxiuContract.APingjiaPresenter {

    public PingjiaPresenter(Context context) {
        super(context);
    }

    @Override
    public void commit(final String userid,final String usercode,final String workorderid,final String evalprocess,final String evalresult,final String evaldesc) {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("userid", userid);
        itemMap.put("usercode", usercode);
        itemMap.put("workorderid", workorderid);
        Logger.e(itemMap.toString());
        // The map becomes one JSON text, such as
        // {"userid":"..","usercode":"..","workorderid":".."}, which getHashMapParams wraps into
        // the posted parameters.
        String paramsJson = new JSONObject(itemMap).toString();// 将map转换成JSONObject

        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.queryevaluation, getHashMapParams(paramsJson), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                //在这里提示用户错误信息
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                // The view may be gone by the time a request fails, so the message is shown only
                // while getHView() still returns one; 1 is passed as the message type.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }
            }
            @Override
            public void onResponse(String response) {
                //在这里分析数据
                Logger.e("我请求报修记录接口成功111" + response);
                // A reply that comes back after the view has gone is only logged.
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String responseString = getResponseString(response, true);
                        Logger.e("我请求报修记录接口成功222" + responseString);
                        // Error replies carry a readable text after the prefix. For example,
                        // "请求错误:xxx" is shown as "xxx".
                        if (responseString.startsWith("请求错误:")) {
                            // The type stays 1 when the raw reply has no messagetype, has it as
                            // null, or is not a JSON object; the parse exception is deliberately
                            // swallowed so the message is still shown.
                            int _type = 1;
                            try {
                                JSONObject _dataJO = new JSONObject(response);
                                if (!_dataJO.isNull("messagetype")) {
                                    _type = _dataJO.optInt("messagetype");
                                }
                            } catch (Exception e1) {
                            }
                            getHView().Showerror(responseString.substring("请求错误:".length()), _type);
                        } else if (StringUtil.isEmpty(responseString) || "{}".equalsIgnoreCase(responseString)) {
                            // 尚未评价，提交评价
                            commit1(userid,usercode,workorderid,evalprocess,evalresult,evaldesc);
                        } else {
                            // Any other non-empty reply means an evaluation already exists for
                            // this work order, so nothing is saved.
                            getHView().Showerror("您已进行了评价，不能重复评价", 1);
                        }
                    } catch (JSONException e) {
                        // A JSONException can only come from getResponseString here, because the
                        // inner parse catches its own exceptions; it is shown as a network error.
                        e.printStackTrace();
                        getHView().Showerror("网络请求错误,请检查网络", 1);
                    }
                }
            }
        });
    }

    /**
     * Posts the evaluation with no duplicate check of its own. commit reaches it only after the
     * query reply is empty, so calling it directly skips that check.
     */
    public void commit1(String userids,String usercode,String workorderid,String evalprocess,String evalresult,String evaldesc) {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("userid", userids);
        itemMap.put("usercode", usercode);
        itemMap.put("workorderid", workorderid);
        itemMap.put("evalprocess", evalprocess);
        itemMap.put("evalresult", evalresult);
        itemMap.put("evaldesc", evaldesc);
        String paramsJson = new JSONObject(itemMap).toString();// 将map转换成JSONObject

        // Saves the evaluation; the six fields go in as one JSON text, built the same way as in
        // commit.
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.saveevaluation, getHashMapParams(paramsJson), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                //在这里提示用户错误信息
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }
            }
            @Override
            public void onResponse(String response) {
                //在这里分析数据
                Logger.e("我请求报修记录接口成功111" + response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String responseString = getResponseString(response, true);
                        Logger.e("我请求报修记录接口成功222" + responseString);
                        // Same error handling as in commit: the prefix is stripped and the type
                        // comes from messagetype, defaulting to 1.
                        if (responseString.startsWith("请求错误:")) {
                            int _type = 1;
                            try {
                                JSONObject _dataJO = new JSONObject(response);
                                if (!_dataJO.isNull("messagetype")) {
                                    _type = _dataJO.optInt("messagetype");
                                }
                            } catch (Exception e1) {
                            }
                            getHView().Showerror(responseString.substring("请求错误:".length()), _type);
                        } else {
                            // On success the view receives the string returned by
                            // getResponseString, not the raw reply.
                            getHView().Showsuccess(responseString);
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
