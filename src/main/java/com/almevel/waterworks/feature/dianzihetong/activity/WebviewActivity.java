/*
 * Loads one URL in a WebView and lets only pages on the BASE_URL host reach WebViewJSInterface.
 * handlerIntent stores the url and title before initUiAndListener uses them. bridgeFor then runs
 * before every load this class starts itself: the first page, each link taken in
 * shouldOverrideUrlLoading and each back step in onKeyDown. initWebView is static so other screens
 * can reuse the settings and the progress bar handling, and createWebViewClient is the hook
 * WebviewStep3Activity overrides.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.WebViewJSInterface;

/**
 * 网页界面: shows the given URL in a WebView under the given title (news, contracts, payment,
 * online service).
 */
public class WebviewActivity extends BaseActivity {
    /**
     * The extra keys that start writes and handlerIntent reads.
     */
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_TITLE = "param_title";
    /** 页面调用 WebViewJSInterface 所用的名字 */
    public static final String JS_INTERFACE_NAME = "android";

    protected String url;
    private String title;
    WebView webView;
    ProgressBar progressBar1;
    private WebViewJSInterface jsInterface;

    @Override
    public int initContentView() {
        // This layout declares its own title bar (webview_mytitlebar), so BaseActivity uses it
        // instead of adding one, and getTitleBar returns it.
        return R.layout.activity_webview;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode(title);
        //开启硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView = (WebView) findViewById(R.id.webview);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        initWebView(webView, progressBar1);
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(createWebViewClient());
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Created before bridgeFor below, so the first page gets a live object rather than null.
        jsInterface = new WebViewJSInterface(this, webView, getTitleBar(),
                PublicTool.imagesCacheDirPath, getCacheDir().getPath());
        // The bridge is set before loadUrl so that it matches the host of the first page.
        bridgeFor(webView, url);
        webView.loadUrl(url);
    }

    /**
     * 网页的基本设置和加载进度，网点页面也用它
     */
    public static void initWebView(WebView webView, final ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //webview的加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it with that progress, so it
                // comes back for every new load.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 只有本公司服务器(BASE_URL 的主机)上的页面能用 WebViewJSInterface：在载入其他网站的页面前撤下，回到本公司页面前再挂上
     */
    protected void bridgeFor(WebView view, String pageUrl) {
        // Example: a page on the same host as BASE_URL gets the bridge under the name "android". A
        // page on any other host, a URL without a host, or a null URL has it removed.
        if (pageUrl != null && Uri.parse(ConstansUrl.BASE_URL).getHost().equals(Uri.parse(pageUrl).getHost())) {
            view.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        } else {
            view.removeJavascriptInterface(JS_INTERFACE_NAME);
        }
    }

    /**
     * 页面内链接在本页加载；WebviewStep3Activity 另外留意页面去向
     */
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                // 支付、电话等链接交给其他应用打开，其余在本页面加载
                if (!requestUrl.startsWith("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Loading the URL here instead of returning false lets bridgeFor run first for the
                // new host.
                bridgeFor(view, requestUrl);
                view.loadUrl(requestUrl);
                return true;
            }
        };
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        url = bundle.getString(PARAM_URL);
        title = bundle.getString(PARAM_TITLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ObjUtil.isNotEmpty(webView)) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ObjUtil.isNotEmpty(webView)) {
            webView.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            WebBackForwardList history = webView.copyBackForwardList();
            // goBack does not pass through shouldOverrideUrlLoading, so the bridge is set here
            // from the URL of the previous history entry. The index is valid because canGoBack was
            // true.
            bridgeFor(webView, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The clients are cleared and JavaScript is switched off before destroy, and all of this
        // happens before super.onDestroy.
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
    public static void start(Context mContext, String url, String title) {
        // BaseActivity passes these extras to handlerIntent when the screen starts.
        Intent intent = new Intent();
        intent.setClass(mContext, WebviewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        mContext.startActivity(intent);
    }
}
