/*
 * Declares the home feature's view and presenter pair. APresenter extends BasePresenter typed to
 * IView and declares abstract request methods: two geturl overloads, news, Zxkf and a version
 * check. IView receives a success and an error callback for each kind of request, and each error
 * callback also carries an int type next to its code or message.
 */
package com.almevel.waterworks.feature.main;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface HomeContract {

    interface IView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code,int _type);

        void getVersionSuccess(String responseString, String msg);


        void getVersionError(String code,String responseString,int _type);

        void getZxkfSuccess(String response);

        void getZxkfError(String msg, int _type);

        void Shownewssuccess(String response, String newstype);

        void Shownewserror(String code, int _type);
    }

    abstract class APresenter extends BasePresenter<IView> {
        public APresenter(Context context) {
            super(context);
        }

        public abstract void geturl(String carouseltype);

        public abstract void geturl(String userid, String pagetype);

        public abstract void getnewsurl(String newstype);

        public abstract void getZxkf();

        public abstract void getVersion(String currentVersion);
    }
}
