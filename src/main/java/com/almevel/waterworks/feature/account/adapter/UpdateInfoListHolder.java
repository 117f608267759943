/*
 * Shows one BdkhListBean entry of a shared list as a row: a masked name with the card number,
 * address, fgs, fgsdh, area manager, phone and an action label. The constructor stores the list
 * and context and binds the annotated views. onBindViewHolder then reads the entry at the given
 * position and wires clicks that forward to an OnItemClickListener set through setOnItemListener;
 * until one is set, clicks do nothing.
 */
package com.almevel.waterworks.feature.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class UpdateInfoListHolder extends BaseViewHolder {
    /**
     * The fields are package-private so the binder class in this package can assign them directly.
     */
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fgs_text)
    TextView tv_fgs_text;
    @Bind(R.id.tv_fgsdh_text)
    TextView tv_fgsdh_text;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
    @Bind(R.id.tv_bt)
    TextView tv_bt;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * This is the caller's list reference as passed in, so later changes to that list appear on
     * the next bind, and positions index into it.
     */
    private ArrayList<BdkhListBean> mData;

    public void setOnItemListener(OnItemClickListener l) {
        mListener = l;
    }


    public UpdateInfoListHolder(View itemView, ArrayList<BdkhListBean> data,Context context) {
        super(itemView);
        this.mContext = context;
        mData = data;
        // This must run after super and before any onBindViewHolder call, or every view field is
        // still null when binding.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onBindViewHolder(final int position) {
        // Visibility is reset on every bind because a recycled holder may still carry another
        // row's state.
        ll_btn.setVisibility(View.GONE);
        tv_bt.setVisibility(View.VISIBLE);
        iv_status.setVisibility(View.VISIBLE);
        tv_bt.setText("信息修改");
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
        // Each listener captures the position at bind time and reads mData at that index only when
        // clicked.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPhoneClick(mData.get(position).getAreamanagertel());
                }
            }
        });
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onUpdateInfo(position);
                }
            }
        });
        // A click handler is set only when fgsdh is non-null and non-empty. Otherwise it is
        // removed so a recycled row doesn't keep the previous entry's handler.
        if (mData.get(position).getFgsdh() != null && !mData.get(position).getFgsdh().equals("")) {
            tv_fgsdh_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjUtil.isNotEmpty(mListener)) {
                        mListener.onPhoneClick(mData.get(position).getFgsdh());
                    }
                }
            });
        } else {
            tv_fgsdh_text.setOnClickListener(null);
        }

    }

    /**
     * Callbacks the host supplies: a row's action button reports its position, and a tap on a
     * phone field reports that number.
     */
    public interface OnItemClickListener {

        void onUpdateInfo(int position);

        //点打电话
        void onPhoneClick(String phone);
    }
}
