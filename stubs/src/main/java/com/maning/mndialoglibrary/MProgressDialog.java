/*
 * Stand-in for the MNProgressHUD library's progress dialog
 * (com.maning.mndialoglibrary.MProgressDialog): one modal Android ProgressDialog with a message.
 */
package com.maning.mndialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class MProgressDialog {
    private static ProgressDialog dialog;

    /** Shows a modal spinner with msg, closing the one shown before. */
    public static void showProgress(Context context, String msg) {
        dismissProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Closes the dialog; nothing happens when none shows. */
    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
