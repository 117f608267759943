/*
 * Base screen for a pull-to-refresh list whose rows come from mDataList. initUiAndListener finds
 * the views and wires in a ListAdapter. The adapter calls back into this activity for the row
 * count, view holders, view types and section headers. Subclasses supply getViewHolder, fill
 * mDataList and implement the refresh callback. isShowEmptyView shows or hides the empty-state
 * image and text while the list itself stays visible.
 */
package com.almevel.waterworks.base.list;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseListAdapter;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.widget.pullrecycle.DividerItemDecoration;
import com.almevel.waterworks.widget.pullrecycle.PullRecycler;
import com.almevel.waterworks.widget.pullrecycle.layoutmanager.ILayoutManager;
import com.almevel.waterworks.widget.pullrecycle.layoutmanager.MyLinearLayoutManager;

import java.util.ArrayList;

public abstract class BaseListActivity<T, P extends BasePresenter> extends BaseActivity<P> implements PullRecycler.OnRecyclerRefreshListener {
    @Override
    public int initContentView() {
        return R.layout.activity_base_list;
    }

    protected PullRecycler recycler;
    protected BaseListAdapter adapter;
    protected TextView tv_empty;
    protected ImageView iv_empty;

    @Override
    public void initUiAndListener() {
        // These ids must exist in activity_base_list. The refresh listener, layout manager and
        // adapter are all set on the recycler here, and the layout manager comes from the
        // overridable getLayoutManager.
        recycler = (PullRecycler) findViewById(R.id.pullRecycler);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        adapter = new ListAdapter();
        recycler.setOnRefreshListener(this);
        recycler.setLayoutManager(getLayoutManager());
        recycler.setAdapter(adapter);
    }

    @Override
    public void handlerIntent(Bundle savedInstanceState) {

    }

    /**
     * The adapter reads this on every count query; while it is null the list reports zero rows
     * instead of failing.
     */
    protected ArrayList<T> mDataList;

    protected ILayoutManager getLayoutManager() {
        return new MyLinearLayoutManager(getApplicationContext());
    }

    /**
     * 返回的分割线，默认返回分割线资源
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getApplicationContext(), R.drawable.list_divider);
    }

    /**
     * By default every row is a plain data row of type 0; override this and getItemType to mix
     * headers or several layouts.
     */
    protected boolean isSectionHeader(int position) {
        return false;
    }

    protected int getItemType(int position) {
        return 0;
    }

    /**
     * Called by ListAdapter to create each data row holder, using the type returned by
     * getItemType.
     */
    protected abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * 是否显示空白View
     */
    protected void isShowEmptyView(boolean isShow) {
        // Shows the empty image and hides the text. The recycler stays visible in both branches,
        // and the image keeps whatever drawable it already holds.
        if (isShow) {
            iv_empty.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示空白View
     */
    protected void isShowEmptyView(boolean isShow, String msg, @DrawableRes int resId) {
        if (isShow) {
            iv_empty.setVisibility(View.VISIBLE);
            // An empty message hides the text view instead of showing a blank line.
            if (StringUtil.isEmpty(msg)) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
                tv_empty.setText(msg);
            }
            // The drawable is set only when showing, so hiding leaves the last image in place.
            iv_empty.setImageResource(resId);
            recycler.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充列表的通用adapter
     */
    public class ListAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return BaseListActivity.this.getViewHolder(parent, viewType);
        }

        @Override
        protected int getDataCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        protected int getDataViewType(int position) {
            return BaseListActivity.this.getItemType(position);
        }

        @Override
        public boolean isSectionHeader(int position) {
            return BaseListActivity.this.isSectionHeader(position);
        }

    }
}
