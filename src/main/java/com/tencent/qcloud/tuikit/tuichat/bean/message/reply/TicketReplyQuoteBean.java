/*
 * Keeps the title, place, job and department copied from a quoted ticket message, so a reply can
 * show a preview of it. It names TicketReplyQuoteView as the view that draws this preview. The
 * fields are filled only by onProcessReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TicketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TicketReplyQuoteView;

public class TicketReplyQuoteBean extends TUIReplyQuoteBean {
    private String location;
    private String jobName;
    private String serviceName;
    private String title;

    public String getJobName() {
        return jobName;
    }

    public String getLocation() {
        return location;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTitle() {
        return title;
    }
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TicketReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Only a TicketMessageBean fills the fields; other types leave them unchanged, which is
        // null if nothing was ever set.
        if (messageBean instanceof TicketMessageBean) {
            TicketMessageBean ticketMessageBean = (TicketMessageBean) messageBean;
            title = ticketMessageBean.getTitle();
            location = ticketMessageBean.getPlaceName();
            jobName = ticketMessageBean.getJobName();
            // The department name is stored under serviceName, and the ticket view shows it before
            // the job name.
            serviceName = ticketMessageBean.getDeptName();
        }
    }
}
