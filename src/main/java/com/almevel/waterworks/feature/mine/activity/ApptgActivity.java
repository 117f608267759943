/*
 * Shows the signed-in user's invite QR code and lets the user save it to the gallery. On setup a
 * progress dialog is shown and getYqmewm posts the user id, serialised to JSON, AES-encrypted and
 * sent with the device id. getResponseString turns the reply into either decrypted data or a text
 * that starts with the error prefix. The success path decodes the Base64 image into bitmap_tgewm
 * and shows it, and the error path shows a toast; both hide the dialog. The save button, throttled
 * to one tap per second, writes bitmap_tgewm to the gallery.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.commen.ConstansValue;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app推广
 */

public class ApptgActivity extends BaseActivity {

    @Bind(R.id.apptg_iv_tgewm)
    ImageView apptg_iv_tgewm;
    @Bind(R.id.apptg_button_bcdxc)
    Button apptg_button_bcdxc;
    /**
     * Kept after display so saveImage writes the same bitmap; it stays null until
     * showGetyqmewmSuccess assigns it.
     */
    public Bitmap bitmap_tgewm = null;

    @Override
    public int initContentView() {

        return R.layout.activity_apptg;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("APP推广");
        showProgressDialog();
        String _yhid = UserInfoCache.getMyUserInfo().getUserid();
        getYqmewm(_yhid);
        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // rapid taps save only once.
        bindSubscription(RxView.clicks(apptg_button_bcdxc).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    saveImage();
                }));
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request and its callbacks live in this activity.
        return null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    public void getYqmewm(String  yhid) {
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("appid", "APPCLIENT");
        paramsMap.put("yhid", yhid);
        HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.getyqmewm, getHashMapParams(new JSONObject(paramsMap).toString()), new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());
                showGetyqmewmError("网络请求错误,请检查网络", 1);

            }

            @Override
            public void onResponse(String response) {
                Logger.e("我请求登陆接口成功111" + response);
                try {
                    // A JSONException from malformed JSON or a missing code, data or message key
                    // is caught below and shown as the generic network error with type 1.
                    response = getResponseString(response, true);
                    Logger.e("我请求登陆接口成功222" + response);
                    if (response.startsWith("请求错误:")) {
                        int _type;
                        JSONObject _dataJO;
                        try {
                            _dataJO = new JSONObject(response);
                            // messagetype is used only when the text parses as a JSON object that
                            // holds it; otherwise, or on any parse failure, the toast type falls
                            // back to 1.
                            if (_dataJO.isNull("messagetype")) {

                                _type = 1;
                            } else {
                                _type = _dataJO.optInt("messagetype");
                            }
                        } catch (Exception e) {
                            _type = 1;
                        }
                        // Strips the prefix so only the server message is shown, e.g. "请求错误:abc"
                        // becomes "abc".
                        showGetyqmewmError(response.substring("请求错误:".length()), _type);

                    } else {
                        showGetyqmewmSuccess(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showGetyqmewmError("网络请求错误,请检查网络", 1);
                }

            }
        });
    }

    public void showGetyqmewmSuccess(String response) {
        hideProgressDialog();
        // Any exception while parsing or decoding is swallowed, leaving the image view as it was;
        // the dialog is already hidden above.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String _imgbase64="";
            // A missing or null imgbase64 leaves the empty string, which decodes to zero bytes and
            // gives no bitmap.
            if(!jsonObject.isNull("imgbase64")){_imgbase64=jsonObject.optString("imgbase64");}
            byte[] bitmapArray;
            bitmapArray = Base64.decode(_imgbase64, Base64.DEFAULT);
            bitmap_tgewm = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            apptg_iv_tgewm.setImageBitmap(bitmap_tgewm);
        } catch (Exception e) {

        }
    }

    public void showGetyqmewmError(String code, int _type) {
        hideProgressDialog();
        /**
         *  提示信息
         */
        ToastUtils.showShort(ApptgActivity.this, code, _type);
    }

    /**
     * Opens the server envelope. When code equals CODE_200, ignoring case, it returns data,
     * AES-decrypted if isDecrypt is true. Otherwise it returns "请求错误:" followed by the message, or
     * by "请求结果为空" when the response is judged empty. Callers tell the two outcomes apart by that
     * prefix.
     */
    private String getResponseString(String responseStr, boolean isDecrypt) throws JSONException {
        StringBuffer str = new StringBuffer();
        str.append("请求错误:");
        if (StringUtil.isNotEmptyResponse(responseStr)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseStr);
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
                if (isDecrypt) {
                    responseStr = AESOperator.getInstance().decrypt(jsonObject.getString("data"));
                } else {
                    responseStr = jsonObject.getString("data");
                }
            } else {
                str.append(jsonObject.getString("message"));
                responseStr = str.toString();
            }

        } else {
            str.append("请求结果为空");
            responseStr = str.toString();
        }
        return responseStr;
    }

    /**
     * Builds the POST body from the device id and the given JSON text, AES-encrypted under the
     * data key.
     */
    private HashMap<String, String> getHashMapParams(String params) {
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("deviceid", ObjUtil.getDeviceId(this));
        body.put("data", AESOperator.getInstance().encrypt(params));
        return body;
    }
        public  void saveImage(){
        // The current time in milliseconds gives each save its own file name.
        PublicTool.saveBmp2Gallery(this,bitmap_tgewm, "apptgewm_"+new Date().getTime() + ".jpg");
            // The toast goes through runOnUiThread, so it shows on the UI thread whichever thread
            // calls saveImage.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(ApptgActivity.this, "二维码图片已下载到相册", 1);

                }
            });

        }

}
