/*
 * Shows one customer's electronic invoices: a header with the name, card number, address and
 * invoice count, and a refreshable list of invoices below it. start() passes in a user code, and
 * handlerIntent stores it. onRefresh sends that code with the cached user id to the presenter,
 * which answers through Showsuccess or Showerror. A row click asks the presenter for that invoice
 * through getDataFP; ShowsuccessFP then starts a background download. ShowerrorFPShow receives a
 * file and either saves it to the gallery or opens it in an image viewer, depending on the public
 * iSfxz flag that the row holder sets and that is reset to 0 afterwards.
 */
package com.almevel.waterworks.feature.dianzifapiao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzifapiao.DianzifapiaoContract;
import com.almevel.waterworks.feature.dianzifapiao.adapter.DzfpDetailListHolder;
import com.almevel.waterworks.feature.dianzifapiao.data.DzfpDetail2Bean;
import com.almevel.waterworks.feature.dianzifapiao.data.DzfpDetailBean;
import com.almevel.waterworks.feature.dianzifapiao.presenter.DzfpdetailPresenter;
import com.almevel.waterworks.feature.webview.ImageViewActivity;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.io.File;
import java.util.ArrayList;

public class DzfpDetailActivity extends  BaseListActivity<DzfpDetailBean.InvoiceList, DzfpdetailPresenter> implements DianzifapiaoContract.IDzfpDetailView {

    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    private Gson mGson;

    @Bind(R.id.iv_status)
    ImageView mIvStatus;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_useraddress)
    TextView mTvUseraddress;
    @Bind(R.id.tv_year)
    TextView mTvYear;
    @Bind(R.id.tv_fapiaocount)
    TextView mTvFapiaocount;

    /**
     * Holds the user code from the intent. If the extra is absent it stays null, and null is then
     * sent to the presenter on every refresh.
     */
    private String usercode;

    // Greater than 0 when the invoice image is to be saved to the gallery instead of shown
    public int iSfxz = 0;

    @Override
    public int initContentView() {
        return R.layout.activity_dzfpdetail;
    }

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();

        getTitleBar().setSimpleMode("电子发票记录");

        mGson = new Gson();


        // The first load is started only after mGson exists, because Showsuccess parses the
        // response with it.
        recycler.onRefresh();
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        super.handlerIntent(bundle);

        if (bundle.containsKey(PARAM_USERCODE)) {
            usercode = bundle.getString(PARAM_USERCODE);
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dzfpdetail_list, parent, false);
        // The holder gets the activity's own mDataList, so it reads rows from the same list that
        // Showsuccess clears and refills.
        DzfpDetailListHolder dzfpDetailListHolder = new DzfpDetailListHolder(v,mDataList,this);

        dzfpDetailListHolder.setOnItemListener(new DzfpDetailListHolder.OnItemClickListener() {
            @Override
            public void onDetailClick(int position) {

                // Both the detail button and the download button of a row end up here. The
                // download button sets iSfxz first, and ShowerrorFPShow later uses that to tell
                // them apart. The row's invoice code is sent with the cached user id.
                showProgressDialog();
                getPresenter().getDataFP(UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getInvoicecode());
            }
        });


        return dzfpDetailListHolder;
    }

    @Override
    protected @Nullable
    DzfpdetailPresenter createPresenter() {
        return new DzfpdetailPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // The list is created if it is still null, so that Showsuccess and Showerror can call
        // clear() and size() on it.
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }

        showProgressDialog();
        getPresenter().getData(UserInfoCache.getMyUserInfo().getUserid(),usercode);
    }


    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();

        // Old rows are cleared before parsing, so a refresh replaces the list rather than
        // appending to it. If Gson throws on bad JSON, the list is already empty.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        DzfpDetailBean dzfpDetailBean  = mGson.fromJson(response, DzfpDetailBean.class);

        initView(dzfpDetailBean);

        // The rows come from the same response as the header, and notifyDataSetChanged redraws all
        // of them at once.
        mDataList.addAll(dzfpDetailBean.getInvoicelist());
        adapter.notifyDataSetChanged();
    }

    private void initView(DzfpDetailBean dzfpDetailBean) {

        // The user name goes through StringUtil.hideString before the card number is appended in
        // parentheses. The count line adds a fixed suffix to getInvoicecount().
        mTvNickname.setText(StringUtil.hideString(dzfpDetailBean.getUsername())+"(用热号"+dzfpDetailBean.getUsercardno()+")");
        mTvUseraddress.setText(dzfpDetailBean.getUseraddress());
        mTvYear.setText("");
        mTvFapiaocount.setText(dzfpDetailBean.getInvoicecount()+"张电子发票");
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        recycler.onRefreshCompleted();
        ToastUtils.showShort(this, code, _type);

        // The empty view is shown only when nothing was loaded before, so a failed refresh keeps
        // the earlier rows on screen.
        if(mDataList.size() == 0){
            isShowEmptyView(true);
        }
    }

    @Override
    public void ShowsuccessFP(String response) {
        hideProgressDialog();
        final DzfpDetail2Bean dzfpDetail2Bean  = mGson.fromJson(response, DzfpDetail2Bean.class);

        // The progress dialog is reopened only when the invoice has a date; the download starts
        // either way.
        if (StringUtil.isNotEmpty(dzfpDetail2Bean.getInvoicedate())){
            showProgressDialog();

        }

        // downloadUrl runs on a new thread with the base ConstansUrl.xzdzfp, the invoice's
        // download URL and the value iSfxz has at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getPresenter().downloadUrl(ConstansUrl.xzdzfp,  dzfpDetail2Bean.getInvoicedlurl(),iSfxz);

            }
        }).start();

    }

    @Override
    public void ShowerrorFP(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
    }

    @Override
    public void ShowerrorFPShow(File _tempFile) {
        hideProgressDialog();

        // If the file does not exist nothing is shown, but iSfxz is still reset below.
        if (_tempFile.exists()) {

            // A value above 0 means the download button was used. The file is decoded to a bitmap
            // and saved to the gallery under its file name, and the toast with its path is posted
            // through runOnUiThread. Otherwise the path goes to the image viewer as a one-element
            // array.
            if(iSfxz > 0){
                Bitmap bm = BitmapFactory.decodeFile(_tempFile.getPath());
                PublicTool.saveBmp2Gallery(this,bm,_tempFile.getName());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(DzfpDetailActivity.this, "发票图片已下载到"+_tempFile.getPath(), 1);
                    }
                });

            }else {
                String _img_array[] = {_tempFile.getPath()};
                showImages(null, _img_array);
            }



        }
        // Reset so that the next detail click opens the viewer instead of saving.
        iSfxz = 0;
    }

    /**
     * _img is never read; only the array goes into the intent, under the key img_array.
     */
    public void showImages(String _img, String _img_array[]) {
        Intent _intent = new Intent(this, ImageViewActivity.class);
        _intent.putExtra("img_array", _img_array);
        startActivity(_intent);
    }


    /**
     * Puts the user code under PARAM_USERCODE, where handlerIntent reads it back when the activity
     * starts.
     */
    public static void start(Context context, String usercode ){
        Intent intent = new Intent();
        intent.setClass(context, DzfpDetailActivity.class);
        intent.putExtra(PARAM_USERCODE,usercode);

        context.startActivity(intent);
    }
}
