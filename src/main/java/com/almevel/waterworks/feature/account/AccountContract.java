/*
 * Groups three view interfaces with matching abstract presenters for phone-based account work:
 * requesting a verification code, registering, and updating a phone number or card id. Each
 * presenter is built from a Context and is bound by its generic parameter to the view interface of
 * its pair. Each view has a success callback carrying the response text and an error callback
 * carrying a status text and a message type.
 */
package com.almevel.waterworks.feature.account;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface AccountContract {
    interface IView extends IHView {
        void Showsuccess(String response);

        void Showerror(String statuscode, int messagetype);

    }
    abstract class APresenter extends BasePresenter<AccountContract.IView>{

        public APresenter(Context context) {
            super(context);
        }


        public abstract void getverifiedcode(String phoneno);

    }

    interface IRegisterView extends IHView {
        void Showsuccess(String response);

        void Showerror(String statuscode, int messagetype);
    }

    abstract class ARegisterPresenter extends BasePresenter<AccountContract.IRegisterView>{

        public ARegisterPresenter(Context context) {
            super(context);
        }

        public abstract void getverifiedcode(String phoneno);

        public abstract void regster(String phoneno,String nickname,String password);
    }
    interface IUpdateInfoView extends IHView {
        void Showsuccess(String response,String s);
        /**
         * Unlike the other two error callbacks, this one also carries the response text.
         */
        void Showerror(String statuscode, String response,int messagetype);
    }
    abstract class AUpdateInfoPresenter extends BasePresenter<AccountContract.IUpdateInfoView>{
        public AUpdateInfoPresenter(Context context) {
            super(context);
        }
        /**
         * The two update methods order their last arguments differently: the phone update takes
         * the card id last, the card update takes the phone number last.
         */
        public abstract void updatePhone(String userid,String usercode,String phoneno,String cardid);
        public abstract void updateCardid(String userid,String usercode,String cardid,String phonenum);
    }
}
