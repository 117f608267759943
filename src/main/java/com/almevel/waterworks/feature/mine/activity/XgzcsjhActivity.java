/*
 * Screen that changes the user's registered phone number in two server calls. The send-code button
 * validates the number, starts a 60-second countdown and posts an SMS code request. The submit
 * button checks both inputs and posts the number, the user ID and the code. Both requests send a
 * JSON payload encrypted with AESOperator next to the device ID. Both replies go through
 * getResponseString, which returns decrypted data or a string with the error prefix. Each outcome
 * hides the progress dialog and shows a toast, and a successful change logs out and closes the
 * screen.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.LogoutHelper;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.commen.ConstansValue;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  修改注册手机号码
 */
public class XgzcsjhActivity extends BaseActivity  {

	@Bind(R.id.et_xgzcsjh_sjhm )
	EditText et_xgzcsjh_sjhm  ;

	@Bind(R.id.et_xgzcsjh_yzm )
	EditText et_xgzcsjh_yzm  ;

	@Bind(R.id.tv_xgzcsjh_hqyzm )
	TextView tv_xgzcsjh_hqyzm  ;

	@Bind(R.id.tv_xgzcsjh_tj)
	TextView tv_xgzcsjh_tj  ;

	@Override
	public int initContentView () {
		return R.layout.activity_xgzcsjh;
	}

	@Override
	public void initUiAndListener () {
		getTitleBar().setSimpleMode("修改注册手机号");
		// Created here so that onDestroy and showYzmError can cancel it. It is only started after
		// a number passes validation.
		timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象

		tv_xgzcsjh_hqyzm.setClickable(true);
		// throttleFirst keeps only the first click in any one-second window, so a quick double tap
		// sends one request.
		bindSubscription( RxView.clicks(tv_xgzcsjh_hqyzm).throttleFirst(1, TimeUnit.SECONDS ).subscribe(aVoid -> {

			// Clears any earlier code so an old one isn't submitted against the new request.
			et_xgzcsjh_yzm.setText("");
			et_xgzcsjh_yzm.requestFocus();

			String phoneNum = et_xgzcsjh_sjhm.getText().toString();
			if(StringUtil.isEmpty( phoneNum) ){

				et_xgzcsjh_sjhm.requestFocus();

				ToastUtils.showShort(this, "手机号不能为空", 1);
			}else {
				// Accepts only 11 digits: a two-digit prefix from the listed ranges followed by
				// eight digits. For example, 13812345678 passes and 12812345678 fails.
				if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
					ToastUtils.showShort(this, "请输入正确的手机号码", 1);
				} else {

					//显示进度条
					showProgressDialog ();
					// The countdown starts before the request. If the request fails, showYzmError
					// cancels it and restores the button.
					timeCount.start();//开始计时
					//获取验证码
					getXgzcsjhVerifiedCode(phoneNum);

				}
			}
		}));

		tv_xgzcsjh_tj.setOnClickListener( tv_dzhtcx_cx_click );

	}

	@Nullable
	@Override
	protected BasePresenter createPresenter () {
		// No presenter, so the requests run directly from this activity.
		return null;
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();

		// Stops the countdown so its tick and finish callbacks no longer fire after the screen is
		// gone.
		if( timeCount!=null ){
			timeCount.cancel();
		}
	}

	/**
	 * 获取短信验证码
	 * @param phoneno
	 */
	public void getXgzcsjhVerifiedCode(String phoneno){

		// The map is turned into a JSON string, which getHashMapParams then encrypts.
		HashMap<String,String> params = new HashMap<>();
		params.put("yzlb","修改注册手机号");
		params.put("sjhm",phoneno);
		HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.senddxyzm, getHashMapParams(new JSONObject(params).toString()), new StringCallback() {

			@Override
			public void onError (Request request, Exception e) {

				Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());

				showYzmError("网络请求错误,请检查网络", 1);
			}

			@Override
			public void onResponse (String response) {

				Logger.e("我请求登陆接口成功111"+response);
				try {
					String responseString = getResponseString(response,true);
					Logger.e("我请求登陆接口成功222"+responseString);
					// The prefix means getResponseString found an empty reply or a non-200 code.
					// The text after the prefix is the message shown to the user.
					if(responseString.startsWith("请求错误:") ){

						int _type = 1 ;
						// messagetype is read from the raw reply, not the decrypted data. It
						// defaults to 1 when absent or unparsable and is passed on as ToastUtils'
						// type argument.
						try {
							JSONObject _dataJO = new JSONObject( response );
							if( _dataJO.isNull( "messagetype")==false ){
								_type = _dataJO.optInt("messagetype") ;
							}
						} catch (Exception e) {
						}

						showYzmError( responseString.substring("请求错误:".length()),_type );
					}else{
						showYzmSuccess(responseString);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showYzmError("网络请求错误,请检查网络", 1);
				}
			}
		});
	}

	public void showYzmSuccess(String response){

		hideProgressDialog ();

		try {
			// Here response is the decrypted data, so messagetype comes from inside it. If that
			// data isn't JSON, the outer catch swallows the error and no toast appears.
			JSONObject jsonObject = new JSONObject(response);
			int _type = 1;
			try {
				if(jsonObject.isNull("messagetype") == false) {
					_type = jsonObject.optInt("messagetype");
				}
			} catch (Exception e) {
			}

			ToastUtils.showShort(this, "获取验证码成功", _type);

		}catch (Exception e){

		}
	}

	public void showYzmError(String code,int _type ){

		hideProgressDialog ();

		ToastUtils.showShort(this, code, _type);
		//重新计时
		timeCount.cancel();
		tv_xgzcsjh_hqyzm.setText("获取验证码");
		tv_xgzcsjh_hqyzm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2290ca ));
		tv_xgzcsjh_hqyzm.setTextColor(ContextCompat.getColor(this, R.color.color_f1f1f1 ));
		tv_xgzcsjh_hqyzm.setClickable(true);
	}

	/**
	 * 修改注册手机号
	 * @param yhid:用户ID
	 * @param sjhm:手机号码
	 * @param yzm:验证码
	 */
	public void updateXgzcsjh(String sjhm, String yhid, String yzm){

		HashMap<String,String> params = new HashMap<>();
		params.put("yhid",yhid);
		params.put("sjhm",sjhm);
		params.put("yzm",yzm);
		HttpUtils.getInstance().requestForPostMultiParams(ConstansUrl.xgsjhm, getHashMapParams(new JSONObject(params).toString()), new StringCallback() {

			@Override
			public void onError (Request request, Exception e) {

				Logger.e("requestDatas onError login"+request+"错误信息是"+e.toString());

				showXgzcsjhError("网络请求错误,请检查网络", 1);
			}

			@Override
			public void onResponse (String response) {

				Logger.e("我请求登陆接口成功111"+response);
				try {
					String responseString = getResponseString(response,true);
					Logger.e("我请求登陆接口成功222"+responseString);
					if(responseString.startsWith("请求错误:") ){

						int _type = 1 ;
						try {
							JSONObject _dataJO = new JSONObject( response );
							if( _dataJO.isNull( "messagetype")==false ){
								_type = _dataJO.optInt("messagetype") ;
							}
						} catch (Exception e) {
						}

						showXgzcsjhError( responseString.substring("请求错误:".length()),_type );
					}else{
						showXgzcsjhSuccess(responseString);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showXgzcsjhError("网络请求错误,请检查网络", 1);
				}
			}
		});
	}

	public void showXgzcsjhSuccess(String response){

		hideProgressDialog ();

		try {

			ToastUtils.showShort( this,"修改成功",1);

			// LogoutHelper.logout runs before finish, so the session ends as soon as the change
			// succeeds.
			LogoutHelper.logout( this );

			finish();

		}catch (Exception e){
		}
	}

	/**
	 * Unlike showYzmError, this leaves the countdown alone, since the submit button has none.
	 */
	public void showXgzcsjhError(String code,int _type ){

		hideProgressDialog ();

		ToastUtils.showShort(this, code, _type);
	}

	/**
	 * Shared by the send-code click, showYzmError and onDestroy. It is null until
	 * initUiAndListener runs.
	 */
	public TimeCount timeCount;

	/**
	 * Drives the send-code button's look. During the count it is grey and unclickable and shows
	 * the remaining seconds; when the count ends it returns to its clickable blue state.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			// Skipped once the view field has been cleared.
			if( tv_xgzcsjh_hqyzm!=null ) {
				tv_xgzcsjh_hqyzm.setText("获取验证码");
				tv_xgzcsjh_hqyzm.setBackgroundColor(ContextCompat.getColor(XgzcsjhActivity.this, R.color.color_2290ca ));
				tv_xgzcsjh_hqyzm.setTextColor(ContextCompat.getColor(XgzcsjhActivity.this, R.color.color_f1f1f1 ));
				tv_xgzcsjh_hqyzm.setClickable(true);
			}
		}
		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			if( tv_xgzcsjh_hqyzm!=null ) {
				tv_xgzcsjh_hqyzm.setClickable(false);
				tv_xgzcsjh_hqyzm.setBackgroundColor(Color.parseColor("#F0F0F0"));
				tv_xgzcsjh_hqyzm.setTextColor(Color.BLACK);
				// Integer division, so 59500 ms left shows 59.
				tv_xgzcsjh_hqyzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
			}
		}
	}

	@Override
	public void handlerIntent (Bundle bundle) {

	}

	/**
	 * Returns the decrypted data when code matches 200. Otherwise it returns the error prefix
	 * followed by the server message, or by an empty-reply note. getString throws JSONException
	 * when a key is missing.
	 */
	private String getResponseString(String response, boolean isDecrypt) throws JSONException {
		StringBuffer buffer = new StringBuffer();
		buffer.append("请求错误:");
		String result;
		if (StringUtil.isNotEmptyResponse(response)) {

			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
			} catch (JSONException e) {
				e.printStackTrace();
				throw e;
			}
			String code = jsonObject.getString("code");
			// The code comparison ignores case. With isDecrypt false the data would come back as
			// sent, but both callers pass true.
			if (ConstansValue.CODE_200.equalsIgnoreCase(code)) {
				if (isDecrypt) {
					result = AESOperator.getInstance().decrypt(jsonObject.getString("data"));
				} else {
					result = jsonObject.getString("data");
				}
			} else {
				buffer.append(jsonObject.getString("message"));
				result = buffer.toString();
			}
		} else {
			buffer.append("请求结果为空");
			result = buffer.toString();
		}

		return result;
	}

	/**
	 * Every request carries the device ID as is and the JSON payload AES-encrypted under the data
	 * key.
	 */
	private HashMap<String, String> getHashMapParams(String data) {
		HashMap<String, String> params = new HashMap<>();
		params.put("deviceid", ObjUtil.getDeviceId(this));
		AESOperator instance = AESOperator.getInstance();
		params.put("data", instance.encrypt(data));
		return params;
	}

	/**
	 * Shows the dialog first and hides it again on a validation error, so the dialog stays open
	 * only while a request is running.
	 */
	private View.OnClickListener tv_dzhtcx_cx_click = new View.OnClickListener(){
		@Override
		public void onClick (View v) {

			//显示进度条
			showProgressDialog ();

			String _sjhm = et_xgzcsjh_sjhm.getText().toString ();
			String _yzm = et_xgzcsjh_yzm.getText().toString ();

			String _error = "";
			// Checks the number before the code, so only the first missing input is reported. The
			// number's format isn't rechecked here.
			if(_sjhm== null || _sjhm.equals("")){
				_error  = "请输入手机号码";
			}else{
				if (_yzm == null || _yzm.equals("")){
					_error  = "请输入验证码";
				}
			}

			if(_error != null && !_error.equals("")){
				hideProgressDialog ();
				// A plain Toast with duration 0, which is LENGTH_SHORT, instead of ToastUtils.
				Toast.makeText(XgzcsjhActivity.this, _error, 0).show();
			}

			else{
				// The user ID comes from the current user held in UserInfoCache.
				String _yhid = UserInfoCache.getMyUserInfo().getUserid();
				//提交修改
				updateXgzcsjh(_sjhm, _yhid, _yzm);
			}
		}
	};


}
