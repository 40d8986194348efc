/*
 * Holds the name, user id and avatar copied from a quoted name-card message, so a reply can show a
 * preview of that card. It names NameCardReplyQuoteView as the view that draws the preview. The
 * three fields stay null until onProcessReplyQuoteBean is given a NameCardMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.NameCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.NameCardReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

public class NameCardReplyQuoteBean extends TUIReplyQuoteBean {
    private String name;
    private String userId_;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
    public String getUserId_() {
        return userId_;
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return NameCardReplyQuoteView.class;
    }
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Any other message type is ignored, and earlier values stay as they were.
        if (messageBean instanceof NameCardMessageBean) {
            NameCardMessageBean nameCardMessageBean = (NameCardMessageBean) messageBean;
            name = nameCardMessageBean.getName();
            userId_ = nameCardMessageBean.getUserId_();
            icon = nameCardMessageBean.getAvatar();
        }
    }


}
