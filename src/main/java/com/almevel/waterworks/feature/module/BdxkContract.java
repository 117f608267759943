/*
 * Declares a single-action contract in which the presenter's bangding result reaches the view
 * through one success and one error callback.
 */
package com.almevel.waterworks.feature.module;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface BdxkContract {
    interface IView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code, int _type);
    }

    abstract class APresenter extends BasePresenter<BdxkContract.IView> {
        public APresenter(Context context) {
            super(context);
        }

        /**
         * BdxkActivity passes the cached user id first, then two form values it has already
         * checked are non-empty.
         */
        public abstract void bangding(String uid, String usershenfen, String usercard);
    }
}
