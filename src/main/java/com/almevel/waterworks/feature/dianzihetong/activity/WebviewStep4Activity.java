/*
 * Loads the contract-signing web page in a WebView, then moves on to the final step once signing
 * returns. start passes the URL, title, transaction number and user bean. handlerIntent reads
 * them, and initUiAndListener configures the WebView and loads the URL. When a page finishes
 * loading at an address that begins with a fixed prefix, onPageFinished asks the presenter to look
 * up the signing result for the current user and transaction number. This happens only once per
 * instance, guarded by stepUrl. Showsuccess parses the reply, starts Dzhtqd5Activity with the
 * contract code, sign date, view URL and htsm, and finishes this screen. Showerror only dismisses
 * the progress dialog and shows a toast.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewStep4Activity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView {
    /**
     * url and title are always overwritten by handlerIntent, which sets them to null when the
     * extra is absent.
     */
    private String url, title;
    @Bind(R.id.webview)
    WebView webView;
    /**
     * Counts result queries. It starts at 0, is raised to 1 before the first query and is never
     * reset, so later matching page loads send no more queries.
     */
    private int stepUrl = 0;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;

    public static final String PARAM_URL = "param_url";
    public static final String PARAM_TITLE = "param_title";
    public static final String PARAM_transactionno = "PARAM_transactionno";
    public static final String PARAM_DaiqianListBean = "PARAM_DaiqianListBean";

    //交易流水号
    private String transactionno;
    //用户信息
    private DzhtdqBean dzhtdqBean;

    @Override
    public int initContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode(title);
        //开启硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //初始化的时间
        getIntent().putExtra("loadUrlTime", System.currentTimeMillis());
        //设置运行JS
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        //webview的加载进度
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress==100){
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.e("TAG===onPageFinished==" + view.getUrl() +"   "+stepUrl);
                // A failure while showing the toast is caught and ignored, so the result check
                // below still runs.
                try {
                    ToastUtils.showShort(WebviewStep4Activity.this,view.getUrl(), 1);
                } catch (Exception e) {

                }

                // 签署完成后跳转到结果页，只查询一次签署结果
                if (view.getUrl().indexOf("http://contract-sign.example")==0&&  stepUrl==0) {
                    stepUrl++;
                    showProgressDialog();
                    getPresenter().querysignres(UserInfoCache.getMyUserInfo().getUserid(),transactionno);
                }
            }


            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url;
                url = request.getUrl().toString();
                return shouldInterceptRequest(view, url);
            }

            // Returning null lets the WebView fetch every resource itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url
            ) {
                return null;

            }


            // Loads every navigation inside this same WebView and returns true, so links never
            // open outside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 在这个方法里拦截url
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }

                return true;
            }

        });
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The interface is removed before the first load, so the first page already runs without
        // it.
        webView.loadUrl(url);
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // transactionno and dzhtdqBean stay null when their keys are missing. A null bean later
        // makes Showsuccess show the "user info empty" toast instead of moving on.
        url = bundle.getString(PARAM_URL);
        title = bundle.getString(PARAM_TITLE);
        if (bundle.containsKey(PARAM_transactionno)) {
            transactionno = bundle.getString(PARAM_transactionno);
        }
        if (bundle.containsKey(PARAM_DaiqianListBean)){
            // getParcelable requires DzhtdqBean to implement Parcelable, which is also how start
            // puts it into the Intent.
            dzhtdqBean = bundle.getParcelable(PARAM_DaiqianListBean);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && ObjUtil.isNotEmpty(webView)) {
            webView.onPause();
        }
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
        // Clears both clients before destroying the view, so no further page or progress callbacks
        // reach this activity. super.onDestroy runs last.
        if (ObjUtil.isNotEmpty(webView)) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 启动器
     */
    public static void start(Context mContext, String url, String transactionno,String title,DzhtdqBean dzhtdqBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, WebviewStep4Activity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_transactionno, transactionno);
        intent.putExtra(PARAM_DaiqianListBean, dzhtdqBean);
        mContext.startActivity(intent);
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("我得到签约成功" + response);
        hideProgressDialog();
        if (ObjUtil.isEmpty(dzhtdqBean)){
            ToastUtils.showShort(this,"用户信息为空",1);
        } else {
            try {
                String viewurl = new JSONObject(response).getString("viewurl");
                String signdate = new JSONObject(response).getString("signdate");
                String contractcode = new JSONObject(response).getString("contractcode");
                String htsm = new JSONObject(response).getString("htsm");
                //启动第5步
                Dzhtqd5Activity.start(this,contractcode,dzhtdqBean,signdate,viewurl,htsm);
                // Finishing removes this web page from the back stack, so leaving the next step
                // does not return to it.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShort(this,"解析错误",1);
            }
        }
    }

    @Override
    public void Showerror(String code, int flags) {
        hideProgressDialog();
        ToastUtils.showShort(this,code,flags);
    }

    @Override
    public void updatePhonenoShowsuccess(String response) {

    }

    @Override
    public void updatePhonenoShowerror(String code, int start) {

    }
}
