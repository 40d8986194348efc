// Stand-in for TUIKit TUIChat's bean of a custom message of no known type (TUIKit is not served).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CustomMessageBean extends TUIMessageBean {
    @Override
    public String onGetDisplayString() { return "[自定义消息]"; }
}
