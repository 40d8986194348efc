// Stand-in for the Tencent IM SDK's V2TIMConversationManager (the IM SDK is not served and is
// native): the conversations of the in-memory chat server.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();

    V2TIMConversationManager() {}

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) { listeners.remove(listener); }

    /** Conversations with the newest message first, from index nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        // Here, as in getConversation and getTotalUnreadMessageCount, the callback runs at once on
        // the calling thread, while the IM SDK answers later, on the main thread.
        List<V2TIMConversation> all = new ArrayList<>(V2TIMManager.getInstance().conversations.values());
        Collections.reverse(all);
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation c = V2TIMManager.getInstance().conversations.get(conversationID);
        if (c == null) callback.onError(6013, "conversation not found");
        else callback.onSuccess(c);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(total());
    }

    long total() {
        long n = 0;
        for (V2TIMConversation c : V2TIMManager.getInstance().conversations.values()) n += c.unreadCount;
        return n;
    }

    /** The conversation a message belongs to, made when it is the first one. */
    V2TIMConversation conversationOf(String userID, String groupID) {
        V2TIMManager m = V2TIMManager.getInstance();
        String id = groupID != null && !groupID.isEmpty() ? "group_" + groupID : "c2c_" + userID;
        V2TIMConversation c = m.conversations.get(id);
        if (c == null) {
            c = new V2TIMConversation();
            c.conversationID = id;
            if (id.startsWith("group_")) {
                V2TIMGroupInfo g = m.groups.get(groupID);
                c.type = V2TIMConversation.V2TIM_GROUP;
                c.groupID = groupID;
                c.groupType = g != null ? g.groupType : "Work";
                c.showName = g != null ? g.groupName : groupID;
                c.faceUrl = g != null ? g.faceUrl : null;
            } else {
                c.type = V2TIMConversation.V2TIM_C2C;
                c.userID = userID;
                c.showName = m.nameOf(userID);
                c.faceUrl = m.faceOf(userID);
            }
            m.messages.put(id, new ArrayList<>());
        }
        return c;
    }

    /** Puts the conversation first (newest) and tells the listeners. */
    void touch(V2TIMConversation c) {
        V2TIMManager m = V2TIMManager.getInstance();
        boolean isNew = m.conversations.remove(c.conversationID) == null;
        m.conversations.put(c.conversationID, c);
        tell(c, isNew);
    }

    /** Tells the listeners of a change that keeps the order (read state). */
    void touchInPlace(V2TIMConversation c) { tell(c, false); }

    private void tell(V2TIMConversation c, boolean isNew) {
        long total = total();
        List<V2TIMConversation> one = Collections.singletonList(c);
        V2TIMManager.onMain(() -> {
            for (V2TIMConversationListener l : new ArrayList<>(listeners)) {
                if (isNew) l.onNewConversation(one);
                else l.onConversationChanged(one);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }
}
