// Stand-in for TUIKit's TUICore (TUIKit is not served): starts the TUIKit screens registered under
// their simple names, and passes events between the parts of the chat stand-in.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, String> activities = new HashMap<>();
    private static final Map<String, List<ITUINotification>> events = new HashMap<>();

    static {
        activities.put("TUIC2CChatActivity", "com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity");
        activities.put("TUIGroupChatActivity", "com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity");
        activities.put("TUISendSelectActivity", "com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUISendSelectActivity");
        activities.put("ForwardSelectGroupActivity", "com.tencent.qcloud.tuikit.tuiconversation.ui.page.ForwardSelectGroupActivity");
    }

    private TUICore() {}

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param, -1);
    }

    /** starter is an Activity or a Fragment (for a result when requestCode >= 0) or null (the app context). */
    @SuppressWarnings("deprecation")
    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        String name = activities.get(activityName);
        Context context = starter instanceof Context ? (Context) starter
                : starter instanceof Fragment ? ((Fragment) starter).getContext() : TUILogin.getAppContext();
        if (name == null || context == null) {
            Log.e(TAG, "no activity registered as " + activityName);
            return;
        }
        TUILogin.setAppContext(context);
        Intent intent = new Intent();
        intent.setClassName(context, name);
        if (param != null) intent.putExtras(param);
        if (starter instanceof Activity) {
            ((Activity) starter).startActivityForResult(intent, requestCode);
        } else if (starter instanceof Fragment) {
            ((Fragment) starter).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.computeIfAbsent(key + "/" + subKey, k -> new ArrayList<>());
        if (!list.contains(notification)) list.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list != null) list.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list == null) return;
        for (ITUINotification n : new ArrayList<>(list)) n.onNotifyEvent(key, subKey, param);
    }
}
