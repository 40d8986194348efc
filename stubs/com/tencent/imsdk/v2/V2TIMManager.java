// Stand-in for the Tencent IM SDK's V2TIMManager (the IM SDK is not served and is native): the
// chat server for this one device, kept in memory (sign-in, users, conversations, messages,
// groups, listeners).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();

    String loginUser;
    final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    /** userID -> {nickName, faceUrl} */
    final Map<String, String[]> users = new HashMap<>();
    /** conversationID ("c2c_" + userID or "group_" + groupID) -> conversation, newest first */
    final LinkedHashMap<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    long nextId = 1;

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return MESSAGES; }

    public static V2TIMConversationManager getConversationManager() { return CONVERSATIONS; }

    public static V2TIMGroupManager getGroupManager() { return GROUPS; }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) addIMSDKListener(listener);
        return true;
    }

    public void unInitSDK() {
        loginUser = null;
        sdkListeners.clear();
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) { sdkListeners.remove(listener); }

    /** Signing in with another account starts from an empty store (the store is this device's). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(70001, "userID or userSig is empty");
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) clear();
        loginUser = userID;
        if (callback != null) callback.onSuccess();
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onConnectSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() { return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED; }

    public String getLoginUser() { return loginUser; }

    /** The server's user directory: the name and avatar shown for a user. */
    public void setUserInfo(String userID, String nickName, String faceUrl) {
        if (userID == null) return;
        String[] old = users.get(userID);
        users.put(userID, new String[]{nickName != null ? nickName : old != null ? old[0] : null,
                faceUrl != null ? faceUrl : old != null ? old[1] : null});
        V2TIMConversation c = conversations.get("c2c_" + userID);
        if (c != null && nickName != null) c.showName = nickName;
    }

    String nameOf(String userID) {
        String[] u = users.get(userID);
        return u != null && u[0] != null ? u[0] : userID;
    }

    String faceOf(String userID) {
        String[] u = users.get(userID);
        return u != null ? u[1] : null;
    }

    private void clear() {
        conversations.clear();
        messages.clear();
        groups.clear();
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
