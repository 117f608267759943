/*
 * Shows one refund record per list row. The constructor binds the views and keeps the caller's
 * list, and onBindViewHolder writes the bean at a position into them. It masks the refund account
 * number and names, picks a status icon, prints the total, and shows the completion time only for
 * successful refunds. A listener can be stored through setOnItemListener, but its interface
 * declares no methods.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.tuifei.data.TFYbjBean;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class TFYbjHolder extends BaseViewHolder {


    @Bind(R.id.tv_tf_ybj_yhkh)
    TextView tv_tf_ybj_yhkh;
    @Bind(R.id.iv_tf_ybj_gnzt)
    ImageView iv_tf_ybj_gnzt;
    @Bind(R.id.tv_tf_ybj_yhdz)
    TextView tv_tf_ybj_yhdz;
    @Bind(R.id.tv_tf_ybj_tfje)
    TextView tv_tf_ybj_tfje;
    @Bind(R.id.ll_tf_ybj_tfcgsj)
    LinearLayout ll_tf_ybj_tfcgsj;
    @Bind(R.id.tv_tf_ybj_tfcgsjbt)
    TextView tv_tf_ybj_tfcgsjbt;
    @Bind(R.id.tv_tf_ybj_tfcgsj)
    TextView tv_tf_ybj_tfcgsj;
    @Bind(R.id.tv_tf_ybj_tkzh)
    TextView tv_tf_ybj_tkzh;
    @Bind(R.id.tv_tf_ybj_tfqk)
    TextView tv_tf_ybj_tfqk;


    private Context mContext;

    private ArrayList<TFYbjBean> mData;
    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
    }

    public TFYbjHolder(View itemView, ArrayList<TFYbjBean> dataList, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        // Account masking keeps the first four and last four characters. "6222021234567890" has 16
        // characters and becomes "6222****7890".
        String _tkzh = mData.get(position).getRefundbankaccount();
        if (_tkzh.length() > 8) {
            _tkzh = _tkzh.substring(0, 4) + "****" + _tkzh.substring(_tkzh.length() - 4, _tkzh.length());
        } else {
            _tkzh = "";
        }
        tv_tf_ybj_tkzh.setText(_tkzh + "(" + StringUtil.hideString(mData.get(position).getRefundbankaccountname()) + ")");

        tv_tf_ybj_yhkh.setText(StringUtil.hideString(mData.get(position).getUsername()) + "(用热号" + mData.get(position).getUsercardno() + ")");


        //是否停止供水
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            iv_tf_ybj_gnzt.setImageResource(R.drawable.icon_zc);
        } else {
            iv_tf_ybj_gnzt.setImageResource(R.drawable.icon_tg);
        }

        //用户地址
        tv_tf_ybj_yhdz.setText(mData.get(position).getUseraddress());

        tv_tf_ybj_tfje.setText("￥" + mData.get(position).getRefundtotal());

        // The completion-time row is hidden only when the status is non-null and differs from
        // "成功". A null status takes the else branch and shows it.
        if(mData.get(position).getRefundstatus()!=null&&!mData.get(position).getRefundstatus().equals("成功")){
            ll_tf_ybj_tfcgsj.setVisibility(View.GONE);
        }else{
            ll_tf_ybj_tfcgsj.setVisibility(View.VISIBLE);
            tv_tf_ybj_tfcgsj.setText(mData.get(position).getWcsj());
        }
        // The text from getSbyy is set on every bind, whatever the status, so each recycled row
        // shows its own record's text.
        tv_tf_ybj_tfqk.setText(mData.get(position).getSbyy());

    }

    @Override
    public void onItemClick(View view, int position) {

    }

}
