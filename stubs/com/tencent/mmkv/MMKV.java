// Stand-in for Tencent MMKV: its native library cannot load on a JVM. The app only calls
// initialize(); its key-value stores use SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context, MMKVLogLevel logLevel) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }
}
