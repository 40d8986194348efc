// Stand-in for the Tencent COS SDK's HttpResult (the COS SDK is not served): status and text of a reply.
package com.tencent.qcloud.core.http;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class HttpResult<T> {
    private final int code;
    private final String message;
    private final T content;

    HttpResult(int code, String message, T content) {
        this.code = code;
        this.message = message;
        this.content = content;
    }

    public int code() { return code; }
    public String message() { return message; }
    public T content() { return content; }
    public boolean isSuccessful() { return code >= 200 && code < 300; }

    public QCloudServiceException asException() {
        return new QCloudServiceException("HTTP " + code + " " + message);
    }

    @Override public String toString() { return "HttpResult(" + code + " " + message + ")"; }
}
