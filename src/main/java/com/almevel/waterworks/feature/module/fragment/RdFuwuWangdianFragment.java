/*
 * Shows a web page whose address comes from the server. When the view is set up, the presenter is
 * asked for the page of getPagetype(). Its reply reaches Showsuccess, which reads "pageurl" from
 * the JSON and loads it into the WebView. A subclass changes only getPagetype() to show another
 * tab's page. Of the HomeContract.IView callbacks, only Showsuccess and Showerror act; the rest
 * are empty. The WebView is taken from the layout in initUIAndListener and torn down in onDestroy.
 */
package com.almevel.waterworks.feature.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseFragment;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.main.HomeContract;
import com.almevel.waterworks.feature.main.presenter.HomePresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热电服务网点: asks pub/queryshowpageurl for the page of this tab's title, as BrowserActivity does,
 * and shows it in a WebView.
 */
public class RdFuwuWangdianFragment extends BaseFragment<HomePresenter> implements HomeContract.IView {
    WebView webView;
    ProgressBar progressBar1;

    /**
     * 页面类型，即标签标题
     */
    protected String getPagetype() {
        // Subclasses override this. The value is sent as the page type in the presenter request,
        // so it must match a page type the server knows.
        return "热电服务网点";
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wangdian, container, false);
    }

    @Override
    public void initUIAndListener(View view) {
        webView = (WebView) view.findViewById(R.id.webview);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        WebviewActivity.initWebView(webView, progressBar1);
        // This client is set after initWebView, so it is the one in force. It loads every clicked
        // link in this same WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The request is sent only after webView exists, because the reply is loaded into it. "1"
        // is passed along unchanged with the page type.
        getPresenter().geturl("1", getPagetype());
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity());
    }

    @Override
    public void onDestroy() {
        // The clients are detached before destroy, so the WebView drops its links to them. The
        // check skips this when the view was never set up.
        if (ObjUtil.isNotEmpty(webView)) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 请求成功，加载返回的页面地址
     */
    @Override
    public void Showsuccess(String response) {
        try {
            // A reply of {"pageurl":"..."} loads that address. A reply that is not JSON or has no
            // pageurl throws JSONException and shows the parse-error toast instead.
            webView.loadUrl(new JSONObject(response).getString("pageurl"));
        } catch (JSONException e) {
            e.printStackTrace();
            Showerror("解析错误", 1);
        }
    }

    @Override
    public void Showerror(String code, int _type) {
        // The text is shown as a short toast, and _type is passed through unchanged.
        ToastUtils.showShort(getActivity(), code, _type);
    }

    @Override
    public void getVersionSuccess(String responseString, String msg) {

    }

    @Override
    public void getVersionError(String code, String responseString, int _type) {

    }

    @Override
    public void getZxkfSuccess(String response) {

    }

    @Override
    public void getZxkfError(String msg, int _type) {

    }

    @Override
    public void Shownewssuccess(String url, String pageurl) {

    }

    @Override
    public void Shownewserror(String code, int _type) {

    }
}
