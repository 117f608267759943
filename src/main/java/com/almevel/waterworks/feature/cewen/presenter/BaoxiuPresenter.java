/*
 * Sends two kinds of request and routes each server reply either to the bound view or to a toast.
 * getData builds its own body: it encrypts a JSON object holding the userid and posts it with a
 * plain device id to a URL the caller supplies. cuiBan wraps userid and workorderid with the
 * inherited getHashMapParams and posts them to the urge endpoint. In both callbacks, the raw reply
 * passes through the inherited getResponseString. A result that starts with "请求错误:" is treated as
 * a server error, and only the text after that prefix is shown; any other result counts as
 * success.
 */
package com.almevel.waterworks.feature.cewen.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.cewen.BaoxiuContract;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoxiuPresenter extends BaoxiuContract.APresenter {

    public BaoxiuPresenter(Context context) {
        super(context);

    }

    /**
     * Posts the userid to the given URL and reports the outcome only through the view's Showerror
     * or Showsuccess. Unlike cuiBan, the request body is assembled here instead of through
     * getHashMapParams.
     */
    @Override
    public void getData(String url, String userID,String deviceID) {
        // The parameters are turned into one JSON string first, so the whole object is encrypted
        // as a single value.
        Map<String, String> params = new HashMap<String, String>();//请求参数
        params.put("userid", userID);

        HashMap<String, String> paramsData = new HashMap<String, String>();//请求参数
        // Only the "data" value is encrypted; "deviceid" is sent next to it unencrypted.
        paramsData.put("data", AESOperator.getInstance().encrypt(new JSONObject(params).toString()));
        paramsData.put("deviceid", deviceID);
        Logger.e("请求登陆参数" + paramsData.toString());
        HttpUtils.getInstance().requestForPostMultiParams(url, paramsData,
                new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError getData" +
                                request + "错误信息是" + e.toString());
                        // The callback can run after the view has gone, so the view is checked
                        // before use.
                        if (ObjUtil.isNotEmpty(getHView())) {
                            getHView().Showerror("网络请求错误,请检查网络",1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求getData接口成功111" + response);
                        // When no view is attached, the reply is logged and nothing is parsed or
                        // shown.
                        if (!ObjUtil.isEmpty(getHView()))
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆getData成功222" + responseString);
                                // Error replies put "请求错误:" ahead of the message, so "请求错误:无此用户"
                                // is shown as "无此用户".
                                if (responseString.startsWith("请求错误:")){
                                    int _type = 1;
                                    // The message type is read from the raw response, not from
                                    // responseString. A missing or null "messagetype" gives 1, and
                                    // "2" gives 2. A non-numeric value, or a body that is not a
                                    // JSON object, throws and falls back to 1.
                                    try {
                                        JSONObject _dataJO = new JSONObject(response);
                                        _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                                    }catch (Exception e){
                                        _type = 1;
                                    }
                                    getHView().Showerror(responseString.substring("请求错误:".length()),_type);
                                }else
                                    getHView().Showsuccess(responseString);
                            } catch (JSONException e) {
                                // A JSONException from getResponseString is shown as the fixed
                                // network error with type 1.
                                e.printStackTrace();
                                getHView().Showerror("网络请求错误,请检查网络",1);
                            }
                    }
                });
    }

    /**
     * Asks the server to urge one work order. Results are shown as toasts through mContext, and
     * the view is used only to hide its progress dialog.
     */
    public void cuiBan(String userid, String workorderid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        params.put("workorderid", workorderid);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.urge
                , getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" +
                                request + "错误信息是" + e.toString());
                        // mContext and the view are checked separately, so a toast can appear even
                        // when no view is attached.
                        if (ObjUtil.isNotEmpty(mContext))
                            ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                        if (ObjUtil.isNotEmpty(getHView()))
                            getHView().hideProgressDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求报修记录接口成功111" + response);
                        // The progress dialog is hidden before any parsing, so it closes on
                        // success, on a server error and on a reply that cannot be parsed.
                        if (ObjUtil.isNotEmpty(getHView()))
                            getHView().hideProgressDialog();
                        // No view is needed for anything below, because every message goes out as
                        // a toast.
                        try {
                            String responseString = getResponseString(response, true);
                            Logger.e("我请求报修记录接口成功222" + responseString);
                            if (responseString.startsWith("请求错误:")) {
                                int _type = 1;
                                try {
                                    JSONObject _dataJO = new JSONObject(response);
                                    // This uses the same fallback as getData: a missing, null or
                                    // non-numeric "messagetype" gives type 1.
                                    _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                                } catch (Exception e) {
                                    _type = 1;
                                }
                                if (ObjUtil.isNotEmpty(mContext))
                                    ToastUtils.showShort(mContext, responseString.substring("请求错误:".length()), _type);
                            } else {
                                // On success the reply's content is not shown; the user sees only
                                // a fixed confirmation toast.
                                if (ObjUtil.isNotEmpty(mContext))
                                    ToastUtils.showShort(mContext, "催办成功", 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (ObjUtil.isNotEmpty(mContext))
                                ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                        }
                    }
                });
    }
}
