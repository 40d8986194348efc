// Stand-in for the Tencent IM SDK's V2TIMSendCallback (the IM SDK is not served and is native).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
