/*
 * Fills one row of an application record list from a shared list of ShenqingRecordBean and sends
 * taps on the row's text views to an OnItemClickListener. The constructor keeps the list and
 * context and binds the @Bind fields through ButterKnife. onBindViewHolder then reads the bean at
 * the given position, sets texts and visibility, and attaches a click handler to each tappable
 * view. The listener is supplied separately through setOnItemListener, and each handler checks it
 * only when tapped, so it can be set before or after binding.
 */
package com.almevel.waterworks.feature.kaihushenqing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.kaihushenqing.data.ShenqingRecordBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class ShenqingRecordListHolder extends BaseViewHolder {
    private Context mContext;
    /**
     * The caller's list is stored by reference and indexed by position in onBindViewHolder, so the
     * position must be a valid index into it.
     */
    private ArrayList<ShenqingRecordBean> mData;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_type)
    TextView tv_type;

    @Bind(R.id.tv_daibiaoren)
    TextView tv_daibiaoren;
    @Bind(R.id.tv_jingbanren)
    TextView tv_jingbanren;
    @Bind(R.id.tv_contrst)
    TextView tv_contrst;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_shenqingtype)
    TextView tv_shenqingtype;
    @Bind(R.id.tv_zz)
    TextView tv_zz;
    @Bind(R.id.tv_cb)
    TextView tv_cb;
    @Bind(R.id.tv_ts)
    TextView tv_ts;

    /**
     * Stays null until setOnItemListener is called; while it is null, taps are ignored.
     */
    private OnItemClickListener mListener;
    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }
    public ShenqingRecordListHolder(View itemView, ArrayList<ShenqingRecordBean> dataList, Context context) {
        super(itemView);
        this.mContext=context;
        this.mData=dataList;
        // Assigns the @Bind fields below, which onBindViewHolder uses without null checks.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBindViewHolder(int position) {
        // An empty apply time leaves tv_time untouched, so the view keeps whatever text it already
        // had.
        if (StringUtil.isNotEmpty(mData.get(position).getApplytime())){
            tv_time.setText(mData.get(position).getApplytime());
        }
        tv_type.setText(mData.get(position).getCurstatue());
        // Apply type "单户居民" uses one signer: tv_daibiaoren is hidden but keeps its space
        // (INVISIBLE), and tv_jingbanren reports onjingbanrenClick. Any other type shows both
        // views: tv_jingbanren reports onjiafangClick and tv_daibiaoren reports ondaibiaorenClick.
        if ("单户居民".equalsIgnoreCase(mData.get(position).getApplytype())) {
            tv_daibiaoren.setVisibility(View.INVISIBLE);
            tv_jingbanren.setVisibility(View.VISIBLE);
            tv_jingbanren.setText("甲方经办人签约");
            // Each lambda captures the position of this bind, and setting a new listener replaces
            // the one from an earlier bind of this row.
            tv_jingbanren.setOnClickListener(view -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onjingbanrenClick(position);
                }
            });
        } else {
            tv_daibiaoren.setVisibility(View.VISIBLE);
            tv_jingbanren.setVisibility(View.VISIBLE);
            tv_jingbanren.setText("甲方签约");
            tv_daibiaoren.setText("甲方代表人签约");
            tv_jingbanren.setOnClickListener(view -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onjiafangClick(position);
                }
            });
            tv_daibiaoren.setOnClickListener(view -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.ondaibiaorenClick(position);
                }
            });
        }
        tv_contrst.setText(mData.get(position).getContact());
        tv_address.setText(mData.get(position).getUseraddress());
        tv_phone.setText(mData.get(position).getContactphone());
        // Unlike the other handlers, this one passes the phone string, re-read from the list at
        // tap time, instead of the position.
        tv_phone.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getContactphone());
            }
        });
        tv_shenqingtype.setText(mData.get(position).getApplytype());
        // The track, urge and complaint views get the same handlers for every apply type.
        tv_zz.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onZhuizongClick(position);
            }
        });
        tv_cb.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onCuibanClick(position);
            }
        });
        tv_ts.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onTousuClick(position);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Has one callback per tappable view; every callback except onPhoneClick receives the position
     * that was bound into the row.
     */
    public interface OnItemClickListener {
        void onZhuizongClick(int postion);

        void onCuibanClick(int postion);

        void onTousuClick(int postion);

        void ondaibiaorenClick(int postion);

        void onjingbanrenClick(int postion);

        void onjiafangClick(int postion);

        void onPhoneClick(String phone);

    }
}
