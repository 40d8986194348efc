// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }

    public int getLogLevel() { return logLevel; }
}
