/*
 * Shows a web page in a WebView. The address shown comes from the home presenter's response, not
 * straight from the intent. start packs a title, url and mode into an intent, and handlerIntent
 * reads the url and title. initUiAndListener needs title to be set already: it puts it on the
 * title bar, shows a progress dialog and asks the presenter for a page. Showsuccess replaces url
 * with the response's pageurl, then calls initUrl, which sets up the WebView and loads the page.
 * The back key steps through web history first, and onDestroy tears the WebView down before
 * calling super.
 */
package com.almevel.waterworks.feature.main.activity;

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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.main.HomeContract;
import com.almevel.waterworks.feature.main.presenter.HomePresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserActivity extends BaseActivity<HomePresenter> implements HomeContract.IView {

    /**
     * Intent extra keys shared by start and handlerIntent.
     */
    public static final String PARAM_TITLE = "param_title";

    public static final String PARAM_URL = "param_url";

    public static final String PARAM_MODE = "param_mode";
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;



    /**
     * title serves both as the title bar text and as the page argument of the geturl request. url
     * holds the intent value until Showsuccess overwrites it with pageurl.
     */
    private String title;
    private String url;

    @Override
    public int initContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode(title);
        showProgressDialog();
        // Calls the two-argument geturl overload, so the literal "1" fills the userid parameter
        // and the title fills pagetype. The dialog shown just above is hidden again in Showsuccess
        // or Showerror.
        getPresenter().geturl("1",title);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }


    /**
     * Only Showsuccess calls this, so the WebView stays empty until the presenter answers. Each
     * call installs fresh clients and settings before loading url.
     */
    private void initUrl() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.e( "TAG===onPageFinished==" + view.getUrl() + "==" + view.getTitle());
            }
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try{
                    String requestUrl = request.getUrl().toString();
                    if (requestUrl.startsWith("weixin://") || requestUrl.startsWith("alipays://") || requestUrl.startsWith("mailto://") || requestUrl.startsWith("tel://")
                            ||requestUrl.startsWith("dianping://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                        startActivity(intent);
                        return true;
                    }

                }catch (Exception e){
                    return true;
                }
                //处理http和https开头的url
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    view.loadUrl(request.getUrl().toString());
                }else{
                    view.loadUrl(request.toString());
                }

                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the bar is hidden. Any lower value, for example 40, shows the bar
                        // with its progress set to 40.
                        if (newProgress == 100) {
                            //网页加载完成
                            progressBar1.setVisibility(View.GONE);
                        } else {
                            //加载中
                            progressBar1.setVisibility(View.VISIBLE);
                            progressBar1.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                }
        );
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Removes the JavaScript interface under this name from the WebView before the page loads.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Stores the current time in milliseconds in this activity's own intent under
        // "loadUrlTime".
        getIntent().putExtra("loadUrlTime", System
                .currentTimeMillis());
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // 打开页面时， 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With zoom support and built-in zoom controls on, the user can pinch to zoom the page.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // Loads the pageurl taken from the presenter response, not the URL from the intent.
        webView.loadUrl(url);
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        url = bundle.getString(PARAM_URL);
        title = bundle.getString(PARAM_TITLE);
        Logger.e("我得到的url"+url+"我得到的标题"+title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //WebView的暂停
        if (Build.VERSION.SDK_INT >= 11 && ObjUtil.isNotEmpty(webView)) webView.onPause();
    }

    @SuppressWarnings("all")
    @Override
    @Nullable protected HomePresenter createPresenter() {
        // Creates a HomePresenter, passing this activity to its constructor.
        return new HomePresenter(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has back history, the back key goes back one page and is consumed.
        // Otherwise the default handling runs.
        if ((webView != null) && (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches both clients, turns JavaScript off, clears the cache including disk files, and
        // destroys the view, all before super.onDestroy.
        if (ObjUtil.isNotEmpty(webView)) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds an explicit intent for this activity from the given extras. No new-task flag is
     * added, so the context passed in should be an Activity.
     */
    public static void start(Context context, int pageMode, String url, String title) {

        Intent intent = new Intent();
        intent.setClass(context, BrowserActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_MODE, pageMode);
        context.startActivity(intent);
    }

    /**
     * 请求成功
     *
     * @param response
     */
    @Override
    public void Showsuccess(String response) {
        // The response must be JSON with a pageurl key, for example {"pageurl": "..."}. A missing
        // key or bad JSON throws a JSONException, which is only printed: the dialog is already
        // hidden and no page loads.
        hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            url = jsonObject.getString("pageurl");

            initUrl();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求失败
     *
     * @param code--错误码
     */
    @Override
    public void Showerror(String code,int _type) {
        // Hides the dialog and shows code as a short toast, with _type passed on to ToastUtils. No
        // page is loaded.
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
    }

    /**
     * These HomeContract callbacks have empty bodies, so any news, version or Zxkf result
     * delivered to this activity is ignored.
     */
    @Override
    public void Shownewssuccess(String url, String pageurl) {

    }

    @Override
    public void Shownewserror(String code, int _type) {

    }

    @Override
    public void getVersionSuccess(String responseString, String msg) {

    }

    @Override
    public void getVersionError(String code,String responseString,int _type) {

    }

    @Override
    public void getZxkfSuccess(String response) {

    }


    @Override
    public void getZxkfError(String msg, int _type) {

    }



}
