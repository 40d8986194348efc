// Stand-in for the Tencent IM SDK's V2TIMMessageManager (the IM SDK is not served and is native):
// the messages of the in-memory chat server. deliver() is the server's side: a message from
// another user arriving on this device.
package com.tencent.imsdk.v2;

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

    /** Stores a copy of the message in the conversation with receiver (or groupID) as sent by the signed-in user. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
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
        V2TIMMessage sent = message.copy();
        sent.sender = m.loginUser;
        sent.nickName = m.nameOf(m.loginUser);
        sent.faceUrl = m.faceOf(m.loginUser);
        sent.userID = group ? null : receiver;
        sent.groupID = group ? groupID : null;
        sent.self = true;
        sent.read = true;
        store(sent);
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(sent);
        }
        return sent.msgID;
    }

    /**
     * The server's side: a message from senderID (to this user, or to groupID) arrives on this
     * device; it is unread and the listeners hear of it.
     */
    public void deliver(String senderID, String senderName, String groupID, V2TIMMessage message) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (senderName != null) m.setUserInfo(senderID, senderName, null);
        V2TIMMessage in = message.copy();
        in.sender = senderID;
        in.nickName = m.nameOf(senderID);
        in.faceUrl = m.faceOf(senderID);
        boolean group = groupID != null && !groupID.isEmpty();
        in.userID = group ? null : senderID;
        in.groupID = group ? groupID : null;
        store(in);
        V2TIMManager.onMain(() -> {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) l.onRecvNewMessage(in);
        });
    }

    private void store(V2TIMMessage msg) {
        V2TIMManager m = V2TIMManager.getInstance();
        msg.msgID = "msg-" + (m.nextId++);
        msg.timestamp = System.currentTimeMillis() / 1000;
        V2TIMConversationManager cm = V2TIMManager.getConversationManager();
        V2TIMConversation c = cm.conversationOf(msg.userID, msg.groupID);
        m.messages.get(c.conversationID).add(msg);
        c.lastMessage = msg;
        if (!msg.self && !msg.excludedFromUnreadCount) c.unreadCount++;
        cm.touch(c);
    }

    /** Up to count messages before lastMsg (all when null), oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(history("c2c_" + userID, count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(history("group_" + groupID, count, lastMsg));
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
        }
        if (callback != null) callback.onSuccess();
    }
}
