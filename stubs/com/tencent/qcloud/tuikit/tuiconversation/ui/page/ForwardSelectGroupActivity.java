// Stand-in for TUIKit's ForwardSelectGroupActivity (TUIKit is not served), in its "create a new
// chat" use: pick people of the one-to-one conversations, name the group, and the group chat opens.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

public class ForwardSelectGroupActivity extends BaseLightActivity {
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<V2TIMConversation> people = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forward_select_group_activity);
        LinearLayout list = findViewById(R.id.group_member_list);
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    if (c.getType() != V2TIMConversation.V2TIM_C2C) continue;
                    CheckBox box = new CheckBox(ForwardSelectGroupActivity.this);
                    box.setText(c.getShowName());
                    list.addView(box);
                    boxes.add(box);
                    people.add(c);
                }
            }

            @Override
            public void onError(int code, String desc) {}
        });
        findViewById(R.id.group_create_btn).setOnClickListener(v -> create());
    }

    private void create() {
        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < boxes.size(); i++) {
            if (!boxes.get(i).isChecked()) continue;
            V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
            m.setUserID(people.get(i).getUserID());
            members.add(m);
            if (names.length() > 0) names.append("、");
            names.append(people.get(i).getShowName());
        }
        if (members.isEmpty()) {
            Toast.makeText(this, "请选择群成员", Toast.LENGTH_SHORT).show();
            return;
        }
        String input = ((EditText) findViewById(R.id.group_name_input)).getText().toString().trim();
        String name = TextUtils.isEmpty(input) ? names.toString() : input;
        V2TIMManager.getGroupManager().createGroup("Work", null, name, members, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                ContactUtils.startChatActivity(groupID, 2, name, "Work");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ForwardSelectGroupActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
