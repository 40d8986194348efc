// Stand-in for the Tencent IM SDK's V2TIMGroupInfoResult (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    final int resultCode;
    final String resultMessage;
    final V2TIMGroupInfo groupInfo;

    V2TIMGroupInfoResult(int code, String message, V2TIMGroupInfo info) {
        resultCode = code;
        resultMessage = message;
        groupInfo = info;
    }

    public int getResultCode() { return resultCode; }

    public String getResultMessage() { return resultMessage; }

    public V2TIMGroupInfo getGroupInfo() { return groupInfo; }
}
