/*
 * Shows a pull-to-refresh list of contracts waiting to be signed, and sends a tapped row to one of
 * two signing screens. A refresh posts findParamsJO through DzhtdqPresenter. The presenter answers
 * with Showsuccess, carrying a JSON array that Gson turns into DzhtdqBean rows, or with Showerror.
 * A tap stores the row in dzhtdqBean and calls getno, and getnosuccess later reads that stored
 * row. So the tap must come before the reply. findParamsJO is read on every refresh and in
 * getnosuccess, so it must be set before the first refresh.
 */
package com.almevel.waterworks.feature.dianzihetong.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListFragment;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd1Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd4Activity;
import com.almevel.waterworks.feature.dianzihetong.adapter.DzhtdqHolder;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.DzhtdqPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 待签签订Fragment
 */
public class DzhtdqFragment  extends BaseListFragment<DzhtdqBean, DzhtdqPresenter> implements BaoxiuContract.IDaiqianView{


    /**
     * Query posted on each refresh; its "phoneno" value is also passed on to whichever signing
     * screen opens.
     */
    public JSONObject findParamsJO;

    private Gson mGson;
     /**
      * Row from the latest tap; it stays set until the next tap and is handed to the activity that
      * getnosuccess starts.
      */
     private DzhtdqBean dzhtdqBean;


    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        // Gson must exist before the refresh below, because Showsuccess parses with it. The dialog
        // is hidden by whichever callback arrives.
        mGson = new Gson();
        showProgressDialog();
        recycler.onRefresh();
    }


    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dzhtlb_list, parent, false);

        // The holder gets the same mDataList, so the position it reports indexes the rows loaded
        // by Showsuccess.
        DzhtdqHolder dzhtdqHolder=new DzhtdqHolder(view, mDataList,getActivity());
        dzhtdqHolder.setOnItemListener(new DzhtdqHolder.OnItemClickListener(){
            @Override
            public void onDzhtdqClick(int position) {
                dzhtdqBean = mDataList.get(position);

                showProgressDialog();

                String sYhlx;
                // A contract name equal to 居民热计量合同, ignoring case, gives "jmrjlht". Any other
                // name, null included, gives "jmmjsfht".
                if("居民热计量合同".equalsIgnoreCase(mDataList.get(position).getContractname())){
                    sYhlx = "jmrjlht";
                }else{
                    sYhlx = "jmmjsfht";
                }

                String sShzt;
                // A null status or process number becomes "". The presenter reuses the number only
                // when the status equals 通过, so an empty number never skips the server request.
                if( dzhtdqBean.getMjhtzlshzt() != null){
                    sShzt = dzhtdqBean.getMjhtzlshzt();
                }else{
                    sShzt = "";
                }

                String s;
                if( dzhtdqBean.getLcbh() != null){
                    s= dzhtdqBean.getLcbh();
                }else{
                    s = "";
                }

                getPresenter().getno(UserInfoCache.getMyUserInfo().getUserid(),sYhlx,sShzt,s);


            }
        });

        return   dzhtdqHolder;
    }

    @Nullable
    @Override
    protected DzhtdqPresenter createPresenter() {
        return new DzhtdqPresenter(getActivity());
    }


    @Override
    public void onRefresh(int action) {
        // Creates the list on first use so Showsuccess and Showerror can clear it.
        if (null == mDataList){
            mDataList = new ArrayList<>();
        }

         getPresenter().getData(findParamsJO);
    }

    @Override
    public void Showsuccess(String Data) {

        Logger.e("Showsuccess"+Data);

        hideProgressDialog();

        // The old rows are dropped before parsing. If parsing fails, Showerror clears again and
        // shows the empty view, and the finally block refreshes the adapter in both cases.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);

        try {
            JSONArray  jsonArray = new JSONArray(Data);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject     jsonObject = jsonArray.getJSONObject(i);
                DzhtdqBean bean = mGson.fromJson(jsonObject.toString(), DzhtdqBean.class);
                mDataList.add(bean);
            }


        } catch (JSONException e) {
            Showerror("解析错误",1);
            e.printStackTrace();

        }finally {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void Showerror(String errorMsg, int _type) {
        hideProgressDialog();

        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);

        ToastUtils.showShort(getActivity(), errorMsg, _type);

        // The list was cleared above and nothing refills it, so the empty view is shown after
        // every error.
        if (mDataList.size() == 0){
            isShowEmptyView(true);
        }

    }

    @Override
    public void getnosuccess(String Data) {

         hideProgressDialog();
        try {
            JSONObject    dataJO =new JSONObject(Data);

            // Data is parsed a second time. If "contractprocessno" is missing, a JSONException is
            // caught and no screen opens; the dialog is already hidden.
            String contractprocessno = new JSONObject(Data).getString("contractprocessno");

            // Status 通过 opens Dzhtqd4Activity, with the number before the phone. Otherwise
            // Dzhtqd1Activity opens, with the phone before the number.
            if(!dataJO.isNull("shzt") && "通过".equalsIgnoreCase(dataJO.optString("shzt"))){
                Dzhtqd4Activity.start(getActivity(),  contractprocessno , findParamsJO.optString("phoneno"), "", "",dzhtdqBean );
            }else{
                Dzhtqd1Activity.start( getActivity(), findParamsJO.optString("phoneno") , contractprocessno , dzhtdqBean );
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    @Override
    public void getnoerror(String errorMsg, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(getActivity(), errorMsg, _type);
    }
}
