/*
 * Shows a signing page in a WebView and, the first time a page on the signing-result host finishes
 * loading, asks the server for the signing result. onCreate reads the URL, title, transaction
 * number and contract bean from the intent extras, then initWebView configures the view and loads
 * the URL. onPageFinished calls querysignres, which sends an AES-encrypted JSON body through
 * getHashMapParams. getResponseString turns the reply into either decrypted data or an
 * error-prefixed string. Showsuccess or Showerror then acts on it, and on success the activity
 * opens Dzhtqd5Activity and finishes.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.titlebar.MyTitleBar;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.commen.ConstansValue;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewStep4NewActivity extends AppCompatActivity{

	/**
	 * url 参数
	 */
	public static final String PARAM_URL = "param_url";
	/**
	 * title参数
	 */
	public static final String PARAM_TITLE = "param_title";

	/**
	 * transactionno参数
	 */
	public static final String PARAM_transactionno = "PARAM_transactionno";

	/**
	 * DzhtdqBean参数
	 */
	public static final String PARAM_DaiqianListBean = "PARAM_DaiqianListBean";

	/**
	 * Stays 0 until the first finished load on the result host and then becomes 1, so the result
	 * query runs at most once per activity instance.
	 */
	private int stepUrl=0;

	/**
	 * webview
	 */
	public WebView webView;

	/**
	 * title
	 */
	public String title;

	/**
	 * url
	 */
	public String url;

	/**
	 * transactionno
	 */
	public String transactionno;

	public ProgressBar progressBar1;

	WebviewStep4NewActivity _nowActivity;

	/**
	 * Set only when the extra is present; Showsuccess will not move on to the next screen while it
	 * is null.
	 */
	private DzhtdqBean dzhtdqBean;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform rejects the
		// request.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		_nowActivity = this;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// URL and title are read without a key check; the two optional keys below use containsKey,
		// so a missing one leaves its field null.
		url = bundle.getString(PARAM_URL);
		title = bundle.getString(PARAM_TITLE);
		if(bundle.containsKey(PARAM_transactionno)){
			transactionno=bundle.getString(PARAM_transactionno);
		}

		if(bundle.containsKey(PARAM_DaiqianListBean)){
			dzhtdqBean = bundle.getParcelable(PARAM_DaiqianListBean);
		}

		MyTitleBar titlebar = (MyTitleBar) findViewById(R.id.webview_mytitlebar);
		titlebar.setSimpleMode(title);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// Runs last because initWebView loads the url field read above.
		initWebView();
	}

	public void initWebView() {
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress 100 hides the bar; any other value shows it, so 40 shows the bar at 40.
				if (newProgress == 100) {
					//隐藏进度条
					progressBar1.setVisibility(View.GONE);

				} else {
					//显示进度
					progressBar1.setVisibility(View.VISIBLE);
					progressBar1.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String titles) {
				super.onReceivedTitle(view, titles);
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Logger.e("TAG===onPageFinished=="+view.getUrl()+"   "+stepUrl);
				// 首次到达签约结果页时查询签约结果
				if(view.getUrl().indexOf("http://sign.heating.example")==0&&stepUrl==0){
					stepUrl++;
					// The user id comes from the cached login info, and transactionno is whatever
					// the intent supplied.
					querysignres(UserInfoCache.getMyUserInfo().getUserid(),transactionno);
				}
			}

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				// The request-based overload forwards the URL string to the string overload, which
				// returns null, so the WebView fetches every resource itself.
				return shouldInterceptRequest(view, request.getUrl().toString());
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				return null;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					view.loadUrl(request.getUrl().toString());
				} else {
					view.loadUrl(request.toString());
				}
				// Returning true after loading the URL into this same view keeps every link
				// navigation inside this WebView.
				return true;
			}
		});
		// Takes the bridge object of this name out of the page's JavaScript scope before the first
		// load.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.loadUrl(url);
	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back steps through the WebView history while it can go back and reports the key as
		// consumed; otherwise default handling runs, which closes the activity.
		if ((webView != null) && (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * WebView结束的时候
	 */
	@Override
	protected void onDestroy() {
		if (ObjUtil.isNotEmpty(webView)) {
			// Clients are detached before destroy so no page callback, such as the one that starts
			// the result query, runs during teardown.
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.getSettings().setJavaScriptEnabled(false);
			webView.clearCache(true);
			webView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Builds the POST form: deviceid is sent as plain text and the whole JSON payload goes
	 * AES-encrypted in data. For example, {"userid":"u1","transactionno":"t1"} becomes one
	 * encrypted string.
	 */
	protected HashMap<String, String> getHashMapParams(String jsonString){
		HashMap<String,String> hashMap=new HashMap<>();
		hashMap.put("deviceid",ObjUtil.getDeviceId(this));
		hashMap.put("data", AESOperator.getInstance().encrypt(jsonString));
		return hashMap;
	}

	public void querysignres(String userid,String transactionno){
		HashMap<String,String> params=new HashMap<>();
		params.put("userid",userid);
		params.put("transactionno",transactionno);
		// Posts the encrypted form to the querysignres endpoint; results come back through the
		// callback below.
		HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.querysignres,getHashMapParams(new JSONObject(params).toString()), new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
				Showerror("网络请求错误,请检查网络");
			}

			@Override
			public void onResponse(String response) {
				Logger.e("我请求getData接口成功111" + response);
				try {
					String responeString = getResponseString(response, true);
					Logger.e("我请求登陆getData成功222" + responeString);
					// getResponseString marks failures with the fixed prefix. Cutting the prefix
					// off leaves only the server message or the empty-result text for the toast.
					if(responeString.startsWith("请求错误:")){
						Showerror(responeString.substring("请求错误:".length()));
					}else {
						Showsuccess(responeString);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Showerror("网络请求错误,请检查网络");
				}
			}
		});
	}

	/**
	 * Each field is read by parsing s again. A missing viewurl, signdate, contractcode or htsm
	 * throws, shows a parse-error toast and leaves the activity open.
	 */
	public void Showsuccess(String s){
		Logger.e("我得到签约成功"+s);
		String viewurl;
		String contractcode,signdate;
		if(ObjUtil.isEmpty(dzhtdqBean)){
			ToastUtils.showShort(this,"用户信息为空",Toast.LENGTH_LONG);
		} else {
			try {
				viewurl = new JSONObject(s).getString("viewurl");
				signdate = new JSONObject(s).getString("signdate");
				contractcode = new JSONObject(s).getString("contractcode");
				String htsm = new JSONObject(s).getString("htsm");
				// On success the four fields and the contract bean go to the next step, and finish
				// removes this page from the back stack.
				Dzhtqd5Activity.start(this, contractcode, dzhtdqBean, signdate, viewurl, htsm);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShort(this,"解析错误",Toast.LENGTH_LONG);
			}
		}
	}

	public void Showerror(String s){
		ToastUtils.showShort(this,s,Toast.LENGTH_LONG);
	}

	/**
	 * 获取返回字符串,用于解析
	 *
	 * @param response
	 * @param decrypt
	 * @return
	 */
	public String getResponseString(String response, boolean decrypt) throws JSONException {
		// The buffer starts with the error prefix so both failure paths return strings the caller
		// can recognise by startsWith.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("请求错误:");
		if (StringUtil.isNotEmptyResponse(response)) {
			JSONObject jsonObject = new JSONObject(response);
			// The code field is compared case-insensitively with CODE_200. A match returns the
			// data field, decrypted when decrypt is true.
			if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
				return decrypt ? AESOperator.getInstance().decrypt(jsonObject.getString("data")) : jsonObject.getString("data");
			} else {
				// A non-matching code yields prefix plus server message, and getString throws
				// JSONException if message is absent.
				stringBuffer.append(jsonObject.getString("message"));
				return stringBuffer.toString();
			}
		}
		// An empty response, as judged by isNotEmptyResponse, yields prefix plus the empty-result
		// text.
		stringBuffer.append("请求结果为空");
		return stringBuffer.toString();
	}



}
