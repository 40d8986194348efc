// Stand-in for TUIKit's TUILogin (the Tencent IM SDK and TUIKit are not served): the IM sign-in
// state of this one device, kept in memory (the sign-in itself goes to the V2TIMManager stand-in).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.HashMap;
import java.util.Map;

public final class TUILogin {
    private static String loginUser;
    private static Context appContext;
    private static final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            Map<String, Object> param = new HashMap<>();
            param.put("totalUnreadCount", totalUnreadCount);
            TUICore.notifyEvent("eventTotalUnreadCount", "unreadCountChanged", param);
        }
    };

    private TUILogin() {}

    /** Starts the SDK; the conversation service reports the total unread count as a TUICore event. */
    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        appContext = context.getApplicationContext();
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        return V2TIMManager.getInstance().initSDK(appContext, sdkAppId, config, listener);
    }

    public static Context getAppContext() { return appContext; }

    public static void setAppContext(Context context) {
        if (appContext == null && context != null) appContext = context.getApplicationContext();
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        if (userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(70001, "userSig is empty");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loginUser = userId;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(V2TIMCallback callback) {
        loginUser = null;
        V2TIMManager.getInstance().logout(callback);
    }

    public static boolean isUserLogined() { return loginUser != null; }

    public static String getLoginUser() { return loginUser; }
}
