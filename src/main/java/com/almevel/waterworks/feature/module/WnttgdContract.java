/*
 * Declares a view and presenter pair in which findNews takes no arguments and its outcome reaches
 * the view only as a raw response string through Showsuccess or an error through Showerror.
 */
package com.almevel.waterworks.feature.module;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface WnttgdContract {
    interface IView extends IHView {
        void Showsuccess(String response);
        void Showerror(String code, int _type);
    }

    abstract class APresenter extends BasePresenter<WnttgdContract.IView> {
        public APresenter(Context context) {
            super(context);
        }
        public abstract void findNews();
    }
}
