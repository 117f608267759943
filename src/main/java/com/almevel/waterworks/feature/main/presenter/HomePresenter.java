/*
 * Sends the home screen's five server requests and routes each reply to the matching pair of
 * callbacks on the view returned by getHView(). Every method builds a small HashMap, turns it into
 * a JSON string, passes that through getHashMapParams and posts it with the shared HttpUtils
 * instance to a ConstansUrl endpoint. Replies arrive on a StringCallback. onError reports fixed
 * network-error text with type 1. onResponse runs the body through getResponseString and picks the
 * error or success callback by whether the result starts with the error prefix. Nothing is stored
 * between calls, and a reply that finds no view is only logged.
 */
package com.almevel.waterworks.feature.main.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.main.HomeContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * *****************************************************
 * 功  能: 系统首页p层
 * ****************************************************
 */
public class HomePresenter extends HomeContract.APresenter {

    /**
     * The Context is handed unchanged to the contract's base presenter.
     */
    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * Asks the server for the page address of one user and page type, sending both arguments under
     * the keys userid and pagetype, and reports through Showsuccess or Showerror.
     */
    @Override
    public void geturl(String mUserId, String pagetype) {
        HashMap data = new HashMap();
        data.put("userid", mUserId);
        data.put("pagetype", pagetype);
        // The map becomes a JSON object whose string form is the request payload wrapped by
        // getHashMapParams.
        JSONObject ja = new JSONObject(data);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.queryshowpageurl
                , getHashMapParams(ja.toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        // The reply can come back after the view is gone, so callbacks are made
                        // only when ObjUtil reports a view.
                        if (ObjUtil.isNotEmpty(getHView())) {
                            getHView().Showerror("网络请求错误,请检查网络", 1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {
                                // getResponseString may throw JSONException, which is caught below
                                // and shown to the user as a network error; otherwise its result
                                // is either the payload or text beginning with the error prefix.
                                String dataStr = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + dataStr);
                                if (dataStr.startsWith("请求错误:")) {
                                    // The error type defaults to 1 and is read again from the raw
                                    // response, not from dataStr; isNull is true for a missing key
                                    // and for JSON null, and both give "1"; for example
                                    // {"messagetype":"2"} yields 2, while a non-numeric value
                                    // makes Integer.valueOf throw, the empty catch swallows it,
                                    // and type stays 1.
                                    int type = 1;
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        String messageType = jo.isNull("messagetype") ? "1" : jo.optString("messagetype");
                                        type = Integer.valueOf(messageType);
                                    } catch (Exception ex) {
                                    }
                                    // Only the text after the prefix reaches the view; "请求错误:abc"
                                    // becomes "abc".
                                    getHView().Showerror(dataStr.substring("请求错误:".length()), type);
                                } else {
                                    // On success the string from getResponseString is passed on as
                                    // it is.
                                    getHView().Showsuccess(dataStr);
                                }
                            } catch (JSONException e) {
                                // A malformed body is reported with the same fixed text and type 1
                                // as a failed connection.
                                e.printStackTrace();
                                getHView().Showerror("网络请求错误,请检查网络", 1);
                            }

                        }
                    }
                }
        );

    }

    /**
     * Asks for carousel content, sending the single argument under the key carouseltype to the
     * getcarousel endpoint; both geturl overloads report through the same Showsuccess and
     * Showerror callbacks.
     */
    @Override
    public void geturl(String pagetype) {

        HashMap data = new HashMap();
        data.put("carouseltype", pagetype);
        JSONObject ja = new JSONObject(data);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getcarousel
                , getHashMapParams(ja.toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {
                            getHView().Showerror("网络请求错误,请检查网络", 1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {
                                // Same parsing as in the other geturl: prefixed text goes to
                                // Showerror, anything else goes to Showsuccess.
                                String dataStr = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + dataStr);
                                if (dataStr.startsWith("请求错误:")) {
                                    // messagetype is read the same way, defaulting to 1 when it is
                                    // absent, null or not a number.
                                    int type = 1;
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        String messageType = jo.isNull("messagetype") ? "1" : jo.optString("messagetype");
                                        type = Integer.valueOf(messageType);
                                    } catch (Exception ex) {
                                    }
                                    getHView().Showerror(dataStr.substring("请求错误:".length()), type);
                                } else {
                                    getHView().Showsuccess(dataStr);
                                }
                            } catch (JSONException e) {
                                // A JSONException from getResponseString falls back to the
                                // network-error text with type 1.
                                e.printStackTrace();
                                getHView().Showerror("网络请求错误,请检查网络", 1);
                            }

                        }
                    }
                }
        );


    }

    /**
     * Fetches news of the given type, attaching the cached user id when one exists, and reports
     * through the separate news callbacks Shownewssuccess and Shownewserror.
     */
    @Override
    public void getnewsurl(String newstype) {

        HashMap data = new HashMap();
        // yhid is added only when the cached user info is present and its userid is non-null;
        // otherwise the body holds only newstype.
        if (ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
            if (UserInfoCache.getMyUserInfo().getUserid() != null) {
                data.put("yhid", UserInfoCache.getMyUserInfo().getUserid());
            }
        }

        data.put("newstype", newstype);
        JSONObject ja = new JSONObject(data);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getnews
                , getHashMapParams(ja.toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {
                            // News failures use Shownewserror, so the view can tell them apart
                            // from page-address errors.
                            getHView().Shownewserror("网络请求错误,请检查网络", 1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {
                                String dataStr = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + dataStr);
                                if (dataStr.startsWith("请求错误:")) {
                                    int type = 1;
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        String messageType = jo.isNull("messagetype") ? "1" : jo.optString("messagetype");
                                        type = Integer.valueOf(messageType);
                                    } catch (Exception ex) {
                                    }
                                    // The prefix is stripped and the type parsed exactly as in the
                                    // page-address requests.
                                    getHView().Shownewserror(dataStr.substring("请求错误:".length()), type);
                                } else {
                                    // newstype is handed back with the data so the view can match
                                    // each reply to the type it asked for, since several news
                                    // requests may be in flight.
                                    getHView().Shownewssuccess(dataStr, newstype);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHView().Shownewserror("网络请求错误,请检查网络", 1);
                            }

                        }
                    }
                }
        );

    }

    /**
     * Asks for version information for the android device; currentVersion is not sent but is
     * captured by the callbacks and returned to the view with every outcome.
     */
    @Override
    public void getVersion(String currentVersion) {
        HashMap data = new HashMap();
        // The body holds only the device key, so the reply depends on the device value alone.
        data.put("device", "android");
        JSONObject ja = new JSONObject(data);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.pub_getversion_URL
                , getHashMapParams(ja.toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {
                            // Even on a connection failure the view receives currentVersion along
                            // with the fixed text and type 1.
                            getHView().getVersionError("网络请求错误,请检查网络", currentVersion, 1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {
                                String dataStr = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + dataStr);
                                if (dataStr.startsWith("请求错误:")) {
                                    int type = 1;
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        String messageType = jo.isNull("messagetype") ? "1" : jo.optString("messagetype");
                                        type = Integer.valueOf(messageType);
                                    } catch (Exception ex) {
                                    }
                                    // The error path passes the stripped server text, the caller's
                                    // version and the parsed type, in that order.
                                    getHView().getVersionError(dataStr.substring("请求错误:".length()), currentVersion, type);
                                } else {
                                    // On success the view gets the reply text together with the
                                    // version the caller supplied.
                                    getHView().getVersionSuccess(dataStr, currentVersion);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHView().getVersionError("网络请求错误,请检查网络", currentVersion, 1);
                            }

                        }
                    }
                }
        );

    }

    /**
     * Fetches the zxkf address for the android device from pub_getxzkfurl_URL and reports through
     * getZxkfSuccess or getZxkfError.
     */
    @Override
    public void getZxkf() {
        HashMap data = new HashMap();
        data.put("device", "android");
        JSONObject ja = new JSONObject(data);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.pub_getxzkfurl_URL
                , getHashMapParams(ja.toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        if (ObjUtil.isNotEmpty(getHView())) {
                            // Connection failures reach getZxkfError with the fixed network-error
                            // text and type 1.
                            getHView().getZxkfError("网络请求错误,请检查网络", 1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {
                                String dataStr = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + dataStr);
                                if (dataStr.startsWith("请求错误:")) {
                                    int type = 1;
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        String messageType = jo.isNull("messagetype") ? "1" : jo.optString("messagetype");
                                        // A missing, null or non-numeric messagetype leaves the
                                        // type at 1.
                                        type = Integer.valueOf(messageType);
                                    } catch (Exception ex) {
                                    }
                                    getHView().getZxkfError(dataStr.substring("请求错误:".length()), type);
                                } else {
                                    // The reply text goes to getZxkfSuccess unchanged.
                                    getHView().getZxkfSuccess(dataStr);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A JSONException while reading the body is reported like a failed
                                // connection.
                                getHView().getZxkfError("网络请求错误,请检查网络", 1);
                            }

                        }
                    }
                }
        );

    }

}
