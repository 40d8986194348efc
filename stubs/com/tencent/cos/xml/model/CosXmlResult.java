// Stand-in for the Tencent COS SDK's CosXmlResult (the COS SDK is not served): the stored object's address.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
