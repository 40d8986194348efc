// Stand-in for TUIKit TUIConversation's TUIConversationLog (TUIKit is not served): logging.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.util.Log;

public final class TUIConversationLog {
    private TUIConversationLog() {}

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
