/*
 * Shows one BaoxiuBLBean row from a shared list and turns taps into listener callbacks. The
 * constructor stores the list and context and binds the views. onBindViewHolder fills the text
 * from the element at the position, including the current node, its manager and the manager's
 * phone, and then attaches four click handlers. The phone handler passes the manager's phone, and
 * the other three pass the position. Handlers look up mData when tapped and do nothing while no
 * listener is set.
 */
package com.almevel.waterworks.feature.cewen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.cewen.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class baoxiublListHolder extends BaseViewHolder {
    @Override
    public void onItemClick(View view, int position) {

    }

    public void setOnItemListener(baoxiublListHolder.OnItemClickListener listener) {
        this.mListener = listener;
    }
    public interface OnItemClickListener {
        void onPhoneClick(String phone);
        void onZhuizongClick(int position);
        void onCuibanClick(int position);
        void onTousuClick(int position);
    }
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_currenthuanjie)
    TextView tv_currenthuanjie;
    @Bind(R.id.tv_currentby)
    TextView tv_currentby;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_zz)
    TextView tv_zz;
    @Bind(R.id.tv_cb)
    TextView tv_cb;
    @Bind(R.id.tv_ts)
    TextView tv_ts;
    private Context mContext;
    /**
     * This is the same list object the caller holds, so a position given to onBindViewHolder must
     * index into it.
     */
    private ArrayList<BaoxiuBLBean> mData;
    private baoxiublListHolder.OnItemClickListener mListener;

    public baoxiublListHolder(View itemView, ArrayList<BaoxiuBLBean> data, Context context) {
        super(itemView);
        mContext = context;
        mData = data;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())
                +"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        // Here tv_fuwuyuanname shows the problem description, unlike ZcgnListHolder, where the
        // same view id shows the area manager.
        tv_fuwuyuanname.setText(mData.get(position).getProbdesc());
        tv_phone.setText(mData.get(position).getCurnodemanagertel());
        tv_currenthuanjie.setText(mData.get(position).getCurnode());
        tv_currentby.setText(mData.get(position).getCurnodemanager());
        // Every handler is replaced on each bind, so a reused holder never keeps an earlier row's
        // callbacks.
        tv_phone.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getCurnodemanagertel());
            }
        });
        tv_zz.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onZhuizongClick(position);
            }
        });
        tv_cb.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onCuibanClick(position);
            }
        });
        tv_ts.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onTousuClick(position);
            }
        });
    }

}
