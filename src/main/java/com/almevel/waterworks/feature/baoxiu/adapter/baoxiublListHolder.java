/*
 * Fills one row of a list of BaoxiuBLBean records with the user, the current step, its handler and
 * that handler's phone, and forwards four button clicks to an OnItemClickListener. The constructor
 * keeps the caller's list and binds the widgets, and each bind reads the record at the given
 * position. Click handlers look up mListener and the record when tapped, so the listener can be
 * set before or after binding.
 */
package com.almevel.waterworks.feature.baoxiu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.baoxiu.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class baoxiublListHolder extends BaseViewHolder {

    @Bind(R.id.tv_nickname)
    TextView             tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname) TextView tv_fuwuyuanname;
    @Bind(R.id.tv_currenthuanjie) TextView tv_currenthuanjie;
    @Bind(R.id.tv_currentby) TextView tv_currentby;
    @Bind(R.id.tv_phone) TextView tv_phone;
    @Bind(R.id.tv_zz) TextView tv_zz;
    @Bind(R.id.tv_cb) TextView tv_cb;
    @Bind(R.id.tv_ts) TextView tv_ts;

    private       Context                    mContext;
    private ArrayList<BaoxiuBLBean> mData;
    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public baoxiublListHolder(View itemView, ArrayList<BaoxiuBLBean> list,Context mContext) {
        super(itemView);
        this.mContext = mContext;
        this.mData =list;
        // Has to come after super(itemView); until it runs, every @Bind field is null.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        // For card number 1001 the text ends in (用热号1001); a null card number appears as null.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsername())+"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        // Despite its name, tv_fuwuyuanname holds the problem description here, not a person's
        // name.
        tv_fuwuyuanname.setText(mData.get(position).getProbdesc());//问题描述
        tv_phone.setText(mData.get(position).getCurnodemanagertel());//环节负责人电话
        tv_currenthuanjie.setText(mData.get(position).getCurnode());//环节
        tv_currentby.setText(mData.get(position).getCurnodemanager());//操作人
        // Sends the step handler's number as returned at click time, even when it is null or
        // empty.
        tv_phone.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getCurnodemanagertel());
            }
        });
        // These three callbacks pass only the position, so the receiver must look up the record
        // itself.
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
     * Left empty; only the four button callbacks react to taps.
     */
    @Override
    public void onItemClick(View view, int position) {

    }


    public interface OnItemClickListener {
        void onPhoneClick(String phoneNum);
        void onZhuizongClick(int position);
        void onCuibanClick(int position);
        void onTousuClick(int position);
    }


}
