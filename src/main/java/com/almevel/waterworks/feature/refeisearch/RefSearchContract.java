/*
 * Defines the two sides of a detail screen: a presenter that fetches data from a URL for a user id
 * and user code, and a view that receives the raw response string or an error.
 */
package com.almevel.waterworks.feature.refeisearch;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface RefSearchContract {
    interface IRefSearchDetailView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code,int _type);
    }

    abstract class ARefSearchDetailPresenter extends BasePresenter<IRefSearchDetailView> {
        public abstract void getdata(String url,String userid,String usercode);

        public ARefSearchDetailPresenter(Context context) {
            super(context);
        }
    }
}
