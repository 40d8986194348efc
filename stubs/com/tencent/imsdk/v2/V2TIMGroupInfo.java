// Stand-in for the Tencent IM SDK's V2TIMGroupInfo (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupInfo {
    public static final int V2TIM_RECEIVE_MESSAGE = 0;

    String groupID, groupType, groupName, faceUrl, owner;
    int recvOpt = V2TIM_RECEIVE_MESSAGE;
    final List<String> members = new ArrayList<>();

    public String getGroupID() { return groupID; }

    public String getGroupType() { return groupType; }

    public String getGroupName() { return groupName; }

    public String getFaceUrl() { return faceUrl; }

    public String getOwner() { return owner; }

    public int getRecvOpt() { return recvOpt; }

    public int getMemberCount() { return members.size(); }
}
