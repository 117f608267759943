package com.almevel.waterworks.feature.dianzihetong.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd1Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd3Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd4Activity;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method overrides the contract presenter and issues exactly one POST. The view or
 * activity learns the outcome only through the StringCallback passed with that request, never from
 * the method's return.
 */
public class StepPresenter extends BaoxiuContract.AStepPresenter {

    // time of the first face-auth query; retries stop 30 seconds after it
    public long _backtime = 0;

    public StepPresenter(Context context) {
        super(context);
    }

    @Override
    public void step1(String userid,
                      String useridcard,
                      String username,
                      String contractprocessno) {
        // The map keys are the field names the server reads. Renaming a key changes the request
        // body, not just local code.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userid);
        _params.put("useridcard", useridcard);
        _params.put("username", username);
        _params.put("contractprocessno", contractprocessno);
        // Posts to checkidcard. Both callbacks first ask ObjUtil whether the view is empty and
        // drop the result when it is.
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.checkidcard,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // A transport failure never reaches the response parsing below. It
                                // is always shown as the generic network message with type 1.
                                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(getHView())) {
                                    getHView().Showerror("网络请求错误,请检查网络", 1);
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求getData接口成功111" + response);
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        // getResponseString yields either the extracted result or
                                        // a string beginning with 请求错误:. A JSONException it throws
                                        // lands in the catch at the end, which reports it like a
                                        // network failure.
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆getData成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                // messagetype falls back to "1" when the key is
                                                // absent or JSON null. For example "3" gives type 3.
                                                // A non-numeric value such as "abc" makes
                                                // Integer.valueOf throw, the empty catch swallows
                                                // it, and _type keeps its start value 1.
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            // Cuts off the prefix by its length so the view gets
                                            // only the server's text: 请求错误:xyz becomes xyz.
                                            getHView().Showerror(s.substring("请求错误:".length()), _type);
                                        } else {
                                            // Success hands over the string from
                                            // getResponseString, not the raw JSON response.
                                            getHView().Showsuccess(s);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A malformed reply is shown exactly like a network
                                        // failure, type 1, so the view cannot tell the two cases
                                        // apart.
                                        getHView().Showerror("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void updatePhoneno(String userid,
                              String usercode,
                              String phoneno) {
        // Sends the user id, user code and new phone number.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userid);
        _params.put("usercode", usercode);
        _params.put("phoneno", phoneno);
        // Posts to updateuserinfo. The results go to the updatePhoneno-specific view methods, so
        // the screen can tell them from the step results that use Showerror and Showsuccess.
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.updateuserinfo,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(getHView())) {
                                    // Transport failures reach the view through
                                    // updatePhonenoShowerror with type 1, even before any response
                                    // exists.
                                    getHView().updatePhonenoShowerror("网络请求错误,请检查网络", 1);
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求getData接口成功111" + response);
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        // Same parsing as step1: a prefixed string is an error
                                        // whose type comes from messagetype, and anything else is
                                        // success.
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆getData成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            // With the prefix removed, the message and its parsed
                                            // type, 1 when missing or unreadable, go to
                                            // updatePhonenoShowerror.
                                            getHView().updatePhonenoShowerror(s.substring("请求错误:".length()), _type);
                                        } else {
                                            getHView().updatePhonenoShowsuccess(s);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A JSONException from getResponseString falls back to the
                                        // generic network message, type 1.
                                        getHView().updatePhonenoShowerror("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void upload(String userid,
                       String contractprocessno,
                       String yhkh,
                       String lxdh,
                       List<File> filelist) {
        // The text fields travel in the JSON params. The files are sent separately under the
        // multipart field name contractdata.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userid);
        _params.put("yhkh", yhkh);
        _params.put("lxdh", lxdh);
        _params.put("contractprocessno", contractprocessno);
        // requestForPostFileParams receives the whole filelist together with the same wrapped
        // params the other calls use.
        HttpUtils
                .getInstance()
                .requestForPostFileParams(
                        ConstansUrl.schtqs_URL,
                        "contractdata",
                        filelist,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(getHView())) {
                                    getHView().Showerror("网络请求错误,请检查网络", 1);
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                // Unlike the other handlers, the raw response is not logged before
                                // parsing, only the extracted string.
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆getData成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            // Errors share Showerror with step1 and step3, so the
                                            // view gets upload failures through the same method.
                                            getHView().Showerror(s.substring("请求错误:".length()), _type);
                                        } else {
                                            getHView().Showsuccess(s);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getHView().Showerror("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void step3(String userid,
                      String useridcard,
                      String username,
                      String contractprocessno) {
        // Same four fields as step1, but posted to faceauth instead of checkidcard.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userid);
        _params.put("useridcard", useridcard);
        _params.put("username", username);
        _params.put("contractprocessno", contractprocessno);
        // Results use the same Showsuccess and Showerror as step1, so the view receives both
        // steps' outcomes through one pair of methods.
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.faceauth,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(getHView())) {
                                    getHView().Showerror("网络请求错误,请检查网络", 1);
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求getData接口成功111" + response);
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        // The result string goes to Showsuccess unchanged, so any
                                        // data the face step returns is still inside it.
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆getData成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            getHView().Showerror(s.substring("请求错误:".length()), _type);
                                        } else {
                                            getHView().Showsuccess(s);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getHView().Showerror("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void getverifiedcode(String phoneno) {
        // Posts only the phone number to getverifiedcode.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("phoneno", phoneno);
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.getverifiedcode,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    if (mContext instanceof Dzhtqd1Activity) {
                                    }
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求登陆接口成功111" + response);

                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆接口成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd1Activity) {
                                                }
                                            }
                                        } else {

                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd1Activity) {
                                                }
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        if (ObjUtil.isNotEmpty(mContext)) {
                                            if (mContext instanceof Dzhtqd1Activity) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void getDzhtqd3VerifiedCode(String phoneno) {
        // Sends the same request as getverifiedcode. Every outcome goes to Dzhtqd3Activity through
        // mContext rather than to the view.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("phoneno", phoneno);
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.getverifiedcode,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // onError does not consult getHView. It needs only mContext to be
                                // a Dzhtqd3Activity, and any other context gets no callback.
                                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    if (mContext instanceof Dzhtqd3Activity) {
                                        ((Dzhtqd3Activity) mContext).ShowYzmError("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求登陆接口成功111" + response);

                                // The response path still requires a non-empty getHView before it
                                // reports to mContext, so a reply that arrives when the view is
                                // empty is dropped.
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆接口成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            // The error type is taken from messagetype as in the
                                            // other calls and passed on to ShowYzmError.
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd3Activity) {
                                                    ((Dzhtqd3Activity) mContext).ShowYzmError(s.substring("请求错误:".length()), _type);
                                                }
                                            }
                                        } else {

                                            // Success reaches showYzmSuccess, note the lower-case
                                            // s, only when mContext is a Dzhtqd3Activity.
                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd3Activity) {

                                                    ((Dzhtqd3Activity) mContext).showYzmSuccess(s);
                                                }
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A JSONException from getResponseString is shown in the
                                        // activity as the generic network message with type 1.
                                        if (ObjUtil.isNotEmpty(mContext)) {
                                            if (mContext instanceof Dzhtqd3Activity) {
                                                ((Dzhtqd3Activity) mContext).ShowYzmError("网络请求错误,请检查网络", 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void signrhmc(String url,
                         String userId,
                         String usercode,
                         String refundmode,
                         String phoneno,
                         String email,
                         String contractprocessno) {
        // The common fields go in unconditionally. email and phoneno are sent even when the caller
        // passes empty values.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userId);
        _params.put("usercode", usercode);
        // refundmode is added only when the target url equals ConstansUrl.signrhmc, ignoring case.
        // For any other url the key is left out of the JSON entirely.
        if (ConstansUrl.signrhmc.equalsIgnoreCase(url)) {
            _params.put("refundmode", refundmode);
        }
        _params.put("phoneno", phoneno);
        _params.put("email", email);
        _params.put("contractprocessno", contractprocessno);
        Logger.e("请求签约参数" + _params.toString());
        // Posts to the url the caller supplies, so one method serves every signing endpoint it is
        // given.
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        url,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(mContext)) {
                                    // Transport failures go to Dzhtqd4Activity's ShowQianyueError,
                                    // and only when mContext is that activity.
                                    if (mContext instanceof Dzhtqd4Activity) {
                                        ((Dzhtqd4Activity) mContext).ShowQianyueError("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求登陆接口成功111" + response);

                                // As in the verification-code call, the reply is parsed only while
                                // getHView is non-empty, even though the outcome is shown through
                                // mContext.
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆接口成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd4Activity) {
                                                    ((Dzhtqd4Activity) mContext).ShowQianyueError(s.substring("请求错误:".length()), 1);
                                                }
                                            }
                                        } else {

                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd4Activity) {
                                                    ((Dzhtqd4Activity) mContext).ShowQianyueSuccess(s);
                                                }
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // Parse failures in the signing reply show the generic
                                        // network message with type 1.
                                        if (ObjUtil.isNotEmpty(mContext)) {
                                            if (mContext instanceof Dzhtqd4Activity) {
                                                ((Dzhtqd4Activity) mContext).ShowQianyueError("网络请求错误,请检查网络", 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void querysignres(String userid,
                             String transactionno) {
        // Looks up a signing result by transaction number.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userid);
        _params.put("transactionno", transactionno);
        // The outcome goes to the same Showsuccess and Showerror pair the step calls use.
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.querysignres,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                                if (ObjUtil.isNotEmpty(getHView())) {
                                    getHView().Showerror("网络请求错误,请检查网络", 1);
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求getData接口成功111" + response);
                                if (!ObjUtil.isEmpty(getHView())) {
                                    try {
                                        String s = getResponseString(response, true);
                                        Logger.e("我请求登陆getData成功222" + s);
                                        if (s.startsWith("请求错误:")) {
                                            int _type = 1;
                                            try {
                                                JSONObject _dataJO = new JSONObject(response);
                                                String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                                _type = Integer.valueOf(messagetype);
                                            } catch (Exception e) {
                                            }
                                            // The stripped server message and its messagetype go
                                            // to Showerror.
                                            getHView().Showerror(s.substring("请求错误:".length()), _type);
                                        } else {
                                            getHView().Showsuccess(s);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getHView().Showerror("网络请求错误,请检查网络", 1);
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void queryfaceauthres(String userid,
                                 String orderno,
                                 int type) {
        // A type of 0 marks a fresh query and restarts the 30-second window. The retries below
        // pass 1, so the window keeps counting from the first attempt. Any other type while
        // _backtime is still 0 finds the window already expired, and the first failure is shown
        // with no retry.
        if (0 == type) {
            _backtime = new Date().getTime();
        }
        // Only userid and orderno are sent. type and _backtime stay local and never reach the
        // server.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("userid", userid);
        _params.put("orderno", orderno);
        // Logs the request parameters and the target url before sending.
        Logger.e("参数+" + _params.toString() + "链接" + ConstansUrl.queryfaceauthres);
        HttpUtils
                .getInstance()
                .requestForPostMultiParams(
                        ConstansUrl.queryfaceauthres,
                        getHashMapParams(new JSONObject(_params).toString()),
                        new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                                // Retry window test with example times. If _backtime is 100000 ms
                                // and a failure comes at 112000, then 100000 < 82000 is false and
                                // the query is resent. A failure at 131000 gives 100000 < 101000,
                                // which is true, so the error is shown instead.
                                if (_backtime < new Date().getTime() - 30 * 1000) {
                                    if (ObjUtil.isNotEmpty(mContext)) {
                                        if (mContext instanceof Dzhtqd4Activity) {
                                            ((Dzhtqd4Activity) mContext).Showautherror("网络请求错误,请检查网络", 1);
                                        }
                                    }
                                } else {
                                    // Resends at once with type 1, leaving _backtime alone. Each
                                    // failure inside the window issues another request with no
                                    // pause in between.
                                    queryfaceauthres(userid, orderno, 1);
                                }

                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e("我请求getData接口成功111" + response);
                                // This handler does not check getHView. It depends only on
                                // mContext being a Dzhtqd4Activity, and a different context gets
                                // no callback.
                                try {
                                    String s = getResponseString(response, true);
                                    Logger.e("我请求登陆getData成功222" + s);
                                    if (s.startsWith("请求错误:")) {
                                        int _type = 1;
                                        try {
                                            JSONObject _dataJO = new JSONObject(response);
                                            String messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
                                            // The type is parsed before the window check, but it
                                            // is used only if the error is finally shown.
                                            _type = Integer.valueOf(messagetype);
                                        } catch (Exception e) {
                                        }
                                        // A server-reported error is retried the same way as a
                                        // transport error until 30 seconds have passed. The
                                        // activity then sees only the message from the last
                                        // attempt.
                                        if (_backtime < new Date().getTime() - 30 * 1000) {
                                            if (ObjUtil.isNotEmpty(mContext)) {
                                                if (mContext instanceof Dzhtqd4Activity) {
                                                    ((Dzhtqd4Activity) mContext).Showautherror(s.substring("请求错误:".length()), _type);
                                                }
                                            }
                                        } else {
                                            queryfaceauthres(userid, orderno, 1);
                                        }

                                    } else {
                                        // Success ends the retry chain and goes straight to
                                        // Showauthsuccess, however much of the window is left.
                                        if (ObjUtil.isNotEmpty(mContext)) {
                                            if (mContext instanceof Dzhtqd4Activity) {
                                                ((Dzhtqd4Activity) mContext).Showauthsuccess(s);
                                            }
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An unparseable reply is also retried while the window is
                                    // open. After that it becomes the generic network error with
                                    // type 1.
                                    if (_backtime < new Date().getTime() - 30 * 1000) {
                                        if (ObjUtil.isNotEmpty(mContext)) {
                                            if (mContext instanceof Dzhtqd4Activity) {
                                                ((Dzhtqd4Activity) mContext).Showautherror("网络请求错误,请检查网络", 1);
                                            }
                                        }
                                    } else {
                                        queryfaceauthres(userid, orderno, 1);
                                    }

                                }
                            }
                        }
                );
    }
}
