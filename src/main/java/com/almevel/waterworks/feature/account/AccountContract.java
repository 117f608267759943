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


        public abstract void getverifiedcode(String str);

    }

    interface IRegisterView extends IHView {
        void Showsuccess(String response);

        void Showerror(String statuscode, int messagetype);
    }

    abstract class ARegisterPresenter extends BasePresenter<AccountContract.IRegisterView>{

        public ARegisterPresenter(Context context) {
            super(context);
        }

        public abstract void getverifiedcode(String str);

        public abstract void regster(String phone,String yzm,String pwd);
    }
    interface IUpdateInfoView extends IHView {
        void Showsuccess(String response,String s);
        void Showerror(String statuscode, String response,int messagetype);
    }
    abstract class AUpdateInfoPresenter extends BasePresenter<AccountContract.IUpdateInfoView>{
        public AUpdateInfoPresenter(Context context) {
            super(context);
        }
        public abstract void updatePhone(String original_user_id,String newphone,String yzm,String pwd);
        public abstract void updateCardid(String original_user_id,String newcardid,String yzm,String pwd);
    }
}
