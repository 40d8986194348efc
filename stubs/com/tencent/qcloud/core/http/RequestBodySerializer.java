// Stand-in for the Tencent COS SDK's RequestBodySerializer (the COS SDK is not served): a request body of a content type.
package com.tencent.qcloud.core.http;

public class RequestBodySerializer {
    final String contentType;
    final String content;

    private RequestBodySerializer(String contentType, String content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBodySerializer string(String contentType, String content) {
        return new RequestBodySerializer(contentType, content);
    }
}
