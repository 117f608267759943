/*
 * Declares an empty contract: IView adds nothing to IHView, and APresenter only hands its Context
 * to BasePresenter.
 */
package com.almevel.waterworks.feature.main;

import android.content.Context;

import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.base.IHView;

public interface MineContract {

    interface IView extends IHView {
    }

    abstract class APresenter extends BasePresenter<IView> {
        public APresenter(Context context) {
            super(context);
        }
    }
}
