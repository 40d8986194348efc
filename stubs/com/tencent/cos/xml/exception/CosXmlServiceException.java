// Stand-in for the Tencent COS SDK's CosXmlServiceException (the COS SDK is not served).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class CosXmlServiceException extends QCloudServiceException {
    public CosXmlServiceException(String message) { super(message); }
}
