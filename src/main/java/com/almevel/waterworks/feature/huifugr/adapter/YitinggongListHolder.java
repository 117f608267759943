/*
 * Shows one BdkhListBean entry as a list row with a status icon and the entry's text fields, and
 * hands taps on tv_phone, tv_fgsdh_text and tv_bt to an outside listener. The constructor keeps
 * the shared data list and binds the annotated views through ButterKnife. onBindViewHolder reads
 * the entry at the given position, fills every text view, picks the icon and sets the click
 * listeners anew, so a reused row carries nothing over from its previous entry.
 */
package com.almevel.waterworks.feature.huifugr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class YitinggongListHolder extends BaseViewHolder {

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
    @Bind(R.id.tv_bt)
    TextView tv_bt;
    @Bind(R.id.tv_tinggongtimedes)
    TextView tv_tinggongtimedes;
    @Bind(R.id.tv_tinggongtime)
    TextView tv_tinggongtime;


    /**
     * This listener may stay unset, because each click handler checks it first and otherwise does
     * nothing.
     */
    private OnItemClickListener mListener;
    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private Context mContext;
    private ArrayList<BdkhListBean> mData;

    /**
     * 构造
     */
    public YitinggongListHolder(View itemView, ArrayList<BdkhListBean> mData, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        this.mData = mData;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * 绑定监听
     */
    @Override
    public void onBindViewHolder(final int position) {
        iv_status.setVisibility(View.VISIBLE);

        // The literal is the receiver, so a null user state takes the else branch and shows
        // icon_tg instead of throwing.
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            iv_status.setImageResource(R.drawable.icon_zc);
        } else {
            iv_status.setImageResource(R.drawable.icon_tg);
        }


        tv_tinggongtimedes.setText("申请时间");
        tv_tinggongtime.setText(mData.get(position).getApplytime());
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    // The number is read from the list when the tap happens, so it follows any
                    // change made to that entry after binding.
                    mListener.onPhoneClick(mData.get(position).getAreamanagertel());
                }
            }
        });
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    // Only the position is passed, not the entry itself.
                    mListener.onBaotingClick(position);
                }
            }
        });
        // The fgsdh text only gets a click listener when the value is non-null and non-empty. A
        // null or empty value clears it.
        if (mData.get(position).getFgsdh() != null && !mData.get(position).getFgsdh().equals("")) {
            tv_fgsdh_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjUtil.isNotEmpty(mListener)) {
                        mListener.onPhoneClick(mData.get(position).getFgsdh());
                    }
                }
            });
        } else {
            // Without this, a reused row would keep the previous entry's listener and report that
            // entry's number.
            tv_fgsdh_text.setOnClickListener(null);
        }
    }

    /**
     * 暴露给外界的接口方法
     */
    public interface OnItemClickListener {
        /**
         * Receives the raw number text, either the area manager's number or the fgsdh value.
         */
        void onPhoneClick(String phone);

        /**
         * Receives the row position captured in onBindViewHolder.
         */
        void onBaotingClick(int position);

    }

}
