/*
 * Builds ok/cancel alert dialogs whose two buttons call back into an OnDialogActionListener.
 */
package com.almevel.waterworks.widget.customdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's confirm dialogs.
 */
public class EasyAlertDialogHelper {

    /**
     * One method runs per button click. The dialog then closes through AlertDialog's default
     * button handling.
     */
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * A dialog with an ok and a cancel button; the caller shows it.
     */
    public static AlertDialog createOkCancelDiolag(Context context, String title, String msg, String okStr,
                                                   String cancelStr, boolean cancelable,
                                                   final OnDialogActionListener listener) {
        // The dialog is only created, so the caller must call show(). With cancelable false, the
        // back key and outside touches do not dismiss it. When it is cancelled those ways, neither
        // callback runs.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(okStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed, and the buttons then only close the dialog.
                        if (listener != null) {
                            listener.doOkAction();
                        }
                    }
                })
                .setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.doCancelAction();
                        }
                    }
                })
                .create();
    }
}
