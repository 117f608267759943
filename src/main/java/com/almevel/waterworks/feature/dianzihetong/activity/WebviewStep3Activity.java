package com.almevel.waterworks.feature.dianzihetong.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.logger.Logger;
import com.almevel.waterworks.data.RenlianshibieEvent;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

/**
 * Signing step 3: the face-check page. When the page moves on from url to its result page,
 * RenlianshibieEvent is posted once, and Dzhtqd4Activity asks for the face-check result and
 * finishes this screen through AppManager.webviewStep3Activity.
 */
public class WebviewStep3Activity extends WebviewActivity {

    /**
     * Only moves from 0 to 1, so the event is posted at most once per screen.
     */
    private int stepUrl = 0;

    @Override
    public void initUiAndListener() {
        AppManager.webviewStep3Activity = this;
        super.initUiAndListener();
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                checkFinished(url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                checkFinished(url);
                bridgeFor(view, url);
                view.loadUrl(url);
                return true;
            }
        };
    }

    /**
     * 人脸识别页面跳转到结果页后，通知上一步查询识别结果
     */
    private void checkFinished(String pageUrl) {
        Logger.e("TAG===WebviewStep3==" + pageUrl + "   " + stepUrl);
        if (stepUrl == 0 && pageUrl != null && !pageUrl.equals(url)) {
            stepUrl++;
            RxBusUtil.getInstance().send(new RenlianshibieEvent());
        }
    }

    /**
     * 启动器
     */
    public static void start(Context mContext, String authurl) {
        Intent intent = new Intent();
        intent.setClass(mContext, WebviewStep3Activity.class);
        intent.putExtra(PARAM_URL, authurl);
        intent.putExtra(PARAM_TITLE, "人脸识别");
        mContext.startActivity(intent);
    }
}
