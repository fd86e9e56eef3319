/*
 * Starts the given activity class with an explicit intent from the given context.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;

public class StartActivityUtil {
    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
