/*
 * Shows one BaoxiuBLBean entry as a list row and forwards taps on its tv_ts view to an outside
 * listener. The constructor keeps the shared data list and binds the annotated fields through
 * ButterKnife, after which onBindViewHolder can be called for any position in that list. Each bind
 * writes fixed labels, hides four views and copies the entry's fields into the text views.
 */
package com.almevel.waterworks.feature.huifugr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class YibaojingListHolder extends BaseViewHolder{

    @Bind(R.id.tv_fuwuyuan)
    TextView tv_fuwuyuan;
    @Bind(R.id.tv_currenthuanjiedes)
    TextView tv_currenthuanjiedes;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.iv_fuwuyuan)
    View iv_fuwuyuan;

    @Bind(R.id.tv_currenthuanjie)
    TextView tv_currenthuanjie;
    @Bind(R.id.tv_currentby)
    TextView tv_currentby;
    @Bind(R.id.tv_ts)
    TextView tv_ts;
    @Bind(R.id.ybt_ll_cz)
    LinearLayout ybt_ll_cz;

    /**
     * This listener is optional, and while it is unset, taps on tv_ts do nothing.
     */
    private OnItemClickListener mListener;
    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private Context mContext;
    private ArrayList<BaoxiuBLBean> mData;

    /**
     * 构造
     */
    public YibaojingListHolder(View itemView, ArrayList<BaoxiuBLBean> mData, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        this.mData = mData;
        // This call must come before any bind, because until it runs every annotated view field is
        // null and onBindViewHolder would fail on its first setText.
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
        tv_fuwuyuan.setText("申请时间");
        tv_currenthuanjiedes.setText("问题描述");

        // Rows are reused, so visibility is set on every bind. tv_currenthuanjie still receives
        // the problem text below but stays hidden.
        iv_fuwuyuan.setVisibility(View.GONE);
        tv_currenthuanjiedes.setVisibility(View.GONE);
        tv_currenthuanjie.setVisibility(View.GONE);
        ybt_ll_cz.setVisibility(View.GONE);

        tv_fuwuyuanname.setText(mData.get(position).getApplytime());
        // For a card number 1001 the text is the name as returned by StringUtil.hideString
        // followed by (用热号1001).
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_currenthuanjie.setText(mData.get(position).getProbdesc());

        // A new listener replaces the one from the row's previous bind, and it reports the
        // position captured here.
        tv_ts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPingjiaClick(position);
                }
            }
        });
    }

    /**
     * 暴露给外界的接口方法
     */
    public interface OnItemClickListener {

        /**
         * 评价
         */
        void onPingjiaClick(int position);

    }

}
