/*
 * Lists the results of a search by name, ID-card number and phone, and lets the user bind a listed
 * entry to the current account. The three values arrive as Intent extras through start and are
 * read in handlerIntent. onRefresh sends them, with the cached user id, to
 * KhSearchJieguoPresenter, and initUiAndListener triggers the first refresh. Showsuccess parses
 * the JSON array response into BdkhListBean rows in mDataList, the list every view holder shares.
 * Showbdsuccess and Showbderror report the binding call.
 */
package com.almevel.waterworks.feature.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.adapter.KhSearchJieguoHolder;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.feature.module.presenter.KhSearchJieguoPresenter;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KahaoSearchJieguoActivity extends BaseListActivity<BdkhListBean, KhSearchJieguoPresenter> implements BdkhContract.IKhSearchJieguoView {
    /**
     * Extra keys used by both start and handlerIntent; they must stay identical in both places.
     */
    public static final String PARAM_username = "PARAM_username";
    public static final String PARAM_useridcard = "PARAM_useridcard";
    public static final String PARAM_phoneno = "PARAM_phoneno";
    private Gson mGson;
    /**
     * Each value stays null when its key is missing from the extras and is passed to the presenter
     * as it is.
     */
    private String username,useridcard,phoneno;
    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("用热号查询");
        showProgressDialog();
        mGson = new Gson();

        // mGson is created before this because Showsuccess uses it to parse the rows.
        recycler.onRefresh();
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_khcxjg_list, parent, false);
        // The holder receives mDataList itself, so a click position indexes the same list that
        // Showsuccess refills.
        KhSearchJieguoHolder bdkhListHolder = new KhSearchJieguoHolder(view, mDataList, this);
        bdkhListHolder.setOnItemListener(new KhSearchJieguoHolder.OnItemClickListener() {
            @Override
            public void onJiebangClick(int position) {
                // Binds the clicked row's ID-card and card number to the current user id; the
                // result comes back in Showbdsuccess or Showbderror.
                getPresenter().bangding(UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getUseridcard(), mDataList.get(position).getUsercardno());

            }

            @Override
            public void onBaoxiuClick(int position) {
            }

            @Override
            public void onPhoneClick(String phone) {
                ResourceUtil.callPhone(KahaoSearchJieguoActivity.this, phone);
            }

        });
        return bdkhListHolder;

    }

    @Nullable
    @Override
    protected KhSearchJieguoPresenter createPresenter() {
        return new KhSearchJieguoPresenter(this);
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        super.handlerIntent(bundle);
        // Each field is set only when its key exists; otherwise it keeps its earlier value, which
        // is null at first.
        if (bundle.containsKey(PARAM_username)) {
            username = bundle.getString(PARAM_username);
        }
        if (bundle.containsKey(PARAM_useridcard)) {
            useridcard = bundle.getString(PARAM_useridcard);
        }if (bundle.containsKey(PARAM_phoneno)) {
            phoneno = bundle.getString(PARAM_phoneno);
        }
    }

    @Override
    public void onRefresh(int type) {
        // The list is created lazily so that Showsuccess has one to clear and fill. The type
        // argument is ignored, and each refresh repeats the full query.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().getData(UserInfoCache.getMyUserInfo().getUserid(), username, useridcard, phoneno);
    }
    /**
     * Packs the three values as extras; empty strings are passed through unchanged.
     */
    public static void start(Context context, String _username, String _usercard, String _phono) {
        Intent intent = new Intent();
        intent.setClass(context, KahaoSearchJieguoActivity.class);
        intent.putExtra(PARAM_username, _username);
        intent.putExtra(PARAM_useridcard, _usercard);
        intent.putExtra(PARAM_phoneno, _phono);
        context.startActivity(intent);
    }

    @Override
    public void Showsuccess(String versionDetail) {
        Logger.e("Showsuccess"+versionDetail);
        hideProgressDialog();
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try{
            JSONArray jsonArray = new JSONArray(versionDetail);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BdkhListBean bean = mGson.fromJson(jsonObject.toString(), BdkhListBean.class);
                mDataList.add(bean);
            }
            if (mDataList.size() == 0) {
                isShowEmptyView(true);
            }
            adapter.notifyDataSetChanged();

        }catch (JSONException e){
            adapter.notifyDataSetChanged();
            Showerror("解析错误",Toast.LENGTH_LONG);
            e.printStackTrace();
        }


    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        recycler.onRefreshCompleted();
        ToastUtils.showShort(this, code, _type);
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }

    @Override
    public void Showbdsuccess(String versionDetail) {
        hideProgressDialog();
        ToastUtils.showShort(this, "绑定成功",Toast.LENGTH_LONG);
    }

    @Override
    public void Showbderror(String code,int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
    }
}
