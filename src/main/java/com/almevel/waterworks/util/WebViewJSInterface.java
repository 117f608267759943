/*
 * Bridges JavaScript in a WebView page to native Android actions: toasts, cached user info as
 * JSON, title-bar setup, camera capture, phone dialing, image viewing, logout and exit. The two
 * network methods build a multipart POST with the AES-encrypted params, the device id and an app
 * id. getRequest hands the normalized, decrypted JSON back to the page through public_callbackFun.
 * downloadImage instead streams the response body to a file and opens it in ImageViewActivity. The
 * page must define public_callbackFun, public_closeLoad and public_backPage, which are run through
 * loadUrl. WebView runs interface methods off the UI thread, so UI work is posted back to the main
 * looper.
 */
package com.almevel.waterworks.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.almevel.waterworks.R;
import com.almevel.waterworks.commen.ConstansValue;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.UserInfo;
import com.almevel.waterworks.feature.webview.ImageViewActivity;
import com.almevel.waterworks.widget.titlebar.ActionItem;
import com.almevel.waterworks.widget.titlebar.MyTitleBar;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5页面调用的js 插件
 */
@SuppressLint("MissingPermission")
public class WebViewJSInterface {
	private WebView webView;
	/**
	 * Directory for the camera's temporary photo and for files decoded from base64 before upload.
	 */
	private String imagesCacheDirPath; //图片文件路径
	private String webViewCacheDirPath; //系统临时存放路径
	/**
	 * The activity supplies the context, the main looper and the activity-result handling for the
	 * camera and scanner screens.
	 */
	public WebViewJSInterface(Activity _activity, WebView _webView,
			MyTitleBar _mTitleBar,String _imagesCacheDirPath, String _webViewCacheDirPath) {
		activity = _activity;
		webView = _webView;
		imagesCacheDirPath = _imagesCacheDirPath;
		webViewCacheDirPath = _webViewCacheDirPath;
		mTitleBar = _mTitleBar;
	}

	private Activity activity;
	private MyTitleBar mTitleBar;

	/**
	 * 弹出提示信息
	 * 
	 * @param _meg 提示内容
	 */
	@JavascriptInterface
	public void toast(String _meg) {
		Toast ts = Toast.makeText(activity, _meg, Toast.LENGTH_SHORT);
		ts.show();
	}

	/*** 获取用户信息 ***/
	@JavascriptInterface
	public String getUserInfo() throws JSONException {
		UserInfo userInfo = UserInfoCache.getMyUserInfo();
		JSONObject userInfoJO = new JSONObject();
		// When there is no cached user or the user id is empty, the result is "{}", so the page
		// must treat missing keys as logged out; other null fields become "".
		if (userInfo != null && userInfo.getUserid() != null && !userInfo.getUserid().equals("")) {
			userInfoJO.put("userid",userInfo.getUserid() != null ? userInfo.getUserid() : "");
			userInfoJO.put("phoneno",userInfo.getPhoneno() != null ? userInfo.getPhoneno() : "");
			userInfoJO.put("nickname",userInfo.getNickname() != null ? userInfo.getNickname() :	"");
		}
		return userInfoJO.toString();
	}

	/*** 修改标题栏名称 ***/
	@JavascriptInterface
	public void updateTitle(final String _titleName) {
		// Bridge calls arrive on a WebView background thread, and views may only be changed on the
		// main thread, so the title-bar work is posted there.
		Handler mainHandler = new Handler(activity.getMainLooper());

		mainHandler.post(new Runnable() {
			@Override
			public void run() {
                // Any other title gets a back button that lets the page handle navigation through
                // public_backPage. The service title instead gets a scan button that opens the QR
                // capture screen with request code 1003; the activity must handle that result.
                if(!_titleName.equals(activity.getString(R.string.title_service))){
                    ActionItem leftAction = new ActionItem("", R.drawable.titlebar_back, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String resultScript = "javascript:public_backPage();";
                            webView.loadUrl(resultScript);
                        }
                    });
                    mTitleBar.setSimpleMode(_titleName, leftAction, null);
                } else {
                    final ActionItem rightAction = new ActionItem(R.drawable.ycfw_sys, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent _intent = new Intent(activity, CaptureActivity.class);
                            activity.startActivityForResult(_intent, 1003);
                        }
                    });
                    mTitleBar.setSimpleMode(_titleName, null, rightAction);
                }

			}
		});
	}

	/*** 获取网络数据 ***/
	@JavascriptInterface
	public void getRequest(final String _url,String _params, String _appid,final String _callback_key, String _flieBase64){
		String _deviceid = ObjUtil.getDeviceId(activity);
		String[] _array = null;
		List<Part> _partlist = new ArrayList<Part>();
		// Several base64 files are joined by the literal separator "[<COL>]". For example,
		// "AAA[<COL>]BBB" gives two entries, and each is decoded to a file and sent as its own
		// "file" part.
		if(_flieBase64 != null && !_flieBase64.equals("")) _array = _flieBase64.split("\\[\\<COL\\>\\]");
		if(_params != null && !_params.equals("")) {
			try {
				// If encryption throws, the data part is left out and the request is still sent
				// without it.
				_partlist.add(new StringPart("data",AESOperator.getInstance().encrypt(_params), "utf-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(_deviceid != null && !_deviceid.equals(""))
			_partlist.add(new StringPart("deviceid",_deviceid, "utf-8"));
		if(_appid != null && !_appid.equals(""))
			_partlist.add(new StringPart("appid",_appid, "utf-8"));
		// Stays empty if executeMethod throws, and is then passed to getResponseString like any
		// other body.
		String response = "";
		PostMethod postMethod = new PostMethod(_url);
		HttpClient client = new HttpClient();

		if (_array != null && _array.length > 0) {
			for (int i = 0; i < _array.length; i++) {
				try {
					FilePart fp = new FilePart("file",
							PublicTool.base64ToFile(_array[i], imagesCacheDirPath));
					fp.setCharSet("utf-8");
					fp.setContentType("image/*");
					_partlist.add(fp);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		// The list is never null here. When it has no parts at all, no request is sent and "{}" is
		// used.
		if(_partlist != null && _partlist.size() > 0)
		{
			Part[] parts = new Part[_partlist.size()];
			for(int i = 0; i < _partlist.size(); i++)
			{
				parts[i] = _partlist.get(i);
			}
			MultipartRequestEntity mre = new MultipartRequestEntity(parts, postMethod.getParams());
			postMethod.setRequestEntity(mre);
			try {
				int status = client.executeMethod(postMethod);
				// Any non-200 status is reduced to "{}", so error details from the server never
				// reach the page.
				if (status == 200) {
					InputStream inputStream = postMethod.getResponseBodyAsStream();
					BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
					StringBuffer stringBuffer = new StringBuffer();
					String str = "";
					// readLine strips line breaks, so the body is joined into one line before JSON
					// parsing.
					while ((str = br.readLine()) != null) {
						stringBuffer.append(str);
					}
					response = stringBuffer.toString();
				} else {
					response = "{}";
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			response = "{}";
		}
		final String sResult = getResponseString(response);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// sResult goes in as a raw JSON literal, and the callback key as a quoted JS
				// string, so the page receives (object, key). public_closeLoad is loaded first,
				// before the callback.
				String resultScript = "javascript:public_callbackFun(" + sResult + "," + JSONObject.quote(String.valueOf(_callback_key)) + ");";
				webView.loadUrl("javascript:public_closeLoad();");
				webView.loadUrl(resultScript);
			}
		});
	}


	/*
	 * 拍照
	 */
	@JavascriptInterface
	public void popup(int _requestCode) {
		// The photo is written to a fixed clientsys_temp.jpg that each capture overwrites.
		// Whatever handles _requestCode in the activity must read it from there.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String _imageName = "clientsys_temp.jpg";
			File file = new File(imagesCacheDirPath, _imageName);
			if (!file.getParentFile().exists()){
				file.getParentFile().mkdirs();
			}
			Uri mUri;
			if (Build.VERSION.SDK_INT >= 24) {
				mUri = FileProvider.getUriForFile(activity, "com.shihy.thermo.fileprovider", file);
			} else {
				mUri = Uri.fromFile(file);
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			//指定照片保存路径，clientsys_temp.jpg为一个临时文件，每次拍照后这个图片都会被替换
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
			activity.startActivityForResult(intent, _requestCode);
		} else {
			Toast.makeText(activity, "调用相机失败", Toast.LENGTH_LONG).show();
		}
	}
	/*** 组合数据 ***/
	protected HashMap<String, String> getHashMapParams(String data) {
		// Same fields as the multipart parts built in getRequest, with the app id fixed to
		// "APPCLIENT".
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("deviceid", ObjUtil.getDeviceId(activity));
		params.put("appid", "APPCLIENT");
		params.put("data", AESOperator.getInstance().encrypt(data));
		return params;
	}

	/*** 格式化输出 ***/
	protected String getResponseString(String response) {
		// Builds {code, message, data} for the page. If parsing or a missing "code" key throws
		// JSONException, the object is returned as filled so far; for an unparseable body that is
		// "{}".
		JSONObject _resultJO = new JSONObject();
		try {
			if (StringUtil.isNotEmptyResponse(response)) {
				JSONObject jsonObject = new JSONObject(response);
				String _code = !jsonObject.isNull("code") ? jsonObject.optString("code") : "500";
				String _msg = !jsonObject.isNull("message") ? jsonObject.optString("message") : "解析错误";
				// On the success code, data is decrypted and parsed according to its first
				// character. For example, a decrypted "[1,2]" becomes a JSON array and "{...}"
				// becomes an object; anything else becomes "".
				if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
					String _data = AESOperator.getInstance().decrypt(jsonObject.getString("data"));
					if (_data.indexOf("{") == 0)	_resultJO.put("data", new JSONObject(_data));
					else if (_data.indexOf("[") == 0)	_resultJO.put("data", new JSONArray(_data));
					else	_resultJO.put("data", "");
					_resultJO.put("code", _code);
					_resultJO.put("message", _msg);
				} else {
					// Non-success responses are passed through exactly as the server sent them,
					// including any encrypted data field.
					_resultJO = jsonObject;
				}
			} else {
				_resultJO.put("code", "500");
				_resultJO.put("message", "解析错误");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return _resultJO.toString();
	}

	/*** 展示图片 ***/
	@JavascriptInterface
	public void showImages(String _img, String[] _img_array) {
		Intent intent = new Intent(activity, ImageViewActivity.class);
		// The viewer gets only the array of paths.
		intent.putExtra("img_array", _img_array);
		activity.startActivity(intent);
	}

	/*** 下载发票图片保存到本地并展示 ***/
	@JavascriptInterface
	public void downloadImage(String _url,String _imageURL) {
		InputStream is = null;
		FileOutputStream fos = null;
		boolean _saved = false;
		// The current time in milliseconds makes each download a new file under DCIM/Camera inside
		// the images cache directory.
		final File _tempFile = new File(PublicTool.imagesCacheDirFile.getPath() + "/DCIM/Camera", "jnrdfp_" + new Date().getTime() + ".jpg");
		if (!_tempFile.exists()) {
			try {
				_tempFile.getParentFile().mkdirs();
				_tempFile.createNewFile();
			} catch (Exception e) {
			}
		}
		try {
			fos = new FileOutputStream(_tempFile);
			List<Part> _partlist = new ArrayList<Part>();
			String _params = "{\"pdfurl\":\"" + _imageURL + "\"}";
			String _deviceid = ObjUtil.getDeviceId(activity);
			String _appid = "APPCLIENT";
			if (_params != null && !_params.equals(""))
			{
				try {
					_partlist.add(new StringPart("data",AESOperator.getInstance().encrypt(_params), "utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (_deviceid != null && !_deviceid.equals(""))
				_partlist.add(new StringPart("deviceid", _deviceid, "utf-8"));
			if (_appid != null && !_appid.equals(""))
				_partlist.add(new StringPart("appid", _appid, "utf-8"));
			PostMethod postMethod = new PostMethod(_url);
			HttpClient client = new HttpClient();
			if (_partlist != null && _partlist.size() > 0) {
				Part[] parts = new Part[_partlist.size()];
				for (int i = 0; i < _partlist.size(); i++) {
					parts[i] = _partlist.get(i);
				}
				MultipartRequestEntity mre = new MultipartRequestEntity(parts, postMethod.getParams());
				postMethod.setRequestEntity(mre);
				try {
					int status = client.executeMethod(postMethod);
					if (status == 200) {
						is = postMethod.getResponseBodyAsStream();
						new BufferedReader(new InputStreamReader(is));
						postMethod.getResponseContentLength();
						byte mData[] = new byte[128];
						int len = 0;
						// The body is copied in 128-byte chunks. _saved is set only after the
						// whole stream is written, so any exception leaves it false.
						while ((len = is.read(mData)) != -1) {
							fos.write(mData, 0, len);
						}
						_saved = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// On failure the partial or empty file is deleted, so failed downloads leave nothing
		// behind.
		if (!_saved) {
			_tempFile.delete();
			toast("发票保存失败");
			return;
		}
		toast("发票保存成功，已将发票以图片形式保存到“" + _tempFile.getPath() + "”");
		// The viewer is started on the UI thread, and only if the file still exists.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_tempFile.exists()) {
					String[] _img_array = new String[1];
					_img_array[0] = _tempFile.getPath();
					showImages(null, _img_array);
				}
			}
		});
	}

	/*** 拨打电话 ***/
	@JavascriptInterface
	public void openPhone(String _phone) {
		// ACTION_VIEW with a tel URI opens the dialer with the number filled in instead of placing
		// the call.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel://"+ _phone));
		activity.startActivity(intent);
	}

	/*** 登出用户 ***/
	@JavascriptInterface
	public void openLoginPage() {
		LogoutHelper.logout(activity);
	}

	/*** 退出系统 ***/
	@JavascriptInterface
	public void exit() {
		activity.finish();
		// Ends the whole process right after finishing this activity, so any other activities of
		// the app end with it.
		System.exit(0);
	}

}
