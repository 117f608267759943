/*
 * Submits a repair request built from userid, usercode, phoneno and probdesc, and reports the
 * server's answer to the bound view. The contract method always posts to the saverepair endpoint.
 * The six-argument overload lets the caller choose the URL and adds workorderid when one is given.
 * Both wrap the JSON through the inherited getHashMapParams and pass the reply through
 * getResponseString. They then split on the "请求错误:" prefix into Showerror with the stripped
 * message, or Showsuccess with the processed string.
 */
package com.almevel.waterworks.feature.cewen.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.cewen.BaoxiuContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoxiushenqingPresenter extends BaoxiuContract.ABaoxiushenqingPresenter {
    public BaoxiushenqingPresenter(Context context) {
        super(context);
    }

    /**
     * Always posts to saverepair and never sends a workorderid; use the overload below for another
     * URL or an existing work order.
     */
    @Override
    public void commit(String userid, String usercode, String phoneno, String probdesc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        params.put("usercode", usercode);
        params.put("phoneno", phoneno);
        params.put("probdesc", probdesc);
        HttpUtils.getInstance().requestForPostMultiParams(
                ConstansUrl.saverepair,
                getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" +
                                request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {
                            // A network failure shows the fixed message, and only while a view is
                            // attached.
                            getHView().Showerror("网络请求错误,请检查网络");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        // When no view is attached, the reply is logged and ignored.
                        if (!ObjUtil.isEmpty(getHView()))
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + responseString);
                                // For example, "请求错误:手机号格式错误" is shown as "手机号格式错误", and every
                                // other result goes to Showsuccess unchanged.
                                if (responseString.startsWith("请求错误:"))
                                    getHView().Showerror(responseString.substring("请求错误:".length()));
                                else
                                    getHView().Showsuccess(responseString);
                            } catch (JSONException e) {
                                // A parse failure inside getResponseString is shown with the same
                                // text as a network failure.
                                e.printStackTrace();
                                getHView().Showerror("网络请求错误,请检查网络");
                            }
                    }
                });
    }

    /**
     * Follows the same flow as the four-argument commit, but posts to the url supplied by the
     * caller and can carry a workorderid.
     */
    public void commit(String userid, String usercode, String phoneno, String probdesc, String url, String workorderid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        params.put("usercode", usercode);
        params.put("phoneno", phoneno);
        params.put("probdesc", probdesc);
        // workorderid is added only when StringUtil.isNotEmpty accepts it, so an empty value
        // leaves the key out of the JSON instead of sending it empty.
        if (StringUtil.isNotEmpty(workorderid))
            params.put("workorderid", workorderid);
        HttpUtils.getInstance().requestForPostMultiParams(
                url,
                getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" +
                                request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {
                            getHView().Showerror("网络请求错误,请检查网络");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        // A reply that arrives after the view is gone does nothing beyond the log
                        // line.
                        if (!ObjUtil.isEmpty(getHView()))
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + responseString);
                                // This uses the same prefix split as the four-argument commit;
                                // only the text after "请求错误:" reaches Showerror.
                                if (responseString.startsWith("请求错误:"))
                                    getHView().Showerror(responseString.substring("请求错误:".length()));
                                else
                                    getHView().Showsuccess(responseString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHView().Showerror("网络请求错误,请检查网络");
                            }
                    }
                });
    }
}
