/*
 * Sends account-opening applications and SMS verification-code requests to the server, then
 * reports the outcome to the user. Each public method packs its form fields into a map, turns it
 * into a JSON string, passes that through getHashMapParams, and posts it through the shared
 * HttpUtils instance with an asynchronous StringCallback. The two application methods report
 * results with toasts on mContext and close the screen on success. The verification-code method
 * reports through the view's Showerror and Showsuccess instead. All callbacks read mContext and
 * getHView() from the superclass and check them first, because the reply can arrive after the
 * screen has gone.
 */
package com.almevel.waterworks.feature.kaihushenqing.presenter;

import android.app.Activity;
import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.kaihushenqing.KaihushenqingContract;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the context is stored here, through the superclass; the view is read later through
 * getHView().
 */
public class KaihushenqingPresenter extends KaihushenqingContract.AKaihushenqingPresenter {
    public KaihushenqingPresenter(Context context) {
        super(context);
    }

    @Override
    public void danhuShenqing(String userid, String username, String useraddress, String useridcard, String phoneno, String yzm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);//用户ID
        params.put("username", username);//用户名称
        params.put("useraddress", useraddress);//用户地址
        params.put("useridcard", useridcard);//身份证号
        params.put("phoneno", phoneno);//手机号码
        params.put("yzm", yzm);//验证码
        // Every field is sent as a string inside one JSON object, so a null argument still gets
        // its key, with a JSON null value.
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.saveresidentaccount,getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The transport failed, so there is no body to parse: a fixed network-error toast
                // is shown and the progress dialog is closed.
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(mContext)) {
                    ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                }
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }

            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求报修记录接口成功111" + response);
                // The dialog is hidden before parsing, so it closes whether the reply turns out to
                // be success, a server error, or unparseable.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }
                try {
                    // Failures show up as a "请求错误:" prefix on the processed string, not as an
                    // exception; only a JSONException falls to the catch below.
                    String responseString = getResponseString(response, true);
                    Logger.e("我请求报修记录接口成功222" + responseString);
                    // Any string starting with the prefix counts as a failure, and the text after
                    // the prefix is what the user sees.
                    if (responseString.startsWith("请求错误:")) {
                        int _type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            // The toast type comes from the raw reply, not the processed string.
                            // If messagetype is absent or null, the type is 1; if it is "2", the
                            // type is 2. If the reply is not JSON or the value is not an integer,
                            // the exception is dropped and the type stays 1.
                            _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                        } catch (Exception e) {

                        }
                        if (ObjUtil.isNotEmpty(mContext)) {
                            // For a reply "请求错误:" followed by a message, substring skips the
                            // prefix's length, so only the message is shown.
                            ToastUtils.showShort(mContext, responseString.substring("请求错误:".length()), _type);
                        }
                    } else {
                        if (ObjUtil.isNotEmpty(mContext)) {
                            // The cast requires mContext to be an Activity; closing it returns the
                            // user to the previous screen after a successful application.
                            ToastUtils.showShort(mContext, "申请成功", 1 );
                            ((Activity) mContext).finish();
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException is reported to the user as the same network error as a
                    // transport failure.
                    e.printStackTrace();
                    if (ObjUtil.isNotEmpty(mContext)) {
                        ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                    }
                }

            }
        });
    }

    /**
     * Posts the community or company application to savecommunityaccount, with seventeen fields
     * covering the building, company, bank and legal representative plus the code. Its reply
     * handling is the same as the resident application's.
     */
    public void xiaoquShenqing(String userid, String buildingname, String useraddress, String contacts, String phoneno,
                               String companyname, String taxid, String companyaddress, String companytel, String bank,
                               String bankaccount, String accounttype, String corporationname, String corporationphoneno,
                               String corporationemail, String corporationidcard, String yzm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);//用户ID
        params.put("buildingname", buildingname);//小区名称
        params.put("useraddress", useraddress);//用户地址
        params.put("contacts", contacts);//联系人
        params.put("phoneno", phoneno);//电话
        params.put("companyname", companyname);//公司名称
        params.put("taxid", taxid);//税号
        params.put("companyaddress", companyaddress);//公司地址
        params.put("companytel", companytel);//公司电话
        params.put("bank", bank);//开户行
        params.put("bankaccount", bankaccount);//银行账号
        params.put("accounttype", accounttype);//账户类型
        params.put("corporationname", corporationname);//法人代表姓名
        params.put("corporationphoneno", corporationphoneno);//法人代表电话
        params.put("corporationemail", corporationemail);//法人代表邮箱
        params.put("corporationidcard", corporationidcard);//法人代表身份证号
        params.put("yzm", yzm);//验证码
        // The map goes through the same JSON-then-getHashMapParams path; only the endpoint and the
        // field set differ from the resident request.
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.savecommunityaccount,getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                if (ObjUtil.isNotEmpty(mContext)) {
                    ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                }
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }

            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求报修记录接口成功111" + response);
                // As with the resident request, the dialog closes first; on success the screen is
                // finished, so the Activity cast rule applies here too.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }
                try {
                    String responseString = getResponseString(response, true);
                    Logger.e("我请求报修记录接口成功222" + responseString);
                    if (responseString.startsWith("请求错误:")) {
                        int _type = 1;
                        try {
                            JSONObject _dataJO = new JSONObject(response);
                            _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                        } catch (Exception e) {

                        }
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, responseString.substring("请求错误:".length()), _type);
                        }
                    } else {
                        if (ObjUtil.isNotEmpty(mContext)) {
                            ToastUtils.showShort(mContext, "申请成功", 1 );
                            ((Activity) mContext).finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (ObjUtil.isNotEmpty(mContext)) {
                        ToastUtils.showShort(mContext, "网络请求错误,请检查网络", 1);
                    }
                }

            }
        });

    }

    /**
     * Asks the server to text a verification code to phoneno, which the two application methods
     * later send as yzm.
     */
    public void getverifiedcode(String phoneno) {
        HashMap<String, Object> params = new HashMap<>();
        // The category is fixed, so this presenter only requests codes for account opening.
        params.put("yzlb", "开户申请");//验证码类别
        params.put("sjhm", phoneno);//手机号码
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.senddxyzm,getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                        // No progress dialog is touched on this path; errors go to the view, and
                        // nothing happens at all if the view is gone.
                        if (ObjUtil.isNotEmpty(getHView())) {

                            getHView().Showerror("网络请求错误,请检查网络", 1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e("我请求登陆接口成功111" + response);
                        // The whole reply is ignored when the view is gone, because each outcome
                        // here is delivered through the view.
                        if (!ObjUtil.isEmpty(getHView())) {
                            try {
                                String responseString = getResponseString(response, true);
                                Logger.e("我请求登陆接口成功222" + responseString);
                                if (responseString.startsWith("请求错误:")) {
                                    int _type = 1;
                                    try {
                                        JSONObject _dataJO = new JSONObject(response);
                                        _type = Integer.valueOf(_dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype"));
                                    } catch (Exception e) {

                                    }
                                    // Server errors pass the stripped message and the parsed type,
                                    // with the same default of 1, to the view.
                                    getHView().Showerror(responseString.substring("请求错误:".length()), _type);
                                } else {
                                    // The view gets the processed reply string, not a fixed
                                    // message, so it decides what to show or start, for example a
                                    // countdown.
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
