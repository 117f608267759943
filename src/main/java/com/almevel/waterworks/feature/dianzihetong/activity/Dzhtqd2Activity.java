/*
 * Collects photos of the signer's property certificate for an electronic contract and uploads them
 * before the next signing step. handlerIntent fills the contract number, contract bean, phone,
 * email and refund mode from the extras that start() writes. initUiAndListener then shows the
 * bean's details and wires the camera, next-step and finish-event subscriptions. Each picked image
 * is compressed in onActivityResult and added to the flexbox under a random key shared by
 * photoViewMap and photoFileMap. The next button sends the files left in photoFileMap to the
 * presenter, whose success callback starts Dzhtqd2ShtsActivity with the same extras.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.HetongFinishEvent;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PictureUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoView;

public class Dzhtqd2Activity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView {
    private static final int REQUEST_IMAGE = 1;        //相册选择请求码
    @Bind(R.id.tv_nickname)                TextView mTvNickname;
    @Bind(R.id.tv_useraddress)             TextView mTvUseraddress;
    @Bind(R.id.tv_sfz)                     TextView mTvSfz;
    @Bind(R.id.tv_dzht2_pz)                TextView tv_dzht2_pz;
    @Bind(R.id.fl_dzht2_zp)                FlexboxLayout fl_dzht2_zp;
    @Bind(R.id.tv_dzht2_next)              TextView tv_dzht2_next;
    /**
     * Holds the last picker result; only its first item is ever used.
     */
    private ArrayList<ImageItem> mSelectPath = null;
    /**
     * photoViewMap and photoFileMap use the same UUID keys: one maps a key to the container shown
     * in fl_dzht2_zp, the other to the compressed file to upload.
     */
    public Map<String, LinearLayout> photoViewMap;
    public Map<String, File> photoFileMap;
    /**
     * 接收传递进来的参数
     */
    private String contractprocessno;  //  电子合同流水号
    private DzhtdqBean dzhtdqBean;    //  待签电子合同信息
    private String mPhoneno;           //  签署方联系方式
    private String mEmail;             //   签署方邮箱
    private String mRefundmode;        //   退款方式
    /**
     * These extra keys match the strings used by Dzhtqd2ShtsActivity, so the values read here can
     * be forwarded to it unchanged.
     */
    public final static String PARAM_contractprocessno ="PARAM_contractprocessno";
    public final static String PARAM_DaiqianListBean ="PARAM_DaiqianListBean";
    public final static String PARAM_phoneno ="PARAM_phoneno";
    public final static String PARAM_email ="PARAM_email";
    public final static String PARAM_refundmode ="PARAM_refundmode";
    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtqd2;
    }
    @Override
    public void initUiAndListener() {
        // Registers this page in the shared activity list so that Dzhtqd2ShtsActivity.backActivity
        // finishes it when the flow returns to the contract list.
        AppManager.dzhtqdContextlist.add(this);
        photoViewMap = new HashMap<>();
        photoFileMap = new HashMap<>();
        getTitleBar().setSimpleMode("电子合同签署");
        // Relies on handlerIntent having already set dzhtdqBean. The name passes through
        // StringUtil.hideString before it is shown, followed by the card number in parentheses.
        mTvNickname.setText(StringUtil.hideString(dzhtdqBean.getUsername())+"(用热号"+dzhtdqBean.getUsercardno()+")");
        mTvUseraddress.setText(dzhtdqBean.getUseraddress());
        mTvSfz.setText(dzhtdqBean.getUseridcard());
        /**
         * 拍照上传
         */
        bindSubscription(RxView.clicks(tv_dzht2_pz).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((aVoid) -> {
                    ImagePicker.getInstance().setCrop(false);        //不允许裁剪
                    // throttleFirst keeps only the first tap in each one-second window, so a
                    // double tap opens a single picker. The TAKE extra turns on the picker's
                    // camera option, and the reply comes back to onActivityResult under
                    // REQUEST_IMAGE.
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);    //开启拍照功能
                    startActivityForResult(intent, REQUEST_IMAGE);
                }));
        /**
         * 判断是否需要结束页
         */
        bindSubscription(RxBusUtil.getInstance().toObserverable()
                .compose(this.bindToLifecycle())
                .subscribe((o -> {
                    // The event bus carries other event types too, and only HetongFinishEvent
                    // closes this page. bindToLifecycle ends this subscription together with the
                    // activity.
                    if (o instanceof HetongFinishEvent) {         //  结束当前页
                        finish();
                    }
         })));
        // Throttled like the camera button, so one quick double tap cannot start two uploads.
        bindSubscription(RxView.clicks(tv_dzht2_next).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((aVoid)->{
                    // An empty photoFileMap means no photo was taken or every photo was deleted,
                    // so the upload is refused with a prompt.
                    if (photoFileMap.size() > 0) {
                       showProgressDialog("文件上传中...");
                        // Files are copied out of a HashMap, so their order in the list follows
                        // the map's iteration order, not the order in which the photos were taken.
                        List<File> filelist = new ArrayList<>();
                        Iterator<Map.Entry<String, File>> entries = photoFileMap.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry<String, File> entry = entries.next();
                            filelist.add(entry.getValue());
                        }
                        // The progress dialog shown above is closed by the presenter's callbacks,
                        // Showsuccess or Showerror.
                        getPresenter().upload(UserInfoCache.getMyUserInfo().getUserid(), contractprocessno,dzhtdqBean.getUsercardno(),mPhoneno,filelist);
                    } else {
                        ToastUtils.showShort(this, "请拍摄你的房产证照片", 1);
                    }
        }));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker replies with RESULT_CODE_ITEMS are handled; any other result code leaves the
        // page unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_IMAGE) {
                mSelectPath = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Uses only the first selected image, and only when the list, the item and its
                // path are all non-empty; otherwise the user is asked to choose again.
                if (ObjUtil.isNotEmpty(mSelectPath) && ObjUtil.isNotEmpty(mSelectPath.get(0)) && StringUtil.isNotEmpty(mSelectPath.get(0).path)) {
                    compressFile(new File(mSelectPath.get(0).path));
                } else {
                    ToastUtils.showShort(this, "选择图片路径为空，请重新选择", 1);
                }
            }
        }
    }
    /**
     * 压缩图片
     *
     */
    private void compressFile(File file) {
        // The UUID key ties this photo's view and file together. The delete handler below captures
        // it, so each delete label removes only its own photo.
        final String _key = StringUtil.PublicGetUUID();
        // The copy keeps the source extension. For IMG_1.jpg the suffix is .jpg, so the target is
        // DOWNLOADPATH + compress/ + current millis + .jpg, and separate picks get distinct names.
        final String targetPath = ConstansUrl.DOWNLOADPATH + "compress/" + System.currentTimeMillis() + file.getName().substring(file.getName().lastIndexOf("."));
        String pic_path = file.getPath();
        // Sizes each photo to about half the flexbox width, with height 1.2 times the width. For a
        // 720 px box the width is 720/2 - 10 = 350 and the height is (int)(350 * 1.2) = 420. With
        // 5 px margins on each side each photo takes 360 px, so two fit in one row.
        int _photoW = fl_dzht2_zp.getWidth() / 2 - 10;
        int _photoH = (int) (_photoW * 1.2);        //竖向
        // Both the preview and the uploaded file use the path that PictureUtil.compressImage
        // returns, not the original picture.
        final String compressImage = PictureUtil.compressImage(pic_path, targetPath, 50);
        File compressedPic = new File(compressImage);
        //   动态添加控件
        LinearLayout.LayoutParams showPhoto_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPhoto_lp.setMargins(5, 5, 5, 5);
        LinearLayout showPhoto_ll = new LinearLayout(this);
        showPhoto_ll.setOrientation(LinearLayout.VERTICAL);
        showPhoto_ll.setLayoutParams(showPhoto_lp);
        PhotoView showPhoto = new PhotoView(this);
        showPhoto.setImageURI(Uri.fromFile(compressedPic));
        showPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams showPhoto_name_lp = new LinearLayout.LayoutParams(_photoW, _photoH);
        showPhoto.setLayoutParams(showPhoto_name_lp);              //  设置图片宽高
        TextView showPhoto_tv = new TextView(this);
        showPhoto_tv.setText("删除");
        showPhoto_tv.setTextSize(16);
        showPhoto_tv.setGravity(Gravity.RIGHT);
        showPhoto_tv.setClickable(true);
        showPhoto_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the container from the layout while photoViewMap still holds it, then
                // drops the key from both maps so the upload skips this file.
                fl_dzht2_zp.removeView(photoViewMap.get(_key));
                photoViewMap.remove(_key);
                photoFileMap.remove(_key);
            }
        });
        showPhoto_ll.addView(showPhoto);
        showPhoto_ll.addView(showPhoto_tv);
        fl_dzht2_zp.addView(showPhoto_ll);
        // Both map entries are added under the same key only after the container is in the
        // flexbox.
        photoViewMap.put(_key, showPhoto_ll);
        photoFileMap.put(_key, compressedPic);
    }
    /**
     * 初始化intent参数
     */
    @Override
    public void handlerIntent(Bundle bundle) {
        // Each extra is read only if its key is present; a missing key leaves that field null.
        if(bundle.containsKey(PARAM_contractprocessno)) {
            contractprocessno = bundle.getString(PARAM_contractprocessno);
        }
        if(bundle.containsKey(PARAM_DaiqianListBean)) {
            dzhtdqBean = bundle.getParcelable(PARAM_DaiqianListBean);
        }
        if(bundle.containsKey(PARAM_phoneno)) {
            mPhoneno = bundle.getString(PARAM_phoneno);
        }
        if(bundle.containsKey(PARAM_email)) {
            mEmail = bundle.getString(PARAM_email);
        }
        if(bundle.containsKey(PARAM_refundmode)) {
            mRefundmode = bundle.getString((PARAM_refundmode));
        }
    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }
    /**
     * 启动该页面
     * @param context           上下文
     * @param contractprocessno                 合同流水号
     * @param phoneno           签署方号码
     * @param email             签署方邮箱
     * @param refundmode        退款方式
     * @param daiqianListBean 要签署的文件
     */
    public static void start(Context context,String contractprocessno, String phoneno,String email,String refundmode , DzhtdqBean daiqianListBean) {
        // Writes the five values under the PARAM_ keys that handlerIntent reads back; the bean
        // goes in as a Parcelable.
        Intent intent = new Intent();
        intent.setClass(context, Dzhtqd2Activity.class);
        intent.putExtra(PARAM_contractprocessno,contractprocessno);
        intent.putExtra(PARAM_DaiqianListBean,daiqianListBean);
        intent.putExtra(PARAM_phoneno,phoneno);
        intent.putExtra(PARAM_email,email);
        intent.putExtra(PARAM_refundmode,refundmode);
        context.startActivity(intent);
    }
    @Override
    public void Showsuccess(String response) {
        // Called by the presenter after a successful upload. It closes the dialog and opens the
        // next signing page with the same contract data.
        Logger.e("我得到上传结果" + response);
        hideProgressDialog();
        ToastUtils.showShort(this,"上传成功", 1);
        Dzhtqd2ShtsActivity.start(this,contractprocessno,mPhoneno,mEmail,mRefundmode,dzhtdqBean);
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        // After closing the dialog, the presenter's error text and type go straight to the toast.
        ToastUtils.showShort(this,code, _type);
    }

    /**
     * The phone-number update callbacks of the shared view contract do nothing on this page.
     */
    @Override
    public void updatePhonenoShowsuccess(String response) {

    }

    @Override
    public void updatePhonenoShowerror(String code, int _type) {

    }
}
