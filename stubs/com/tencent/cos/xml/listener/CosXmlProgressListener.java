// Stand-in for the Tencent COS SDK's CosXmlProgressListener (the COS SDK is not served).
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
