/*
 * Sends three kinds of POST request to caller-supplied URLs and reports each outcome to the view
 * through its own pair of callbacks. getdata builds a payload from userid and usercode, while
 * getdataSubmit and getdataUpdate serialise a caller's map unchanged; all three pass the JSON
 * string through getHashMapParams and HttpUtils. Replies are processed by getResponseString, and a
 * result starting with the error prefix is split off as an error with a message type read from the
 * raw response. Each method keeps its own view channel: Showerror/Showsuccess,
 * ShowerrorSubmit/ShowsuccessSubmit and ShowerrorUpdate/ShowsuccessUpdate.
 */
package com.almevel.waterworks.feature.tuifei.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.tuifei.TFContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TFPresenter extends TFContract.ATFPresenter {
    public TFPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getdata(String httpurl, String userid, String usercode) {
        HashMap<String, String> _upInfo = new HashMap<>();
        _upInfo.put("userid", userid);
        _upInfo.put("usercode", usercode);

        // The map is serialised to a JSON string first, and getHashMapParams builds the posted
        // parameters from that string.
        HttpUtils.getInstance().requestForPostMultiParams(httpurl, getHashMapParams(new JSONObject(_upInfo).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(getHView())) {
                    // Network failures are reported with message type 1.
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        // A JSONException from getResponseString ends in the outer catch with the
                        // generic network message and type 1.
                        String resopnseResult = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222" + resopnseResult);
                        if (resopnseResult.startsWith("请求错误:")) {
                            // Unlike the single-list presenters, an absent or JSON-null
                            // messagetype yields 0 here, not 1: {} gives 0, a messagetype of 2 or
                            // "2" gives 2, a non-numeric value gives 0 through optInt's fallback,
                            // and 1 survives only when the raw response itself fails to parse as a
                            // JSON object.
                            int _messagetype = 1;
                            try {
                                JSONObject _jo = new JSONObject(response);
                                if (!_jo.isNull("messagetype")) {
                                    _messagetype = _jo.optInt("messagetype");
                                } else {
                                    _messagetype = 0;
                                }
                            } catch (Exception e) {
                                // keep the default message type
                            }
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

    @Override
    public void getdataSubmit(String httpurl, HashMap maps) {
        HttpUtils.getInstance().requestForPostMultiParams(httpurl, getHashMapParams(new JSONObject(maps).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(getHView())) {
                    // Errors from this request go only to ShowerrorSubmit, keeping submit outcomes
                    // apart from getdata's.
                    getHView().ShowerrorSubmit("网络请求错误,请检查网络", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String resopnseResult = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222" + resopnseResult);
                        if (resopnseResult.startsWith("请求错误:")) {
                            int _messagetype = 1;
                            try {
                                JSONObject _jo = new JSONObject(response);
                                // Same message-type rule as getdata: absent gives 0, and an
                                // unparsable response keeps 1.
                                if (!_jo.isNull("messagetype")) {
                                    _messagetype = _jo.optInt("messagetype");
                                } else {
                                    _messagetype = 0;
                                }
                            } catch (Exception e) {
                                // keep the default message type
                            }
                            getHView().ShowerrorSubmit(resopnseResult.substring("请求错误:".length()), _messagetype);
                        } else {
                            // Success hands the view the whole raw response, not the processed
                            // result that the other two methods pass.
                            getHView().ShowsuccessSubmit(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().ShowerrorSubmit("网络请求错误,请检查网络", 1);
                    }
                }
            }
        });
    }

    @Override
    public void getdataUpdate(String httpurl, HashMap maps) {
        HttpUtils.getInstance().requestForPostMultiParams(httpurl, getHashMapParams(new JSONObject(maps).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().ShowerrorUpdate("网络请求错误,请检查网络", 1);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                if (!ObjUtil.isEmpty(getHView())) {
                    try {
                        String resopnseResult = getResponseString(response, true);
                        Logger.e("我请求登陆接口成功222" + resopnseResult);
                        if (resopnseResult.startsWith("请求错误:")) {
                            int _messagetype = 1;
                            try {
                                JSONObject _jo = new JSONObject(response);
                                if (!_jo.isNull("messagetype")) {
                                    _messagetype = _jo.optInt("messagetype");
                                } else {
                                    _messagetype = 0;
                                }
                            } catch (Exception e) {
                                // keep the default message type
                            }
                            // The view receives the processed result with the error prefix
                            // removed.
                            getHView().ShowerrorUpdate(resopnseResult.substring("请求错误:".length()), _messagetype);
                        } else {
                            getHView().ShowsuccessUpdate(resopnseResult);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getHView().ShowerrorUpdate("网络请求错误,请检查网络", 1);
                    }
                }
            }
        });
    }
}
