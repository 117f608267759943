/*
 * Fills one row of a contract-to-sign list and handles the row's sign button. The constructor
 * stores the shared data list and context and binds the annotated view fields. onBindViewHolder
 * reads mData.get(pos) to fill texts, show the review-status block colored by status, and attach
 * the button click. A click either shows a toast or, when the contract is signable, passes the row
 * position to the listener set through setOnItemListener.
 */
package com.almevel.waterworks.feature.dianzihetong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class DzhtdqHolder extends BaseViewHolder {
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

    @Bind(R.id.ll_dzhtlb_htqssj)
    LinearLayout ll_dzhtlb_htqssj;
    @Bind(R.id.ll_dzhtlb_shzt)
    LinearLayout ll_dzhtlb_shzt;
    @Bind(R.id.ll_dzhtlb_shyj)
    LinearLayout ll_dzhtlb_shyj;
    @Bind(R.id.tv_dzhtlb_shzt)
    TextView tv_dzhtlb_shzt;
    @Bind(R.id.tv_dzhtlb_shyj)
    TextView tv_dzhtlb_shyj;

    /**
     * The list passed into the constructor; pos in onBindViewHolder indexes it directly, so it
     * must hold at least pos+1 items when a row binds.
     */
    private ArrayList<DzhtdqBean> mData;
    private Context mContext;

    /**
     * Receives the position of the row whose sign button was pressed while the contract is
     * signable.
     */
    public interface OnItemClickListener {
        void onDzhtdqClick(int Position);
    }

    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public DzhtdqHolder(View itemView, ArrayList<DzhtdqBean> mData, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        this.mData = mData;
        // Binding here fills the annotated fields before onBindViewHolder reads them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemClick(View v, int pos) {

    }

    @Override
    public void onBindViewHolder(int pos) {
        // Only the part of the user name before the first comma is masked with hideString, then
        // the card number follows in parentheses. For example "A,B" with card 123 shows
        // hideString("A") followed by the parenthesised 123.
        tv_dzhtlb_yhkh.setText(StringUtil.hideString(mData.get(pos).getUsername().split(",")[0])+"(用热号"+mData.get(pos).getUsercardno()+")");
        tv_dzhtlb_yhdz.setText(mData.get(pos).getUseraddress());
        tv_dzhtlb_sfmj.setText(mData.get(pos).getArea());
        tv_dzhtlb_jlfs.setText(mData.get(pos).getMetrology());
        // A contract whose name matches this label gets the optional-sign button text, and every
        // other contract gets the required-sign text.
        if("居民热计量合同".equalsIgnoreCase(mData.get(pos).getContractname())){
            tv_dzhtlb_qdht.setText("签订合同(选签)");
        }else {
            tv_dzhtlb_qdht.setText("签订合同(必签)");
        }
        String sShzt;
        // A null status becomes "" so the comparisons below fall through to the branch that hides
        // both status rows.
        if(mData.get(pos).getMjhtzlshzt()!=null){
            sShzt = mData.get(pos).getMjhtzlshzt();
        }else {
            sShzt = "";
        }
        String sLcbh;
        if(mData.get(pos).getLcbh()!=null){
            sLcbh = mData.get(pos).getLcbh();
        }else {
            sLcbh = "";
        }
        // Pending and passed show only the status row, in two different colors. Rejected also
        // shows the review-opinion row in a third color. Any other value, including "", hides both
        // rows.
        if("待审核".equalsIgnoreCase(sShzt)){
            ll_dzhtlb_shzt.setVisibility(View.VISIBLE);
            ll_dzhtlb_shyj.setVisibility(View.GONE);
            tv_dzhtlb_shzt.setText(mData.get(pos).getMjhtzlshzt());
            tv_dzhtlb_shzt.setTextColor(mContext.getResources().getColor(R.color.color_f49e37));
        }else if("通过".equalsIgnoreCase(sShzt)){
            ll_dzhtlb_shzt.setVisibility(View.VISIBLE);
            ll_dzhtlb_shyj.setVisibility(View.GONE);
            tv_dzhtlb_shzt.setText(mData.get(pos).getMjhtzlshzt());
            tv_dzhtlb_shzt.setTextColor(mContext.getResources().getColor(R.color.color_2290ca));
        }else if("不通过".equalsIgnoreCase(sShzt)){
            ll_dzhtlb_shzt.setVisibility(View.VISIBLE);
            ll_dzhtlb_shyj.setVisibility(View.VISIBLE);
            tv_dzhtlb_shzt.setText(mData.get(pos).getMjhtzlshzt());
            tv_dzhtlb_shyj.setText(mData.get(pos).getMjhtshyj());
            tv_dzhtlb_shzt.setTextColor(mContext.getResources().getColor(R.color.color_ff4055));}
        else {
            ll_dzhtlb_shzt.setVisibility(View.GONE);
            ll_dzhtlb_shyj.setVisibility(View.GONE);
        }

        tv_dzhtlb_htlb.setText("《"+mData.get(pos).getContractname()+"》");
        // The lambda keeps the pos and status from this bind; a recycled holder gets a new
        // listener on its next bind, replacing this one.
        tv_dzhtlb_qdht.setOnClickListener(view -> {
            if("待审核".equalsIgnoreCase(sShzt)){
                ToastUtils.showShort(mContext,"合同正在审核中请等待2个工作日",Toast.LENGTH_LONG);
            }else {
                // The signable check is an exact, case-sensitive equals. Any other sfkq value is
                // shown to the user as the reason, and with no listener set a signable click does
                // nothing.
                if(mData.get(pos).getSfkq().equals("可签")){
                    if (ObjUtil.isNotEmpty(mListener)) {
                        mListener.onDzhtdqClick(pos);
                    }
                }else {
                    ToastUtils.showShort(mContext, mData.get(pos).getSfkq(), Toast.LENGTH_LONG);
                }
            }

        });

        // The start-time row is hidden on every bind, whatever the row's data.
        ll_dzhtlb_htqssj.setVisibility(View.GONE);
    }
}
