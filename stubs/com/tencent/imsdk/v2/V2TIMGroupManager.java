// Stand-in for the Tencent IM SDK's V2TIMGroupManager (the IM SDK is not served and is native):
// the groups of the in-memory chat server.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {}

    /** Makes a group owned by the signed-in user; a null groupID gets a new one. */
    public void createGroup(String groupType, String groupID, String groupName,
                            List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        V2TIMGroupInfo g = new V2TIMGroupInfo();
        g.groupID = groupID != null && !groupID.isEmpty() ? groupID : "@TGS#" + (m.nextId++);
        g.groupType = groupType;
        g.groupName = groupName;
        g.owner = m.loginUser;
        g.members.add(m.loginUser);
        if (memberList != null) for (V2TIMCreateGroupMemberInfo i : memberList) g.members.add(i.userID);
        m.groups.put(g.groupID, g);
        V2TIMConversationManager cm = V2TIMManager.getConversationManager();
        cm.touch(cm.conversationOf(null, g.groupID));
        callback.onSuccess(g.groupID);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo g = V2TIMManager.getInstance().groups.get(id);
            out.add(g == null ? new V2TIMGroupInfoResult(10010, "group not found", null) : new V2TIMGroupInfoResult(0, "", g));
        }
        callback.onSuccess(out);
    }
}
