// Stand-in for the product's back end: a small HTTP server (JDK HttpServer + Gson) over State, answering in the BaseResp shape.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every call is a POST with a JSON body (or none). Paths are matched without a leading "/" and
 * without an "example-app/" prefix. Calls other than region list, send code, login, system time
 * and refresh need a live token in the "token" header: an expired one gets HTTP 401 (the app
 * refreshes it), an unknown one HTTP 403 (the app signs out).
 */
public class BackendServer {
    interface Call { Object run(State.UserRec user, String token, JsonObject params, HttpExchange ex); }

    private final HttpServer http;
    private final State state;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Call> open = new LinkedHashMap<>(), auth = new LinkedHashMap<>();
    private TelemetrySocket socket;

    private BackendServer(int port, String seedPath) throws Exception {
        state = new State(seedPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
    }

    public static BackendServer start(int port, String seedPath) {
        try {
            BackendServer s = new BackendServer(port, seedPath);
            s.http.start();
            // the telemetry socket listens on the next port (any free one when the port is any)
            s.socket = new TelemetrySocket(s.state, port == 0 ? 0 : port + 1, TelemetrySocket.REPORT_MILLIS);
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("Backend could not start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); socket.stop(); }

    /** The address of the device telemetry socket (the app's telemetry.url setting). */
    public String telemetryUrl() { return socket.url(); }

    /** For tests only: the last code sent to this phone number. */
    public String lastSmsCode(String phone) { return state.lastSmsCode(phone); }

    /** Lifetime of new tokens (tests may shorten it to see a refresh). */
    public void setTokenTtlMillis(long ms) { synchronized (state) { state.tokenTtl = ms; } }

    private void routes() {
        open.put("app-login/regionList", (u, t, p, ex) -> state.regions());
        open.put("app-login/sendSms", (u, t, p, ex) -> {
            String code = state.sendSms(p);
            String region = State.str(p, "regionPhoneCode");
            System.out.println("SMS code for " + (region == null ? "+86" : region) + " " + State.str(p, "phone") + ": " + code);
            System.out.flush();
            return null;
        });
        open.put("app-login/login", (u, t, p, ex) -> state.login(p));
        open.put("app-login/refreshToken", (u, t, p, ex) -> state.refresh(t));
        open.put("app-login/systemTime", (u, t, p, ex) -> System.currentTimeMillis());
        open.put("app-version/upgradeVersion", (u, t, p, ex) -> state.upgrade(State.str(p, "version") != null ? State.str(p, "version") : ex.getRequestHeaders().getFirst("version"),
                "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));

        auth.put("app-login/logout", (u, t, p, ex) -> { state.logout(t); return null; });
        auth.put("app-login/imSign", (u, t, p, ex) -> state.imSign(u));
        auth.put("app-user/projectList", (u, t, p, ex) -> state.projects(u, p));
        auth.put("app-user/changeProject", (u, t, p, ex) -> state.changeProject(u, t, p));
        auth.put("app-user/contactList", (u, t, p, ex) -> state.contacts(u));
        auth.put("app-user/staffList", (u, t, p, ex) -> state.staff(u, p));
        auth.put("app-user/deptListByJob", (u, t, p, ex) -> state.deptsByJob(u, p));

        auth.put("app-ticket/listByStatus", (u, t, p, ex) -> state.ticketsByStatus(u, p));
        auth.put("app-ticket/listByType", (u, t, p, ex) -> state.ticketsByType(u, p));
        auth.put("app-ticket/homeStatistics", (u, t, p, ex) -> state.homeStatistics(u));
        auth.put("app-ticket/search", (u, t, p, ex) -> state.search(u, p));
        auth.put("app-ticket/reportHistory", (u, t, p, ex) -> state.reportHistory(u, p));
        auth.put("app-ticket/detail", (u, t, p, ex) -> state.detail(u, p));
        auth.put("app-ticket/logList", (u, t, p, ex) -> state.logs(u, p));
        auth.put("app-ticket/subTickets", (u, t, p, ex) -> state.subTickets(u, p));
        auth.put("app-ticket/assistants", (u, t, p, ex) -> state.assistants(u, p));
        auth.put("app-ticket/create", (u, t, p, ex) -> state.create(u, p, false));
        auth.put("app-ticket/createWithRef", (u, t, p, ex) -> state.create(u, p, true));
        auth.put("app-ticket/accept", (u, t, p, ex) -> { state.accept(u, p, false); return null; });
        auth.put("app-ticket/acceptUnassigned", (u, t, p, ex) -> { state.accept(u, p, true); return null; });
        auth.put("app-ticket/transfer", (u, t, p, ex) -> { state.transfer(u, p); return null; });
        auth.put("app-ticket/addAssistants", (u, t, p, ex) -> { state.addAssistants(u, p); return null; });
        auth.put("app-ticket/recordAction", (u, t, p, ex) -> state.recordAction(u, p));
        auth.put("app-ticket/complete", (u, t, p, ex) -> { state.complete(u, p); return null; });
        auth.put("app-ticket/audit", (u, t, p, ex) -> { state.audit(u, p); return null; });
        auth.put("app-ticket/pause", (u, t, p, ex) -> { state.pause(u, p); return null; });
        auth.put("app-ticket/resume", (u, t, p, ex) -> { state.resume(u, p); return null; });
        auth.put("app-ticket/shutdown", (u, t, p, ex) -> { state.shutdown(u, p); return null; });
        auth.put("app-ticket/cancel", (u, t, p, ex) -> { state.cancel(u, p); return null; });

        auth.put("app-job/serviceClassList", (u, t, p, ex) -> state.serviceClasses(u));
        auth.put("app-job/jobList", (u, t, p, ex) -> state.jobs(u, p));
        auth.put("app-job/moduleList", (u, t, p, ex) -> state.modules(u, p));
        auth.put("app-place/placeList", (u, t, p, ex) -> state.places(u));
        auth.put("app-device/info", (u, t, p, ex) -> state.device(u, p));
        auth.put("app-device/maintainRecords", (u, t, p, ex) -> state.maintainRecords(u, p));
        auth.put("app-notice/create", (u, t, p, ex) -> { state.createNotice(u, p); return null; });
        auth.put("app-notice/records", (u, t, p, ex) -> state.notices(u, p));
        auth.put("app-notice/scope", (u, t, p, ex) -> state.noticeScope(u));
        auth.put("app-notification/list", (u, t, p, ex) -> state.notifications(u, p));
        auth.put("app-statistics/dashboard", (u, t, p, ex) -> state.statistics(u, p));
        auth.put("app-oss/getOssCredential", (u, t, p, ex) -> state.ossCredential(u));

        // IoT devices: set-up, and the list of the live telemetry screen (whose socket is TelemetrySocket)
        auth.put("app-iot/deviceList", (u, t, p, ex) -> state.iotDevices(u));
        auth.put("app-iot/setupOptions", (u, t, p, ex) -> state.iotOptions(u));
        auth.put("app-iot/setup", (u, t, p, ex) -> { state.iotSetup(u, p); return null; });
        auth.put("app-iot/telemetryDevices", (u, t, p, ex) -> state.telemetryDevices(u, p));
        chatAndPushRoutes();
    }

    /** The chat server's and the push server's calls (see Messaging): a phone signs in to them with its own credentials. */
    private void chatAndPushRoutes() {
        Messaging m = state.messaging;
        open.put("im/send", (u, t, p, ex) -> { synchronized (state) { return m.send(m.imUser(p), p); } });
        open.put("im/sync", (u, t, p, ex) -> { synchronized (state) { return m.sync(m.imUser(p), p); } });
        open.put("im/read", (u, t, p, ex) -> { synchronized (state) { m.read(m.imUser(p), p); return null; } });
        open.put("im/createGroup", (u, t, p, ex) -> { synchronized (state) { return m.createGroup(m.imUser(p), p); } });
        open.put("push/register", (u, t, p, ex) -> { synchronized (state) { m.register(p); return null; } });
        open.put("push/poll", (u, t, p, ex) -> { synchronized (state) { return m.pollPushes(p); } });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^example-app/", "");
            String token = ex.getRequestHeaders().getFirst("token");
            Call call = open.get(path);
            State.UserRec user = null;
            if (call == null && (call = auth.get(path)) != null) {
                user = state.userForToken(token);
                // an expired session is refreshed by the app (401); anything else means signing in again (403)
                if (user == null && state.refreshable(token)) { send(ex, 401, body(401, "登录已过期", null)); return; }
                if (user == null) { send(ex, 403, body(403, "登录已失效，请重新登录", null)); return; }
            }
            if (call == null) { send(ex, 404, body(404, "接口不存在: " + path, null)); return; }
            if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, body(405, "请使用POST", null)); return; }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject params;
            try {
                params = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            } catch (RuntimeException e) {
                send(ex, 400, body(400, "请求格式错误", null));
                return;
            }
            Object data;
            try {
                data = call.run(user, token, params, ex);
            } catch (State.Fail f) {
                send(ex, 200, body(f.code, f.getMessage(), f.getMessage()));
                return;
            }
            send(ex, 200, bodyOk(data));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, body(500, "服务器错误", String.valueOf(e)));
        }
    }

    private Map<String, Object> body(int code, String msg, String errorMsg) {
        return State.map("code", code, "msg", msg, "errorMsg", errorMsg, "data", null);
    }

    private Map<String, Object> bodyOk(Object data) { return State.map("code", 200, "msg", "操作成功", "errorMsg", null, "data", data); }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    public static void main(String[] args) {
        int port = 8080;
        String seed = "stubs/server/seed.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--seed")) seed = args[i + 1];
        }
        BackendServer s = start(port, seed);
        System.out.println("Backend listening on http://127.0.0.1:" + s.port() + "/ (telemetry socket " + s.telemetryUrl() + ")");
        System.out.flush();
    }
}
