/*
 * Fills one list row from a DzhtyqBean. onBindViewHolder reads the bean at the given position from
 * the list passed to the constructor, and writes name, card number, address, area, metrology,
 * contract name and sign date into views that ButterKnife binds at construction. The review status
 * decides which of the status and remark blocks show and which colour the status text takes. A
 * click on the 查看合同 text reports the bound position to the OnItemClickListener set through
 * setOnItemListener.
 */
package com.almevel.waterworks.feature.dianzihetong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtyqBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class DzhtyqHolder extends BaseViewHolder {

    @Bind(R.id.tv_dzhtlb_yhkh)
    TextView tv_dzhtlb_yhkh;

    @Bind(R.id.tv_dzhtlb_htlb)
    TextView tv_dzhtlb_htlb;

    @Bind(R.id.tv_dzhtlb_yhdz)
    TextView tv_dzhtlb_yhdz;

    @Bind(R.id.tv_dzhtlb_sfmj)
    TextView tv_dzhtlb_sfmj;

    @Bind(R.id.tv_dzhtlb_jlfs)
    TextView tv_dzhtlb_jlfs;

    @Bind(R.id.tv_dzhtlb_qdht)
    TextView tv_dzhtlb_qdht;

    @Bind(R.id.tv_dzhtlb_htqssj)
    TextView tv_dzhtlb_htqssj;

    @Bind(R.id.ll_dzhtlb_shzt)
    LinearLayout ll_dzhtlb_shzt;

    @Bind(R.id.ll_dzhtlb_shyj)
    LinearLayout ll_dzhtlb_shyj;

    @Bind(R.id.tv_dzhtlb_shzt)
    TextView tv_dzhtlb_shzt;

    @Bind(R.id.tv_dzhtlb_shyj)
    TextView tv_dzhtlb_shyj;

    private Context mContext;
    /**
     * The constructor stores a reference to the caller's list without copying it, so every bind
     * reads the list as it is at that moment. position must be a valid index into it.
     */
    private ArrayList<DzhtyqBean> mData;
    /**
     * May be null until setOnItemListener is called. onClick forwards a click only when
     * ObjUtil.isNotEmpty(mListener) holds.
     */
    private OnItemClickListener mListener;

    /**
     * Receives the position captured when the row was last bound, not one looked up at click time.
     */
    public interface OnItemClickListener {
        void onDzhtyqClick(int position);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public DzhtyqHolder(View itemView, ArrayList<DzhtyqBean> dataList, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {

        // Null parts print as the text null. For a usercardno of 1001 the line ends in (用热号1001),
        // preceded by whatever StringUtil.hideString returns for the user name.
        tv_dzhtlb_yhkh.setText(StringUtil.hideString(mData.get(position).getUsername()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_dzhtlb_yhdz.setText(mData.get(position).getUseraddress());
        tv_dzhtlb_qdht.setText("查看合同");
        tv_dzhtlb_sfmj.setText(mData.get(position).getArea());
        tv_dzhtlb_jlfs.setText(mData.get(position).getMetrology());

        /**
         * 审核状态为待审核时，显示待审核，且不显示审核意见；
         * 审核状态为通过时，显示通过，且不显示审核意见；
         * 审核状态为不通过时，显示不通过，且显示审核意见；
         */

        String sShzt = "";

        // A null status becomes an empty string. That matches none of the three texts, so it
        // reaches the final branch, which hides both blocks.
        if (mData.get(position).getMjhtzlshzt() != null) {
            sShzt = mData.get(position).getMjhtzlshzt();
        } else {
            sShzt = "";
        }

        // Each branch sets both blocks' visibility explicitly because these views keep whatever an
        // earlier bind left on them. Only 不通过 fills and shows the remark. In the other branches
        // tv_dzhtlb_shyj keeps its old text but stays hidden.
        if ("待审核".equalsIgnoreCase(sShzt)) {

            // 审核
            ll_dzhtlb_shzt.setVisibility(View.VISIBLE);
            // 审核详情
            ll_dzhtlb_shyj.setVisibility(View.GONE);

            tv_dzhtlb_shzt.setText(mData.get(position).getMjhtzlshzt());
            tv_dzhtlb_shzt.setTextColor(mContext.getResources().getColor(R.color.color_f49e37));

        } else if ("通过".equalsIgnoreCase(sShzt)) {

            // 审核
            ll_dzhtlb_shzt.setVisibility(View.VISIBLE);
            // 审核详情
            ll_dzhtlb_shyj.setVisibility(View.GONE);

            tv_dzhtlb_shzt.setText(mData.get(position).getMjhtzlshzt());
            tv_dzhtlb_shzt.setTextColor(mContext.getResources().getColor(R.color.color_2290ca));

        } else if ("不通过".equalsIgnoreCase(sShzt)) {

            // 审核
            ll_dzhtlb_shzt.setVisibility(View.VISIBLE);
            // 审核详情
            ll_dzhtlb_shyj.setVisibility(View.VISIBLE);

            tv_dzhtlb_shzt.setText(mData.get(position).getMjhtzlshzt());
            tv_dzhtlb_shyj.setText(mData.get(position).getMjhtshyj());

            tv_dzhtlb_shzt.setTextColor(mContext.getResources().getColor(R.color.color_ff4055));

        } else {

            // 审核
            ll_dzhtlb_shzt.setVisibility(View.GONE);
            // 审核详情
            ll_dzhtlb_shyj.setVisibility(View.GONE);

        }

        // A null contract name shows as 《null》.
        tv_dzhtlb_htlb.setText("《" + mData.get(position).getContractname() + "》");

        // position is the final parameter captured by this listener, so a click reports the index
        // from this bind. Each bind installs a new listener that replaces the previous one.
        tv_dzhtlb_qdht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onDzhtyqClick(position);
                }
            }
        });

        tv_dzhtlb_htqssj.setText(mData.get(position).getSigndate());
    }

    /**
     * Row taps do nothing here; the only click passed on to mListener is the one on
     * tv_dzhtlb_qdht.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

}
