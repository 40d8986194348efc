/*
 * Draws the preview of a quoted ticket inside a reply. It shows the place on one label, and the
 * department and job on a second label, both read from a TicketReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TicketReplyQuoteBean;

public class TicketReplyQuoteView extends TUIReplyQuoteView {
    private View ticketMessageLayout;
    private final TextView tvLocation;
    private final TextView tvJob;

    public TicketReplyQuoteView(Context context) {
        super(context);
        ticketMessageLayout = findViewById(R.id.ticket_message_layout);
        tvLocation = findViewById(R.id.tv_location);
        tvJob = findViewById(R.id.tv_job);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.ticket_reply_custom_message_layout;
    }

    @Override
    public void setSelf(boolean isSelf) {

    }

    @Override
    public void onDrawReplyQuote(TUIReplyQuoteBean replyQuoteBean) {
        // The layout is made visible before the type check. So it shows even when the bean is not
        // a ticket, and the labels then keep their old text.
        ticketMessageLayout.setVisibility(VISIBLE);
            if (replyQuoteBean instanceof TicketReplyQuoteBean) {
                tvLocation.setText("地点: "+((TicketReplyQuoteBean) replyQuoteBean).getLocation());
                // The department comes first, then the job, joined by " | ". For example, "IT" and
                // "Repair" give "任务: IT | Repair". A null part appears as the text "null" through
                // string concatenation.
                String task = "任务: "+((TicketReplyQuoteBean) replyQuoteBean).getServiceName()
                        + " | " +
                ((TicketReplyQuoteBean) replyQuoteBean).getJobName();
                tvJob.setText(task);


        }
    }
}
