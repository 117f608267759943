/*
 * Handles two server calls for one invoice screen. getData posts a userid and an invoice code to
 * ConstansUrl.queryinvoicebyinvoicecode and passes the reply to the view, with the same success
 * and error handling as DzfpPresenter. downloadUrl fetches a file into ConstansUrl.DOWNLOADPATH
 * under the given name and hands the result to the hosting DzfpDetail2Activity through mContext.
 * Either outcome of a download hides the view's progress dialog.
 */
package com.almevel.waterworks.feature.dianzifapiao.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.feature.dianzifapiao.DianzifapiaoContract;
import com.almevel.waterworks.feature.dianzifapiao.activity.DzfpDetail2Activity;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Dzfpdetail2Presenter extends DianzifapiaoContract.ADzfpDetail2Presenter {

    public Dzfpdetail2Presenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getData(String userid, String invoicecode) {
        // Both values go into one JSON object, e.g. {"userid":"u1","invoicecode":"c9"}, before
        // getHashMapParams wraps the string. Because a HashMap is used, key order in the JSON is
        // not fixed.
        Map<String, String> map = new HashMap<>();
        map.put("userid",userid);
        map.put("invoicecode",invoicecode);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.queryinvoicebyinvoicecode, getHashMapParams(new JSONObject(map).toString()), new StringCallback() {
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
                if (ObjUtil.isEmpty(getHView())) {
                    return;
                }
                try {
                    String _datas = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222" + _datas);
                    if (_datas.startsWith("请求错误:")) {
                        //返回错误信息
                        int _type = 1;
                        try {
                            JSONObject dataJO = new JSONObject(response);
                            // Falls back to type 1 when messagetype is absent, null or not an
                            // integer. Only the text after the error prefix reaches Showerror.
                            String messagetype = dataJO.isNull("messagetype") ? "1" : dataJO.optString("messagetype");
                            _type = Integer.valueOf(messagetype);
                        } catch (Exception e) {
                        }
                        getHView().Showerror(_datas.substring("请求错误:".length()), _type);
                    } else {
                        getHView().Showsuccess(_datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getHView().Showerror("网络请求错误,请检查网络", 1);

                }
            }
        });

    }

    /**
     * Sends no extra parameters. The file is written as fileName inside ConstansUrl.DOWNLOADPATH,
     * so repeated calls with the same name target the same path.
     */
    public void downloadUrl(String url,final String fileName) {
        final HashMap<String,String> map = new HashMap<>();
        HttpUtils.getInstance().requestForFile(url,map,mContext, new FileCallBack(ConstansUrl.DOWNLOADPATH,fileName) {
            // Progress is ignored; the view only learns when the download ends.
            @Override
            public void inProgress(float progress) {

            }

            @Override
            public void onError(Request request, Exception e) {
                Logger.e("文件下载" + request + "--" + e.toString());
                // The toast needs a context, hence this check. The dialog is hidden separately
                // through the view, so each step runs whenever its own target is present.
                if (ObjUtil.isNotEmpty(mContext)) {
                    ToastUtils.showShort(mContext,"下载失败，请检查网络",1);
                }
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }
            }
            @Override
            public void onResponse(File response) {
                Logger.e("文件下载" + response);
                // show the downloaded PDF in the hosting activity
                if (ObjUtil.isNotEmpty(mContext)) {
                    ((DzfpDetail2Activity)mContext).showPDF(response);
                }
                // The cast in the branch above requires mContext to be a DzfpDetail2Activity. The
                // dialog is hidden only after the file has been handed over.
                if (ObjUtil.isNotEmpty(getHView())) {
                    getHView().hideProgressDialog();
                }
            }

        });
    }
}
