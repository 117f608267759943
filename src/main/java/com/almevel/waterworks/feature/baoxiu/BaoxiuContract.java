/*
 * Pairs each screen of the repair feature with an abstract presenter and a view interface. Every
 * presenter extends BasePresenter typed with its own view and declares one request method for
 * subclasses to implement; every view extends IHView and receives results the same two ways:
 * Showsuccess with the response string, or Showerror with a message and an integer type.
 * Activities or fragments implement a view and create the matching concrete presenter, which calls
 * back into that view once its request finishes.
 */
package com.almevel.waterworks.feature.baoxiu;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BaoxiuContract {
    abstract class ACankaoPresenter extends BasePresenter<ICankaoView> {

        public ACankaoPresenter(Context context) {
            super(context);
        }

        public abstract void getCankao(String probdesctype);
    }

    interface ICankaoView extends IHView {
        public void Showsuccess(String response);

        public void Showerror(String errString, int _type);

    }

    abstract class APingjiaPresenter extends BasePresenter<IPingjiaView> {

        public APingjiaPresenter(Context context) {
            super(context);
        }

        public abstract void commit(String userid, String usercode, String workorderid, String evalprocess, String evalresult, String evaldesc);
    }

    interface IPingjiaView extends IHView {
        public void Showsuccess(String response);

        public void Showerror(String errString, int _type);

    }

    abstract class ABaoxiuZhuizongPresenter extends BasePresenter<IBaoxiuZhuizongView> {

        public ABaoxiuZhuizongPresenter(Context context) {
            super(context);
        }

        public abstract void getdata(String userid, String workorderid);
    }

    interface IBaoxiuZhuizongView extends IHView {
        public void Showsuccess(String response);

        public void Showerror(String errString, int _type);

    }


    /**
     * Backs the repair-record list: BaoxiuRecordActivity implements its view and calls commit with
     * the cached user id and the user code from its intent.
     */
    abstract class ABaoxiuRecordPresenter extends BasePresenter<IBaoxiuRecordView> {


        public ABaoxiuRecordPresenter(Context context) {
            super(context);
        }

        public abstract void commit(String userid, String usercode);
    }

    interface IBaoxiuRecordView extends IHView {
        public void Showsuccess(String response);

        public void Showerror(String errString, int _type);

    }

    abstract class ABaoxiushenqingPresenter extends BasePresenter<IBaoxiushenqingView> {


        public ABaoxiushenqingPresenter(Context context) {
            super(context);
        }

        public abstract void commit(String userId, String usercode, String phoneno, String probdesc);
    }

    interface IBaoxiushenqingView extends IHView {
        public void Showsuccess(String response);

        public void Showerror(String errString, int _type);

    }

    /**
     * Its getData takes the endpoint URL from the caller instead of a fixed one; BaoxiuPresenter
     * implements it by encrypting the user id into the request body.
     */
    abstract class APresenter extends BasePresenter<IView> {

        public APresenter(Context context) {
            super(context);
        }

        public abstract void getData(String url, String userid, String deviceid);
    }

    interface IView extends IHView {
        public void Showsuccess(String response);

        /**
         * In the shown implementations _type is passed straight to ToastUtils, and 1 is used when
         * the server gives no messagetype.
         */
        public void Showerror(String errString, int _type);

    }

}
