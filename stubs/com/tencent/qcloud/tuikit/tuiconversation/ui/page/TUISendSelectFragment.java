// Stand-in for TUIKit TUIConversation's TUISendSelectFragment (TUIKit is not served): lists the
// conversations; a tap sends the activity's "message" extra there and closes the screen.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class TUISendSelectFragment extends Fragment {
    private final ConversationRows rows = new ConversationRows(this::sendTo);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(rows);
        rows.reload();
        return list;
    }

    private void sendTo(V2TIMConversation c) {
        Activity activity = requireActivity();
        V2TIMMessage message = (V2TIMMessage) activity.getIntent().getSerializableExtra("message");
        if (message == null) return;
        V2TIMOfflinePushInfo push = new V2TIMOfflinePushInfo();
        push.setDesc(activity.getIntent().getStringExtra("offlineDesc"));
        V2TIMManager.getMessageManager().sendMessage(message, c.getUserID(), c.getGroupID(), 2, false, push,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {}

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
