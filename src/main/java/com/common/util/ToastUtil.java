/*
 * Shows short toasts through one shared instance, using the application's context so callers need
 * no context of their own.
 */
package com.common.util;

import android.widget.Toast;

import com.syvirex.migu.app.TimeControlApplication;

/** Shows short messages with the application's context. */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showErrorMsg(String msg) {
        Toast.makeText(TimeControlApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success messages look the same as errors.
     */
    public void showSuccessMsg(String msg) {
        showErrorMsg(msg);
    }
}
