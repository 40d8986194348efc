/*
 * Draws the preview of a quoted name card inside a reply, using a name label and an avatar icon.
 * Both views are looked up once in the constructor and filled by onDrawReplyQuote from a
 * NameCardReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.NameCardReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.util.ArrayList;
import java.util.List;

public class NameCardReplyQuoteView extends TUIReplyQuoteView {
    private final TextView tvName;
    private final UserIconView ivAvatar;

    public NameCardReplyQuoteView(Context context) {
        super(context);
        tvName = findViewById(R.id.tv_name);
        ivAvatar = findViewById(R.id.iv_avatar);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.name_card_reply_message_layout;
    }

    @Override
    public void setSelf(boolean isSelf) {

    }

    @Override
    public void onDrawReplyQuote(TUIReplyQuoteBean replyQuoteBean) {
        // If the bean is of another type, the name and avatar from the last draw stay on screen.
        if (replyQuoteBean instanceof NameCardReplyQuoteBean) {
            tvName.setText(((NameCardReplyQuoteBean) replyQuoteBean).getName());
            // UserIconView takes a list of icon sources, so the single avatar is wrapped in a
            // one-element list. A null avatar is still added as that element.
            List<Object> iconUrlList = new ArrayList<>();
            iconUrlList.add(((NameCardReplyQuoteBean) replyQuoteBean).getIcon());

            ivAvatar.setIconUrls(iconUrlList);
        }
    }
}
