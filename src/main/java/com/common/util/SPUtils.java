/*
 * Reads and writes string settings, with every key kept in one private SharedPreferences file.
 */
package com.common.util;

import android.content.Context;

/** Keeps the app's small settings (login, WeChat's answer) in SharedPreferences. */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, String value) {
        // apply writes to disk later but updates memory at once, so a following get already sees
        // the value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
