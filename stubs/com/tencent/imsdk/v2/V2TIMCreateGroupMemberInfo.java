// Stand-in for the Tencent IM SDK's V2TIMCreateGroupMemberInfo (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    String userID;

    public void setUserID(String userID) { this.userID = userID; }

    public String getUserID() { return userID; }
}
