/*
 * Binds one fee-detail row of the list to its views. The constructor binds the views and then
 * records the default text colors of the two amount fields. onBindViewHolder writes the row's
 * texts and picks a status icon from the state string. It turns the two amount fields red when
 * their value is above zero and puts the recorded colors back otherwise.
 */
package com.almevel.waterworks.feature.refeisearch.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.refeisearch.data.RefsearchDetailBean;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.List;

public class RefSearchFymxHolder extends BaseViewHolder {
    private Context mContext;

    private List<RefsearchDetailBean.RefsearchFeedetailBean> mData;

    private OnItemClickListener mListener;

    /**
     * Captured once in the constructor because a recycled holder keeps the red color from an
     * earlier row unless it is reset.
     */
    private ColorStateList mSqrfColors;

    private ColorStateList mWyjColors;

    public void setOnItemListener(OnItemClickListener l) {
        this.mListener = l;
    }

    @Bind(R.id.tv_fymx_cnq)
    TextView tv_fymx_cnq;

    @Bind(R.id.tv_fymx_sfmj)
    TextView tv_fymx_sfmj;

    @Bind(R.id.tv_fymx_dj)
    TextView tv_fymx_dj;

    @Bind(R.id.tv_fymx_ysrf)
    TextView tv_fymx_ysrf;

    @Bind(R.id.tv_fymx_yjrf)
    TextView tv_fymx_yjrf;

    @Bind(R.id.tv_fymx_sqrf)
    TextView tv_fymx_sqrf;

    @Bind(R.id.tv_fymx_wyj)
    TextView tv_fymx_wyj;

    @Bind(R.id.iv_fymx_gnzt)
    ImageView iv_fymx_gnzt;

    public RefSearchFymxHolder(View itemView, List<RefsearchDetailBean.RefsearchFeedetailBean> data, Context context) {
        super(itemView);
        mContext = context;
        mData = data;
        ButterKnife.bind(this, itemView);
        // Must run after ButterKnife.bind, since tv_fymx_sqrf is null until then.
        mSqrfColors = tv_fymx_sqrf.getTextColors();
        mWyjColors = tv_fymx_wyj.getTextColors();
    }

    @Override
    public void onBindViewHolder(int position) {
        tv_fymx_cnq.setText("采暖期：" + mData.get(position).getQuarter());
        // A state containing "正常" is checked first and wins over "停供". A state containing neither
        // leaves whatever icon the view last had.
        if (mData.get(position).getUserstate().indexOf("正常")>=0){
            iv_fymx_gnzt.setImageResource(R.drawable.icon_zc);
        }else if (mData.get(position).getUserstate().indexOf("停供")>=0){
            iv_fymx_gnzt.setImageResource(R.drawable.icon_tg);
        }
        // Appends the unit to the raw area text, so "85" shows as "85㎡".
        tv_fymx_sfmj.setText(mData.get(position).getArea()+"㎡");
        tv_fymx_dj.setText(mData.get(position).getPrice());
        tv_fymx_ysrf.setText(mData.get(position).getHeatingar());
        tv_fymx_yjrf.setText(mData.get(position).getHeatingpay());
        tv_fymx_sqrf.setText(mData.get(position).getHeatingap());
        tv_fymx_wyj.setText(mData.get(position).getLateap());

        // The amount strings are parsed with Double.valueOf, which throws on text that is not a
        // number. For example "12.5" turns the field red, while "0" or "-3" restores the default
        // color.
        if (Double.valueOf(mData.get(position).getHeatingap())>0){
            tv_fymx_sqrf.setTextColor(mContext.getResources().getColor(R.color.color_dc4d3e));
        } else {
            tv_fymx_sqrf.setTextColor(mSqrfColors);
        }
        if (Double.valueOf(mData.get(position).getLateap())>0){
            tv_fymx_wyj.setTextColor(mContext.getResources().getColor(R.color.color_dc4d3e));
        } else {
            tv_fymx_wyj.setTextColor(mWyjColors);
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    public interface OnItemClickListener {
        void onDzhtdqClick(int mPosition);
    }
}
