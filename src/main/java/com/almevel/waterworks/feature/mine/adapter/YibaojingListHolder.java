/*
 * Shows one reminder work order from a list of BaoxiuBLBean in a row. The constructor keeps the
 * list and context, then binds the annotated views through ButterKnife. onBindViewHolder reads the
 * bean at the given position. It fills in the name, card number, address, order id with service
 * type, and reminder time, and hides tv_ts and the action row. tv_ts still gets a click listener
 * that passes the position to the listener from setOnItemListener, if there is one.
 */
package com.almevel.waterworks.feature.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

/**
 催办工单列表的item
 */
public class YibaojingListHolder extends BaseViewHolder {
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_fuwuyuan)
    TextView tv_fuwuyuan;
    @Bind(R.id.tv_currenthuanjie)
    TextView tv_currenthuanjie;
    @Bind(R.id.tv_currenthuanjiedes)
    TextView tv_currenthuanjiedes;
    @Bind(R.id.tv_currentby)
    TextView tv_currentby;
    @Bind(R.id.iv_currenthuanjie)
    View iv_currenthuanjie;
    @Bind(R.id.tv_ts)
    TextView tv_ts;
    @Bind(R.id.ybt_ll_cz)
    LinearLayout ybt_ll_cz;

    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Only a reference is kept, so each bind reads the list's current contents at that position.
     */
    private ArrayList<BaoxiuBLBean> mData;

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onPingjiaClick(int position);
    }

    public YibaojingListHolder(View itemView, ArrayList<BaoxiuBLBean> dataList, Context context) {
        super(itemView);
        mContext = context;
        mData = dataList;
        // All ten views are required, so binding fails here if the row layout lacks any of them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        tv_fuwuyuan.setText("催办时间");
        tv_currenthuanjiedes.setText("工单号");
        // The order id and service type are joined, so order 42 with type T shows as "42(T)".
        tv_currenthuanjie.setText(mData.get(position).getWorkorderid() + "(" + mData.get(position).getServicetype() + ")");
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        // The time is written only when it is non-empty. Otherwise the view keeps its earlier text
        // from the layout or a previous bind.
        if (StringUtil.isNotEmpty(mData.get(position).getArgetime())) {
            tv_fuwuyuanname.setText(mData.get(position).getArgetime());
        }

        tv_currentby.setText("0分");
        // tv_ts is set to GONE on every bind, but the click listener below is still attached to
        // it.
        tv_ts.setVisibility(View.GONE);
        ybt_ll_cz.setVisibility(View.GONE);

        // The listener is read when the click happens, and the position is the one captured at
        // this bind.
        tv_ts.setOnClickListener((v) -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPingjiaClick(position);
            }
        });
    }

    /**
     * Taps on the whole row are not handled.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
