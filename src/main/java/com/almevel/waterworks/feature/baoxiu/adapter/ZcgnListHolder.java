/*
 * Fills one row of a list of BdkhListBean records. The constructor stores the shared list and
 * binds the widgets, and onBindViewHolder reads the record at a position into the texts and the
 * status icon. Button clicks go to the OnItemClickListener set through setOnItemListener, passing
 * either a phone number or the row position. The handlers read both mListener and mData when
 * clicked, not when bound.
 */
package com.almevel.waterworks.feature.baoxiu.adapter;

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

public class ZcgnListHolder extends BaseViewHolder {

    @Bind(R.id.tv_nickname)
    TextView             tv_nickname;
    @Bind(R.id.iv_status)   ImageView iv_status;
    @Bind(R.id.tv_useraddress) TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname) TextView tv_fuwuyuanname;//fwy,name
    @Bind(R.id.tv_phone)  TextView tv_phone;//电话
    @Bind(R.id.tv_jb)  TextView tv_jb;//报修

    @Bind(R.id.tv_bx)  TextView tv_bx;//报修记录

    @Bind(R.id.tv_fgs_text)  TextView tv_fgs_text;//分公司
    @Bind(R.id.tv_fgsdh_text)  TextView tv_fgsdh_text;//分公司电话


    private       Context                    mContext;
    private ArrayList<BdkhListBean> mData;
    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public ZcgnListHolder(View itemView, ArrayList<BdkhListBean> list,Context mContext) {
        super(itemView);
        this.mContext = mContext;
        // The caller's list object is kept, not copied, so later changes to it are seen by the
        // next bind and by clicks on rows already bound.
        this.mData =list;
        // Must follow super(itemView); until it runs, every @Bind field is null.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {

        iv_status.setVisibility(View.VISIBLE);
        // The literal is the receiver, so a null user state takes the else branch and shows
        // icon_tg instead of throwing.
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())){
            iv_status.setImageResource(R.drawable.icon_zc);
        }else{
            iv_status.setImageResource(R.drawable.icon_tg);
        }

        // The name goes through StringUtil.hideString, and the card number follows in parentheses.
        // For card number 1001 the text ends in (用热号1001), and a null card number is appended as
        // the text null.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());//服务员
        tv_phone.setText(mData.get(position).getAreamanagertel());//服务员电话
        // Passes whatever getAreamanagertel returns at click time, with no empty check, unlike the
        // branch phone below.
        tv_phone.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getAreamanagertel());
            }
        });
        // Text and background are set again on every bind, so a recycled row always shows the same
        // button.
        tv_jb.setText("报修");
        tv_jb.setBackgroundColor(mContext.getResources().getColor(R.color.color_2290ca));
        tv_bx.setText("报修记录");
        tv_jb.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaoxiuClick(position);
            }
        });
        tv_bx.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaoxiuJiluClick(position);
            }
        });


        // The branch-phone listener is only attached when the number is non-null and non-empty. It
        // is cleared otherwise, so a recycled row never keeps the previous row's listener or
        // dials that number.
        if (mData.get(position).getFgsdh()!=null&&!mData.get(position).getFgsdh().equals("")){

            tv_fgsdh_text.setOnClickListener(v -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPhoneClick(mData.get(position).getFgsdh());
                }
            });
        }else{
            tv_fgsdh_text.setOnClickListener(null);
        }




    }

    /**
     * Left empty; rows react only through the three button callbacks.
     */
    @Override
    public void onItemClick(View view, int position) {
    }


    /**
     * The int callbacks receive the position given to onBindViewHolder, which indexes the shared
     * list.
     */
    public interface OnItemClickListener {
        void onPhoneClick(String phoneNum);
        void onBaoxiuClick(int position);
        void onBaoxiuJiluClick(int position);
    }



}
