// Stand-in for TUIKit TUIChat's MessageProperties (TUIKit is not served): the chat's display
// settings, one instance.
package com.tencent.qcloud.tuikit.tuichat.bean;

public final class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private MessageProperties() {}

    public static MessageProperties getInstance() { return INSTANCE; }
}
