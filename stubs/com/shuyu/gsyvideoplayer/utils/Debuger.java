// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): log helper over android.util.Log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    /**
     * Logs every call here, while the library's Debuger prints only after Debuger.enable() turns
     * logging on.
     */
    public static void printfError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void printfLog(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
