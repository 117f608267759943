/*
 * Defines the view and presenter contracts for two screens, each presenter tied to its own view
 * type through BasePresenter. The password presenter takes a phone number with old and new
 * passwords. The history presenter takes a URL and user codes, and its view gets either a raw
 * response string or an error text with a numeric type.
 */
package com.almevel.waterworks.feature.mine;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface MineContract {
    public interface IView extends IHView {
    }

    public interface ICuibanView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code, int _type);
    }


    public static abstract class APresenter extends BasePresenter<MineContract.IView> {

        public APresenter(Context context) {
            super(context);
        }

        public abstract void findpassword(String phone, String oldpassword, String newpassword);
    }

    public static abstract class ACuibanPresenter extends BasePresenter<MineContract.ICuibanView> {

        public ACuibanPresenter(Context context) {
            super(context);
        }

        public abstract void cuibanHistory(String url,String userid,String usercode);
    }



}
