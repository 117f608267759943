/*
 * Fetches invoice data from the server and downloads a file to local storage for the view to show.
 * Two queries, one keyed by user id and user code and one by user id and invoice code, each build
 * a JSON object and wrap it with getHashMapParams. They post it through HttpUtils and pass the
 * reply, or its error text and type, to the view from getHView(). downloadUrl posts a multipart
 * form with the blocking commons-httpclient, copies the reply body into a timestamped JPEG under
 * PublicTool.imagesCacheDirPath, and hands that file to the view.
 */
package com.almevel.waterworks.feature.dianzifapiao.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.feature.dianzifapiao.DianzifapiaoContract;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.commen.ConstansUrl;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONException;
import org.json.JSONObject;

public class DzfpdetailPresenter extends DianzifapiaoContract.ADzfpDetailPresenter {
	
	public DzfpdetailPresenter(Context mContext) {
		super(mContext);
		
	}

	@Override
	public void getData(String userid, String usercode) {

		Map<String, String> _map = new HashMap<String, String>();
		_map.put("userid", userid);
		_map.put("usercode", usercode);
		JSONObject _jsonobject = new JSONObject(_map);



		// The callbacks run after the request completes, so each one checks getHView() before
		// using it. A network failure reports a fixed message with type 1.
		HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.queryinvoicerecordbyusercode,
				getHashMapParams(_jsonobject.toString()),new StringCallback() {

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

						if (!ObjUtil.isEmpty(getHView())) {
							try {
							
							// getResponseString can throw JSONException, which the catch below
							// turns into the generic network message with type 1.
							String _json = getResponseString(response, true);
							Logger.e("我请求登陆接口成功222" + _json);
							// The error type comes from the raw response, not from the decoded
							// string. A missing or null messagetype gives 1, and a non-numeric
							// value or non-JSON text leaves the default of 1; for example
							// {"messagetype":"2"} yields 2.
							if(_json.startsWith("请求错误:")){
								int _type = 1;
								try{
									JSONObject _dataJO = new JSONObject(response);
									String _messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
									_type =  Integer.valueOf(_messagetype);
								}catch (Exception e){

								}
								// Only the text after the prefix reaches the view, so "请求错误:abc"
								// is shown as "abc".
								getHView().Showerror(_json.substring("请求错误:".length()),_type);
							}else{
								getHView().Showsuccess(_json);
							}

							
							} catch (JSONException e) {
								
								e.printStackTrace();
								getHView().Showerror("网络请求错误,请检查网络",1);
							}
							}
						
					}});

				}

	@Override
	public void getDataFP(String userid, String invoicecode) {
		Map<String, String> _map = new HashMap<String, String>();
		_map.put("userid", userid);
		_map.put("invoicecode", invoicecode);
		JSONObject _jsonobject = new JSONObject(_map);
		

		HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.queryinvoicebyinvoicecode,
				getHashMapParams(_jsonobject.toString()),new StringCallback() {

					@Override
					public void onError(Request request, Exception e) {
						Logger.e("requestDatas onError login" + request + "错误信息是" + e.toString());

						if (ObjUtil.isNotEmpty(getHView())) {
							getHView().ShowerrorFP("网络请求错误,请检查网络", 1);
						}
						
					}

					@Override
					public void onResponse(String response) {

						Logger.e("我请求登陆接口成功111" + response);

						if (!ObjUtil.isEmpty(getHView())) {
							try {
							
							String _json = getResponseString(response, true);
							Logger.e("我请求登陆接口成功222" + _json);

							if(_json.startsWith("请求错误:")){
								int _type = 1;
								try{
									JSONObject _dataJO = new JSONObject(response);
									String _messagetype = _dataJO.isNull("messagetype") ? "1" : _dataJO.optString("messagetype");
									_type =  Integer.valueOf(_messagetype);
								}catch (Exception e){

								}
								getHView().ShowerrorFP(_json.substring("请求错误:".length()),_type);
							}else{
								getHView().ShowsuccessFP(_json);
							}
							} catch (JSONException e) {
								
								e.printStackTrace();
								getHView().ShowerrorFP("网络请求错误,请检查网络",1);
							}

							
							}
						
					}});
	}



	@Override
	public void downloadUrl(String _url,final String _imageURL, int iSfxz) {
		String _filepath = PublicTool.imagesCacheDirPath + "/";
		String _filename = "jnrdfp_"+new Date().getTime()  +".jpg";
		File _filepathDirectory = new File(_filepath);
		_filepathDirectory.mkdirs();
		// Every earlier jnrdfp_xs_ image (.jpg, .jpeg or .png) is deleted on every call, whatever
		// iSfxz is, so at most one preview stays in the cache.
		if(_filepathDirectory.isDirectory()){
			File[] _files = _filepathDirectory.listFiles();
			for (File file: _files) {
				String _path = file.getAbsolutePath();
				if(_path.endsWith(".jpg")||_path.endsWith(".jpeg")||_path.endsWith(".png")){
					if(_path.indexOf("jnrdfp_xs_")>=0){
						File file2 = new File(_path);
						file2.delete();
					}

				}
			}
		}
		// Names use the current millisecond time, for example jnrdfp_xs_1700000000000.jpg.
		if(iSfxz > 0){
			_filename = "jnrdfp_"+new Date().getTime()  +".jpg";
		}else{
			_filename = "jnrdfp_xs_"+new Date().getTime()  +".jpg";
		}

		File _apkTempFile = new File(_filepath, _filename);
		try {
			// Any failure while creating the file is swallowed. The FileOutputStream below creates
			// or truncates the file either way.
			if (!_apkTempFile.exists()) {// 文件不存在
				_apkTempFile.createNewFile();
			} else {
				_apkTempFile.delete();
				_apkTempFile = new File(_filepath, _filename);// 文件不存在
				// 檔案建立
				_apkTempFile.createNewFile();

			}

		} catch (Exception e) {

			Log.e("Teg", "");
		}
		InputStream inputStream = null;
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(_apkTempFile);
			List<Part> _partlist = new ArrayList<Part>();
			String _params = "{\"pdfurl\":\"" + _imageURL + "\"}";
			String _deviceid = ObjUtil.getDeviceId(mContext);
			String _appid = "APPCLIENT";
			if (_params != null && !_params.equals("")) {// 远程调用参数
				try {
					// If AESOperator throws, the data part is left out and the post goes ahead
					// without it.
					_partlist.add(new StringPart("data", AESOperator.getInstance().encrypt(_params), "utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (_deviceid != null && !_deviceid.equals("")) {// 远程调用参数
				_partlist.add(new StringPart("deviceid", _deviceid, "utf-8"));
			}
			// appid is the constant "APPCLIENT", so this part is always added and the list below
			// is never empty. The post therefore always runs.
			if (_appid != null && !_appid.equals("")) {// 远程调用参数
				_partlist.add(new StringPart("appid", _appid, "utf-8"));
			}
			PostMethod post = new PostMethod(_url);
			HttpClient client = new HttpClient();
			if (_partlist != null && _partlist.size() > 0) {
				Part[] _parts = new Part[_partlist.size()];
				for (int i = 0; i < _partlist.size(); i++) {
					_parts[i] = _partlist.get(i);
				}
				MultipartRequestEntity mre = new MultipartRequestEntity(_parts, post.getParams());
				post.setRequestEntity(mre);
				try {
					// The body is copied only for status 200. Any other status leaves the file
					// empty, and the method still reaches the final view call.
					int status = client.executeMethod(post);
					if (status == 200) {

						inputStream = post.getResponseBodyAsStream();
						// 获取字节数长度
						BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
						long totalSize = post.getResponseContentLength();
						byte[] data = new byte[128];
						int len = 0;
						// Copies the body in 128-byte chunks until read returns -1.
						while ((len = inputStream.read(data)) != -1) {
							fos.write(data, 0, len);

						}

					}
				} catch (Exception e2) {
					e2.printStackTrace();
					// A broken transfer shows no partial picture; the screen only drops its dialog.
					_apkTempFile.delete();
					getHView().ShowerrorFPShow(_apkTempFile);
					return;
				}finally{
					// Runs whether the transfer finished or failed, so the output stream is always
					// closed before either path continues.
					fos.close();
				}

			}
		} catch (Exception e) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
					BitmapFactory.decodeFile(_apkTempFile.getPath()), "image_file", "file");
			getHView().ShowerrorFPShow(_apkTempFile);


			return;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Only a kept download goes into the system gallery, decoded from the file into a Bitmap
		// first. A preview stays only in the cache directory.
		if(iSfxz > 0){
			MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
					BitmapFactory.decodeFile(_apkTempFile.getPath()), "image_file", "file");
		}
		// The view gets the file on every path that reaches here, including an empty one when the
		// status was not 200.
		getHView().ShowerrorFPShow(_apkTempFile);


	}
}
