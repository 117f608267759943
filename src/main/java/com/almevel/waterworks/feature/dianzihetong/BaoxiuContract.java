/*
 * Declares three view and presenter pairs. Each view extends IHView and gets string results, with
 * an int type added on errors. Each abstract presenter extends BasePresenter typed to its view and
 * hands the Context to it. The presenters only declare their operations and leave the
 * implementations to subclasses.
 */
package com.almevel.waterworks.feature.dianzihetong;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public interface BaoxiuContract {
    /**
     * Has two callback pairs: one for the step calls in general and one only for the phone-number
     * update.
     */
    interface IStepView extends IHView {
        void Showerror(String msg, int type);
        void Showsuccess(String msg);

        /**
         * 更改手机号
         */
        void updatePhonenoShowerror(String msg, int type);
        void updatePhonenoShowsuccess(String msg);
    }

    /**
     * Declares the step, upload, verification-code, signing and result-query operations that a
     * concrete presenter must implement.
     */
    abstract class AStepPresenter extends BasePresenter<BaoxiuContract.IStepView> {

        public AStepPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void step1(String userid, String useridcard, String username, String contractprocessno);

        public abstract void updatePhoneno(String userid, String usercode, String phoneno);

        public abstract void upload(String userid, String contractprocessno, String yhkh, String lxdh, List<File> filelist);

        public abstract void step3(String userid, String useridcard, String username, String contractprocessno);

        public abstract void getverifiedcode(String phoneno);

        public abstract void getDzhtqd3VerifiedCode(String phoneno);

        public abstract void signrhmc(String url, String userId, String usercode, String refundmode, String phoneno, String email, String contractprocessno);

        public abstract void querysignres(String userid, String transactionno);

        public abstract void queryfaceauthres(String userid, String orderno, int type);
    }

    /**
     * 生成合同接口
     */
    interface IView extends IHView {
        void Showerror(String msg, int type);
        void Showsuccess(String msg);
    }

    /**
     * Takes an already-built JSONObject rather than separate fields, so the caller builds the
     * request content.
     */
    abstract class APresenter extends BasePresenter<BaoxiuContract.IView> {

        public APresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getData(JSONObject _jsonobject);
    }


    /**
     * 获取待签合同列表接口
     */
    interface IDaiqianView extends IHView {
        /**
         * Adds a second success and error pair, getnosuccess and getnoerror, beside the usual
         * Showsuccess and Showerror.
         */
        void Showerror(String msg, int type);
        void Showsuccess(String msg);
        void getnoerror(String msg, int type);
        void getnosuccess(String msg);
    }

    abstract class ADaiqianPresenter extends BasePresenter<BaoxiuContract.IDaiqianView> {

        public ADaiqianPresenter(Context mContext) {
            super(mContext);
        }

        /**
         * Like APresenter, it takes the whole request as one JSONObject.
         */
        public abstract void getData(JSONObject _jsonobject);
    }
}
