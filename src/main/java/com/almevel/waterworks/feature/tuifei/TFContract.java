/*
 * Declares the view and presenter contracts for one main screen and three list screens. Each view
 * extends IHView, and each abstract presenter extends BasePresenter typed to its view, so a
 * presenter can only report back to a matching view. Presenters are built with a Context and send
 * requests. Results come back through Showsuccess/Showerror-style callbacks: success passes the
 * raw response text, and error passes a message and an int type.
 */
package com.almevel.waterworks.feature.tuifei;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 待办 契约
 */

public interface TFContract {

    //退费主页接口
    interface ITFView extends IHView {
        /**
         * The main view has three separate success/error pairs, so results from different requests
         * arrive through different callbacks.
         */
        void Showsuccess(String response);
        void Showerror(String message, int type);

        void ShowsuccessSubmit(String response);
        void ShowerrorSubmit(String message, int type);

        void ShowsuccessUpdate(String response);
        void ShowerrorUpdate(String message, int type);
    }

    abstract class ATFPresenter extends BasePresenter<ITFView> {
        public ATFPresenter(Context context) {
            super(context);
        }
        public abstract void getdata(String httpurl, String userid, String usercode);
        /**
         * params is a raw HashMap, so the compiler checks neither its key types nor its value
         * types.
         */
        public abstract void getdataSubmit(String httpurl,HashMap params);
        public abstract void getdataUpdate(String httpurl,HashMap params);
    }

    //待办 待办列 接口
    interface TFDblView extends IHView {

        void Showsuccess(String response);
        void Showerror(String message, int type);

    }
    abstract class TFDblPresenter extends BasePresenter<TFDblView> {
        public TFDblPresenter(Context context) {
            super(context);
        }
        /**
         * Search parameters arrive as a JSONObject. TuifeiActivity passes one shared object,
         * holding userid, to all three list fragments.
         */
        public abstract void findTFDbl(JSONObject lJO);
    }

    //待办 办理中 接口
    interface TFBlzView extends IHView {

        void Showsuccess(String response);
        void Showerror(String message, int type);

    }
    abstract class TFBlzPresenter extends BasePresenter<TFBlzView> {
        public TFBlzPresenter(Context context) {
            super(context);
        }
        public abstract void findTFBlz(JSONObject lJO);
    }

    //待办 已办结 接口
    interface TFYbjView extends IHView {

        void Showsuccess(String response);
        void Showerror(String message, int type);

    }
    abstract class TFYbjPresenter extends BasePresenter<TFYbjView> {
        public TFYbjPresenter(Context context) {
            super(context);
        }
        public abstract void findTFYbj(JSONObject lJO);
    }

}
