// Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMOfflinePushInfo implements Serializable {
    private String desc;

    public void setDesc(String desc) { this.desc = desc; }

    public String getDesc() { return desc; }
}
