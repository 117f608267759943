/*
 * Binds one row of a fee search result list from a shared list of RefSearchBean entries and a type
 * string fixed at construction. When the type equals "缴费" ignoring case, the 交费 action tv_jb is
 * made visible and tv_bx hidden. Otherwise tv_jb is hidden and tv_bx is given the text "热费详情".
 * Each bind fills names, address, phones and amounts from the entry at the position. The click
 * handlers it attaches call the listener from setOnItemListener only when one is set, passing a
 * phone number or the list index.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.RefSearchBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class RefSearchListHolder extends BaseViewHolder {
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_qianfei)
    TextView tv_qianfei;    //应缴热费
    @Bind(R.id.tv_cnfyh_v)
    TextView tv_cnfyh_v;
    @Bind(R.id.tv_cnfyhh_v)
    TextView tv_cnfyhh_v;
    @Bind(R.id.tv_weiyuejin)
    TextView tv_weiyuejin;
    @Bind(R.id.tv_fgs_text)
    TextView tv_fgs_text;
    @Bind(R.id.tv_fgsdh_text)
    TextView tv_fgsdh_text;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_jb)
    TextView tv_jb;
    @Bind(R.id.tv_bx)
    TextView tv_bx;
    @Bind(R.id.iv_status)
    ImageView iv_status;

    private Context mContext;
    private ArrayList<RefSearchBean> mData;
    /**
     * Set once in the constructor, so every row this holder binds shows the same action.
     */
    private String mtype;
    private OnItemClickListener mListener;


    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    public RefSearchListHolder(View itemView, ArrayList<RefSearchBean> datalist, Context context, String type) {
        super(itemView);
        mContext = context;
        mData = datalist;
        mtype = type;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        //缴费类型判断
        if (!"缴费".equalsIgnoreCase(mtype)) {
            //非缴费类型时显示热费详情
            tv_bx.setText("热费详情");
            tv_jb.setVisibility(View.GONE);

        } else {

            tv_jb.setVisibility(View.VISIBLE);
            tv_bx.setVisibility(View.GONE);
        }
        //用户状态图标
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            iv_status.setImageResource(R.drawable.icon_zc);
        } else {
            iv_status.setImageResource(R.drawable.icon_tg);

        }
        // The name is masked by StringUtil.hideString and followed by the card number in brackets;
        // with card number "1001" the text is the masked name then "(用热号1001)".
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");

        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPhoneClick(mData.get(position).getAreamanagertel());
                }
            }
        });
        tv_qianfei.setText(mData.get(position).getHeatingap());
        tv_cnfyh_v.setText(mData.get(position).getCnfyhje());
        tv_cnfyhh_v.setText(mData.get(position).getCnfysje());
        // Both amounts get their text and are then hidden on every bind, so they never appear in
        // this row.
        tv_cnfyh_v.setVisibility(View.GONE);
        tv_cnfyhh_v.setVisibility(View.GONE);
        // The currency sign is joined by string concatenation; a late fee of "12.50" shows as
        // "￥12.50".
        tv_weiyuejin.setText("￥" + mData.get(position).getLateap());
        // Both action handlers are attached whichever action is visible; the GONE one cannot
        // receive clicks.
        tv_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交费按钮点击
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onJiaofeiClick(position);
                }
            }
        });
        tv_bx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //热费详情点击
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onXiangqingClick(position);
                }
            }
        });
        //分公司电话拨打
        if (mData.get(position).getFgsdh() != null && !mData.get(position).getFgsdh().equals("")) {
            tv_fgsdh_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjUtil.isNotEmpty(mListener)) {
                        mListener.onPhoneClick(mData.get(position).getFgsdh());
                    }
                }
            });
        } else {
            tv_fgsdh_text.setOnClickListener(null);
        }

    }

    @Override
    public void onItemClick(View view, int postion) {

    }

    /**
     * Callbacks pass either a phone number or the index of the entry in the shared list.
     */
    public interface OnItemClickListener {
        void onPhoneClick(String sjhm);

        void onJiaofeiClick(int position);

        void onXiangqingClick(int position);
    }
}
