/*
 * Declares three view and presenter pairs for the electronic invoice screens: a list, a detail
 * screen and a second detail screen. Each abstract presenter extends BasePresenter typed to its
 * own view interface and is built from a Context. Results reach each view as a message string
 * through Showsuccess, and failures arrive through Showerror with a type code.
 */
package com.almevel.waterworks.feature.dianzifapiao;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

import java.io.File;

public interface DianzifapiaoContract {

    /**
     * The FP-suffixed callbacks give this view a second success and error channel, and
     * ShowerrorFPShow hands over a File rather than a message.
     */
    interface IDzfpDetailView extends IHView
    {
        void Showerror(String error, int _type);
        void Showsuccess(String message);
        void ShowerrorFP(String error, int _type);
        void ShowerrorFPShow(File file);
        void ShowsuccessFP(String message);
    }

    abstract class ADzfpDetailPresenter extends BasePresenter<DianzifapiaoContract.IDzfpDetailView> {

        public ADzfpDetailPresenter(Context context) {
            super(context);
        }

        public abstract void getData(String userid, String usercode);
        public abstract void getDataFP(String userid, String invoicecode);
        /**
         * iSfxz is declared as an int here, but DzfpDetail2Activity calls a two-string downloadUrl
         * on Dzfpdetail2Presenter, which is a separate type.
         */
        public abstract void downloadUrl(String url, String imageUrl, int iSfxz);
    }


    interface IDzfpDetail2View extends IHView
    {
        void Showerror(String error, int _type);
        void Showsuccess(String message);
    }

    /**
     * Dzfpdetail2Presenter is constructed in DzfpDetail2Activity, whose getData call passes the
     * cached user id and the code read from its intent extra.
     */
    abstract class ADzfpDetail2Presenter extends BasePresenter<DianzifapiaoContract.IDzfpDetail2View> {

        public ADzfpDetail2Presenter(Context context) {
            super(context);
        }

        public abstract void getData(String userid, String invoicecode);
    }



    interface IDzfpView extends IHView
    {
        void Showerror(String error, int _type);
        void Showsuccess(String message);
    }

    abstract class ADzfpPresenter extends BasePresenter<DianzifapiaoContract.IDzfpView> {

        public ADzfpPresenter(Context context) {
            super(context);
        }

        /**
         * DianzifapiaoActivity passes ConstansUrl.finduserlist as url and the cached user's id as
         * userid.
         */
        public abstract void getData(String url, String userid);
    }

}
