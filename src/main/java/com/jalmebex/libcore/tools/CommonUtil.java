package com.jalmebex.libcore.tools;

import android.app.Dialog;

/**
 * Small UI helpers.
 */
public class CommonUtil {
    /** Closes the dialog if there is one and it is showing. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
