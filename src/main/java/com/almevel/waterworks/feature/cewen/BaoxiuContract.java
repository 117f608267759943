/*
 * Pairs each measurement screen's view callbacks with an abstract presenter bound to that view
 * type through BasePresenter's type argument. A concrete presenter runs a request and reports back
 * through its view's Showsuccess or Showerror. IView and IBaoxiuRecordView pass an int message
 * type with each error; the other three views pass only the message text.
 */
package com.almevel.waterworks.feature.cewen;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BaoxiuContract {

    /**
     * Callbacks for APresenter. The int in Showerror is a message type that goes along with the
     * error text.
     */
    interface IView extends IHView {
        void Showsuccess(String str);

        void Showerror(String code, int _type);
    }

    abstract class APresenter extends BasePresenter<BaoxiuContract.IView> {

        public APresenter(Context context) {
            super(context);
        }

        /**
         * The endpoint is passed in as url, so one presenter can serve different queries.
         */
        public abstract void getData(String url, String userid, String deviceid);

    }

    /**
     * Callbacks for the application form; its error carries only text.
     */
    interface IBaoxiushenqingView extends IHView {
        void Showsuccess(String str);

        void Showerror(String code);
    }

    abstract class ABaoxiushenqingPresenter extends BasePresenter<BaoxiuContract.IBaoxiushenqingView> {

        public ABaoxiushenqingPresenter(Context context) {
            super(context);
        }

        /**
         * Submits a request with the reporter's phone number and a problem description.
         */
        public abstract void commit(String userid, String usercode, String phoneno, String probdesc);

    }


    /**
     * Record-list callbacks; CewenRecordActivity implements this view and parses the success
     * string as a JSON array.
     */
    interface IBaoxiuRecordView extends IHView {
        void Showsuccess(String str);

        void Showerror(String code, int _type);
    }

    abstract class ABaoxiuRecordPresenter extends BasePresenter<BaoxiuContract.IBaoxiuRecordView> {

        public ABaoxiuRecordPresenter(Context context) {
            super(context);
        }

        /**
         * Loads the records for a user id and user code; results come back through
         * IBaoxiuRecordView.
         */
        public abstract void commit(String userid, String usercode);

    }

    interface IBaoxiuZhuizongView extends IHView {
        void Showsuccess(String str);

        void Showerror(String code);
    }


    abstract class ABaoxiuZhuizongPresenter extends BasePresenter<BaoxiuContract.IBaoxiuZhuizongView> {

        public ABaoxiuZhuizongPresenter(Context context) {
            super(context);
        }

        /**
         * Fetches tracking data for one work order.
         */
        public abstract void getdata(String userid, String workorderid);

    }


    interface IPingjiaView extends IHView {
        void Showsuccess(String str);

        void Showerror(String code);
    }


    abstract class APingjiaPresenter extends BasePresenter<BaoxiuContract.IPingjiaView> {

        public APingjiaPresenter(Context context) {
            super(context);
        }

        /**
         * Takes the three evaluation fields along with the user and work-order ids.
         */
        public abstract void commit(String userid,String usercode,String workorderid,String evalprocess,String evalresult,String evaldesc);

    }


}
