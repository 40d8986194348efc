// Stand-in for the Tencent IM SDK's V2TIMGroupManager (the IM SDK is not served and is native):
// the groups of the signed-in account, made on the chat server (V2TIMServer).
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {}

    /** Makes a group owned by the signed-in user on the server; a null groupID gets a new one. Calls back later on the main thread. */
    public void createGroup(String groupType, String groupID, String groupName,
                            List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("groupType", groupType);
        body.addProperty("groupID", groupID);
        body.addProperty("groupName", groupName);
        JsonArray members = new JsonArray();
        if (memberList != null) for (V2TIMCreateGroupMemberInfo i : memberList) members.add(i.userID);
        body.add("members", members);
        String user = m.loginUser, sig = m.loginSig;
        V2TIMServer.CALLS.execute(() -> {
            try {
                String id = V2TIMServer.call("im/createGroup", user, sig, body).getAsString();
                V2TIMServer.later(() -> {
                    V2TIMGroupInfo g = new V2TIMGroupInfo();
                    g.groupID = id;
                    g.groupType = groupType;
                    g.groupName = groupName;
                    g.owner = user;
                    g.members.add(user);
                    for (int i = 0; i < members.size(); i++) if (!g.members.contains(members.get(i).getAsString())) g.members.add(members.get(i).getAsString());
                    m.groups.put(id, g);
                    V2TIMConversationManager cm = V2TIMManager.getConversationManager();
                    cm.touch(cm.conversationOf(null, id));
                    callback.onSuccess(id);
                });
            } catch (IOException | RuntimeException e) {
                int code = e instanceof IOException ? V2TIMServer.codeOf((IOException) e) : 6010;
                V2TIMServer.later(() -> callback.onError(code, e.getMessage()));
            }
        });
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        // Only groups already in the local store are found, and the answer comes at once on the
        // calling thread, while the IM SDK asks the server and calls back later on the main
        // thread.
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo g = V2TIMManager.getInstance().groups.get(id);
            out.add(g == null ? new V2TIMGroupInfoResult(10010, "group not found", null) : new V2TIMGroupInfoResult(0, "", g));
        }
        callback.onSuccess(out);
    }
}
