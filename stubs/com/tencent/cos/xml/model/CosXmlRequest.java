// Stand-in for the Tencent COS SDK's CosXmlRequest (the COS SDK is not served): bucket and key of one call.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket, cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
