// Stand-in for the Tencent COS SDK's QCloudServiceException (the COS SDK is not served): an error reply of the server.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    public QCloudServiceException(String message) { super(message); }
}
