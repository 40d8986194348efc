/*
 * Binds a ticket message into a chat bubble that shows a title, a place line and a department/job
 * line, plus a detail link that opens the ticket screen. Values are read from the bean on each
 * bind. The link's click handler sends the ticket ID in an implicit intent. Its action is the host
 * app's package name plus ".OpenTicketDetail", so the activity that declares that action handles
 * it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TicketMessageBean;

public class TicketMessageHolder extends MessageContentHolder {

    public final static String TAG = TicketMessageHolder.class.getSimpleName();

    private final TextView tvTitle;
    private final TextView tvLocation;
    private final TextView tvJob;
    private final TextView tvViewDetail;

    public TicketMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvLocation = itemView.findViewById(R.id.tv_location);
        tvJob = itemView.findViewById(R.id.tv_job);
        tvViewDetail = itemView.findViewById(R.id.tv_view_detail);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.ticket_custom_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The empty defaults keep every label blank when the message is not a ticket bean.
        String title = "";
        String deptName = "";
        String jobName = "";
        String ticketId = "";
        String placeName = "";
        if (msg instanceof TicketMessageBean) {
            TicketMessageBean bean = (TicketMessageBean) msg;
            title = bean.getTitle();
            deptName = bean.getDeptName();
            jobName = bean.getJobName();
            ticketId = bean.getTicketId();
            bean.getTicketCode();
            placeName = bean.getPlaceName();
        }

        tvTitle.setText(title);
        tvLocation.setText("地点: " + placeName);
        // Department and job share one line, separated by a vertical bar.
        tvJob.setText("任务: " + deptName + " | " + jobName);

        msgContentFrame.setClickable(true);
        String targetTicketId = ticketId;
        tvViewDetail.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("ticketId", targetTicketId);
            // The intent is started from the application context rather than an activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(TUIChatService.getAppContext().getPackageName() + ".OpenTicketDetail");
            TUIChatService.getAppContext().startActivity(intent);
        });
    }
}
