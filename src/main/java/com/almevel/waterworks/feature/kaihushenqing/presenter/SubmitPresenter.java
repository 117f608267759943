/*
 * Copies seven fields from a JSON object into a string map, posts it through HttpUtils, and
 * reports the outcome to the attached view. submit builds the map and sends the request. onError
 * and onResponse then pick between Showerror and Showsuccess. A reply whose processed text starts
 * with the error prefix is shown as an error, with a type code read from the raw reply. Every view
 * call first checks that getHView is not empty, so a reply that arrives after the view has gone is
 * dropped silently.
 */
package com.almevel.waterworks.feature.kaihushenqing.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.kaihushenqing.KaihushenqingContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitPresenter extends KaihushenqingContract.SubmitPresenter {
    public SubmitPresenter(Context context) {
        super(context);
    }

    @Override
    public void submit(String _url, JSONObject _dataJO) {

        Map<String,String> params = new HashMap<>();

        // isNull is true for an absent key or a JSON null, and either case becomes an empty
        // string, so all seven keys are always present in the map.
        params.put("userid",_dataJO.isNull("userid") ? "" : _dataJO.optString("userid"));
        params.put("workorderid",_dataJO.isNull("workorderid") ? "" : _dataJO.optString("workorderid"));
        params.put("yhmc",_dataJO.isNull("yhmc") ? "" : _dataJO.optString("yhmc"));
        params.put("zjhm",_dataJO.isNull("zjhm") ? "" : _dataJO.optString("zjhm"));
        params.put("sjhm",_dataJO.isNull("sjhm") ? "" : _dataJO.optString("sjhm"));
        params.put("yx",_dataJO.isNull("yx") ? "" : _dataJO.optString("yx"));
        params.put("yzm",_dataJO.isNull("yzm") ? "" : _dataJO.optString("yzm"));


        // The map is turned back into a JSON string and handed to getHashMapParams, and its result
        // becomes the POST parameters.
        HttpUtils.getInstance().requestForPostMultiParams(_url,getHashMapParams(new JSONObject(params).toString()),
                new StringCallback(){
                    @Override
                    public void onError(Request request, Exception e) {
                        // Any transport failure shows the same fixed message with type 1, whatever
                        // the exception was.
                        Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());
                        if(ObjUtil.isNotEmpty(getHView())){
                            getHView().Showerror("网络请求错误,请检查网络",1);
                        }
                    }
                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求报修记录接口成功111"+response);
                        String mResponseDatas = "";
                        try {
                            mResponseDatas = getResponseString(response,true);
                            Logger.e("我请求报修记录接口成功222"+mResponseDatas);
                            // The prefix is cut off before display, so a processed reply of
                            // "请求错误:xyz" shows "xyz".
                            if(mResponseDatas.startsWith("请求错误:")){
                                int _type = 1;
                                try {
                                    JSONObject _dataJO = new JSONObject(response);
                                    // The type comes from the raw response, not the processed
                                    // string. For example, "messagetype":"2" gives 2. A reply that
                                    // is not JSON, or a value that is not an integer, leaves the
                                    // default of 1 because the exception is swallowed.
                                    _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                                }catch (Exception ex){}
                                if(ObjUtil.isNotEmpty(getHView())){getHView().Showerror(mResponseDatas.substring("请求错误:".length()),_type);}
                            }else{
                                // Success hands the view the raw response rather than the
                                // processed string.
                                if(ObjUtil.isNotEmpty(getHView())){getHView().Showsuccess(response);}
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();

                            if(ObjUtil.isNotEmpty(getHView())){
                                getHView().Showerror("网络请求错误,请检查网络",1);
                            }
                        }
                    }
                });
    }
}
