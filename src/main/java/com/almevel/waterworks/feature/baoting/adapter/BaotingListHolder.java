/*
 * Fills one row of a list of BdkhListBean records with the masked name and card number, address,
 * the fgs and fgsdh texts, and the area manager's name and phone, and routes taps to an
 * OnItemClickListener. The constructor keeps a reference to the adapter's list and binds the view
 * fields through ButterKnife. onBindViewHolder reads the record at the given position each time,
 * including inside the click lambdas, so the list must still hold that index when a click fires.
 * Taps made while no listener is set do nothing.
 */
package com.almevel.waterworks.feature.baoting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class BaotingListHolder extends BaseViewHolder {
    private ArrayList<BdkhListBean> mData;
    private Context mContext;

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

    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;



    /**
     * Row tap callback: onPhoneClick receives the tapped phone string, and onBaotingClick receives
     * the row position.
     */
    public interface OnItemClickListener{
        void onPhoneClick(String phone);

        void onBaotingClick(int post);
    }

    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public BaotingListHolder(View itemView, ArrayList<BdkhListBean> dataList, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        // Visibility is reset on every bind because holders are reused: tv_bt is shown and ll_btn
        // hidden for each row.
        tv_bt.setVisibility(View.VISIBLE);
        ll_btn.setVisibility(View.GONE);
        iv_status.setVisibility(View.VISIBLE);
        // The status icon is icon_zc only when userstate equals "正常" ignoring case; any other
        // value, including null, gets icon_tg.
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())){
            iv_status.setImageResource(R.drawable.icon_zc);
        }else {
            iv_status.setImageResource(R.drawable.icon_tg);
        }
        // The name is masked by StringUtil.hideString and followed by the card number in
        // parentheses, so card number 1024 yields "<masked name>(用热号1024)".
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());

        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
        // Each lambda captures position at bind time and reads mListener only when tapped, so a
        // listener set after binding still works; a rebind replaces the lambdas.
        tv_phone.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getAreamanagertel());
            }
        });
        tv_bt.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaotingClick(position);
            }
        });

        // The branch-phone listener is set only when the number is non-empty and cleared
        // otherwise, so a recycled row never keeps the listener of an earlier item.
        if (mData.get(position).getFgsdh() != null && !mData.get(position).getFgsdh().equals("")){
            tv_fgsdh_text.setOnClickListener(view -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPhoneClick(mData.get(position).getFgsdh());
                }
            });
        } else {
            tv_fgsdh_text.setOnClickListener(null);
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }

}
