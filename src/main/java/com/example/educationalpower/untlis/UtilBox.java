package com.example.educationalpower.untlis;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One wait dialog at a time; showing a new one closes the previous one.
 */
public class UtilBox {
    private static ProgressDialog dialog;

    public static void showDialog(Context context, String msg) {
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
