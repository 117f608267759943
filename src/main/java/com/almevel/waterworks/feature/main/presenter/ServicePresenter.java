/*
 * Presenter for the service hall page that only passes its Context to ServiceContract.APresenter
 * and adds no behaviour of its own.
 */
package com.almevel.waterworks.feature.main.presenter;

import android.content.Context;

import com.almevel.waterworks.feature.main.ServiceContract;

/**
 * *****************************************************
 * 功  能: 业务大厅
 * ****************************************************
 */
public class ServicePresenter extends ServiceContract.APresenter {

    public ServicePresenter(Context context) {
        super(context);
    }
}
