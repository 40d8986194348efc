// Stand-in for TUIKit TUIChat's TextMessageBean (TUIKit is not served): a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text = "";

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message != null && message.getTextElem() != null) text = message.getTextElem().getText();
    }

    @Override
    public String onGetDisplayString() { return text; }

    public String getText() { return text; }
}
