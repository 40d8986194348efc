// Stand-in for TUIKit TUIChat's MessageContentHolder (TUIKit is not served): a chat bubble whose
// content is the subclass's layout, inflated into msgContentFrame.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected FrameLayout msgContentFrame;

    /** itemView holds a FrameLayout msg_content_fl (or is one). */
    public MessageContentHolder(View itemView) {
        super(itemView);
        View frame = itemView.findViewById(R.id.msg_content_fl);
        msgContentFrame = frame instanceof FrameLayout ? (FrameLayout) frame : (FrameLayout) itemView;
        int layout = getVariableLayout();
        if (layout != 0) LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
