// Stand-in for the Tencent COS SDK's QCloudHttpClient (the COS SDK is not served): runs an HttpRequest with OkHttp and returns the reply text.
package com.tencent.qcloud.core.http;

import com.tencent.qcloud.core.common.QCloudClientException;
import java.io.IOException;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QCloudHttpClient {
    private static final QCloudHttpClient DEFAULT = new QCloudHttpClient();
    private final OkHttpClient client = new OkHttpClient();

    public static QCloudHttpClient getDefault() { return DEFAULT; }

    public <T> HttpTask<T> resolveRequest(HttpRequest<T> request) { return new HttpTask<>(request); }

    public class HttpTask<T> {
        private final HttpRequest<T> request;

        HttpTask(HttpRequest<T> request) { this.request = request; }

        @SuppressWarnings("unchecked")
        public HttpResult<T> executeNow() throws QCloudClientException {
            RequestBody body = request.body == null ? null
                    : RequestBody.create(request.body.content, MediaType.parse(request.body.contentType));
            Request.Builder b = new Request.Builder().url(request.url).method(request.method, body);
            for (Map.Entry<String, String> h : request.headers.entrySet()) {
                if (h.getValue() != null) b.header(h.getKey(), h.getValue());
            }
            try (Response r = client.newCall(b.build()).execute()) {
                String text = r.body() == null ? "" : r.body().string();
                // content is always the reply text cast to T, whatever T is, where the COS SDK
                // turns the reply into T with the request's converter.
                return new HttpResult<>(r.code(), r.message(), (T) text);
            } catch (IOException e) {
                throw new QCloudClientException(e);
            }
        }
    }
}
