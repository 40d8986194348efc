// Stand-in for TUIKit TUIChat's TUIReplyQuoteBean (TUIKit is not served): what a reply shows of the
// message it quotes.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

public abstract class TUIReplyQuoteBean {
    private TUIMessageBean messageBean;

    public void setMessageBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
        onProcessReplyQuoteBean(messageBean);
    }

    public TUIMessageBean getMessageBean() { return messageBean; }

    public abstract Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass();

    public abstract void onProcessReplyQuoteBean(TUIMessageBean messageBean);
}
