/*
 * Fulfils the detail presenter contract without any request: getdata ignores its three arguments
 * and at once reports an empty success string to the view.
 */
package com.almevel.waterworks.feature.refeisearch.presenter;

import android.content.Context;

import com.almevel.waterworks.feature.refeisearch.RefSearchContract;

public class RefSearchFymxPresenter extends RefSearchContract.ARefSearchDetailPresenter {

    public RefSearchFymxPresenter(Context context) {
        super(context);
    }


    @Override
    public void getdata(String url, String userid, String usercode) {
        getHView().Showsuccess("");
    }

}
