/*
 * Declares this feature's contract: three abstract presenter bases, each built from a Context and
 * typed to IView, plus the IView callbacks that receive a success message or an error message with
 * an int code.
 */
package com.almevel.waterworks.feature.kaihushenqing;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

import org.json.JSONObject;

public interface KaihushenqingContract {


    abstract class APresenter extends BasePresenter<KaihushenqingContract.IView> {
        public APresenter(Context context) {
            super(context);
        }

        public abstract void getData(String url);
    }
    /**
     * Interface members are implicitly public and static, so this explicit public matches the
     * other two bases.
     */
    public abstract class SubmitPresenter extends BasePresenter<KaihushenqingContract.IView> {
        public SubmitPresenter(Context context) {
            super(context);
        }

        public abstract void submit(String url,JSONObject jsonObject);
    }


    /**
     * Views implement these callbacks together with everything IHView requires.
     */
    interface IView extends IHView {
        void Showsuccess(String msg);

        void Showerror(String msg,int _type);
    }




    abstract class AKaihushenqingPresenter extends BasePresenter<KaihushenqingContract.IView> {
        public AKaihushenqingPresenter(Context context) {
            super(context);
        }

        /**
         * Takes six separate strings and returns nothing.
         */
        public abstract void danhuShenqing(String userid,String username, String useraddress, String useridcard, String phoneno, String yzm);
    }

}
