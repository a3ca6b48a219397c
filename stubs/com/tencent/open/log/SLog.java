package com.tencent.open.log;

import android.util.Log;

/** QQ SDK stand-in: the SDK's logger, writing to Android's log. */
public final class SLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
