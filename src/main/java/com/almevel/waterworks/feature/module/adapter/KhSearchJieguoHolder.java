/*
 * Binds one customer search result row from a shared list of BdkhListBean entries. The row shows a
 * card image built from the card number and address, a masked user name, the area manager and the
 * manager's phone. The constructor stores the list and context, then ButterKnife.bind fills the
 * annotated views, so they exist only after construction. Each click handler registered in
 * onBindViewHolder reads the list again when clicked. It forwards to the listener given to
 * setOnItemListener and does nothing while none is set.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PictureUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class KhSearchJieguoHolder extends BaseViewHolder {
    @Bind(R.id.iv_khcxjg_dzkp)
    ImageView iv_khcxjg_dzkp;       //数字卡片
    @Bind(R.id.tv_khcxjg_yhmc)
    TextView tv_khcxjg_yhmc;
    @Bind(R.id.tv_khcxjg_sjhm)
    TextView tv_khcxjg_sjhm;
    @Bind(R.id.tv_khcxjg_pqffy)
    TextView tv_khcxjg_pqffy;
    @Bind(R.id.tv_khcxjg_bd)
    TextView tv_khcxjg_bd;
    private Context mContext;
    private ArrayList<BdkhListBean> mData;
    /**
     * Stays null until setOnItemListener is called; every handler checks it before calling.
     */
    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public KhSearchJieguoHolder(View itemView, ArrayList<BdkhListBean> datalist, Context context) {
        super(itemView);
        mContext = context;
        mData = datalist;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        iv_khcxjg_dzkp.setImageBitmap(PictureUtil.createCardImage(mData.get(position).getUsercardno(), mData.get(position).getUseraddress(), mContext));

        tv_khcxjg_yhmc.setText(StringUtil.hideString(mData.get(position).getUsernname()));
        tv_khcxjg_sjhm.setText(mData.get(position).getAreamanagertel());
        tv_khcxjg_sjhm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    // The list is read at click time, not bind time, so an entry replaced in the
                    // shared list after binding yields the new entry's number.
                    mListener.onPhoneClick(mData.get(position).getAreamanagertel());
                }
            }
        });

        tv_khcxjg_pqffy.setText(mData.get(position).getAreamanager());
        // Both branches set visibility, so a recycled row never keeps the previous entry's state;
        // the bind action shows only when the entry has a non-empty ID card value.
        if (StringUtil.isNotEmpty(mData.get(position).getUseridcard())) {
            tv_khcxjg_bd.setVisibility(View.VISIBLE);
            tv_khcxjg_bd.setText("绑定");
        } else {
            tv_khcxjg_bd.setVisibility(View.GONE);
        }
        // Attached even when the view is GONE; the captured position is the index this row was
        // last bound with.
        tv_khcxjg_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onJiebangClick(position);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {

    }

    /**
     * Callbacks receive either the phone number itself or the list index of the clicked entry.
     */
    public interface OnItemClickListener {
        void onPhoneClick(String sjhm);

        void onBaoxiuClick(int position);

        void onJiebangClick(int position);
    }
}
