/*
 * Pairs each complaint or repair screen's view interface with an abstract presenter that is bound
 * to that view through BasePresenter. Every view has a success callback taking a string and an
 * error callback. The record view and IView also take an int message type, which callers pass on
 * to the toast. Each presenter declares the one request method its screen calls, and concrete
 * presenters report back through the matching view.
 */
package com.almevel.waterworks.feature.tousu;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BaoxiuContract {

    interface IPingjiaView extends IHView {
        void Showsuccess(String object);

        void Showerror(String object);

    }

    abstract class APingjiaPresenter extends BasePresenter<IPingjiaView> {

        public APingjiaPresenter(Context context) {
            super(context);
        }

        public abstract void commit(String userid, String usercode, String workorderid, String evalprocess, String evalresult, String evaldesc);

    }

    interface IBaoxiushenqingView extends IHView {
        void Showsuccess(String object);

        void Showerror(String object);

    }

    abstract class ABaoxiushenqingPresenter extends BasePresenter<IBaoxiushenqingView> {

        public ABaoxiushenqingPresenter(Context context) {
            super(context);
        }

        public abstract void commit(String userid, String usercode, String phoneno, String probdesc);

    }

    /**
     * CewenRecordActivity implements this view and expects Showsuccess to receive JSON array text,
     * with one object per record.
     */
    interface IBaoxiuRecordView extends IHView {
        void Showsuccess(String object);

        void Showerror(String object, int _type);

    }

    /**
     * Its commit is called on every list refresh with the cached user id and a user code taken
     * from the launching intent.
     */
    abstract class ABaoxiuRecordPresenter extends BasePresenter<IBaoxiuRecordView> {

        public ABaoxiuRecordPresenter(Context context) {
            super(context);
        }

        public abstract void commit(String userid, String usercode);

    }

    interface IBaoxiuZhuizongView extends IHView {
        void Showsuccess(String object);

        void Showerror(String object);

    }

    abstract class ABaoxiuZhuizongPresenter extends BasePresenter<IBaoxiuZhuizongView> {

        public ABaoxiuZhuizongPresenter(Context context) {
            super(context);
        }

        public abstract void getdata(String userid, String workorderid);

    }


    /**
     * Has the same callback shape as the record view, with the error type carried as an int.
     */
    interface IView extends IHView {
        void Showsuccess(String object);

        void Showerror(String object, int _type);

    }

    abstract class APresenter extends BasePresenter<BaoxiuContract.IView> {

        public APresenter(Context context) {
            super(context);
        }

        /**
         * Loads data from the url using the given userid and deviceid.
         */
        public abstract void getData(String url,String userid,String deviceid);
    }


}
