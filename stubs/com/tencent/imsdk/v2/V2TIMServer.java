// Part of the Tencent IM SDK stand-in (the IM SDK is not served and is native): the link to the
// chat server, which is the back-end stand-in's chat part (calls "im/..."), at the back end's
// address (the system property api.base.url, else the app's build setting).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentefen.ticketapp.BuildConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class V2TIMServer {
    /** A call the server refused, with its code. */
    static final class Refused extends IOException {
        final int code;

        Refused(int code, String msg) { super(msg); this.code = code; }
    }

    /** One thread for the calls of this device, in order. */
    static final ExecutorService CALLS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "imsdk-calls");
        t.setDaemon(true);
        return t;
    });

    private V2TIMServer() {}

    /** Posts body as JSON (with the signed-in account) to path; returns the answer's data. */
    static JsonElement call(String path, String userID, String userSig, JsonObject body) throws IOException {
        body.addProperty("userID", userID);
        body.addProperty("userSig", userSig);
        String base = System.getProperty("api.base.url", BuildConfig.API_BASE_URL);
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) { os.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        JsonObject answer;
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
        int code = answer.get("code").getAsInt();
        if (code != 200) throw new Refused(code, answer.get("msg").getAsString());
        return answer.get("data");
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    /** Runs r on the main thread later, as the SDK's callbacks come. */
    static void later(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static int codeOf(IOException e) { return e instanceof Refused ? ((Refused) e).code : 6010; }
}
