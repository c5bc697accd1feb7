/*
 * Thin wrapper that sends info messages to android.util.Log under a tag.
 */
package com.elvatix.library.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
