// Stand-in for the Tencent IM SDK's V2TIMMessage (the IM SDK is not served and is native): one
// message of the in-memory chat server.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID, sender, nickName, faceUrl, userID, groupID;
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    boolean self, read, excludedFromUnreadCount;

    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = elemType;
        m.textElem = textElem;
        m.customElem = customElem;
        m.excludedFromUnreadCount = excludedFromUnreadCount;
        return m;
    }

    public String getMsgID() { return msgID; }

    public String getSender() { return sender; }

    public String getNickName() { return nickName; }

    public String getFaceUrl() { return faceUrl; }

    /** The other party of a one-to-one message; null for a group message. */
    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public boolean isSelf() { return self; }

    public boolean isRead() { return read; }

    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }

    public void setExcludedFromUnreadCount(boolean excluded) { excludedFromUnreadCount = excluded; }
}
