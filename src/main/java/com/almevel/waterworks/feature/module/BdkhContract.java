/*
 * Declares two view and presenter pairs. Each abstract presenter extends BasePresenter typed to
 * its own view, so results come back through that view's callbacks. Each operation has its own
 * success and error pair, which lets a screen tell a list load apart from a jiebang or bangding
 * result.
 */
package com.almevel.waterworks.feature.module;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BdkhContract {
    interface IView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code, int _type);
        void ShowJiebangsuccess(String response);
        void ShowJiebangerror(String code, int _type);
    }

    abstract class APresenter extends BasePresenter<BdkhContract.IView> {
        public APresenter(Context context) {
            super(context);
        }
        /**
         * BdkhActivity and JiaofeiActivity both call this with different ConstansUrl constants as
         * path, so the caller picks the endpoint.
         */
        public abstract void getData(String path, String uid, String did);

        public abstract void jiebang(String userid, String usercode);
    }

    interface IKhSearchJieguoView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code, int _type);

        void Showbdsuccess(String response);
        void Showbderror(String code, int _type);
    }

    abstract class AKhSearchJieguoPresenter extends BasePresenter<BdkhContract.IKhSearchJieguoView> {
        public AKhSearchJieguoPresenter(Context context) {
            super(context);
        }
        public abstract void getData(String userId, String username, String useridcard, String phoneno);

        public abstract void bangding(String userId, String useridcard, String usercardno);
    }
}
