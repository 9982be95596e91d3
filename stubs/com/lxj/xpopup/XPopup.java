// Stand-in for XPopup (com.lxj.xpopup): confirm popups built as a plain android.app.AlertDialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss == null || dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss == null || dismiss;
            return this;
        }

        /**
         * Returns an android.app.AlertDialog with the system title and buttons. The library
         * returns its own ConfirmPopupView, drawn over the activity.
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content,
                                     final OnConfirmListener confirmListener,
                                     final OnCancelListener cancelListener) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton("确定", (d, which) -> {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", (d, which) -> {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    })
                    .create();
            // touch-outside first: setCanceledOnTouchOutside(true) would switch cancelable back on
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setCancelable(dismissOnBackPressed);
            return dialog;
        }
    }
}
