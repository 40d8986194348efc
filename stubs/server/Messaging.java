// Stand-in for the chat server (Tencent IM) and the push server (JPush) behind the back end: each
// user's messages and groups, the push registrations of devices, and what waits for them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

/**
 * Chat: a message sent to a user or a group is put in the mailbox of the sender and of every
 * receiver; a phone signs in with its IM account and a signature (the app's session token or the
 * back end's IM signature) and asks for what came after the last sequence number it has.
 * Push: a device registers its registration id with its device id; a push to a user waits for the
 * device the user last signed in from until a registration of that device asks for it.
 * Every method runs under the lock of the State.
 */
class Messaging {
    static final String SYSTEM = "administrator", SYSTEM_NAME = "系统通知";

    static class Msg {
        long seq, timestamp;
        String msgID, sender, nickName, faceUrl, userID, groupID, text, data;
        int elemType;
        boolean self, read;
    }
    static class Group { String groupID, groupType, groupName, owner; List<String> members = new ArrayList<>(); }

    private final State state;
    private final Map<String, List<Msg>> boxes = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, String> deviceOfRegistration = new HashMap<>(), deviceOfUser = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> pushes = new HashMap<>();
    private long nextSeq = 1;

    Messaging(State state) { this.state = state; }

    // ---- chat ----
    /** The IM account of a signed-in phone: its signature is a live session token of that account or its IM signature. */
    String imUser(JsonObject p) {
        String id = State.need(p, "userID"), sig = State.need(p, "userSig");
        State.UserRec u = state.seed.users.stream().filter(x -> id.equals(x.imAccountNo)).findFirst().orElse(null);
        State.UserRec bySession = state.userForToken(sig);
        if (u == null || !(u == bySession || sig.equals(state.imSign(u)))) throw new State.Fail(70001, "userSig无效");
        return id;
    }

    String nameOf(String im) {
        if (SYSTEM.equals(im)) return SYSTEM_NAME;
        return state.seed.users.stream().filter(x -> im.equals(x.imAccountNo)).map(x -> x.name).findFirst().orElse(im);
    }

    String faceOf(String im) {
        return state.seed.users.stream().filter(x -> im.equals(x.imAccountNo)).map(x -> x.userIcon).findFirst().orElse(null);
    }

    /** Sends a text (elemType 1) or custom (elemType 2) message to receiver or groupID; returns the sender's copy. */
    Map<String, Object> send(String from, JsonObject p) {
        String receiver = State.str(p, "receiver"), groupID = State.str(p, "groupID");
        boolean group = groupID != null && !groupID.isEmpty();
        List<String> to;
        if (group) {
            Group g = groups.get(groupID);
            if (g == null || !g.members.contains(from)) throw new State.Fail(10010, "群组不存在");
            to = g.members;
        } else {
            if (receiver == null || state.seed.users.stream().noneMatch(x -> receiver.equals(x.imAccountNo))) throw new State.Fail(6017, "接收者无效");
            to = List.of(from, receiver);
        }
        String msgID = Optional.ofNullable(State.str(p, "msgID")).orElse("msg-" + nextSeq);
        long now = System.currentTimeMillis() / 1000;
        Msg mine = null;
        for (String im : new LinkedHashSet<>(to)) {
            Msg m = new Msg();
            m.seq = nextSeq++;
            m.msgID = msgID;
            m.timestamp = now;
            m.sender = from;
            m.nickName = nameOf(from);
            m.faceUrl = faceOf(from);
            m.groupID = group ? groupID : null;
            m.userID = group ? null : im.equals(from) ? receiver : from;
            m.elemType = State.num(p, "elemType", 1);
            m.text = State.str(p, "text");
            m.data = State.str(p, "data");
            m.self = im.equals(from);
            m.read = m.self;
            boxes.computeIfAbsent(im, k -> new ArrayList<>()).add(m);
            if (m.self) mine = m;
        }
        return mine == null ? null : json(mine);
    }

    /** The user's messages after sequence number "after" and the groups the user is in. */
    Map<String, Object> sync(String im, JsonObject p) {
        long after = State.num(p, "after", 0);
        List<Map<String, Object>> msgs = new ArrayList<>(), gs = new ArrayList<>();
        for (Msg m : boxes.getOrDefault(im, List.of())) if (m.seq > after) msgs.add(json(m));
        for (Group g : groups.values()) if (g.members.contains(im))
            gs.add(State.map("groupID", g.groupID, "groupType", g.groupType, "groupName", g.groupName, "owner", g.owner, "members", g.members));
        return State.map("messages", msgs, "groups", gs);
    }

    /** Marks the user's messages of one conversation ("c2c_" + user or "group_" + group) read. */
    void read(String im, JsonObject p) {
        String conv = State.need(p, "conversationID");
        for (Msg m : boxes.getOrDefault(im, List.of()))
            if (conv.equals(m.groupID != null ? "group_" + m.groupID : "c2c_" + m.userID)) m.read = true;
    }

    String createGroup(String owner, JsonObject p) {
        Group g = new Group();
        String id = State.str(p, "groupID");
        g.groupID = id != null && !id.isEmpty() ? id : "@TGS#" + (nextSeq++);
        if (groups.containsKey(g.groupID)) throw new State.Fail(10021, "群组ID已被使用");
        g.groupType = State.str(p, "groupType");
        g.groupName = State.str(p, "groupName");
        g.owner = owner;
        g.members.add(owner);
        JsonElement ms = p.get("members");
        if (ms instanceof JsonArray) for (JsonElement e : (JsonArray) ms) if (!g.members.contains(e.getAsString())) g.members.add(e.getAsString());
        groups.put(g.groupID, g);
        return g.groupID;
    }

    Map<String, Object> json(Msg m) {
        return State.map("seq", m.seq, "msgID", m.msgID, "timestamp", m.timestamp, "sender", m.sender, "nickName", m.nickName,
                "faceUrl", m.faceUrl, "userID", m.userID, "groupID", m.groupID, "elemType", m.elemType, "text", m.text,
                "data", m.data, "self", m.self, "read", m.read);
    }

    /** The back end's ticket card to a user, from the system account. */
    void ticketCard(String userId, State.Ticket t, String title) {
        State.UserRec u = userId == null ? null : state.user(userId);
        if (u == null || u.imAccountNo == null) return;
        State.Dept d = state.dept(t.deptId);
        String data = new com.google.gson.Gson().toJson(State.map("businessID", "ticket_link", "TicketId", t.ticketId,
                "TicketCode", t.ticketCode, "JobName", State.nz(t.jobName), "PlaceName", State.nz(t.placeName),
                "DeptName", d == null ? "" : d.deptName, "Title", title));
        JsonObject p = new JsonObject();
        p.addProperty("receiver", u.imAccountNo);
        p.addProperty("elemType", 2);
        p.addProperty("data", data);
        send(SYSTEM, p);
    }

    // ---- push ----
    void register(JsonObject p) { deviceOfRegistration.put(State.need(p, "registrationId"), State.str(p, "deviceId")); }

    /** The device a user signed in from (no longer another user's). */
    void signedIn(String userId, String deviceId) {
        if (deviceId == null) return;
        deviceOfUser.values().remove(deviceId);
        deviceOfUser.put(userId, deviceId);
    }

    /** A push (title, text, extras as JSON) to the device the user last signed in from. */
    void push(String userId, String title, String text, Map<String, Object> extras) {
        String device = deviceOfUser.get(userId);
        if (device == null) return;
        String json = new com.google.gson.Gson().toJson(extras);
        pushes.computeIfAbsent(device, k -> new ArrayList<>()).add(State.map("msgId", "P" + (nextSeq++), "title", title, "content", text, "extras", json));
    }

    /** What waits for the device of a registration id, handed over once. */
    List<Map<String, Object>> pollPushes(JsonObject p) {
        String id = State.need(p, "registrationId");
        if (!deviceOfRegistration.containsKey(id)) throw new State.Fail(1008, "registrationId无效");
        String device = deviceOfRegistration.get(id);
        List<Map<String, Object>> out = device == null ? null : pushes.remove(device);
        return out == null ? new ArrayList<>() : out;
    }
}
