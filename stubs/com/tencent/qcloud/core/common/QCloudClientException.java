// Stand-in for the Tencent COS SDK's QCloudClientException (the COS SDK is not served).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) { super(message); }
    public QCloudClientException(Throwable cause) { super(cause); }
    public QCloudClientException(String message, Throwable cause) { super(message, cause); }
}
