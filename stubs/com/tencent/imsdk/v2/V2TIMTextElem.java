// Stand-in for the Tencent IM SDK's V2TIMTextElem (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTextElem implements Serializable {
    final String text;

    V2TIMTextElem(String text) { this.text = text; }

    public String getText() { return text; }
}
