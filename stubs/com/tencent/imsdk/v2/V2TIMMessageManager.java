// Stand-in for the Tencent IM SDK's V2TIMMessageManager (the IM SDK is not served and is native):
// the messages of the signed-in account: sent through the chat server (V2TIMServer), and those the
// server hands over arriving on this device.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {}

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { listeners.remove(listener); }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /**
     * Sends the message through the chat server to receiver (or groupID); a copy is stored in the
     * conversation as sent by the signed-in user. Calls back later on the main thread.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored here, while the SDK uses them
        // to rank the message, to keep it from receivers who are offline and to send it to them as
        // an offline push.
        V2TIMManager m = V2TIMManager.getInstance();
        boolean group = groupID != null && !groupID.isEmpty();
        if (m.loginUser == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return null;
        }
        if (!group && (receiver == null || receiver.isEmpty()) || group && !m.groups.containsKey(groupID)) {
            if (callback != null) callback.onError(6017, "invalid receiver");
            return null;
        }
        String user = m.loginUser, sig = m.loginSig, msgID = user + "-" + System.currentTimeMillis() + "-" + (m.nextId++);
        JsonObject body = new JsonObject();
        body.addProperty("msgID", msgID);
        body.addProperty(group ? "groupID" : "receiver", group ? groupID : receiver);
        body.addProperty("elemType", message.elemType);
        if (message.textElem != null) body.addProperty("text", message.textElem.getText());
        // Custom data travels as a UTF-8 string, so bytes that are not valid UTF-8 come back
        // altered, unlike the SDK, which keeps the custom bytes as given.
        if (message.customElem != null) body.addProperty("data", new String(message.customElem.getData(), StandardCharsets.UTF_8));
        V2TIMServer.CALLS.execute(() -> {
            try {
                JsonObject sent = V2TIMServer.call("im/send", user, sig, body).getAsJsonObject();
                V2TIMServer.later(() -> {
                    V2TIMMessage stored = known(msgID);
                    if (stored == null) store(stored = fromServer(sent));
                    if (callback != null) {
                        callback.onProgress(100);
                        callback.onSuccess(stored);
                    }
                });
            } catch (IOException | RuntimeException e) {
                int code = e instanceof IOException ? V2TIMServer.codeOf((IOException) e) : 6010;
                V2TIMServer.later(() -> { if (callback != null) callback.onError(code, e.getMessage()); });
            }
        });
        return msgID;
    }

    /**
     * What the chat server handed over (its "im/sync" answer): the groups of this user, then the
     * messages not yet on this device; with notify the listeners hear of each new one.
     */
    void arrived(JsonObject data, boolean notify) {
        V2TIMManager m = V2TIMManager.getInstance();
        for (JsonElement e : data.getAsJsonArray("groups")) {
            JsonObject o = e.getAsJsonObject();
            V2TIMGroupInfo g = m.groups.computeIfAbsent(V2TIMServer.str(o, "groupID"), k -> new V2TIMGroupInfo());
            g.groupID = V2TIMServer.str(o, "groupID");
            g.groupType = V2TIMServer.str(o, "groupType");
            g.groupName = V2TIMServer.str(o, "groupName");
            g.owner = V2TIMServer.str(o, "owner");
            g.members.clear();
            for (JsonElement id : o.getAsJsonArray("members")) g.members.add(id.getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("messages")) {
            V2TIMMessage in = fromServer(e.getAsJsonObject());
            if (known(in.msgID) != null) continue;
            m.setUserInfo(in.sender, in.nickName, in.faceUrl);
            store(in);
            if (notify) for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) l.onRecvNewMessage(in);
        }
    }

    private V2TIMMessage fromServer(JsonObject o) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = V2TIMServer.str(o, "msgID");
        msg.timestamp = o.get("timestamp").getAsLong();
        msg.sender = V2TIMServer.str(o, "sender");
        msg.nickName = V2TIMServer.str(o, "nickName");
        msg.faceUrl = V2TIMServer.str(o, "faceUrl");
        msg.userID = V2TIMServer.str(o, "userID");
        msg.groupID = V2TIMServer.str(o, "groupID");
        msg.elemType = o.get("elemType").getAsInt();
        String text = V2TIMServer.str(o, "text"), data = V2TIMServer.str(o, "data");
        if (text != null) msg.textElem = new V2TIMTextElem(text);
        if (data != null) msg.customElem = new V2TIMCustomElem(data.getBytes(StandardCharsets.UTF_8));
        msg.self = o.get("self").getAsBoolean();
        msg.read = o.get("read").getAsBoolean();
        return msg;
    }

    private V2TIMMessage known(String msgID) {
        for (List<V2TIMMessage> list : V2TIMManager.getInstance().messages.values())
            for (V2TIMMessage msg : list) if (msg.msgID.equals(msgID)) return msg;
        return null;
    }

    private void store(V2TIMMessage msg) {
        V2TIMManager m = V2TIMManager.getInstance();
        V2TIMConversationManager cm = V2TIMManager.getConversationManager();
        V2TIMConversation c = cm.conversationOf(msg.userID, msg.groupID);
        m.messages.get(c.conversationID).add(msg);
        c.lastMessage = msg;
        if (!msg.read && !msg.excludedFromUnreadCount) c.unreadCount++;
        cm.touch(c);
    }

    /** Up to count messages before lastMsg (all when null), oldest first. Calls back later on the main thread. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Only messages already stored on this device are read, where the SDK can also fetch older
        // messages from the server.
        List<V2TIMMessage> found = history("c2c_" + userID, count, lastMsg);
        V2TIMServer.later(() -> callback.onSuccess(found));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> found = history("group_" + groupID, count, lastMsg);
        V2TIMServer.later(() -> callback.onSuccess(found));
    }

    private List<V2TIMMessage> history(String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> all = V2TIMManager.getInstance().messages.get(conversationID);
        if (all == null) return new ArrayList<>();
        int end = all.size();
        if (lastMsg != null) for (int i = 0; i < all.size(); i++) if (all.get(i).msgID.equals(lastMsg.msgID)) end = i;
        return new ArrayList<>(all.subList(Math.max(0, end - count), end));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) { markRead("c2c_" + userID, callback); }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) { markRead("group_" + groupID, callback); }

    private void markRead(String conversationID, V2TIMCallback callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        V2TIMConversation c = m.conversations.get(conversationID);
        if (c != null && c.unreadCount > 0) {
            for (V2TIMMessage msg : m.messages.get(conversationID)) msg.read = true;
            c.unreadCount = 0;
            V2TIMManager.getConversationManager().touchInPlace(c);
            String user = m.loginUser, sig = m.loginSig;
            JsonObject body = new JsonObject();
            body.addProperty("conversationID", conversationID);
            V2TIMServer.CALLS.execute(() -> {
                try {
                    V2TIMServer.call("im/read", user, sig, body);
                } catch (IOException | RuntimeException ignored) {
                    // the server keeps it unread; this device has it read
                }
            });
        }
        // Success is reported at once, on the calling thread and before the server answers, and a
        // failed server call is never reported, unlike the SDK, whose callbacks come later on the
        // main thread.
        if (callback != null) callback.onSuccess();
    }
}
