/*
 * Shows the user's earlier account-opening applications in a pull-to-refresh list. Startup shows a
 * progress dialog and triggers a refresh. onRefresh asks the presenter for the data by the cached
 * user id, and the presenter answers through Showsuccess with JSON array text or through
 * Showerror. Each row holder gets callbacks that open the tracking, complaint or agreement
 * screens, ask the presenter to urge the work order, or dial a number. mDataList is shared by the
 * holders, the callbacks and the responses, and each response rebuilds it completely.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuZhuizongActivity;
import com.almevel.waterworks.feature.kaihushenqing.KaihushenqingContract;
import com.almevel.waterworks.feature.kaihushenqing.adapter.ShenqingRecordListHolder;
import com.almevel.waterworks.feature.kaihushenqing.data.ShenqingRecordBean;
import com.almevel.waterworks.feature.kaihushenqing.presenter.ShenqingRecordPresenter;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 申请记录
 */

public class ShenqingRecordActivity extends BaseListActivity<ShenqingRecordBean, ShenqingRecordPresenter> implements KaihushenqingContract.IView {
    /**
     * Created in initUiAndListener before the first refresh, because Showsuccess uses it to turn
     * each array element into a bean.
     */
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("申请记录");
        mGson = new Gson();
        showProgressDialog();
        // The dialog shown just before this stays up until Showsuccess or Showerror hides it.
        recycler.onRefresh();
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shenqingrecord, parent, false);
        // The holder gets the same mDataList reference, so the positions passed to the callbacks
        // below index straight into it.
        ShenqingRecordListHolder shenqingRecordListHolder = new ShenqingRecordListHolder(view, mDataList, this);
        shenqingRecordListHolder.setOnItemListener(new ShenqingRecordListHolder.OnItemClickListener() {
            @Override
            public void onZhuizongClick(int position) {
                // Opens the repair tracking screen for this row's work order, passing "申请" as the
                // kind label and empty strings for the last three arguments.
                BaoxiuZhuizongActivity.start(ShenqingRecordActivity.this, mDataList.get(position).getWorkorderid(), mDataList.get(position).getContact(),
                        mDataList.get(position).getUseraddress(), "申请", "", "", "");

            }

            @Override
            public void onCuibanClick(int position) {
                showProgressDialog();
                // The progress dialog stays up until the presenter reports back through one of the
                // view callbacks.
                getPresenter().cuiBan(UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getWorkorderid());
            }

            @Override
            public void onTousuClick(int position) {
                // Reuses the repair application screen as a complaint form, with the complaint
                // save URL and this row's work order id.
                BaoxiuShenqingActivity.start(ShenqingRecordActivity.this, "", mDataList.get(position).getContact(),
                        mDataList.get(position).getUseraddress(), "投诉", ConstansUrl.savecomplaint, mDataList.get(position).getWorkorderid());
            }

            @Override
            public void ondaibiaorenClick(int position) {
                showProgressDialog();
                // The three agreement buttons each open their own activity with the same user id
                // and work order id.
                DbrkhxyActivity.start(ShenqingRecordActivity.this, UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getWorkorderid());
            }

            @Override
            public void onjingbanrenClick(int position) {
                showProgressDialog();
                JbrkhxyActivity.start(ShenqingRecordActivity.this, UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getWorkorderid());
            }

            @Override
            public void onjiafangClick(int position) {
                showProgressDialog();
                JfkhxyActivity.start(ShenqingRecordActivity.this, UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getWorkorderid());
            }

            @Override
            public void onPhoneClick(String phone) {
                ResourceUtil.callPhone(ShenqingRecordActivity.this, phone);
            }
        });
        return shenqingRecordListHolder;
    }


    @Nullable
    @Override
    protected ShenqingRecordPresenter createPresenter() {
        return new ShenqingRecordPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // Ensures the list exists before the presenter can answer. The action argument is ignored,
        // so every refresh reloads the whole list.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().getData(UserInfoCache.getMyUserInfo().getUserid());
    }

    /**
     * code holds JSON array text. Each element is turned back into a string and parsed by Gson
     * into a bean, so "[{..},{..}]" gives two rows. An empty array "[]" leaves the list empty
     * while the empty view stays hidden.
     */
    @Override
    public void Showsuccess(String code) {
        hideProgressDialog();
        // Clearing before parsing means old and new rows never mix.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(code);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ShenqingRecordBean bean = mGson.fromJson(jsonObject.toString(), ShenqingRecordBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A parse failure goes to Showerror with message type 1, which also clears any rows
            // added before the failure.
            Showerror("解析错误", 1);
            e.printStackTrace();
        }

    }


    /**
     * Clears the list, so the size check below is true each time and the empty view is shown. i is
     * passed on to ToastUtils with the message.
     */
    @Override
    public void Showerror(String code, int i) {
        hideProgressDialog();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(this, code, i);
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShenqingRecordActivity.class);
        context.startActivity(intent);
    }
}
