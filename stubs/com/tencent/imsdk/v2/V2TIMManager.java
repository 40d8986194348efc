// Stand-in for the Tencent IM SDK's V2TIMManager (the IM SDK is not served and is native): the
// signed-in account's conversations, messages and groups on this device, kept in memory and in
// step with the chat server (the back-end stand-in's chat part, see V2TIMServer): signing in
// loads them, and while signed in the server is asked every 1.5 s for what arrived.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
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

    String loginUser, loginSig, pendingUser;
    /** Counts sign-ins: a sync loop of an older one stops. */
    private volatile int session;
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
        session++;
        sdkListeners.clear();
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) { sdkListeners.remove(listener); }

    /**
     * Signs in with the chat server: the store is filled with the account's conversations from
     * the server, then kept in step with it. Calls back later on the main thread.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(70001, "userID or userSig is empty");
            return;
        }
        if (userID.equals(loginUser) && userSig.equals(loginSig)) {
            V2TIMServer.later(() -> { if (callback != null) callback.onSuccess(); });
            return;
        }
        int my = ++session;
        loginUser = null;
        pendingUser = userID;
        Thread sync = new Thread(() -> syncLoop(my, userID, userSig, callback), "imsdk-sync");
        sync.setDaemon(true);
        sync.start();
    }

    /** The first answer signs in; then every 1.5 s what came after the last sequence number arrives. */
    private void syncLoop(int my, String userID, String userSig, V2TIMCallback callback) {
        long after = 0;
        boolean signedIn = false;
        while (session == my) {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("after", after);
                JsonObject data = V2TIMServer.call("im/sync", userID, userSig, body).getAsJsonObject();
                boolean first = !signedIn;
                signedIn = true;
                for (JsonElement e : data.getAsJsonArray("messages")) after = Math.max(after, e.getAsJsonObject().get("seq").getAsLong());
                V2TIMServer.later(() -> {
                    if (session != my) return;
                    if (first) {
                        clear();
                        loginUser = userID;
                        loginSig = userSig;
                        pendingUser = null;
                    }
                    MESSAGES.arrived(data, !first);
                    if (first) {
                        if (callback != null) callback.onSuccess();
                        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onConnectSuccess();
                    }
                });
            } catch (IOException | RuntimeException e) {
                if (!signedIn) {
                    int code = e instanceof IOException ? V2TIMServer.codeOf((IOException) e) : 6010;
                    V2TIMServer.later(() -> {
                        if (session != my) return;
                        pendingUser = null;
                        if (callback != null) callback.onError(code, e.getMessage());
                    });
                    return;
                }
            }
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void logout(V2TIMCallback callback) {
        session++;
        loginUser = null;
        loginSig = null;
        pendingUser = null;
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : pendingUser != null ? V2TIM_STATUS_LOGINING : V2TIM_STATUS_LOGOUT;
    }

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
