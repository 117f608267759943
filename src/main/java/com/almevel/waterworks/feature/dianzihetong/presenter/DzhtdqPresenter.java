/*
 * Runs the two server requests behind DzhtdqFragment. getData posts the list query to
 * ConstansUrl.dqht_n_URL and answers with Showsuccess or Showerror. getno supplies a contract
 * process number through getnosuccess or getnoerror. When the status is 通过, getno answers at once
 * from the known number. Otherwise it asks ConstansUrl.getcontractprocessno. Both requests drop
 * replies that arrive after the view is gone, and both read an error type from "messagetype".
 */
package com.almevel.waterworks.feature.dianzihetong.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 待签签订Presenter
 */
public class DzhtdqPresenter  extends BaoxiuContract.ADaiqianPresenter {


    public DzhtdqPresenter(Context context) {
        super(context);

    }


    @Override
    public void getData(JSONObject _params) {


        // The query's JSON text is wrapped by getHashMapParams; a null _params throws before
        // sending.
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.dqht_n_URL, getHashMapParams(_params.toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                if (!ObjUtil.isNotEmpty(getHView())) {
                    return;
                }
                getHView().Showerror("网络请求错误,请检查网络", 1);
            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求getData接口成功111" + response);

                if (ObjUtil.isEmpty(getHView())) {
                    return;
                }
                try {
                    String _response = getResponseString(response, true);
                    Logger.e("我请求登陆getData成功222" + _response);

                    // A reply starting with 请求错误: is an error, and the text after the prefix is
                    // shown to the user.
                    if (_response.startsWith("请求错误:")) {


                        int _type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            // An absent or null messagetype, or one that is not a number, leaves
                            // the type at 1.
                            _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                        } catch (Exception e) {
                        }

                        getHView().Showerror(_response.substring("请求错误:".length()), _type);

                    } else {
                        getHView().Showsuccess(_response);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    getHView().Showerror("网络请求错误,请检查网络", 1);
                }

            }
        });

    }

    /**
     * userId and contracttype are sent only on the server path. sShzt decides the path, and sLcbh
     * is used only when the status is 通过.
     */
    public void getno(String userId,String contracttype ,String sShzt,String sLcbh){

        // 审核已通过时直接使用已有的流程编号，否则向服务器申请
        if("通过".equalsIgnoreCase(sShzt)){
            // Builds the same keys the fragment reads from a server reply, contractprocessno and
            // shzt, so getnosuccess handles both paths alike.
            JSONObject responseJO = new JSONObject();

            try {
                responseJO.put("contractprocessno",sLcbh);
                responseJO.put("shzt",sShzt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Answers within this call, before getno returns, unlike the server path, which
            // answers later in a callback.
            getHView().getnosuccess(responseJO.toString());

        }else{

            // Only the user id and contract type are posted. The status and the empty or stale
            // process number are not sent.
            HashMap paramsHashMap = new HashMap();
            paramsHashMap.put("userid", userId);
            paramsHashMap.put("contracttype",contracttype);

            HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getcontractprocessno, getHashMapParams((new JSONObject(paramsHashMap)).toString()), new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                    if (!ObjUtil.isNotEmpty(getHView())) {
                        return;
                    }
                    // Failures here go to getnoerror, not Showerror, so the loaded list stays on
                    // screen.
                    getHView().getnoerror("网络请求错误,请检查网络", 1);
                }

                @Override
                public void onResponse(String response) {
                    Logger.e("我请求getData接口成功111" + response);

                    if (ObjUtil.isEmpty(getHView())) {
                        return;
                    }
                    try {
                        String _response = getResponseString(response, true);
                        Logger.e("我请求登陆getData成功222" + _response);

                        if (_response.startsWith("请求错误:")) {


                            int _type = 1;
                            try {
                                JSONObject _dataJO = new JSONObject(response);
                                // For example, "messagetype":"3" gives type 3; a missing or null
                                // value keeps 1.
                                _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                            } catch (Exception e) {
                            }

                            getHView().getnoerror(_response.substring("请求错误:".length()), _type);

                        } else {
                            // The reply is passed on as received; the fragment expects
                            // "contractprocessno" in it and opens Dzhtqd1Activity unless "shzt"
                            // equals 通过.
                            getHView().getnosuccess(_response);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unreadable reply is reported to the user as a network error with type
                        // 1.
                        getHView().getnoerror("网络请求错误,请检查网络", 1);
                    }

                }
            });
        }

    }

}
