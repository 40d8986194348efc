// Stand-in for TUIKit TUIChat's TUIReplyQuoteView (TUIKit is not served): the view of a quoted
// message, inflated from the subclass's layout.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIReplyQuoteView extends FrameLayout {
    public TUIReplyQuoteView(Context context) {
        super(context);
        int layout = getLayoutResourceId();
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true);
    }

    public abstract int getLayoutResourceId();

    public abstract void setSelf(boolean isSelf);

    public abstract void onDrawReplyQuote(TUIReplyQuoteBean replyQuoteBean);
}
