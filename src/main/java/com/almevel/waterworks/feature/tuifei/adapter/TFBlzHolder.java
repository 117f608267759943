/*
 * Binds one refund record from a shared list into a list row: the masked user name and card
 * number, a state icon, the address, the amount and the reason. A change-card button appears only
 * when the record's getGgzh value is "是". A tap on that button goes to an OnItemClickListener with
 * the row position, so the owner decides what happens next.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.tuifei.data.TFBlzBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class TFBlzHolder extends BaseViewHolder {
    private Context mContext;
    /**
     * The list is read by position at each bind, so it must hold an entry for every bound
     * position.
     */
    private ArrayList<TFBlzBean> mData;
    @Bind(R.id.tv_tf_blz_blqk)
    TextView tv_tf_blz_blqk;
    @Bind(R.id.tv_tf_blz_yhdz)
    TextView tv_tf_blz_yhdz;
    @Bind(R.id.tv_tf_blz_xgyhkh)
    TextView tv_tf_blz_xgyhkh;
    @Bind(R.id.tv_tf_blz_tfje)
    TextView tv_tf_blz_tfje;
    @Bind(R.id.tv_tf_blz_tkzh)
    TextView tv_tf_blz_tkzh;
    @Bind(R.id.tv_tf_blz_yhkh)
    TextView tv_tf_blz_yhkh;
    @Bind(R.id.iv_tf_blz_gnzt)
    ImageView iv_tf_blz_gnzt;

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onXGClick(int position);
    }

    private OnItemClickListener mListener;

    /**
     * mListener is read when the button is tapped, so a listener set after binding still receives
     * clicks.
     */
    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public TFBlzHolder(View itemView, ArrayList<TFBlzBean> data, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = data;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(int position) {
        String string = mData.get(position).getRefundbankaccount();
        // An account longer than 8 characters keeps its first and last four characters, so
        // 6222021234567890 becomes 6222****7890. An account of 8 or fewer characters becomes an
        // empty string, which leaves only the masked account name.
        if (string.length() > 8) {
            string = string.substring(0, 4) + "****" + string.substring(string.length() - 4, string.length());
        } else {
            string = "";
        }
        tv_tf_blz_yhkh.setText(StringUtil.hideString(mData.get(position).getUsername()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_tf_blz_tkzh.setText(string + "(" + StringUtil.hideString(mData.get(position).getRefundbankaccountname()) + ")");
        //iv_tf_blz_gnzt
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            iv_tf_blz_gnzt.setImageResource(R.drawable.icon_zc);
        } else {
            iv_tf_blz_gnzt.setImageResource(R.drawable.icon_tg);
        }
        //用户地址
        tv_tf_blz_yhdz.setText(mData.get(position).getUseraddress());
        //是否显示修改银行卡号按钮
        if ("是".equalsIgnoreCase(mData.get(position).getGgzh())) {
            tv_tf_blz_xgyhkh.setVisibility(View.VISIBLE);
        } else {
            tv_tf_blz_xgyhkh.setVisibility(View.GONE);
        }
        //退费金额
        tv_tf_blz_tfje.setText("￥"+ mData.get(position).getRefundtotal());
        tv_tf_blz_blqk.setText(mData.get(position).getSbyy());
        // A new listener is set on every bind and captures that bind's position. The tap is
        // forwarded only when ObjUtil.isNotEmpty accepts mListener.
        tv_tf_blz_xgyhkh.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {//点击事件
                mListener.onXGClick(position);
            }
        });

    }

    @Override
    public void onItemClick(View v, int position) {
    }

}
