/*
 * Screen that shows a user's nickname, address, ID card number and phone from intent extras and
 * lets the user change the card number or phone through centred popups. start saves the caller
 * context statically and packs the extras, handlerIntent reads them, and initUiAndListener puts
 * them in the views and wires throttled clicks on the two rows. The phone popup requests a
 * verification code, runs a 60-second countdown on its send button, and submits only when the
 * typed code and number match the ones recorded from that request. The presenter answers through
 * Showsuccess and Showerror, where a non-empty type is treated as a code response and an empty one
 * as a finished update.
 */
package com.almevel.waterworks.feature.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.feature.account.presenter.UpdateInfoPresenter;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UpdateInfodetailActivity extends BaseActivity<UpdateInfoPresenter> implements AccountContract.IUpdateInfoView {
	@Bind(R.id.tv_nickname)
	TextView mTvNickname;
	@Bind(R.id.tv_useraddress)
	TextView mTvUseraddress;
	@Bind(R.id.tv_cardid)
	TextView mTvCardid;
	@Bind(R.id.tv_cardid_edit)
	TextView mTvCardidEdit;
	@Bind(R.id.tv_phone)
	TextView mTvPhoneno;
	@Bind(R.id.tv_phone_edit)
	TextView mTvPhonenoEdit;
	@Bind(R.id.ll_cardid)
	LinearLayout ll_cardid;
	@Bind(R.id.ll_phone)
	LinearLayout ll_phone;

	/**
	 * Filled only from the extras; the current card number and phone are also sent along with each
	 * update request.
	 */
	private String mUsercode;
	private String mNickname;
	private String mAddress;
	private String mCardid;
	private String mPhoneno;


	/**
	 * Each popup is built on the first click and then reused, so its listeners are bound only
	 * once.
	 */
	private PopupWindow cardidPopupWindow;
	private PopupWindow phonenoPopupWindow;
	private TextView mTvGetverificationCode;


	/**
	 * These phone-popup views stay null until that popup is first inflated; TimeCount and
	 * Showerror touch the send button through the field.
	 */
	private EditText et_new_phono;

	private TimeCount timeCount;
	/**
	 * truecode holds the code from the last code response and codePhone the number it was
	 * requested for; both are reset or replaced on each request, and saving needs both to match.
	 */
	private String truecode = "";
	private String codePhone = "";
	private EditText et_yzm;

	public static final String PARAM_nickname = "PARAM_nickname";
	public static final String PARAM_address = "PARAM_address";
	public static final String PARAM_cardid = "PARAM_cardid";
	public static final String PARAM_phoneno = "PARAM_phoneno";
	public  static final String PARAM_usercode = "PARAM_usercode";
	/**
	 * Set by start and cast to UpdateInfoActivity in Showsuccess to refresh the calling screen.
	 */
	public static Context _back_context;

	@Override
	public int initContentView() {
		return R.layout.activity_updateinfodetail;
	}

	@Override
	public void initUiAndListener() {
		// Relies on handlerIntent having already filled the m* fields.
		getTitleBar().setSimpleMode("信息修改");
		//昵称
		mTvNickname.setText(mNickname);
		// 用户地址
		mTvUseraddress.setText(mAddress);
		//身份证号码
		mTvCardid.setText(mCardid);
		//手机号
		mTvPhoneno.setText(mPhoneno);
		// 60000 ms total with 1000 ms ticks; for example, 45500 ms left shows 45 on the button
		// label.
		timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象

		// throttleFirst drops further clicks within one second, so a double tap does not open and
		// then close the popup at once.
		bindSubscription(RxView.clicks(ll_cardid).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
			showcardIdPopWindow();

		}));
		bindSubscription(RxView.clicks(ll_phone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
			showPhonenoPopWindow();
		}));
	}

	@Override
	public void handlerIntent(Bundle bundle) {
		// Each extra is optional; a missing key leaves its field null.
		if (bundle.containsKey(PARAM_nickname)) {
			mNickname = bundle.getString(PARAM_nickname);
		}
		if (bundle.containsKey(PARAM_address)) {
			mAddress = bundle.getString(PARAM_address);
		}
		if (bundle.containsKey(PARAM_cardid)) {
			mCardid = bundle.getString(PARAM_cardid);
		}
		if (bundle.containsKey(PARAM_phoneno)) {
			mPhoneno = bundle.getString(PARAM_phoneno);
		}
		if (bundle.containsKey(PARAM_usercode)) {
			mUsercode = bundle.getString(PARAM_usercode);
		}
	}

	private void showcardIdPopWindow() {
		// The first branch inflates, wires and shows the popup; later calls toggle the same window
		// closed or open again.
		if (ObjUtil.isEmpty(cardidPopupWindow)) {
			// 获取 LayoutInflater 实例
			LayoutInflater mLayoutInflater = LayoutInflater.from(this);
			// 由layout文件创建一个View对象
			View inflate = mLayoutInflater.inflate(R.layout.cardid_pop_window, null);
			TextView tv_cardid = (TextView) inflate.findViewById(R.id.tv_cardid);
			EditText tv_new_cardid = (EditText) inflate.findViewById(R.id.tv_new_cardid);
			TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
			TextView tv_save = (TextView) inflate.findViewById(R.id.tv_save);
			tv_cardid.setText(mCardid);
			bindSubscription(RxView.clicks(tv_cancle).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
				if (ObjUtil.isNotEmpty(cardidPopupWindow)) {
					cardidPopupWindow.dismiss();
				}
			}));
			bindSubscription(RxView.clicks(tv_save).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
				// An empty entry keeps the popup open, focuses the field and toasts instead of
				// sending.
				if (StringUtil.isEmpty(tv_new_cardid.getText().toString())) {
					tv_new_cardid.requestFocus();
					ToastUtils.showShort(this, "新身份证号不能为空", 1);
				} else {
					showProgressDialog();
					// The popup closes as soon as the request is sent; the result comes back
					// through Showsuccess or Showerror.
					getPresenter().updateCardid(UserInfoCache.getMyUserInfo().getUserid(), mUsercode,
							tv_new_cardid.getText().toString(), mPhoneno);
					if (ObjUtil.isNotEmpty(cardidPopupWindow)) {
						cardidPopupWindow.dismiss();
					}
				}
			}));
			// 设置背景颜色
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Dims the activity window while the popup is up; the dismiss listener sets alpha back
			// to 1.
			lp.alpha = 0.8f;
			getWindow().setAttributes(lp);

			// Focusable, outside-touchable and a background drawable let outside taps and Back
			// close the popup, which runs the dismiss listener.
			cardidPopupWindow = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			cardidPopupWindow.setFocusable(true);
			cardidPopupWindow.setOutsideTouchable(true);
			cardidPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			cardidPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

			cardidPopupWindow.setOnDismissListener(() -> {
				// 设置背景颜色变亮
				final WindowManager.LayoutParams attributes = getWindow().getAttributes();
				attributes.alpha = 1f;
				getWindow().setAttributes(attributes);
			});

		} else {
			// Reopening keeps the card number typed last time, unlike the phone popup, which
			// clears its fields.
			if (cardidPopupWindow.isShowing()) {
				cardidPopupWindow.dismiss();
			} else {
				// 设置背景颜色
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.8f;
				getWindow().setAttributes(lp);
				cardidPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			}
		}
	}

	private void showPhonenoPopWindow() {
		// cancel alone does not call onFinish, so onFinish is called here to reset the button text
		// and make it clickable whenever the phone row is tapped.
		if (timeCount != null) {
			timeCount.cancel();
			timeCount.onFinish();
		}

		if (ObjUtil.isEmpty(phonenoPopupWindow)) {
			// 获取 LayoutInflater 实例
			LayoutInflater mLayoutInflater = LayoutInflater.from(this);
			// 由layout文件创建一个View对象
			View inflate = mLayoutInflater.inflate(R.layout.phoneno_pop_window, null);
			
			TextView tv_phono = (TextView) inflate.findViewById(R.id.tv_phono);
			et_new_phono = (EditText) inflate.findViewById(R.id.et_new_phono);
			mTvGetverificationCode = (TextView) inflate.findViewById(R.id.tv_getyzm);
			et_yzm = (EditText) inflate.findViewById(R.id.et_yzm);
			TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
			TextView tv_save = (TextView) inflate.findViewById(R.id.tv_save);
			tv_phono.setText(mPhoneno);
			bindSubscription(RxView.clicks(mTvGetverificationCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
				// Clears any code typed for an earlier request before a new one is made.
				et_yzm.setText("");
				et_yzm.requestFocus();
				final String phoneNum = et_new_phono.getText().toString();
				// confirmLogin returns true when the number is rejected and has already shown the
				// toast.
				if (confirmLogin(phoneNum))
					return;
				showProgressDialog();
				// The countdown starts before the reply arrives; Showerror stops it if the request
				// fails.
				timeCount.start();
				// Clearing truecode means a code from an earlier request cannot pass the save
				// check.
				truecode = "";
				codePhone = phoneNum;
				getPresenter().getverifiedcode(phoneNum,"1");
			}));
			bindSubscription(RxView.clicks(tv_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
				if (ObjUtil.isNotEmpty(phonenoPopupWindow)) {
					phonenoPopupWindow.dismiss();
				}
			}));
			bindSubscription(RxView.clicks(tv_save).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
				final String phoneNum = et_new_phono.getText().toString();
				if (confirmLogin(phoneNum))
					return;
				// Example: a code requested for 13812345678, with the field then edited to
				// 13912345678, is refused even when the code is right, because the number no
				// longer equals codePhone.
				if (StringUtil.isEmpty(et_yzm.getText().toString()) || !truecode.equalsIgnoreCase(et_yzm.getText().toString())
						|| !phoneNum.equals(codePhone)) {
					ToastUtils.showShort(this, "请输入正确验证码", 1);
					return;
				}
				// The popup closes before the update is sent; the current card number goes along
				// with the new phone.
				if (ObjUtil.isNotEmpty(phonenoPopupWindow)) {
					phonenoPopupWindow.dismiss();
				}
				showProgressDialog();
				getPresenter().updatePhone(UserInfoCache.getMyUserInfo().getUserid(), mUsercode,
						et_new_phono.getText().toString(), mCardid);
			}));
			// 设置背景颜色
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.8f;
			getWindow().setAttributes(lp);

			phonenoPopupWindow = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			phonenoPopupWindow.setFocusable(true);
			phonenoPopupWindow.setOutsideTouchable(true);
			phonenoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			phonenoPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

			phonenoPopupWindow.setOnDismissListener(() -> {
				// 设置背景颜色变亮
				final WindowManager.LayoutParams attributes = getWindow().getAttributes();
				attributes.alpha = 1f;
				getWindow().setAttributes(attributes);

			});

		} else {
			if (phonenoPopupWindow.isShowing()) {
				phonenoPopupWindow.dismiss();
			} else {
				// Reopening clears both inputs but leaves truecode and codePhone, so a code
				// received earlier can still be entered.
				if (ObjUtil.isNotEmpty(et_new_phono)) {
					et_new_phono.setText("");
				}
				if (ObjUtil.isNotEmpty(et_yzm)) {
					et_yzm.setText("");
				}
				// 设置背景颜色
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.8f;
				getWindow().setAttributes(lp);

				phonenoPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			}
		}
	}

	/**
	 * Returns true when the number is empty or fails the pattern, and toasts the reason in each
	 * case.
	 */
	private boolean confirmLogin(final String phoneNum) {
		if (StringUtil.isEmpty(phoneNum)) {
			et_new_phono.requestFocus();
			ToastUtils.showShort(this, "手机号不能为空", 1);
			return true;
		}
		// The pattern needs exactly 11 digits starting with one of the listed prefixes;
		// 13812345678 passes, since "138" matches 13[0-9] and eight digits follow.
		if (!FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
			ToastUtils.showShort(this, "请输入正确的手机号码", 1);
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so onTick does not keep updating the popup's button after the screen is
		// gone.
		if (timeCount != null) {
			timeCount.cancel();
		}
	}

	@Nullable
	@Override
	protected UpdateInfoPresenter createPresenter() {
		return new UpdateInfoPresenter(this);
	}

	/**
	 * Drives the send button: each tick disables it and shows the whole seconds left, and
	 * finishing restores the label and makes it clickable.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (mTvGetverificationCode != null) {
				mTvGetverificationCode.setClickable(false);
				mTvGetverificationCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
			}

		}

		@Override
		public void onFinish() {
			if (mTvGetverificationCode != null) {
				mTvGetverificationCode.setText("获取验证码");
				mTvGetverificationCode.setClickable(true);
			}

		}
	}

	public static void start(Context context, String nickname, String address,
							 String cardid, String phone, String usercode) {
		// Stored before launching, so Showsuccess can call back to this caller.
		_back_context = context;
		Intent intent = new Intent();
		intent.setClass(context, UpdateInfodetailActivity.class);
		intent.putExtra(PARAM_nickname, nickname);
		intent.putExtra(PARAM_address, address);
		intent.putExtra(PARAM_phoneno, phone);
		intent.putExtra(PARAM_cardid, cardid);
		intent.putExtra(PARAM_usercode, usercode);
		context.startActivity(intent);
	}

	@Override
	public void Showsuccess(final String response, final String type) {
		hideProgressDialog();
		// An empty type means an update finished: the caller is refreshed, the screen closes and a
		// success toast shows.
		if(StringUtil.isEmpty(type)) {
			((UpdateInfoActivity) _back_context).onRefresh(1);
			finish();
			ToastUtils.showShort(this, "修改成功", 1);
		}else{
			try{
				JSONObject jsonObject = new JSONObject(response);
				// The toast shows before the key is read, so a reply without "verificationcode"
				// leaves truecode empty and any entered code is refused.
				ToastUtils.showShort(this, "获取验证码成功", 1);
				truecode = jsonObject.getString("verificationcode");
			}catch (Exception e){}
		}
	}

	@Override
	public void Showerror(String code, final String type, int _type) {
		hideProgressDialog();
		ToastUtils.showShort(this, code, _type);
		if(StringUtil.isNotEmpty(type)){
			timeCount.cancel();
			mTvGetverificationCode.setText("获取验证码");
			mTvGetverificationCode.setClickable(true);
		}
	}

}
