/*
 * Defines the view and presenter pair for the repair feature. The view takes a success text, or an
 * error text with an int type. The presenter is built from a Context and bound to that view
 * through BasePresenter, and it fetches data for a URL, user id and device id.
 */
package com.almevel.waterworks.feature.baoting;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BaoxiuContract {
    public interface IView extends IHView {
        void Showsuccess(String ret);

        void Showerror(String ret, int type);


    }

    public abstract static class APresenter extends BasePresenter<IView> {
        public APresenter(Context context) {
            super(context);
        }
        public abstract void getData(String url, String userid,String deviceid);

    }

}
