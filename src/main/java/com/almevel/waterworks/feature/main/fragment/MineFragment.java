/*
 * Builds the account screen of the main page. It shows the cached user's avatar, nickname and
 * masked phone number, and sends taps to several other activities and to logout. Avatar and
 * nickname changes follow one request pattern. The JSON parameters are AES-encrypted by
 * getHashMapParams and sent through HttpUtils, and the reply is unwrapped by getResponseString,
 * whose "请求错误:" prefix tells each callback whether to call the success or the error handler. Both
 * handlers hide the progress dialog shown before the request, and the success handlers write the
 * change into UserInfoCache and persist it through AuthPreferences. Photo picking and capture are
 * started from the host activity, so the results go to that activity.
 */
package com.almevel.waterworks.feature.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseFragment;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.commen.ConstansValue;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.feature.mine.activity.ApptgActivity;
import com.almevel.waterworks.feature.mine.activity.CuibanHistoryActivity;
import com.almevel.waterworks.feature.mine.activity.PasswordForgetActivity;
import com.almevel.waterworks.feature.mine.activity.TuifeiHistoryActivity;
import com.almevel.waterworks.feature.mine.activity.XgzcsjhActivity;
import com.almevel.waterworks.feature.tousu.activity.CewenRecordActivity;
import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.util.HttpUtils;
import com.almevel.waterworks.util.ImageViewHTTP;
import com.almevel.waterworks.util.LogoutHelper;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.sputils.AuthPreferences;
import com.almevel.waterworks.widget.customdialog.EasyAlertDialogHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    /**
     * These fields are filled by the generated binder after inflation and are null before binding
     * and after unbinding, which is why they stay package-visible rather than private.
     */
    @Bind(R.id.btn_logout)
    Button btn_logout;
    @Bind(R.id.tv_nickName)
    TextView tv_nickName;
    @Bind(R.id.ll_nickName)
    LinearLayout ll_nickName;
    @Bind(R.id.et_nickName)
    EditText et_nickName;
    @Bind(R.id.iv_nickName_submit)
    ImageView iv_nickName_submit;
    @Bind(R.id.iv_nickName_close)
    ImageView iv_nickName_close;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.rl_cuiban)
    RelativeLayout rl_cuiban;
    @Bind(R.id.rl_tousu)
    RelativeLayout rl_tousu;
    @Bind(R.id.rl_passwordforget)
    RelativeLayout rl_passwordforget;
    @Bind(R.id.rl_xgzcsjh)
    RelativeLayout rl_xgzcsjh;
    @Bind(R.id.rl_apptg)
    RelativeLayout rl_apptg;
    @Bind(R.id.rl_tuifei)
    RelativeLayout rl_tuifei;
    @Bind(R.id.iv_head)
    ImageViewHTTP iv_head;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, and the network calls below go straight through HttpUtils.
        return null;
    }

    @Override
    public void initUIAndListener(View view) {
        // The header is filled only when cached user info exists; otherwise these widgets keep
        // whatever the layout gives them.
        if (ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
            // A non-empty avatar URL is loaded through ImageViewHTTP, and null or empty falls back
            // to the bundled default head image.
            if(UserInfoCache.getMyUserInfo().getYhtx() != null && !UserInfoCache.getMyUserInfo().getYhtx().equals("")) {
                iv_head.setImageURL(UserInfoCache.getMyUserInfo().getYhtx());
            }else{
                iv_head.setImageResource(R.drawable.my_img_head_nor);
            }

            tv_nickName.setText(UserInfoCache.getMyUserInfo().getNickname());

            String _lxdh =UserInfoCache.getMyUserInfo().getPhoneno();

            String _lxdh_show = "";
            if(_lxdh != null && !_lxdh.equals("")){
                // Masking keeps the first three characters and everything from index 7 on, with
                // four asterisks between. For example, 12345678901 gives 123****8901, 1234567
                // gives 123****, and a value under four characters such as 12 is kept whole,
                // giving 12****.
                _lxdh_show += _lxdh.length() > 3 ? _lxdh.substring(0,3): _lxdh;
                _lxdh_show += "****";
                _lxdh_show += _lxdh.length() >= 7 ? _lxdh.substring(7) : "";
            }
            tv_phone.setText(_lxdh_show);//隐藏部分电话号码
        }

        // 催办
        bindSubscription(RxView.clicks(rl_cuiban)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // throttleFirst lets only the first tap in any one-second window through on
                    // each view, so a quick double tap cannot open two screens or two dialogs.
                    startActivity(new Intent(getActivity(), CuibanHistoryActivity.class));
                }));

        // 投诉
        bindSubscription(RxView.clicks(rl_tousu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    CewenRecordActivity.start(getActivity(), "");
                }));

        // 退费记录
        bindSubscription(RxView.clicks(rl_tuifei)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), TuifeiHistoryActivity.class));
                }));

        // 修改登录密码
        bindSubscription(RxView.clicks(rl_passwordforget)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getActivity().startActivity(new Intent(getActivity(), PasswordForgetActivity.class));
                }));

        // 修改注册手机
        bindSubscription(RxView.clicks(rl_xgzcsjh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getActivity().startActivity(new Intent(getActivity(), XgzcsjhActivity.class));
                }));

        // 修改头像
        bindSubscription(RxView.clicks(iv_head)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The positive button picks from the gallery and the negative one opens the
                    // camera, each with its own request code from MainActivity so the activity can
                    // tell the two results apart.
                    new AlertDialog.Builder(getContext()).setTitle("选择").setMessage("选择获取头像方式").setPositiveButton("相册", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            album(MainActivity.REQUEST_ALBUM);
                        }
                    }).setNegativeButton("相机", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            popup(MainActivity.REQUEST_CAMERA);
                        }
                    }).show();

                }));

        // 仅当 gzry 为“是”时显示
        if(UserInfoCache.getMyUserInfo() != null && UserInfoCache.getMyUserInfo().getGzry().equals("是")){
            rl_apptg.setVisibility(View.VISIBLE);
            // The click handler is attached only inside this branch, so for other users the row
            // never gets a listener from this method.
            bindSubscription(RxView.clicks(rl_apptg)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        getActivity().startActivity(new Intent(getActivity(), ApptgActivity.class));
                    }));
        }

        // 退出登录
        bindSubscription(RxView.clicks(btn_logout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Logger.e("我点击了退出按钮");
                    // Logout runs only from doOkAction, and cancelling closes the dialog without
                    // any other effect.
                    EasyAlertDialogHelper.createOkCancelDiolag(getContext(), "退出",
                            "确定退出当前账号？", "确定", "取消", false, new
                                    EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {
                                        }

                                        @Override
                                        public void doOkAction() {
                                            LogoutHelper.logout(getContext());
                                        }
                                    }).show();
                }));

        // 打开修改昵称的编辑框
        bindSubscription(RxView.clicks(tv_nickName)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(aVoid -> {
                // Swaps the label for the inline editor and prefills it from the cached nickname
                // rather than from the label's text.
                tv_nickName.setVisibility(View.GONE);
                ll_nickName.setVisibility(View.VISIBLE);
                et_nickName.setText(UserInfoCache.getMyUserInfo().getNickname());
            }));

        // 提交昵称
        bindSubscription(RxView.clicks(iv_nickName_submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String _nickname = et_nickName.getText().toString();
                    // Empty input only shows a toast and sends no request.
                    if (_nickname == null || _nickname.equals("")) {
                        ToastUtils.showShort(getContext(), "请输入昵称", 1);
                    } else {
                        updateNickName(_nickname);
                    }
                }));

        // 取消修改昵称的编辑框
        bindSubscription(RxView.clicks(iv_nickName_close)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Closing hides the editor without touching the cache or the label, and the
                    // edit box keeps its text until it is opened again.
                    tv_nickName.setVisibility(View.VISIBLE);
                    ll_nickName.setVisibility(View.GONE);
                }));

    }
    @Override
    public void handlerIntent(Bundle bundle) {

    }

    /**
     * 调用相册
     */
    public void album(int _requestCode) {
        // ACTION_PICK with an image MIME type lets the user choose an existing picture, and the
        // result comes back to the activity's onActivityResult under the given request code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, _requestCode);
    }

    /**
     * 弹出相机
     */
    public void popup(int _requestCode) {
        String state = Environment.getExternalStorageState();
        // Capture is attempted only when external storage is mounted, because the photo is written
        // to a file under the image cache directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断外部存储是否可用
            String _imageName = "mine_head_popup_temp.jpg";

            File file = new File(PublicTool.imagesCacheDirPath, _imageName);
            // The parent directories are created first so the camera app has somewhere to write
            // the file.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            Uri mUri;
            if (Build.VERSION.SDK_INT >= 24) {
                mUri = FileProvider.getUriForFile(getActivity() , "com.shihy.thermo.fileprovider", file);
            }else {
                mUri = Uri.fromFile(file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full-size photo to this file instead of
            // returning only a thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            getActivity().startActivityForResult(intent, _requestCode);
        } else {
            // When storage is not mounted, the user only gets a toast and no camera intent is
            // sent.
            Toast.makeText(getActivity(), "调用相机失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 修改头像
     */
    public void uploadMineHead() {
        // The dialog shown here is hidden by SctxShowerror or SctxShowsuccess, one of which is
        // called on each handled outcome below.
        showProgressDialog();

        // The upload sends whatever is stored at this cache path, which is a different name from
        // the camera's temporary file in popup.
        File _file = new File( PublicTool.imagesCacheDirPath, "mine_head_UCrop_temp.jpg");

        List<File> _filelist = new ArrayList<File>();
        _filelist.add(_file);

        Map params = new HashMap();
        params.put("yhid", UserInfoCache.getMyUserInfo().getUserid());

        // The image goes in the multipart field "tx", alongside the device id and the encrypted
        // JSON holding the user id.
        HttpUtils.getInstance().requestForPostFileParams(
                        ConstansUrl.updateheadphoto_URL,
                "tx",
                _filelist, getHashMapParams(new JSONObject(params).toString()), new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                        // 显示错误界面
                        SctxShowerror("网络请求错误,请检查网络", 1);
                    }

                    @Override
                    public void onResponse(String response) {

                        try {
                            // Passing true asks for the data field to be decrypted, and any error
                            // reply comes back with the "请求错误:" prefix instead.
                            String responseString = getResponseString(response, true);

                            Logger.e("我请求登陆getData成功222" + responseString);
                            if (responseString.startsWith("请求错误:")) {
                                // 服务器端错误
                                int _type = 1;
                                try {
                                    JSONObject _dataJO = new JSONObject(response);
                                    // messagetype is read from the raw reply, not the decrypted
                                    // data, and defaults to 1. A value of "3" gives type 3, while
                                    // a missing, unparsable or non-numeric value leaves 1 because
                                    // the exception is ignored.
                                    _type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
                                } catch (Exception e) {

                                }
                                // Only the prefix is stripped before display, so "请求错误:timeout"
                                // shows as "timeout".
                                SctxShowerror(responseString.substring("请求错误:".length()) , _type);
                            } else {
                                // 返回正确
                                SctxShowsuccess(responseString);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when the reply is not JSON or lacks a key that
                            // getResponseString reads.
                            SctxShowerror("网络请求错误,请检查网络", 1);
                        }

                    }

                });
    }

    /**
     *  请求成功
     */
    public void SctxShowsuccess(String responseString) {
        // 取消等待框
        hideProgressDialog();
        // 正确内容解析
        try {
            // responseString is the decrypted data, which is expected to be a JSON object carrying
            // the new avatar URL under yhtx.
            JSONObject _dataJO = new JSONObject(responseString);

            Gson _gson = new Gson();

            // A null or absent yhtx becomes an empty string, which sends the display below to the
            // default image.
            UserInfoCache.getMyUserInfo().setYhtx(!_dataJO.isNull("yhtx") ? _dataJO.optString("yhtx") : "");
            // The whole cached user object is serialized, so the in-memory copy and the saved copy
            // stay the same.
            AuthPreferences.saveUserinfo(_gson.toJson(UserInfoCache.getMyUserInfo()));

            if(UserInfoCache.getMyUserInfo().getYhtx() != null && !UserInfoCache.getMyUserInfo().getYhtx().equals("")) {
                iv_head.setImageURL(UserInfoCache.getMyUserInfo().getYhtx());
            }else{
                iv_head.setImageResource(R.drawable.my_img_head_nor);
            }

        } catch (Exception e) {

        }
        // The success toast sits outside the try block, so it appears even if parsing the reply
        // throws.
        ToastUtils.showShort(getContext(), "修改头像成功", 1);
    }

    /**
     *  请求失败
     */
    public void SctxShowerror(String code , int _type) {
        // 取消等待框
        hideProgressDialog();
        // The message type is passed through unchanged to ToastUtils.
        ToastUtils.showShort(getContext(), code, _type);
    }

    /**
     * 修改昵称
     */
    public void updateNickName(String _nickname) {
        // The dialog shown here is hidden by XgncShowerror or XgncShowsuccess, one of which is
        // called on each handled outcome below.
        showProgressDialog();

        Map params = new HashMap();
        params.put("yhid", UserInfoCache.getMyUserInfo().getUserid());
        // The payload is the user id plus the new nickname, serialized to JSON and then encrypted
        // in getHashMapParams.
        params.put("nickname", _nickname);

        HttpUtils.getInstance().requestForPostMultiParams(
                        ConstansUrl.updatenickname_URL, getHashMapParams(new JSONObject(params).toString()),
                new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e("requestDatas onError getData" + request + "错误信息是" + e.toString());
                        // 显示错误界面
                        XgncShowerror("网络请求错误,请检查网络", 1);
                    }

                    @Override
                    public void onResponse(String response) {

                        try {
                            String responseString = getResponseString(response, true);

                            Logger.e("我请求登陆getData成功222" + responseString);
                            if (responseString.startsWith("请求错误:")) {
                                // 服务器端错误
                                int _type = 1;
                                try {
                                    JSONObject _dataJO = new JSONObject(response);
                                    // Same fallback as the avatar upload: the type comes from the
                                    // raw reply and stays 1 when it is missing or cannot be
                                    // parsed.
                                    _type = Integer.valueOf(!_dataJO.isNull("messagetype") ? _dataJO.optString("messagetype") : "1");
                                } catch (Exception e) {

                                }
                                XgncShowerror(responseString.substring("请求错误:".length()) , _type);
                            } else {
                                // 返回正确
                                XgncShowsuccess(responseString);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            XgncShowerror("网络请求错误,请检查网络", 1);
                        }

                    }

                });
    }

    /**
     *  请求成功
     */
    public void XgncShowsuccess(String responseString) {
        // 取消等待框
        hideProgressDialog();
        // 正确内容解析
        try {
            Gson _gson = new Gson();

            // The saved nickname is read back from the edit box, not from the reply, so the reply
            // data is not parsed here, and any text typed while the request ran is what gets
            // stored.
            String _et_nickname = et_nickName.getText().toString();

            UserInfoCache.getMyUserInfo().setNickname(_et_nickname);
            AuthPreferences.saveUserinfo(_gson.toJson(UserInfoCache.getMyUserInfo()));

            tv_nickName.setText(UserInfoCache.getMyUserInfo().getNickname());

            // Restores the label and hides the editor only after the cache and the label hold the
            // new name.
            tv_nickName.setVisibility(View.VISIBLE);
            ll_nickName.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        // Like the avatar toast, this one sits outside the try block and shows even if the update
        // above throws.
        ToastUtils.showShort(getContext(), "修改昵称成功", 1);
    }

    /**
     *  请求失败
     */
    public void XgncShowerror(String code , int _type) {
        // 取消等待框
        hideProgressDialog();
        ToastUtils.showShort(getContext(), code, _type);
    }

    /**
     * The reply is expected to be JSON with code, data and message. A code equal to CODE_200,
     * ignoring case, returns data, decrypted when isDecrypt is true. Any other code returns the
     * prefix plus message, and an empty response returns the prefix plus "请求结果为空". A missing key
     * throws JSONException to the caller.
     */
    protected String getResponseString(String response, boolean isDecrypt)
            throws JSONException {
        String data;
        StringBuffer builder = new StringBuffer();
        builder.append("请求错误:");
        if (StringUtil.isNotEmptyResponse(response)) {
            JSONObject jsonObject = new JSONObject(response);
            if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
                data = isDecrypt ? AESOperator.getInstance().decrypt(jsonObject.getString("data")) : jsonObject.getString("data");
            } else {
                builder.append(jsonObject.getString("message"));
                data = builder.toString();
            }
        } else {
            builder.append("请求结果为空");
            data = builder.toString();
        }
        return data;
    }

    /**
     * Only the JSON payload is encrypted; the device id goes alongside it as its own plain
     * parameter.
     */
    protected HashMap<String, String> getHashMapParams(String data) {
        HashMap<String, String> params = new HashMap<>();
        String deviceId = ObjUtil.getDeviceId(getContext());
        params.put("deviceid", deviceId);
        params.put("data", AESOperator.getInstance().encrypt(data));
        return params;
    }
}
