/*
 * Progress-dialog callbacks that every presenter view must provide, with an optional message.
 */
package com.almevel.waterworks.base;

public interface IHView {
    void showProgressDialog();

    void showProgressDialog(String msg);

    void hideProgressDialog();

}
