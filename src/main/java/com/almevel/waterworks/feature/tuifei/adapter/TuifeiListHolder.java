/*
 * Fills one refund list row from the TuifeiListBean at a position in the shared list and forwards
 * taps on the phone, submit and detail views to an OnItemClickListener. The constructor binds the
 * TextView fields through ButterKnife; onBindViewHolder then sets the texts and click handlers,
 * and shows the submit view only when the refund status equals 可退.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.tuifei.data.TuifeiListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

/**
 * 退费列表item布局
 */

public class TuifeiListHolder extends BaseViewHolder {

    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;//地址
    @Bind(R.id.tv_qianfei)
    TextView tv_qianfei;//可退金额
    @Bind(R.id.tv_weiyuejin)
    TextView tv_weiyuejin;//退费状态
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname; //管户员
    @Bind(R.id.tv_phone)
    TextView tv_phone; //电话号码
    @Bind(R.id.tv_jb)
    TextView tv_jb;
    @Bind(R.id.tv_bx)
    TextView  tv_bx;//详情
    /**
     * List handed in by whoever creates the holder; positions passed to onBindViewHolder index
     * into it.
     */
    private ArrayList<TuifeiListBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * May be called after binding, because each click handler reads mListener at tap time; taps do
     * nothing unless ObjUtil.isNotEmpty accepts the current listener.
     */
    public void setOnItemListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public TuifeiListHolder(View itemView, ArrayList<TuifeiListBean> mData, Context context) {
        super(itemView);
        mContext = context;
        this.mData = mData;
        // Fills the @Bind fields from itemView; onBindViewHolder relies on them being set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(int position) {
        // For username A and usercardno 1001 the text is StringUtil.hideString(A) followed by
        // (用热号1001).
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsername()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
            tv_phone.setOnClickListener(view -> {
                if (ObjUtil.isNotEmpty(mListener))
                    mListener.onPhoneClick(mData.get(position).getAreamanagertel());
            });

        // The amount string is shown as it is after the yuan sign, so 12.50 becomes ￥12.50, and a
        // null amount becomes ￥null.
        tv_qianfei.setText("￥" + mData.get(position).getRefundtotal());
        tv_weiyuejin.setText(mData.get(position).getRefundstatus());

        // 只有可退的记录才显示递交按钮
        if("可退".equals(mData.get(position).getRefundstatus())){
            // Only the position is passed back to the listener, not the bean.
            tv_jb.setOnClickListener(view -> {
                if (ObjUtil.isNotEmpty(mListener))
                    mListener.onJiaofeiClick(position);
            });
            tv_jb.setVisibility(View.VISIBLE);
        }else{
            tv_jb.setVisibility(View.GONE);
        }

        tv_bx.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener))
                mListener.onXiangqingClick(position);
        });

    }

    @Override
    public void onItemClick(View v, int pos) {

    }
    public interface OnItemClickListener {
        void onJiaofeiClick(int position);

        void onXiangqingClick(int position);

        void onPhoneClick(String phone);
    }
}
