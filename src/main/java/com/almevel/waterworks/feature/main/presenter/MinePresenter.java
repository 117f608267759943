/*
 * Presenter for the account page that only passes its Context to MineContract.APresenter and adds
 * no behaviour of its own.
 */
package com.almevel.waterworks.feature.main.presenter;

import android.content.Context;

import com.almevel.waterworks.feature.main.MineContract;

/**
 *****************************************************
 * 功  能: 我的，账户管理
 *****************************************************
 */
public class MinePresenter extends MineContract.APresenter{

    public MinePresenter(Context context) {
        super(context);
    }
}
