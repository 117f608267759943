/*
 * Screen that lists the current user's refund records. initUiAndListener shows a progress dialog
 * and starts a refresh; onRefresh asks CuibanHistortPresenter to query the refund-history URL for
 * the cached user id. Results come back through Showsuccess, which parses a JSON array into
 * BaoxiuBLBean items in mDataList, or Showerror, which empties the list and shows the empty view.
 * Tapping a row opens PingjiaActivity with that row's bean.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.feature.baoxiu.activity.PingjiaActivity;
import com.almevel.waterworks.feature.mine.MineContract;
import com.almevel.waterworks.feature.mine.adapter.TuifeiListHolder;
import com.almevel.waterworks.feature.mine.presenter.CuibanHistortPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuifeiHistoryActivity extends BaseListActivity<BaoxiuBLBean, CuibanHistortPresenter>
        implements MineContract.ICuibanView {
    private Gson mGson;

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Each row reuses item_ybt_list; the holder gets the shared mDataList, so the click
        // position indexes into it directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ybt_list, parent, false);
        TuifeiListHolder yibaojingListHolder = new TuifeiListHolder(view, mDataList, this);
        yibaojingListHolder.setOnItemListener(position -> {
            PingjiaActivity.start(this,mDataList.get(position));
        });
        return yibaojingListHolder;
    }

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("退费记录");
        showProgressDialog();
        // Starts the first load; the progress dialog shown above is hidden only in Showsuccess or
        // Showerror.
        recycler.onRefresh();
        mGson = new Gson();
    }

    @Nullable
    @Override
    protected CuibanHistortPresenter createPresenter() {
        return new CuibanHistortPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // Creates the list if it does not exist yet; both callbacks clear and refill this same
        // instance.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().cuibanHistory(ConstansUrl.queryrefundhistory,UserInfoCache.getMyUserInfo().getUserid(),"");
    }

    /**
     * 成功
     */
    @Override
    public void Showsuccess(String s) {
        hideProgressDialog();
        // The list is cleared before parsing, so each response replaces the old rows rather than
        // appending; if parsing fails partway, Showerror clears the items already added.
        mDataList.clear();
        recycler.onRefreshCompleted();                //刷新完成
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(s);
            // Each array element is re-serialised and mapped into a bean by Gson; an input of []
            // leaves the list empty while the empty view stays hidden.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BaoxiuBLBean bean = mGson.fromJson(jsonObject.toString(), BaoxiuBLBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Malformed JSON goes down the error path with a fixed message and a duration argument
            // of 1.
            Showerror("解析错误", 1);
            e.printStackTrace();
        }
    }

    /**
     * 失败
     */
    @Override
    public void Showerror(String s, int outTime) {
        hideProgressDialog();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();                //刷新完成
        isShowEmptyView(false);
        ToastUtils.showShort(this, s, outTime);
        // The list was cleared above, so this check always holds and the empty view is shown after
        // the toast.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }

}
