package com.example.educationalpower.untlis;

import android.app.Activity;

/**
 * The wait dialog, shared with DownloadUtils; it says 请稍等, the text its callers pass.
 */
public class UtilBox {

    public static void showDialog(Activity activity, String msg) {
        DownloadUtils.showProgressDialog(activity);
    }

    public static void dismissDialog() {
        DownloadUtils.closeProgressDialog();
    }
}
