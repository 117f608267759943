/*
 * Fills one list row from a shared list of BaoxiuBLBean: user, address, a description, the current
 * step and its handler with phone. Taps on the phone and on three action texts go to an
 * OnItemClickListener. The constructor keeps the list and binds the views, and onBindViewHolder
 * reads the item at a position. Each click handler captures that position and checks mListener
 * when it fires. Unlike ZcgnListHolder, this holder sets no status icon and never sets the action
 * texts, so their labels come from the layout.
 */
package com.almevel.waterworks.feature.tousu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.tousu.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class baoxiublListHolder extends BaseViewHolder {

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
    /**
     * The caller's list itself is held, not a copy. Click handlers index into it again later with
     * the bound position.
     */
    private ArrayList<BaoxiuBLBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;


    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onItemClick(final View view, final int position) {

    }

    /**
     * 默认初始化
     *
     * @param itemView
     */
    public baoxiublListHolder(View itemView, ArrayList<BaoxiuBLBean> array, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = array;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        // Uses the same name format as ZcgnListHolder: hideString(name) plus the card number in
        // parentheses. A null number shows as "null".
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        // Despite its id, tv_fuwuyuanname receives the problem description here.
        tv_fuwuyuanname.setText(mData.get(position).getProbdesc());
        tv_phone.setText(mData.get(position).getCurnodemanagertel());
        tv_currenthuanjie.setText(mData.get(position).getCurnode());
        tv_currentby.setText(mData.get(position).getCurnodemanager());
        // The phone number is re-read from mData at tap time, so it follows the list's current
        // item at this position.
        tv_phone.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getCurnodemanagertel());
            }
        });
        // tv_zz goes to onZhuizongClick, tv_cb to onCuibanClick, and tv_ts to onTousuClick. Each
        // passes the position captured at bind, and each does nothing while no listener is set.
        tv_zz.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onZhuizongClick(position);
            }
        });
        tv_cb.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onCuibanClick(position);
            }
        });
        tv_ts.setOnClickListener(v -> {

            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onTousuClick(position);
            }
        });

    }


    /**
     * Callbacks for the row's actions. onPhoneClick gets the handler's number string, and the
     * other three get the row position.
     */
    public interface OnItemClickListener {

        void onPhoneClick(String phone);

        void onZhuizongClick(int position);

        void onCuibanClick(int position);

        void onTousuClick(int position);

    }

}
