// Stand-in for TUIKit TUIChat's TUIMessageBean (TUIKit is not served): a chat message as the chat
// screens show it, made from a V2TIMMessage. The fields are transient: subclasses are also turned
// into the JSON payload of custom messages.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIMessageBean {
    private transient V2TIMMessage v2TIMMessage;
    private transient int msgType;
    protected transient String extra;

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        msgType = message == null ? 0 : message.getElemType();
    }

    public void onProcessMessage(V2TIMMessage message) {}

    public abstract String onGetDisplayString();

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() { return null; }

    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }

    /** The element type of the message (1 text, 2 custom), 0 without one. */
    public int getMsgType() { return msgType; }

    public String getExtra() { return extra; }

    public String getId() { return v2TIMMessage == null ? null : v2TIMMessage.getMsgID(); }

    public String getSender() { return v2TIMMessage == null ? null : v2TIMMessage.getSender(); }

    public String getNickName() {
        if (v2TIMMessage == null) return null;
        String n = v2TIMMessage.getNickName();
        return n == null || n.isEmpty() ? v2TIMMessage.getSender() : n;
    }

    public String getFaceUrl() { return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl(); }

    public String getUserId() { return v2TIMMessage == null ? null : v2TIMMessage.getUserID(); }

    public String getGroupId() { return v2TIMMessage == null ? null : v2TIMMessage.getGroupID(); }

    public boolean isGroup() { return getGroupId() != null && !getGroupId().isEmpty(); }

    public boolean isSelf() { return v2TIMMessage != null && v2TIMMessage.isSelf(); }

    public long getMessageTime() { return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp(); }
}
