// Stand-in for the product's device telemetry socket: okhttp's MockWebServer serves the WebSocket upgrade; the values are State's.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A client subscribes with {"tsSubCmds":[{cmdId, entityId, entityType, scope: LATEST_TELEMETRY}]};
 * each subscription is answered with the device's latest values, then again whenever the devices
 * report (every REPORT_MILLIS): {"subscriptionId": cmdId, "errorCode": 0, "data": {key: [[time, value]]}}.
 */
public class TelemetrySocket {
    static final long REPORT_MILLIS = 2000;
    static final String PATH = "/api/ws/plugins/telemetry";

    private final MockWebServer server = new MockWebServer();
    private final State state;
    private final Gson gson = new Gson();
    /** Each open socket's subscriptions: device id to the command id it was subscribed under. */
    private final Map<WebSocket, Map<String, Integer>> subscriptions = new ConcurrentHashMap<>();
    private final ScheduledExecutorService reports = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "telemetry-reports");
        t.setDaemon(true);
        return t;
    });

    TelemetrySocket(State state, int port, long reportMillis) throws IOException {
        this.state = state;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!PATH.equals(request.getRequestUrl().encodedPath())) return new MockResponse().setResponseCode(404);
                return new MockResponse().withWebSocketUpgrade(new Subscriber());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        reports.scheduleAtFixedRate(this::report, reportMillis, reportMillis, TimeUnit.MILLISECONDS);
    }

    String url() { return "ws://127.0.0.1:" + server.getPort() + PATH; }

    void stop() {
        reports.shutdownNow();
        try { server.shutdown(); } catch (IOException ignored) { }
    }

    private void report() {
        List<String> changed = state.reportTelemetry();
        subscriptions.forEach((socket, subs) -> subs.forEach((deviceId, cmdId) -> {
            if (changed.contains(deviceId)) send(socket, cmdId, deviceId);
        }));
    }

    private void send(WebSocket socket, int cmdId, String deviceId) {
        Map<String, Object> values = state.latestTelemetry(deviceId);
        socket.send(gson.toJson(values == null
                ? State.map("subscriptionId", cmdId, "errorCode", 404, "errorMsg", "设备不存在", "data", Map.of())
                : State.map("subscriptionId", cmdId, "errorCode", 0, "data", values)));
    }

    private class Subscriber extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, okhttp3.Response response) { subscriptions.put(socket, new ConcurrentHashMap<>()); }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject cmd = JsonParser.parseString(text).getAsJsonObject();
            if (!cmd.has("tsSubCmds") || !cmd.get("tsSubCmds").isJsonArray()) return;
            for (JsonElement e : cmd.getAsJsonArray("tsSubCmds")) {
                JsonObject sub = e.getAsJsonObject();
                int cmdId = sub.get("cmdId").getAsInt();
                String deviceId = State.str(sub, "entityId");
                if (!"LATEST_TELEMETRY".equals(State.str(sub, "scope")) || deviceId == null) {
                    socket.send(gson.toJson(State.map("subscriptionId", cmdId, "errorCode", 400, "errorMsg", "不支持的订阅")));
                    continue;
                }
                subscriptions.computeIfAbsent(socket, k -> new ConcurrentHashMap<>()).put(deviceId, cmdId);
                send(socket, cmdId, deviceId);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            subscriptions.remove(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) { subscriptions.remove(socket); }
    }
}
