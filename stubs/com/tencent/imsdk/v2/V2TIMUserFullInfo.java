// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String userID, nickName, faceUrl;

    public String getUserID() { return userID; }

    public String getNickName() { return nickName; }

    public String getFaceUrl() { return faceUrl; }

    @Override
    public String toString() { return "V2TIMUserFullInfo(" + userID + ", " + nickName + ")"; }
}
