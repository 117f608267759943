/*
 * Defines the login contract: a view that receives either an error message with a type code or the
 * success payload as a JSON string, and an abstract presenter bound to that view type that must
 * implement login.
 */
package com.almevel.waterworks.feature.login;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface LoginContract {

    interface IView extends IHView{
        void showErrorLogin(String message, int type);

        void showSuccessLogin(String jsonData);
    }

    public abstract class APresenter extends BasePresenter<IView> {
        public APresenter(Context context) {
            super(context);
        }



        /**
         * The device id is passed alongside the credentials; LoginActivity supplies it from
         * ObjUtil.getDeviceId.
         */
        public abstract void login(String phoneNum, String password, String deviceId);
    }
}
