/*
 * Callback interface notified when the FCB is hidden or shown.
 */
package com.almevel.waterworks.feature.main;

public interface FCBStateListener {

    /**
     * FCB隐藏了
     */
    void onFCBHide();

    /**
     * FCB显示了
     */
    void onFCBShow();
}
