// Part of the TUIKit TUIConversation stand-in (TUIKit is not served): the rows of a conversation
// list (avatar, name, last message, unread count), filled from the V2TIMManager stand-in.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ConversationRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    interface OnClick { void onClick(V2TIMConversation conversation); }

    private final List<V2TIMConversation> items = new ArrayList<>();
    private final OnClick onClick;

    ConversationRows(OnClick onClick) { this.onClick = onClick; }

    void reload() {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                items.clear();
                items.addAll(result.getConversationList());
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_list_item, parent, false);
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        V2TIMConversation c = items.get(position);
        View v = holder.itemView;
        ((UserIconView) v.findViewById(R.id.iv_avatar)).setIconUrls(Collections.singletonList(c.getFaceUrl()));
        ((TextView) v.findViewById(R.id.tv_name)).setText(c.getShowName());
        ((TextView) v.findViewById(R.id.tv_remark)).setText(c.getLastMessage() == null ? ""
                : ChatMessageParser.getDisplayString(c.getLastMessage()));
        TextView unread = v.findViewById(R.id.conversation_unread);
        if (unread != null) {
            unread.setVisibility(c.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(c.getUnreadCount()));
        }
        v.setOnClickListener(x -> onClick.onClick(c));
    }

    @Override
    public int getItemCount() { return items.size(); }
}
