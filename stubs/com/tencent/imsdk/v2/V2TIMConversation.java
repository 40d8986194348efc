// Stand-in for the Tencent IM SDK's V2TIMConversation (the IM SDK is not served and is native):
// a one-to-one or group conversation of the in-memory chat server.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID, userID, groupID, groupType, showName, faceUrl;
    int type, unreadCount;
    V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }

    public int getType() { return type; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getGroupType() { return groupType; }

    public String getShowName() { return showName; }

    public String getFaceUrl() { return faceUrl; }

    public int getUnreadCount() { return unreadCount; }

    public V2TIMMessage getLastMessage() { return lastMessage; }
}
