package com.common.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        // Log refuses a null message; the picked path may be null.
        Log.d(tag, String.valueOf(msg));
    }
}
