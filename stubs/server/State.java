// Stand-in for the product's back end: in-memory data and business rules behind BackendServer.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Seed data plus everything the calls change; every public method runs under the object's lock. */
public class State {
    /** A business error: answered as HTTP 200 with this code and message. */
    public static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    // ---- seed shapes (field names as in seed.json) ----
    static class Tenant { String tenantId, tenantName; }
    static class Region { String regionPhoneCode, regionCode, countryZhName; }
    static class Block { String blockId, name, blockCode; }
    static class Dept { String deptId, blockId, deptName, serviceClassShowName, defaultJobId; int serviceClass; }
    static class Position { String deptId, positionName; int positionId; }
    static class UserRec {
        String userId, name, phone, regionPhoneCode = "+86", imAccountNo, userIcon = "", title = "", blockId;
        int gender, grade, workStatus = 1;
        List<Position> positions = new ArrayList<>();
    }
    static class Job { String id, jobName, groupName; int serviceClass; List<String> deptIds = new ArrayList<>(); }
    static class Module { String id, moduleName, deptId, groupName; int moduleId, type; }
    static class Place { String placeId, placeName, blockId; int type; }
    static class Attr { String id, key, value; }
    static class Device { String deviceId, deviceName, description, categoryName, brandId, placeId; List<Attr> attributes = new ArrayList<>(); }
    static class Spot { String placeId, deviceId, placeName, deviceName, routeName, routeId, remark; int sign = 1; List<String> picture; }
    static class Route { String routeId, routeName; List<Spot> spotList = new ArrayList<>(); }
    static class Maint { String placeId, placeName; List<Spot> deviceList = new ArrayList<>(); }
    static class Log { String id, executorId, ticketStateValue, createdTime, remark; List<String> imgList; }
    static class Ticket {
        long id;
        String ticketId, ticketCode, blockId, deptId, jobId, jobName, placeId, placeName, source = "人工报事",
                createdTime, startTime, completeTime, toId, creatorId, content, completeRemark, failRemark,
                customName, customPhone, refId;
        int serviceType = 2, ticketState = 1, priority = 1, product, stateBeforePause;
        List<String> imgList, commitImgList;
        List<String> assistants = new ArrayList<>();
        List<Route> routeLogList, qualityLogList;
        List<Maint> maintenanceLogList;
        List<Log> logs = new ArrayList<>();
    }
    static class Notice {
        String id, blockId, title, content, createdId, createdTime, publishTime, fileUrl, places = "", remark = "";
        int placeType, state = 1, status = 1;
    }
    static class Notification { String pushRecordId, userId, pushTitle, pushText, pushAfterId; int msgType = 1, readed; long createdTime; }
    static class Version { int versionCode, force; String versionName, url, remark = ""; }
    static class Seed {
        Tenant tenant;
        List<Region> regions; List<Block> blocks; List<Dept> depts; List<UserRec> users; List<Job> jobs;
        List<Module> modules; List<Place> places; List<Device> devices; List<Ticket> tickets;
        List<Notice> notices = new ArrayList<>(); List<Version> versions;
        Map<String, List<String>> userBlocks = new HashMap<>();
        Iot iot = new Iot();
    }

    static class Session { String token, userId; long expireAt; }
    static class SmsCode { String code; long expireAt; int tries; }

    static final String[] STATE_TEXT = {"", "待接收", "处理中", "待验收", "已关闭", "待分配", "进行中", "", "已通过", "未通过", "已取消", "已暂停"};
    static final long SMS_TTL = 5 * 60_000L;
    static final long REFRESH_GRACE = 7 * 24 * 3600_000L;

    final Seed seed;
    long tokenTtl = 2 * 3600_000L;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    long nextTicket, nextNotice = 1, nextRecord = 1;
    /** chat and push: what the back end and other users send to a user's phone */
    final Messaging messaging = new Messaging(this);

    State(String seedPath) throws Exception {
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        for (Ticket t : seed.tickets) nextTicket = Math.max(nextTicket, t.id);
        for (UserRec u : seed.users) seed.userBlocks.computeIfAbsent(u.userId, k -> new ArrayList<>(List.of(u.blockId)));
    }

    // ---- helpers ----
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static long parseTime(String s) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime(); } catch (Exception e) { return 0L; }
    }
    static String str(JsonObject p, String k) { return p.has(k) && !p.get(k).isJsonNull() ? p.get(k).getAsString() : null; }
    static String need(JsonObject p, String k) {
        String v = str(p, k);
        if (v == null || v.isEmpty()) throw new Fail(400, "参数" + k + "不能为空");
        return v;
    }
    static int num(JsonObject p, String k, int def) {
        try { String v = str(p, k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail(400, "参数" + k + "格式错误"); }
    }
    static <T> List<T> page(List<T> all, JsonObject p) {
        int size = Math.max(1, num(p, "pageSize", 20)), no = Math.max(1, num(p, "pageNo", 1));
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
    static List<String> csv(String s) {
        return s == null || s.isEmpty() ? new ArrayList<>() : Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }
    UserRec user(String id) { return seed.users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null); }
    Dept dept(String id) { return seed.depts.stream().filter(d -> d.deptId.equals(id)).findFirst().orElse(null); }
    Block block(String id) { return seed.blocks.stream().filter(b -> b.blockId.equals(id)).findFirst().orElse(null); }
    Place place(String id) { return seed.places.stream().filter(p -> p.placeId.equals(id)).findFirst().orElse(null); }
    String name(String userId) { UserRec u = userId == null ? null : user(userId); return u == null ? "" : u.name; }
    List<Position> positions(UserRec u) {
        return u.positions.stream().filter(p -> dept(p.deptId) != null && u.blockId.equals(dept(p.deptId).blockId)).collect(Collectors.toList());
    }
    boolean inDept(UserRec u, String deptId) { return u.positions.stream().anyMatch(p -> p.deptId.equals(deptId)); }
    boolean supervises(UserRec u, String deptId) { return u.positions.stream().anyMatch(p -> p.deptId.equals(deptId) && (p.positionId == 1 || p.positionId == 2)); }
    UserRec supervisorOf(String deptId) {
        return seed.users.stream().filter(u -> supervises(u, deptId)).findFirst().orElse(null);
    }

    // ---- sessions and sign-in ----
    /** A token that was issued and can still be refreshed (expired less than REFRESH_GRACE ago). */
    public synchronized boolean refreshable(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s != null && s.expireAt + REFRESH_GRACE >= System.currentTimeMillis();
    }

    public synchronized UserRec userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expireAt < System.currentTimeMillis()) return null;
        return user(s.userId);
    }

    public synchronized List<Map<String, Object>> regions() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Region r : seed.regions) out.add(map("regionPhoneCode", r.regionPhoneCode, "regionCode", r.regionCode, "countryZhName", r.countryZhName));
        return out;
    }

    /** Makes a fresh code for a known phone; returns it so the server can print it. */
    public synchronized String sendSms(JsonObject p) {
        String region = Optional.ofNullable(str(p, "regionPhoneCode")).orElse("+86"), phone = need(p, "phone");
        if (seed.regions.stream().noneMatch(r -> r.regionPhoneCode.equals(region))) throw new Fail(400, "不支持的区号");
        if (!phone.matches("\\d{5,15}")) throw new Fail(400, "手机号格式错误");
        if (seed.users.stream().noneMatch(u -> u.phone.equals(phone) && u.regionPhoneCode.equals(region))) throw new Fail(1001, "该手机号未注册");
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expireAt = System.currentTimeMillis() + SMS_TTL;
        smsCodes.put(region + " " + phone, c);
        lastSms.put(phone, c.code);
        return c.code;
    }

    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    public synchronized Map<String, Object> login(JsonObject p) {
        String region = Optional.ofNullable(str(p, "regionPhoneCode")).orElse("+86"), phone = need(p, "phone");
        String code = need(p, "smsCode");
        SmsCode c = smsCodes.get(region + " " + phone);
        if (c == null) throw new Fail(1002, "请先获取验证码");
        if (c.expireAt < System.currentTimeMillis()) { smsCodes.remove(region + " " + phone); throw new Fail(1003, "验证码已过期"); }
        if (!c.code.equals(code)) {
            // a code survives five wrong guesses at most
            if (++c.tries >= 5) smsCodes.remove(region + " " + phone);
            throw new Fail(1004, "验证码错误");
        }
        smsCodes.remove(region + " " + phone);
        UserRec u = seed.users.stream().filter(x -> x.phone.equals(phone) && x.regionPhoneCode.equals(region)).findFirst().orElseThrow(() -> new Fail(1001, "该手机号未注册"));
        messaging.signedIn(u.userId, str(p, "deviceId"));
        return userJson(u, newSession(u.userId));
    }

    Session newSession(String userId) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        Session s = new Session();
        s.token = HexFormat.of().formatHex(b);
        s.userId = userId;
        s.expireAt = System.currentTimeMillis() + tokenTtl;
        sessions.put(s.token, s);
        return s;
    }

    public synchronized void logout(String token) { sessions.remove(token); }

    /** Accepts a known token even past its expiry (within a grace period) and replaces it. */
    public synchronized Map<String, Object> refresh(String token) {
        Session old = token == null ? null : sessions.get(token);
        if (old == null || old.expireAt + REFRESH_GRACE < System.currentTimeMillis()) throw new Fail(403, "登录已失效，请重新登录");
        sessions.remove(token);
        return userJson(user(old.userId), newSession(old.userId));
    }

    /**
     * The IM signature is a fixed text built from the account number, with no key, hash or expiry
     * in it, so it stays the same for every sign-in; a real IM UserSig is signed with the app's
     * secret key and carries an expiry time.
     */
    public synchronized String imSign(UserRec u) { return "imsig-" + u.imAccountNo; }

    Map<String, Object> userJson(UserRec u, Session s) {
        List<Position> ps = positions(u);
        List<Map<String, Object>> dps = new ArrayList<>();
        for (Position p : ps) dps.add(map("blockId", u.blockId, "deptId", p.deptId, "deptName", dept(p.deptId).deptName, "positionId", p.positionId, "positionName", p.positionName));
        Block b = block(u.blockId);
        return map("imSign", imSign(u), "tenantId", seed.tenant.tenantId, "tenantName", seed.tenant.tenantName,
                "token", s == null ? null : s.token, "userId", u.userId, "imAccountNo", u.imAccountNo,
                "blockId", u.blockId, "blockName", b == null ? "" : b.name, "name", u.name, "userIcon", u.userIcon, "icon", u.userIcon,
                "phone", u.phone, "deptId", ps.isEmpty() ? null : ps.get(0).deptId, "deptName", ps.isEmpty() ? null : dept(ps.get(0).deptId).deptName,
                "deptPositions", dps, "workStatus", u.workStatus, "title", u.title, "grade", u.grade, "gender", u.gender,
                "tokenExpireTime", s == null ? 0L : s.expireAt, "phoneRegionCode", u.regionPhoneCode);
    }

    // ---- projects, people ----
    public synchronized List<Map<String, Object>> projects(UserRec u, JsonObject p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : seed.userBlocks.get(u.userId)) {
            Block b = block(id);
            if (b != null) all.add(map("name", b.name, "blockId", b.blockId, "blockCode", b.blockCode));
        }
        return page(all, p);
    }

    public synchronized Map<String, Object> changeProject(UserRec u, String token, JsonObject p) {
        String blockId = need(p, "blockId");
        if (!seed.userBlocks.get(u.userId).contains(blockId) || block(blockId) == null) throw new Fail(2001, "无权访问该项目");
        u.blockId = blockId;
        return userJson(u, sessions.get(token));
    }

    Map<String, Object> contactJson(UserRec c) {
        List<Position> ps = positions(c);
        Position first = ps.isEmpty() ? null : ps.get(0);
        List<Map<String, Object>> dps = new ArrayList<>();
        for (Position p : ps) dps.add(map("blockId", c.blockId, "deptId", p.deptId, "deptName", dept(p.deptId).deptName, "positionId", p.positionId, "positionName", p.positionName));
        Block b = block(c.blockId);
        return map("userId", c.userId, "imAccountNo", c.imAccountNo, "name", c.name, "userIcon", c.userIcon, "phone", c.phone, "title", c.title,
                "deptId", first == null ? "" : first.deptId, "deptName", first == null ? "" : dept(first.deptId).deptName,
                "positionId", first == null ? "" : String.valueOf(first.positionId), "positionName", first == null ? "" : first.positionName,
                "deptPositions", dps, "blockName", b == null ? "" : b.name, "gender", c.gender, "isSelected", false);
    }

    /** People working in the caller's current project. */
    List<UserRec> colleagues(UserRec u) {
        return seed.users.stream().filter(c -> seed.userBlocks.get(c.userId).contains(u.blockId)
                && c.positions.stream().anyMatch(p -> dept(p.deptId) != null && u.blockId.equals(dept(p.deptId).blockId))).collect(Collectors.toList());
    }

    public synchronized List<Map<String, Object>> contacts(UserRec u) {
        return colleagues(u).stream().map(this::contactJson).collect(Collectors.toList());
    }

    public synchronized List<Map<String, Object>> staff(UserRec u, JsonObject p) {
        String deptId = str(p, "keyName");
        return page(colleagues(u).stream().filter(c -> deptId == null || inDept(c, deptId)).map(this::contactJson).collect(Collectors.toList()), p);
    }

    public synchronized List<Map<String, Object>> deptsByJob(UserRec u, JsonObject p) {
        String jobId = str(p, "jobId");
        Job job = jobId == null ? null : seed.jobs.stream().filter(j -> j.id.equals(jobId)).findFirst().orElse(null);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dept d : seed.depts)
            if (d.blockId.equals(u.blockId) && (jobId == null || job != null && job.deptIds.contains(d.deptId)))
                out.add(map("id", d.deptId, "deptId", d.deptId, "deptName", d.deptName));
        return out;
    }

    // ---- tickets: views ----
    Map<String, Object> ticketJson(Ticket t) {
        Dept d = dept(t.deptId);
        UserRec sup = supervisorOf(t.deptId);
        return map("id", t.id, "serviceType", t.serviceType, "ticketId", t.ticketId, "ticketCode", t.ticketCode,
                "deptId", t.deptId, "deptName", d == null ? "" : d.deptName, "placeName", nz(t.placeName), "jobId", t.jobId, "jobName", t.jobName,
                "source", nz(t.source), "createdTime", t.createdTime, "startTime", t.startTime, "completeTime", t.completeTime,
                "ticketState", t.ticketState, "ticketStateValue", STATE_TEXT[t.ticketState], "priority", t.priority,
                "toName", name(t.toId), "toId", t.toId, "supervisorName", sup == null ? "" : sup.name,
                "imgList", t.imgList, "eventPicture", t.imgList == null || t.imgList.isEmpty() ? "" : t.imgList.get(0),
                "commitImgList", t.commitImgList, "content", t.content, "completeRemark", t.completeRemark, "failRemark", t.failRemark,
                "product", t.product, "customName", t.customName, "customPhone", t.customPhone,
                "routeLogList", t.routeLogList, "qualityLogList", t.qualityLogList, "maintenanceLogList", t.maintenanceLogList);
    }
    static String nz(String s) { return s == null ? "" : s; }

    Ticket ticket(UserRec u, String id) {
        return seed.tickets.stream().filter(t -> t.ticketId.equals(id) && t.blockId.equals(u.blockId)).findFirst()
                .orElseThrow(() -> new Fail(3001, "工单不存在"));
    }

    boolean handles(UserRec u, Ticket t) { return u.userId.equals(t.toId) || t.assistants.contains(u.userId); }

    /** Tickets of the caller's project that the caller may see. */
    boolean visible(UserRec u, Ticket t) {
        return t.blockId.equals(u.blockId) && (handles(u, t) || u.userId.equals(t.creatorId) || supervises(u, t.deptId)
                || (t.toId == null || t.toId.isEmpty()) && inDept(u, t.deptId));
    }

    /** Home lists: 1 my to-do, 2 my finished, 3 team to-do, 4 team finished. */
    boolean ofType(UserRec u, Ticket t, int type) {
        if (!t.blockId.equals(u.blockId)) return false;
        int s = t.ticketState;
        boolean open = s == 1 || s == 2 || s == 5 || s == 6 || s == 11, done = s == 3 || s == 8 || s == 9;
        switch (type) {
            case 1: return open && (handles(u, t) || s == 1 && (t.toId == null || t.toId.isEmpty()) && inDept(u, t.deptId)
                    || s == 5 && supervises(u, t.deptId));
            case 2: return done && handles(u, t);
            case 3: return open && supervises(u, t.deptId);
            case 4: return (done || s == 4) && supervises(u, t.deptId);
            default: throw new Fail(400, "不支持的类型");
        }
    }

    List<Map<String, Object>> list(Predicate<Ticket> f, JsonObject p) {
        List<Ticket> all = seed.tickets.stream().filter(f).sorted(Comparator.comparing((Ticket t) -> nz(t.createdTime)).thenComparingLong(t -> t.id).reversed()).collect(Collectors.toList());
        return page(all, p).stream().map(this::ticketJson).collect(Collectors.toList());
    }

    public synchronized List<Map<String, Object>> ticketsByStatus(UserRec u, JsonObject p) {
        Set<Integer> states = csv(str(p, "keyName")).stream().map(Integer::valueOf).collect(Collectors.toSet());
        return list(t -> visible(u, t) && (states.isEmpty() || states.contains(t.ticketState))
                // handler-phase states list only the tickets the caller handles or supervises
                && (!(t.ticketState == 2 || t.ticketState == 6 || t.ticketState == 11) || handles(u, t) || supervises(u, t.deptId)), p);
    }

    public synchronized List<Map<String, Object>> ticketsByType(UserRec u, JsonObject p) {
        int type = num(p, "keyName", 1);
        return list(t -> ofType(u, t, type), p);
    }

    public synchronized Map<String, Object> homeStatistics(UserRec u) {
        int[] c = new int[5];
        for (Ticket t : seed.tickets) for (int k = 1; k <= 4; k++) if (ofType(u, t, k)) c[k]++;
        return map("backlogCount", c[1], "finishedCount", c[2], "teamBacklogCount", c[3], "teamFinishedCount", c[4]);
    }

    public synchronized List<Map<String, Object>> search(UserRec u, JsonObject p) {
        String v = str(p, "filterValue"), date = str(p, "date");
        return list(t -> visible(u, t) && (v == null || v.isEmpty() || nz(t.ticketCode).contains(v) || nz(t.content).contains(v)
                || nz(t.placeName).contains(v) || nz(t.jobName).contains(v) || name(t.toId).contains(v))
                && (date == null || date.isEmpty() || nz(t.createdTime).startsWith(date)), p);
    }

    public synchronized List<Map<String, Object>> reportHistory(UserRec u, JsonObject p) {
        return list(t -> t.blockId.equals(u.blockId) && u.userId.equals(t.creatorId), p);
    }

    public synchronized Map<String, Object> detail(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "keyName"));
        if (!visible(u, t)) throw new Fail(3002, "无权查看该工单");
        return ticketJson(t);
    }

    public synchronized List<Map<String, Object>> logs(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "keyName"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Log l : t.logs) {
            UserRec e = user(l.executorId);
            out.add(map("id", l.id, "executorName", e == null ? "" : e.name, "executorIcon", e == null ? "" : e.userIcon,
                    "ticketStateValue", l.ticketStateValue, "createdTime", l.createdTime, "remark", nz(l.remark), "imgList", l.imgList));
        }
        return out;
    }

    public synchronized List<Map<String, Object>> subTickets(UserRec u, JsonObject p) {
        String ref = need(p, "refId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Ticket t : seed.tickets)
            if (ref.equals(t.refId) && t.blockId.equals(u.blockId)) {
                Map<String, Object> m = ticketJson(t);
                m.keySet().retainAll(List.of("id", "serviceType", "ticketId", "deptId", "deptName", "placeName", "jobName", "source",
                        "createdTime", "ticketState", "ticketStateValue", "eventPicture", "content"));
                out.add(m);
            }
        return out;
    }

    public synchronized List<Map<String, Object>> assistants(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "keyName"));
        return t.assistants.stream().map(this::user).filter(Objects::nonNull).map(this::contactJson).collect(Collectors.toList());
    }

    // ---- tickets: changes ----
    void log(Ticket t, UserRec u, String remark, List<String> imgs) {
        Log l = new Log();
        l.id = "L" + (nextRecord++);
        l.executorId = u.userId;
        l.ticketStateValue = STATE_TEXT[t.ticketState];
        l.createdTime = now();
        l.remark = remark;
        l.imgList = imgs;
        t.logs.add(l);
    }

    void notifyUser(String userId, Ticket t, String title, String text) {
        if (userId == null || userId.isEmpty()) return;
        Notification n = new Notification();
        n.pushRecordId = "N" + (nextRecord++);
        n.userId = userId;
        n.pushTitle = title;
        n.pushText = text + "（" + t.ticketCode + " " + nz(t.jobName) + "）";
        n.pushAfterId = t.ticketId;
        n.createdTime = System.currentTimeMillis();
        notifications.add(n);
        messaging.push(userId, title, n.pushText, map("push_after_id", t.ticketId, "push_after_code", t.ticketCode));
    }

    static void expect(Ticket t, String msg, int... states) {
        for (int s : states) if (t.ticketState == s) return;
        throw new Fail(3003, msg + "：工单当前状态为" + STATE_TEXT[t.ticketState]);
    }

    public synchronized Map<String, Object> create(UserRec u, JsonObject p, boolean withRef) {
        String deptId = need(p, "deptId"), jobId = need(p, "jobId"), placeId = need(p, "placeId");
        Dept d = dept(deptId);
        if (d == null || !d.blockId.equals(u.blockId)) throw new Fail(3004, "服务部门不存在");
        Place pl = place(placeId);
        if (pl == null || !pl.blockId.equals(u.blockId)) throw new Fail(3005, "报事位置不存在");
        Ticket t = new Ticket();
        t.id = ++nextTicket;
        t.ticketId = "T" + t.id;
        t.ticketCode = "BS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", t.id);
        t.blockId = u.blockId;
        t.deptId = deptId;
        t.jobId = jobId;
        t.jobName = Optional.ofNullable(str(p, "jobName")).orElse("");
        t.placeId = placeId;
        t.placeName = Optional.ofNullable(str(p, "placeName")).orElse(pl.placeName);
        t.content = str(p, "content");
        t.imgList = csv(str(p, "imgList"));
        t.creatorId = u.userId;
        t.createdTime = now();
        if (withRef) {
            t.refId = need(p, "refId");
            ticket(u, t.refId);
        }
        String toId = str(p, "toId");
        if (toId != null && !toId.isEmpty()) {
            UserRec to = user(toId);
            if (to == null || !inDept(to, deptId)) throw new Fail(3006, "处理人不属于该部门");
            t.toId = toId;
            t.ticketState = 1;
        } else t.ticketState = 5;
        seed.tickets.add(t);
        log(t, u, "创建工单" + (t.content == null ? "" : "：" + t.content), t.imgList);
        if (t.toId != null) { notifyUser(t.toId, t, "新工单", "您有一个新工单待接收"); messaging.ticketCard(t.toId, t, "您有新的待处理工单"); }
        else { UserRec s = supervisorOf(deptId); if (s != null) notifyUser(s.userId, t, "待分配工单", "有新工单待分配"); }
        return map("ticketId", t.ticketId, "ticketCode", t.ticketCode);
    }

    public synchronized void accept(UserRec u, JsonObject p, boolean unassigned) {
        Ticket t = ticket(u, need(p, "keyName"));
        expect(t, "无法接单", 1, 5);
        boolean pool = t.toId == null || t.toId.isEmpty();
        if (pool ? !inDept(u, t.deptId) : !u.userId.equals(t.toId)) throw new Fail(3007, "该工单不是指派给您的");
        t.toId = u.userId;
        t.ticketState = 2;
        t.startTime = now();
        log(t, u, "接单", null);
        if (!u.userId.equals(t.creatorId)) {
            notifyUser(t.creatorId, t, "工单已接单", u.name + "已接单");
            messaging.ticketCard(t.creatorId, t, "您的工单已被接单");
        }
    }

    public synchronized void transfer(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法转单", 1, 2, 5, 6);
        if (!handles(u, t) && !supervises(u, t.deptId)) throw new Fail(3008, "无权转派该工单");
        String deptId = need(p, "deptId"), to = need(p, "transferId");
        Dept d = dept(deptId);
        UserRec target = user(to);
        if (d == null || !d.blockId.equals(u.blockId)) throw new Fail(3004, "服务部门不存在");
        if (target == null || !inDept(target, deptId)) throw new Fail(3006, "处理人不属于该部门");
        String from = t.toId == null ? "" : name(t.toId);
        t.deptId = deptId;
        t.toId = to;
        t.ticketState = 1;
        t.assistants.remove(to);
        log(t, u, (from.isEmpty() ? "派单给" : "由" + from + "转派给") + target.name + Optional.ofNullable(str(p, "remark")).map(r -> "：" + r).orElse(""), null);
        notifyUser(to, t, "新工单", "您有一个转派的工单待接收");
        messaging.ticketCard(to, t, "您有新的待处理工单");
    }

    public synchronized void addAssistants(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法添加协助人", 1, 2, 6, 11);
        if (!handles(u, t) && !supervises(u, t.deptId)) throw new Fail(3009, "无权操作该工单");
        List<String> ids = csv(need(p, "assistants"));
        for (String id : ids) {
            if (user(id) == null) throw new Fail(3010, "协助人不存在");
            if (!t.assistants.contains(id) && !id.equals(t.toId)) { t.assistants.add(id); notifyUser(id, t, "协助邀请", "您被添加为工单协助人"); }
        }
        log(t, u, "添加协助人：" + ids.stream().map(this::name).collect(Collectors.joining("、")), null);
    }

    /** type 1 punch, 2 photos, 3 remark; returns the place or device name of the spot. */
    public synchronized String recordAction(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法打卡", 2, 6);
        if (!handles(u, t)) throw new Fail(3009, "无权操作该工单");
        String placeId = str(p, "placeId"), deviceId = str(p, "patrolDeviceId");
        int type = num(p, "type", 0);
        if (type < 1 || type > 3) throw new Fail(400, "参数type错误");
        List<Spot> spots = new ArrayList<>();
        for (List<Route> rl : Arrays.asList(t.routeLogList, t.qualityLogList)) if (rl != null) for (Route r : rl) spots.addAll(r.spotList);
        if (t.maintenanceLogList != null) for (Maint m : t.maintenanceLogList) spots.addAll(m.deviceList);
        Spot s = spots.stream().filter(x -> deviceId != null && deviceId.equals(x.deviceId) || deviceId == null && placeId != null && placeId.equals(x.placeId))
                .findFirst().orElseThrow(() -> new Fail(3011, "该点位不在本工单中"));
        String label = s.placeName != null ? s.placeName : s.deviceName;
        if (type == 1) {
            if (s.sign == 2) throw new Fail(3012, "该点位已打卡");
            s.sign = 2;
            t.ticketState = 6;
            log(t, u, "打卡：" + label, null);
        } else if (type == 2) {
            s.picture = csv(need(p, "picture"));
            log(t, u, "上传照片：" + label, s.picture);
        } else {
            s.remark = Optional.ofNullable(str(p, "remark")).orElse("");
            log(t, u, "备注：" + label + " " + s.remark, null);
        }
        return label;
    }

    public synchronized void complete(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法完成", 2, 6);
        if (!handles(u, t)) throw new Fail(3009, "无权操作该工单");
        List<Spot> open = new ArrayList<>();
        for (List<Route> rl : Arrays.asList(t.routeLogList, t.qualityLogList)) if (rl != null) for (Route r : rl) for (Spot s : r.spotList) if (s.sign == 1) open.add(s);
        if (t.maintenanceLogList != null) for (Maint m : t.maintenanceLogList) for (Spot s : m.deviceList) if (s.sign == 1) open.add(s);
        if (!open.isEmpty()) throw new Fail(3013, "还有" + open.size() + "个点位未打卡");
        t.ticketState = 3;
        t.completeTime = now();
        t.completeRemark = Optional.ofNullable(str(p, "content")).orElse("");
        t.commitImgList = csv(str(p, "imgList"));
        log(t, u, "提交完成：" + t.completeRemark, t.commitImgList);
        UserRec s = supervisorOf(t.deptId);
        if (s != null) notifyUser(s.userId, t, "待验收工单", "有工单待验收");
    }

    public synchronized void audit(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法验收", 3);
        if (!supervises(u, t.deptId)) throw new Fail(3014, "只有部门主管可以验收");
        int a = num(p, "approveStatus", 0);
        if (a != 1 && a != 2) throw new Fail(400, "参数approveStatus错误");
        t.ticketState = a == 1 ? 8 : 9;
        if (a == 2) t.failRemark = Optional.ofNullable(str(p, "remark")).orElse("");
        log(t, u, (a == 1 ? "验收通过" : "验收不通过") + Optional.ofNullable(str(p, "remark")).map(r -> "：" + r).orElse(""), null);
        notifyUser(t.toId, t, "验收结果", a == 1 ? "您的工单已验收通过" : "您的工单未通过验收");
    }

    public synchronized void pause(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法暂停", 2, 6);
        if (!handles(u, t) && !supervises(u, t.deptId)) throw new Fail(3009, "无权操作该工单");
        String remark = need(p, "remark");
        t.stateBeforePause = t.ticketState;
        t.ticketState = 11;
        log(t, u, "暂停：" + remark, null);
    }

    public synchronized void resume(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法恢复", 11);
        if (!handles(u, t) && !supervises(u, t.deptId)) throw new Fail(3009, "无权操作该工单");
        t.ticketState = t.stateBeforePause == 0 ? 2 : t.stateBeforePause;
        log(t, u, "恢复处理", null);
    }

    public synchronized void shutdown(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        expect(t, "无法关闭", 1, 2, 5, 6, 11);
        if (!handles(u, t) && !supervises(u, t.deptId) && !u.userId.equals(t.creatorId)) throw new Fail(3009, "无权操作该工单");
        String remark = need(p, "remark");
        t.ticketState = 4;
        t.failRemark = remark;
        log(t, u, "关闭：" + remark, null);
    }

    public synchronized void cancel(UserRec u, JsonObject p) {
        Ticket t = ticket(u, need(p, "ticketId"));
        if (!u.userId.equals(t.creatorId)) throw new Fail(3015, "只能取消自己的报事");
        expect(t, "无法取消", 1, 2, 5, 6);
        t.ticketState = 10;
        log(t, u, "取消报事" + Optional.ofNullable(str(p, "remark")).map(r -> "：" + r).orElse(""), null);
        notifyUser(t.toId, t, "工单已取消", "报事人取消了工单");
    }

    // ---- jobs, places, devices ----
    public synchronized List<Map<String, Object>> serviceClasses(UserRec u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dept d : seed.depts) if (d.blockId.equals(u.blockId) && d.defaultJobId != null) {
            Job j = seed.jobs.stream().filter(x -> x.id.equals(d.defaultJobId)).findFirst().orElse(null);
            long staff = seed.users.stream().filter(x -> inDept(x, d.deptId)).count();
            out.add(map("defaultJobId", d.defaultJobId, "defaultJobName", j == null ? "" : j.jobName, "deptId", d.deptId, "deptName", d.deptName,
                    "serviceClassShowName", nz(d.serviceClassShowName), "staffCount", staff));
        }
        return out;
    }

    public synchronized List<Map<String, Object>> jobs(UserRec u, JsonObject p) {
        int sc = num(p, "keyName", 0);
        return page(seed.jobs.stream().filter(j -> sc == 0 || j.serviceClass == sc)
                .map(j -> map("id", j.id, "jobName", j.jobName, "groupName", j.groupName, "serviceClass", j.serviceClass)).collect(Collectors.toList()), p);
    }

    public synchronized List<Map<String, Object>> modules(UserRec u, JsonObject p) {
        String deptId = str(p, "keyName");
        return page(seed.modules.stream().filter(m -> deptId == null ? dept(m.deptId) != null && u.blockId.equals(dept(m.deptId).blockId) : deptId.equals(m.deptId)
                        || deptId.equals(String.valueOf(dept(m.deptId).serviceClass)) && u.blockId.equals(dept(m.deptId).blockId))
                .map(m -> map("id", m.id, "moduleName", m.moduleName, "moduleId", m.moduleId, "deptId", m.deptId, "groupName", m.groupName, "type", m.type))
                .collect(Collectors.toList()), p);
    }

    public synchronized List<Map<String, Object>> places(UserRec u) {
        return seed.places.stream().filter(p -> p.blockId.equals(u.blockId))
                .map(p -> map("placeId", p.placeId, "placeName", p.placeName, "type", p.type)).collect(Collectors.toList());
    }

    public synchronized Map<String, Object> device(UserRec u, JsonObject p) {
        String id = need(p, "keyName");
        Device d = seed.devices.stream().filter(x -> x.deviceId.equals(id)).findFirst().orElse(null);
        Place pl = d == null ? null : place(d.placeId);
        if (d == null || pl == null || !pl.blockId.equals(u.blockId)) throw new Fail(4001, "设备不存在");
        return map("deviceId", d.deviceId, "deviceName", d.deviceName, "description", d.description, "categoryName", d.categoryName,
                "brandId", d.brandId, "placeName", pl.placeName, "attributes", d.attributes);
    }

    /** Maintenance records of a device: the tickets whose maintenance list holds it and were completed. */
    public synchronized List<Map<String, Object>> maintainRecords(UserRec u, JsonObject p) {
        String id = need(p, "keyName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Ticket t : seed.tickets) {
            if (!t.blockId.equals(u.blockId) || t.maintenanceLogList == null || t.completeTime == null || t.ticketState == 4 || t.ticketState == 10) continue;
            if (t.maintenanceLogList.stream().noneMatch(m -> m.deviceList.stream().anyMatch(s -> id.equals(s.deviceId)))) continue;
            UserRec h = user(t.toId), s = supervisorOf(t.deptId);
            out.add(map("handlerDate", t.completeTime, "handler", h == null ? "" : h.name, "handlerId", t.toId, "handlerPhone", h == null ? "" : h.phone,
                    "maintenanceType", nz(t.jobName), "supervisorId", s == null ? "" : s.userId, "supervisorName", s == null ? "" : s.name,
                    "supervisorPhone", s == null ? "" : s.phone, "ticketId", t.ticketId));
        }
        out.sort((a, b) -> String.valueOf(b.get("handlerDate")).compareTo(String.valueOf(a.get("handlerDate"))));
        return page(out, p);
    }

    // ---- IoT devices: set-up and telemetry ----
    static class IotDevice {
        String deviceId, mac, name, description, blockId, deviceType, owner, placeId;
        int type, setupStatus, runningStatus;
        Map<String, String> telemetry = new LinkedHashMap<>();
    }
    static class Iot { List<String> deviceTypes = new ArrayList<>(); Map<String, List<String>> owners = new HashMap<>(); List<IotDevice> devices = new ArrayList<>(); }

    /** The hubs and sensors of the caller's project, both set-up states. */
    public synchronized List<Map<String, Object>> iotDevices(UserRec u) {
        return seed.iot.devices.stream().filter(d -> d.blockId.equals(u.blockId))
                .map(d -> map("mac", d.mac, "type", d.type, "name", d.name, "runningStatus", d.runningStatus, "setupStatus", d.setupStatus, "value", nz(d.owner)))
                .collect(Collectors.toList());
    }

    public synchronized Map<String, Object> iotOptions(UserRec u) {
        return map("deviceTypes", seed.iot.deviceTypes, "owners", seed.iot.owners.getOrDefault(u.blockId, List.of()),
                "properties", seed.places.stream().filter(p -> p.blockId.equals(u.blockId)).map(p -> p.placeName).collect(Collectors.toList()));
    }

    /** Stores a hub's set-up: a device of the project, or a new one by its scanned MAC, is set up with a type, an owner and a place, and the name and description entered. */
    public synchronized void iotSetup(UserRec u, JsonObject p) {
        String mac = need(p, "mac"), type = need(p, "deviceType"), owner = need(p, "owner"), placeId = need(p, "placeId");
        if (!mac.matches("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}")) throw new Fail(6001, "MAC地址格式错误");
        if (!seed.iot.deviceTypes.contains(type)) throw new Fail(6002, "设备种类不存在");
        if (!seed.iot.owners.getOrDefault(u.blockId, List.of()).contains(owner)) throw new Fail(6003, "所属物业不存在");
        Place pl = place(placeId);
        if (pl == null || !pl.blockId.equals(u.blockId)) throw new Fail(6004, "位置不存在");
        IotDevice d = seed.iot.devices.stream().filter(x -> x.mac.equalsIgnoreCase(mac)).findFirst().orElse(null);
        if (d != null && !d.blockId.equals(u.blockId)) throw new Fail(6005, "设备已属于其他项目");
        if (d == null) {
            d = new IotDevice();
            d.deviceId = "IOT-" + mac.replaceAll("[:-]", "").toUpperCase();
            d.mac = mac.toUpperCase();
            d.name = "网关 " + d.mac;
            d.blockId = u.blockId;
            seed.iot.devices.add(d);
        }
        d.deviceType = type;
        d.owner = owner;
        d.placeId = placeId;
        // an entered name replaces the listed one; an empty field keeps it
        String name = str(p, "name"), description = str(p, "description");
        if (name != null && !name.isBlank()) d.name = name;
        if (description != null && !description.isBlank()) d.description = description;
        d.setupStatus = 1;
    }

    /** A page of the project's set-up devices, for the live telemetry screen. */
    public synchronized Map<String, Object> telemetryDevices(UserRec u, JsonObject p) {
        List<Map<String, Object>> all = seed.iot.devices.stream().filter(d -> d.blockId.equals(u.blockId) && d.setupStatus == 1)
                .map(d -> map("id", map("entityType", "DEVICE", "id", d.deviceId), "name", d.name, "label", d.mac, "type", nz(d.deviceType),
                        "customerTitle", nz(d.owner), "tenantId", map("entityType", "TENANT", "id", seed.tenant.tenantId)))
                .collect(Collectors.toList());
        int size = Math.max(1, num(p, "pageSize", 20)), pages = (all.size() + size - 1) / size;
        return map("data", page(all, p), "totalPages", pages, "totalElements", all.size(), "hasNext", num(p, "pageNo", 1) < pages);
    }

    /** A device's latest values as the socket sends them (key to [[time, value]]), or null for an unknown device. */
    public synchronized Map<String, Object> latestTelemetry(String deviceId) {
        IotDevice d = seed.iot.devices.stream().filter(x -> x.deviceId.equals(deviceId)).findFirst().orElse(null);
        if (d == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        long ts = System.currentTimeMillis();
        d.telemetry.forEach((k, v) -> out.put(k, List.of(List.of(ts, v))));
        return out;
    }

    /** The devices report: every reading moves by a few tenths; returns the ids of the devices whose values changed. */
    public synchronized List<String> reportTelemetry() {
        List<String> changed = new ArrayList<>();
        for (IotDevice d : seed.iot.devices) {
            if (d.telemetry.isEmpty()) continue;
            d.telemetry.replaceAll((k, v) -> String.format(Locale.ROOT, "%.1f", Double.parseDouble(v) + (random.nextBoolean() ? 1 : -1) * (1 + random.nextInt(5)) / 10.0));
            changed.add(d.deviceId);
        }
        return changed;
    }

    // ---- notices, notifications ----
    public synchronized Map<String, Object> noticeScope(UserRec u) {
        List<Map<String, Object>> b = new ArrayList<>(), un = new ArrayList<>();
        for (Place p : seed.places) if (p.blockId.equals(u.blockId) && (p.type == 1 || p.type == 2))
            (p.type == 1 ? b : un).add(map("placeId", p.placeId, "placeName", p.placeName, "checked", false));
        return map("buildingList", b, "unitList", un);
    }

    public synchronized void createNotice(UserRec u, JsonObject p) {
        Notice n = new Notice();
        n.title = need(p, "title");
        n.id = "NT" + (nextNotice++);
        n.blockId = u.blockId;
        n.content = Optional.ofNullable(str(p, "content")).orElse("");
        n.fileUrl = str(p, "imgList");
        List<String> ids = csv(str(p, "placeIdList"));
        for (String id : ids) { Place pl = place(id); if (pl == null || !pl.blockId.equals(u.blockId)) throw new Fail(5001, "公告范围不存在"); }
        n.places = String.join(",", ids);
        n.placeType = ids.isEmpty() ? 0 : num(p, "placeType", 1);
        n.createdId = u.userId;
        n.createdTime = n.publishTime = now();
        seed.notices.add(n);
    }

    public synchronized List<Map<String, Object>> notices(UserRec u, JsonObject p) {
        String from = str(p, "publishStartTime"), to = str(p, "publishEndTime");
        List<Map<String, Object>> out = new ArrayList<>();
        seed.notices.stream().filter(n -> n.blockId.equals(u.blockId)
                        && (from == null || n.publishTime.compareTo(from) >= 0) && (to == null || n.publishTime.substring(0, Math.min(n.publishTime.length(), to.length())).compareTo(to) <= 0))
                .sorted(Comparator.comparing((Notice n) -> n.publishTime).reversed())
                .forEach(n -> out.add(map("blockId", n.blockId, "title", n.title, "content", nz(n.content), "createdBy", name(n.createdId), "createdId", n.createdId,
                        "createdTime", n.createdTime, "fileUrl", n.fileUrl, "id", n.id, "placeType", n.placeType, "places", nz(n.places),
                        "publishTime", n.publishTime, "remark", nz(n.remark), "state", n.state, "status", n.status, "tenantId", seed.tenant.tenantId)));
        return page(out, p);
    }

    /** A page of the caller's notifications, newest first; reading a page marks it read. */
    public synchronized List<Map<String, Object>> notifications(UserRec u, JsonObject p) {
        List<Notification> mine = notifications.stream().filter(n -> n.userId.equals(u.userId)).sorted(Comparator.comparingLong((Notification n) -> n.createdTime).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notification n : page(mine, p)) {
            out.add(map("pushRecordId", n.pushRecordId, "msgType", n.msgType, "pushTitle", n.pushTitle, "pushText", n.pushText,
                    "pushAfterId", n.pushAfterId, "readed", n.readed, "createdTime", n.createdTime));
            n.readed = 1;
        }
        return out;
    }

    // ---- statistics over the tickets ----
    /** dimension 2 = the week, otherwise the month, around date (yyyy-MM-dd or yyyy-MM; default today). */
    public synchronized Map<String, Object> statistics(UserRec u, JsonObject p) {
        int dim = num(p, "dimension", 3);
        String date = str(p, "date");
        Calendar c = Calendar.getInstance();
        try {
            if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}.*")) c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            else if (date != null && date.matches("\\d{4}-\\d{2}")) c.setTime(new SimpleDateFormat("yyyy-MM").parse(date));
        } catch (Exception e) { throw new Fail(400, "参数date格式错误"); }
        List<String> days = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (dim == 2) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            for (int i = 0; i < 7; i++) { days.add(f.format(c.getTime())); c.add(Calendar.DATE, 1); }
        } else {
            c.set(Calendar.DAY_OF_MONTH, 1);
            int m = c.get(Calendar.MONTH);
            while (c.get(Calendar.MONTH) == m) { days.add(f.format(c.getTime())); c.add(Calendar.DATE, 1); }
        }
        List<Ticket> in = seed.tickets.stream().filter(t -> t.blockId.equals(u.blockId) && t.createdTime != null && days.contains(t.createdTime.substring(0, 10))).collect(Collectors.toList());
        List<Ticket> cust = in.stream().filter(t -> t.serviceType == 4).collect(Collectors.toList());
        List<Ticket> non = in.stream().filter(t -> t.serviceType != 4).collect(Collectors.toList());
        long overtime = in.stream().filter(t -> (t.completeTime != null ? parseTime(t.completeTime) : System.currentTimeMillis()) - parseTime(t.createdTime) > 24 * 3600_000L
                && t.ticketState != 4 && t.ticketState != 10).count();
        Map<String, Object> total = map("acceptTotal", count(in, State::accepted), "customerPayRate", 0,
                "nonToCustomerRespRate", rate(count(non, State::accepted), non.size()), "nonToCustomerRate", rate(count(non, State::done), non.size()),
                "nonToCustomerProcess", count(non, State::processing), "nonToCustomers", non.size(), "overtimeRate", rate(overtime, in.size()),
                "process", count(in, State::processing), "respRate", rate(count(in, State::accepted), in.size()),
                "toCustomerRate", rate(count(cust, State::done), cust.size()), "toCustomerRespRate", rate(count(cust, State::accepted), cust.size()),
                "toCustomerProcess", count(cust, State::processing), "toCustomers", cust.size(), "total", in.size());
        List<Map<String, Object>> boards = new ArrayList<>(), diagrams = new ArrayList<>();
        for (Dept d : seed.depts) {
            if (!d.blockId.equals(u.blockId)) continue;
            List<Ticket> dt = in.stream().filter(t -> d.deptId.equals(t.deptId)).collect(Collectors.toList());
            boards.add(map("deptId", d.deptId, "deptName", d.deptName, "total", dt.size(), "acceptTotal", count(dt, State::accepted),
                    "fails", count(dt, t -> t.ticketState == 9), "process", count(dt, State::processing),
                    "respRate", rate(count(dt, State::accepted), dt.size()), "commitRate", rate(count(dt, State::done), dt.size())));
            List<Map<String, Object>> rates = new ArrayList<>();
            for (String day : days) {
                List<Ticket> dd = dt.stream().filter(t -> t.createdTime.startsWith(day)).collect(Collectors.toList());
                rates.add(map("serviceDate", day, "commitRate", rate(count(dd, State::done), dd.size())));
            }
            diagrams.add(map("deptId", d.deptId, "deptName", d.deptName, "diagrams", rates));
        }
        return map("totalBoard", total, "deptBoardVos", boards, "diagrams", diagrams);
    }
    static boolean accepted(Ticket t) { return t.ticketState != 1 && t.ticketState != 5 && t.ticketState != 10 && t.ticketState != 4 || t.startTime != null; }
    static boolean done(Ticket t) { return t.ticketState == 3 || t.ticketState == 8; }
    static boolean processing(Ticket t) { return t.ticketState == 2 || t.ticketState == 6 || t.ticketState == 11; }
    static long count(List<Ticket> l, Predicate<Ticket> f) { return l.stream().filter(f).count(); }
    static int rate(long part, long whole) { return whole == 0 ? 0 : (int) Math.round(part * 100.0 / whole); }

    // ---- upgrade ----
    /** The newest version if it is newer than the caller's (version name like 0.0.15, or a version code); else null. */
    public synchronized Map<String, Object> upgrade(String current, String base) {
        Version v = seed.versions.stream().max(Comparator.comparingInt(x -> x.versionCode)).orElse(null);
        if (v == null) return null;
        if (current != null && !current.isEmpty()) {
            int cur = current.matches("\\d+") ? Integer.parseInt(current) : seed.versions.stream().filter(x -> x.versionName.equals(current)).mapToInt(x -> x.versionCode).findFirst().orElse(-1);
            if (cur == -1 ? compareNames(v.versionName, current) <= 0 : v.versionCode <= cur) return null;
        }
        return map("force", v.force, "newVersion", String.valueOf(v.versionCode), "newVersionName", v.versionName, "newUpgradeUrl", base + v.url, "remark", v.remark);
    }
    static int compareNames(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- object storage credentials (stand-in: random temporary values, no real key) ----
    public synchronized Map<String, Object> ossCredential(UserRec u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        long start = System.currentTimeMillis() / 1000;
        // These credentials are random values with a fixed 1800-second lifetime that no object
        // storage service issued, so an upload signed with them cannot succeed against a real
        // bucket; real temporary credentials come from the storage provider's token service and
        // grant access only within the policy attached to them.
        return map("credentials", map("tmpSecretId", "tmp-" + u.userId, "tmpSecretKey", HexFormat.of().formatHex(b), "sessionToken", "session-" + HexFormat.of().formatHex(b, 0, 8)),
                "startTime", start, "expiredTime", start + 1800);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
