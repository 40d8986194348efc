// Stand-in for TUIKit's TUILogin (the Tencent IM SDK and TUIKit are not served): the IM sign-in
// state of this one device, kept in memory.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMCallback;

public final class TUILogin {
    private static String loginUser;

    private TUILogin() {}

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        if (userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(70001, "userSig is empty");
            return;
        }
        loginUser = userId;
        if (callback != null) callback.onSuccess();
    }

    public static void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public static boolean isUserLogined() { return loginUser != null; }

    public static String getLoginUser() { return loginUser; }
}
