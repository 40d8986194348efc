// Stand-in for TUIKit TUIChat's chat screen (TUIKit is not served): the messages of one
// conversation of the V2TIMManager stand-in, oldest first, and a box to send text. Extras: chatId,
// chatName, chatType (1 one-to-one, 2 group), groupType.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

public abstract class TUIBaseChatActivity extends BaseLightActivity {
    protected String chatId;
    protected boolean isGroup;
    private final List<TUIMessageBean> items = new ArrayList<>();
    private final List<Class<?>> holderTypes = new ArrayList<>();
    private RecyclerView list;
    private final RecyclerView.Adapter<MessageContentHolder> adapter = new RecyclerView.Adapter<MessageContentHolder>() {
        @Override
        public int getItemViewType(int position) {
            TUIMessageBean bean = items.get(position);
            // Only text and the custom message types listed in TUIChatService get their own holder
            // here, and every other message is drawn as text through TextHolder, unlike TUIKit's
            // chat, which draws images, voice, video and files with holders of their own.
            Class<?> holder = bean instanceof TextMessageBean ? null
                    : TUIChatService.getMessageHolderClass(ChatMessageParser.businessIdOf(bean.getV2TIMMessage()));
            if (holder == null) return 0;
            if (!holderTypes.contains(holder)) holderTypes.add(holder);
            return holderTypes.indexOf(holder) + 1;
        }

        @NonNull
        @Override
        public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
            if (viewType == 0) return new TextHolder(item);
            try {
                return (MessageContentHolder) holderTypes.get(viewType - 1).getConstructor(View.class).newInstance(item);
            } catch (ReflectiveOperationException e) {
                return new TextHolder(item);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
            TUIMessageBean bean = items.get(position);
            TextView sender = holder.itemView.findViewById(R.id.chat_sender_name);
            sender.setText(bean.getNickName());
            sender.setVisibility(bean.isSelf() ? View.GONE : View.VISIBLE);
            ((android.widget.LinearLayout) holder.itemView).setGravity(bean.isSelf() ? Gravity.END : Gravity.START);
            holder.layoutVariableViews(bean, position);
        }

        @Override
        public int getItemCount() { return items.size(); }
    };

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (TextUtils.equals(chatId, isGroup ? msg.getGroupID() : msg.getUserID())) reload();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chatId = getIntent().getStringExtra("chatId");
        isGroup = getIntent().getIntExtra("chatType", 1) == 2;
        String chatName = getIntent().getStringExtra("chatName");
        if (!isGroup) V2TIMManager.getInstance().setUserInfo(chatId, chatName, null);
        ((TextView) findViewById(R.id.chat_title)).setText(TextUtils.isEmpty(chatName) ? chatId : chatName);
        list = findViewById(R.id.chat_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.chat_message_input);
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> send(input));
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }

    private void send(EditText input) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(msg, isGroup ? null : chatId, isGroup ? chatId : null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {}

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        input.setText("");
                        reload();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(TUIBaseChatActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void reload() {
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                items.clear();
                for (V2TIMMessage m : messages) items.add(ChatMessageParser.parseMessage(m));
                adapter.notifyDataSetChanged();
                if (!items.isEmpty()) list.scrollToPosition(items.size() - 1);
            }

            @Override
            public void onError(int code, String desc) {}
        };
        if (isGroup) {
            // The whole history comes in one call with a count of Integer.MAX_VALUE, unlike
            // TUIKit's chat, which loads older messages a page at a time as the list is scrolled
            // back.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, Integer.MAX_VALUE, null, cb);
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, null);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, Integer.MAX_VALUE, null, cb);
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
        }
    }

    /** A text message (or one of no known type) as plain text. */
    static class TextHolder extends MessageContentHolder {
        TextHolder(View itemView) { super(itemView); }

        @Override
        public int getVariableLayout() { return R.layout.chat_text_message_layout; }

        @Override
        public void layoutVariableViews(TUIMessageBean msg, int position) {
            ((TextView) itemView.findViewById(R.id.chat_message_text)).setText(msg.onGetDisplayString());
        }
    }
}
