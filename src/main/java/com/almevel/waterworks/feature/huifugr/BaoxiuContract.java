package com.almevel.waterworks.feature.huifugr;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BaoxiuContract {
    //View接口
    interface IView extends IHView {
        /**
         * Reports a failed request; code is passed through as given, with no meaning fixed by this
         * contract.
         */
        void Showerror(String msg, int code);

        void Showsuccess(String msg);
    }

    //Presenter层
    abstract class APresenter extends BasePresenter<IView> {

        public APresenter(Context context) {
            super(context);
        }

        /**
         * Each implementation takes url, userid and deviceid and answers through IView.
         */
        public abstract void getData(String url, String userid, String deviceid);

    }
}
