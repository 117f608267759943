package com.almevel.waterworks.feature.dianzihetong.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.data.RenlianshibieEvent;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

/**
 * Signing step 3: the face-check page. When the page moves on from authurl to its result page,
 * RenlianshibieEvent is posted once, and Dzhtqd4Activity asks for the face-check result and
 * finishes this screen through AppManager.webviewStep3Activity.
 */
public class WebviewStep3Activity extends BaseActivity {
    public static final String PARAM_URL = "param_url";

    private String authurl;
    /**
     * Only moves from 0 to 1, so the event is posted at most once per screen.
     */
    private int stepUrl = 0;
    WebView webView;
    ProgressBar progressBar1;

    @Override
    public int initContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void initUiAndListener() {
        AppManager.webviewStep3Activity = this;
        getTitleBar().setSimpleMode("人脸识别");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView = (WebView) findViewById(R.id.webview);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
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
                view.loadUrl(url);
                return true;
            }
        });
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.loadUrl(authurl);
    }

    /**
     * 人脸识别页面跳转到结果页后，通知上一步查询识别结果
     */
    private void checkFinished(String url) {
        Logger.e("TAG===WebviewStep3==" + url + "   " + stepUrl);
        if (stepUrl == 0 && url != null && !url.equals(authurl)) {
            stepUrl++;
            RxBusUtil.getInstance().send(new RenlianshibieEvent());
        }
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        authurl = bundle.getString(PARAM_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (ObjUtil.isNotEmpty(webView)) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 启动器
     */
    public static void start(Context mContext, String authurl) {
        Intent intent = new Intent();
        intent.setClass(mContext, WebviewStep3Activity.class);
        intent.putExtra(PARAM_URL, authurl);
        mContext.startActivity(intent);
    }
}
