// Stand-in for TUIKit TUIConversation's TUIConversationFragment (TUIKit is not served): the list of
// the conversations of the V2TIMManager stand-in, newest first; a tap opens the chat. The title
// bar's right title and right button run the listeners set on it.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.List;

public class TUIConversationFragment extends Fragment {
    private View.OnClickListener onRightTitleClick;
    private View.OnClickListener onRightClick;
    private final ConversationRows rows = new ConversationRows(c -> ContactUtils.startChatActivity(
            c.getType() == V2TIMConversation.V2TIM_GROUP ? c.getGroupID() : c.getUserID(),
            c.getType() == V2TIMConversation.V2TIM_GROUP ? 2 : 1, c.getShowName(), c.getGroupType()));
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) { rows.reload(); }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) { rows.reload(); }
    };

    public void setOnRightTitleClickListener(View.OnClickListener listener) { onRightTitleClick = listener; }

    public void setOnRightClickListener(View.OnClickListener listener) { onRightClick = listener; }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        view.findViewById(R.id.conversation_right_title).setOnClickListener(v -> {
            if (onRightTitleClick != null) onRightTitleClick.onClick(v);
        });
        view.findViewById(R.id.conversation_right).setOnClickListener(v -> {
            if (onRightClick != null) onRightClick.onClick(v);
        });
        RecyclerView list = view.findViewById(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(rows);
        V2TIMManager.getConversationManager().addConversationListener(listener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        rows.reload();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDestroyView();
    }
}
