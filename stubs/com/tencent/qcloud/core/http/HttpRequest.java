// Stand-in for the Tencent COS SDK's HttpRequest (the COS SDK is not served): method, address, headers and body of one call.
package com.tencent.qcloud.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest<T> {
    final String method, url;
    final Map<String, String> headers;
    final RequestBodySerializer body;

    private HttpRequest(Builder<T> b) {
        method = b.method;
        String path = b.path.startsWith("/") ? b.path : "/" + b.path;
        url = b.scheme + "://" + b.host + path;
        headers = new LinkedHashMap<>(b.headers);
        body = b.body;
    }

    public void addHeader(String name, String value) { headers.put(name, value); }

    public void removeHeader(String name) { headers.remove(name); }

    public static class Builder<T> {
        private String scheme = "https", host = "", path = "/", method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private RequestBodySerializer body;

        public Builder<T> scheme(String scheme) { this.scheme = scheme; return this; }
        public Builder<T> host(String host) { this.host = host; return this; }
        public Builder<T> path(String path) { this.path = path; return this; }
        public Builder<T> method(String method) { this.method = method; return this; }
        public Builder<T> addHeader(String name, String value) { headers.put(name, value); return this; }
        public Builder<T> body(RequestBodySerializer body) { this.body = body; return this; }
        public HttpRequest<T> build() { return new HttpRequest<>(this); }
    }
}
