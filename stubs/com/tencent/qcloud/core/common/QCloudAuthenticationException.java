// Stand-in for the Tencent COS SDK's QCloudAuthenticationException (the COS SDK is not served).
package com.tencent.qcloud.core.common;

public class QCloudAuthenticationException extends Exception {
    public QCloudAuthenticationException(String message) { super(message); }
}
