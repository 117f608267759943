package com.almevel.waterworks.feature.dianzihetong;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

import org.json.JSONObject;

public interface BaoxiuContract {
    interface IStepView extends IHView {
        void Showerror(String msg, int type);
        void Showsuccess(String msg);

        /**
         * 更改手机号
         */
        void updatePhonenoShowerror(String msg, int type);
        void updatePhonenoShowsuccess(String msg);
    }

    abstract class AStepPresenter extends BasePresenter<BaoxiuContract.IStepView> {

        public AStepPresenter(Context mContext) {
            super(mContext);
        }
    }

    /**
     * 生成合同接口
     */
    interface IView extends IHView {
        void Showerror(String msg, int type);
        void Showsuccess(String msg);
    }

    abstract class APresenter extends BasePresenter<BaoxiuContract.IView> {

        public APresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getData(JSONObject _jsonobject);
    }


    /**
     * 获取待签合同列表接口
     */
    interface IDaiqianView extends IHView {
        void Showerror(String msg, int type);
        void Showsuccess(String msg);
        void getnoerror(String msg, int type);
        void getnosuccess(String msg);
    }

    abstract class ADaiqianPresenter extends BasePresenter<BaoxiuContract.IDaiqianView> {

        public ADaiqianPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getData(JSONObject _jsonobject);
    }
}
