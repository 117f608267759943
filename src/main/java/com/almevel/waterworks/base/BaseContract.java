/*
 * Declares the base view–presenter contract: the view receives attribute results and paged list
 * successes or errors, and the presenter loads data by params and page number.
 */
package com.almevel.waterworks.base;

import android.content.Context;

import org.json.JSONObject;

public interface BaseContract {
    interface IBaseView extends IHView {
        void showSuccessQueryAttr(JSONObject companyResponse, boolean doNext);
        void ShowListSuccess(JSONObject jsonresult, int pageNo);
        void ShowListError(String msg, int pageNo);
    }

    abstract class ABasePresenter extends BasePresenter<IBaseView> {
        public ABasePresenter(Context context) {
            super(context);
        }

        public abstract void getData(String params, int pageNo);
    }
}
