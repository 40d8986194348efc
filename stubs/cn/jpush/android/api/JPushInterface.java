// Stand-in for the JPush SDK's JPushInterface (JPush is not served and is native): init() gives
// this device a registration id (kept in the SDK's preferences), registers it with the push server
// (the back-end stand-in's "push/..." calls, at the back end's address: the system property
// api.base.url, else the app's build setting) with the device's id, and then asks the server every
// 2 s for pushes to it. Each push is shown as a notification and handed to the app's
// JPushMessageReceiver (the receiver declared for ACTION_RECEIVE_MESSAGE); opening the
// notification hands it over again as opened.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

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
import java.security.SecureRandom;
import java.util.List;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND", EXTRA_MESSAGE = "cn.jpush.android.MESSAGE",
            EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String KIND_REGISTER = "register", KIND_ARRIVED = "arrived", KIND_OPENED = "opened";
    private static final String CHANNEL = "JPush";
    private static volatile Thread poller;
    /** The application and registration id that the poller serves (the latest init's). */
    private static volatile Context current;
    private static volatile String currentId;

    /** Starts push on this device once: the registration id, its registration with the server, then the server is asked every 2 s. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        String id = getRegistrationID(app);
        if (id.isEmpty()) {
            byte[] b = new byte[9];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            id = sb.toString();
            prefs(app).edit().putString("registration_id", id).apply();
        }
        current = app;
        currentId = id;
        if (poller != null && poller.isAlive()) return;
        poller = new Thread(() -> {
            String registered = null;
            while (true) {
                Context app2 = current;
                String registrationId = currentId;
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("registrationId", registrationId);
                    if (!registrationId.equals(registered)) {
                        body.addProperty("deviceId", Settings.Secure.getString(app2.getContentResolver(), Settings.Secure.ANDROID_ID));
                        call("push/register", body);
                        registered = registrationId;
                        Intent i = new Intent().putExtra(EXTRA_KIND, KIND_REGISTER).putExtra(EXTRA_REGISTRATION_ID, registrationId);
                        new Handler(Looper.getMainLooper()).post(() -> toReceiver(app2, i));
                    } else {
                        for (JsonElement e : call("push/poll", body).getAsJsonArray()) {
                            JsonObject o = e.getAsJsonObject();
                            NotificationMessage m = new NotificationMessage();
                            m.msgId = o.get("msgId").getAsString();
                            m.notificationId = m.msgId.hashCode();
                            m.notificationTitle = o.get("title").getAsString();
                            m.notificationContent = o.get("content").getAsString();
                            m.notificationExtras = o.get("extras").getAsString();
                            new Handler(Looper.getMainLooper()).post(() -> arrived(app2, m));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // the server is out of reach: asked again on the next round
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "jpush");
        poller.setDaemon(true);
        poller.start();
    }

    /** The registration id of this device, "" before init gave it one. */
    public static String getRegistrationID(Context context) {
        return prefs(context.getApplicationContext()).getString("registration_id", "");
    }

    private static SharedPreferences prefs(Context context) { return context.getSharedPreferences("jpush_sdk", Context.MODE_PRIVATE); }

    /** Shows the push as a notification whose opening goes to the app's receiver, and hands the push to it. */
    private static void arrived(Context app, NotificationMessage m) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) nm.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        Intent opened = receiverIntent(app, new Intent().putExtra(EXTRA_KIND, KIND_OPENED).putExtra(EXTRA_MESSAGE, m));
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(app, CHANNEL) : new Notification.Builder(app);
        b.setSmallIcon(app.getApplicationInfo().icon).setContentTitle(m.notificationTitle).setContentText(m.notificationContent)
                .setAutoCancel(true);
        if (opened != null) b.setContentIntent(PendingIntent.getBroadcast(app, m.notificationId, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify(m.notificationId, b.build());
        toReceiver(app, new Intent().putExtra(EXTRA_KIND, KIND_ARRIVED).putExtra(EXTRA_MESSAGE, m));
    }

    /** intent addressed to the app's receiver for ACTION_RECEIVE_MESSAGE; null when the app declares none. */
    private static Intent receiverIntent(Context app, Intent intent) {
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(
                new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName()), 0);
        if (found.isEmpty()) return null;
        return intent.setAction(ACTION_RECEIVE_MESSAGE).setClassName(app, found.get(0).activityInfo.name);
    }

    private static void toReceiver(Context app, Intent intent) {
        Intent to = receiverIntent(app, intent);
        if (to != null) app.sendBroadcast(to);
    }

    private static JsonElement call(String path, JsonObject body) throws IOException {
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
        if (answer.get("code").getAsInt() != 200) throw new IOException(answer.get("msg").getAsString());
        return answer.get("data");
    }
}
