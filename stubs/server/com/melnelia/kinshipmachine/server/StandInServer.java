/*
 * Stands in for the app maker's server, which cannot be had (it also commands the family phones).
 * An in-memory HTTP server on the JDK's com.sun.net.httpserver answers the api/*.json paths of
 * api/*Api.java and FenceApi in the app's JsonResult envelope ({code, msg, data}, 200 = success,
 * 5000104 = session gone), with the DTO field names. It embeds the Moquette MQTT broker for the
 * pushes the app receives. What the server itself owns (articles, banners, notices, permission
 * names, map type, location scope, a new phone's factory settings) comes from data.json beside
 * this file, with the placeholder pictures it names (one solid shape each); everything else is
 * empty until the app (or a test, as a family phone) saves it. It also stands in for the weather
 * service WeatherNet asks (data/2.5/forecast), answering from data.json's "forecast" table.
 */
package com.melnelia.kinshipmachine.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Keeps every account, family phone, relation, upload and comment only in this object's maps, so
 * all of it is lost on stop or restart, unlike the maker's server. The family phones exist only as
 * records that a test drives through report() and publishAs(), not as devices the server commands.
 */
public class StandInServer {

    /** The answer code the app treats as "session gone" (forced log-out). */
    public static final int SESSION_GONE = 5000104;
    /** The answer code of every other refusal. */
    public static final int REFUSED = 500;

    /** Paths answered without a session. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "auth/login", "auth/register", "auth/forgetPass", "common/msg", "common/validMsg"));
    /** Form names stored under the DTOs' names. */
    private static final Map<String, String> ALIAS = Map.of("birthDay", "birthday", "rawUrl", "raw");
    /** The id field of each per-device table ("id" when not listed). */
    private static final Map<String, String> IDS = Map.of("sos", "sosId", "contacts", "contactId",
            "alarms", "alarmId", "ndisturb", "ndisturbId", "messages", "msgId", "keys", "fastKey", "eggs", "eggName");
    /** The flag a new row of these tables starts switched on. */
    private static final Map<String, String> ON = Map.of("alarms", "enable", "ndisturb", "enable", "fences", "status");

    interface H {
        Object on(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(REFUSED, msg);
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, H> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private Server broker;
    private String base, mqtt;
    private long seq = 1000;

    private final Map<Long, JsonObject> parties = new LinkedHashMap<>();
    private final Map<Long, Map<String, List<JsonObject>>> tables = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<JsonObject> rels = new ArrayList<>(), applies = new ArrayList<>(),
            comments = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, Set<Long>> likes = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    private final Map<String, List<String>> published = new ConcurrentHashMap<>();
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    public StandInServer() {
        data = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data.json"), UTF_8)).getAsJsonObject();
        routes();
    }

    /** Starts HTTP and MQTT on free loopback ports. */
    public StandInServer start() throws IOException {
        // Listens only on a free loopback port, so only this machine can reach it, unlike the
        // maker's server, which the phones reach from outside.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            try {
                serve(x);
            } finally {
                x.close();
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (JsonElement a : data.getAsJsonArray("articles")) {
            JsonObject o = a.getAsJsonObject();
            files.put("article-" + str(o, "id") + ".html", str(o, "body").getBytes(UTF_8));
            if (!str(o, "image").isEmpty()) image(str(o, "image"));
        }
        for (JsonElement b : data.getAsJsonArray("banners")) image(b.getAsString());
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        int port;
        // Moquette reports the port it was given, so a free one is picked here.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("telemetry_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "stand-in";
            }

            @Override
            public void onPublish(InterceptPublishMessage m) {
                published.computeIfAbsent(m.getTopicName(), k -> Collections.synchronizedList(new ArrayList<>()))
                        .add(m.getPayload().toString(UTF_8));
                super.onPublish(m);
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage m) {
                subscribed.add(m.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        mqtt = "tcp://127.0.0.1:" + port;
        return this;
    }

    /** Serves a placeholder picture shipped beside data.json under its name there ("files/<name>"). */
    private void image(String path) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(path.substring(6))) {
            files.put(path.substring(6), in.readAllBytes());
        }
    }

    public void stop() {
        http.stop(0);
        broker.stopServer();
    }

    /** The base URL the app's Http resolves "api/..." against (ends with "/"). */
    public String baseUrl() {
        return base;
    }

    /** The broker's address, e.g. tcp://127.0.0.1:PORT. */
    public String mqttUrl() {
        return mqtt;
    }

    /** The last verification code sent to a phone (common/msg), or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** The record of a family phone by its device number (null if never bound); live, not a copy. */
    public synchronized JsonObject device(String deviceNo) {
        return byKey("deviceNo", deviceNo, 2);
    }

    /**
     * What a family phone reports: table "loc" (current location: power, address, loc_lat, loc_lng,
     * rank, locationType, updateTime) is merged; other tables ("locations" {locLat, locLng, address,
     * residenceTime}, "falls" {address, createTime}, "messages" {phone, createTime, content},
     * "fenceOuts" {fenceId, fencename, locDesc, createTime, locIdOut, locIdBack, status 0}) get a
     * new row. Returns the row (its id included).
     */
    public synchronized JsonObject report(String deviceNo, String table, String json) {
        JsonObject d = device(deviceNo), rec = JsonParser.parseString(json).getAsJsonObject();
        if (!table.equals("loc")) {
            rec.addProperty("deviceId", id(d));
            return save(table, d, rec);
        }
        if (!d.has("loc")) d.add("loc", new JsonObject());
        rec.entrySet().forEach(e -> d.getAsJsonObject("loc").add(e.getKey(), e.getValue()));
        return d.getAsJsonObject("loc");
    }

    /** Feedback the app sent (user/feedback). */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Payloads the broker received on a topic (e.g. what the app sent to a family phone). */
    public List<String> published(String topic) {
        return new ArrayList<>(published.getOrDefault(topic, Collections.emptyList()));
    }

    /** Whether a client (e.g. the app's push service) has subscribed to the topic. */
    public boolean subscribed(String topic) {
        return subscribed.contains(topic);
    }

    /** Publishes json to toTopic as the party of fromTopic would; "from" is set to fromTopic when absent. */
    public void publishAs(String fromTopic, String toTopic, String json) {
        JsonObject m = JsonParser.parseString(json).getAsJsonObject();
        if (!m.has("from")) m.addProperty("from", fromTopic);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(toTopic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(m.toString(), UTF_8)).build(), fromTopic);
    }

    /** A chat message in the form the app publishes (type 102 voice: content a URL, length seconds; 103 meme "1".."12"). */
    public static String chat(int type, String content, Integer length, String nickname) {
        JsonObject c = new JsonObject(), m = new JsonObject();
        c.addProperty("content", content);
        if (length != null) c.addProperty("length", length);
        m.addProperty("type", type);
        m.add("content", c);
        m.addProperty("nickname", nickname);
        m.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        m.addProperty("id", String.valueOf(System.currentTimeMillis()).substring(6, 12));
        return m.toString();
    }

    // ---- HTTP ----

    final class Req {
        final Map<String, String> f = new LinkedHashMap<>();
        String sid, fileName;
        byte[] file;
        JsonObject u;

        String s(String k) {
            String v = f.get(k);
            if (v == null) throw fail("missing " + k);
            return v;
        }

        int i(String k) {
            return Integer.parseInt(s(k));
        }

        JsonObject form() {
            JsonObject o = new JsonObject();
            f.forEach(o::addProperty);
            return o;
        }

        /** The user's current family phone. */
        JsonObject dev() {
            JsonObject d = u.has("device") ? parties.get(u.get("device").getAsLong()) : null;
            if (d == null) throw fail("no family phone bound");
            return d;
        }
    }

    private void serve(HttpExchange x) throws IOException {
        String p = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        String articlePage = "/qinqinv2/constant/article/view/"; // MineFragment's recommended-article link
        byte[] out;
        if (p.startsWith("/files/")) {
            out = files.get(p.substring(7));
            type = URLConnection.guessContentTypeFromName(p);
        } else if (p.startsWith(articlePage)) {
            out = files.get("article-" + p.substring(articlePage.length()).replace(".jhtml", ".html"));
            type = "text/html; charset=utf-8";
        } else if (p.equals("/data/2.5/forecast")) { // WeatherNet's forecast, at kinship.weatherUrl
            out = forecast(x.getRequestURI().getRawQuery()).getBytes(UTF_8);
        } else {
            String path = p.replaceFirst("^/api/", "").replaceFirst("\\.json$", "");
            H h = routes.get(path);
            out = h == null ? null : answer(path, h, parse(x)).getBytes(UTF_8);
        }
        if (type != null) x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(out == null ? 404 : 200, out == null || out.length == 0 ? -1 : out.length);
        if (out != null) try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    /** The weather service's forecast for the query's city q, from data.json's "forecast" table (one entry). */
    private String forecast(String query) {
        // Gives one forecast step with only a temperature and a weather word and ignores every
        // query parameter except q, whereas the weather service answers a list of steps with many
        // more fields and checks the caller's key.
        Map<String, String> f = new HashMap<>();
        decode(f, query);
        JsonObject city = data.getAsJsonObject("forecast").getAsJsonObject(f.getOrDefault("q", ""));
        if (city == null) return "{\"cod\": \"404\", \"message\": \"city not found\"}";
        return "{\"cod\": \"200\", \"list\": [{\"main\": {\"temp\": " + city.get("temp")
                + "}, \"weather\": [{\"main\": " + city.get("weather") + "}]}]}";
    }

    private Req parse(HttpExchange x) throws IOException {
        Req r = new Req();
        r.sid = x.getRequestHeaders().getFirst("session");
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        decode(r.f, x.getRequestURI().getRawQuery());
        if (!ct.startsWith("multipart/")) {
            decode(r.f, new String(body, UTF_8));
            return r;
        }
        String boundary = "--" + ct.replaceFirst(".*boundary=\"?([^\";]*).*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.fileName = file.group(1);
                r.file = content.getBytes(ISO_8859_1);
            } else if (name.find()) {
                r.f.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        }
        return r;
    }

    private static void decode(Map<String, String> f, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8);
            f.put(ALIAS.getOrDefault(k, k), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    private synchronized String answer(String path, H h, Req r) {
        JsonObject res = new JsonObject();
        try {
            Long uid = r.sid == null ? null : sessions.get(r.sid);
            r.u = uid == null ? null : parties.get(uid);
            if (r.u == null && !OPEN.contains(path)) throw new Fail(SESSION_GONE, "Session gone, please log in again");
            JsonElement d = gson.toJsonTree(h.on(r));
            res.addProperty("code", 200);
            res.addProperty("msg", "success");
            res.add("data", d);
        } catch (Fail e) {
            res.addProperty("code", e.code);
            res.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            res.addProperty("code", REFUSED);
            res.addProperty("msg", String.valueOf(e));
        }
        return res.toString();
    }

    // ---- records ----

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static int num(JsonObject o, String k) {
        return str(o, k).isEmpty() ? 0 : o.get(k).getAsInt();
    }

    private JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        return all.stream().skip((long) Math.max(0, page - 1) * size).limit(size).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        return find(list, o -> str(o, key).equals(value));
    }

    /** A user (type 1) or family phone (type 2); its MQTT topic is u<id> or d<id>. */
    private JsonObject newParty(int type, String key, String value) {
        long id = ++seq;
        JsonObject p = obj("id", id, "type", type, "topic", (type == 1 ? "u" : "d") + id, "userName", "",
                "avatar", "", "sex", 0, "birthday", "", "location", "", "phone", "", "steps", 0, key, value);
        if (type == 2) p.add("settings", data.get("deviceSettings").deepCopy());
        parties.put(id, p);
        return p;
    }

    private JsonObject party(String id) {
        JsonObject p = parties.get(Long.parseLong(id));
        if (p == null) throw fail("no such user or family phone");
        return p;
    }

    private JsonObject byKey(String key, String value, int type) {
        return find(new ArrayList<>(parties.values()), o -> num(o, "type") == type && str(o, key).equals(value));
    }

    /** Name, avatar and the like of a party, as SearchDto, FriendListBean, ManagerListDto... name them. */
    private JsonObject card(JsonObject p) {
        JsonObject c = copy(p, "avatar", "userName", "sex", "phone", "location", "birthday");
        c.addProperty("destUid", id(p));
        c.addProperty(num(p, "type") == 1 ? "userTopic" : "deviceTopic", str(p, "topic"));
        c.addProperty("destToken", str(p, "topic"));
        c.addProperty("type", num(p, "type"));
        c.addProperty("userType", num(p, "type"));
        return c;
    }

    private List<JsonObject> t(JsonObject owner, String table) {
        return tables.computeIfAbsent(id(owner), k -> new HashMap<>()).computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Saves rec into a table of owner: merged into the row of the same id, else added (with a new id if it has none). */
    private JsonObject save(String table, JsonObject owner, JsonObject rec) {
        String key = IDS.getOrDefault(table, "id");
        List<JsonObject> list = t(owner, table);
        JsonObject row = rec.has(key) ? find(list, key, str(rec, key)) : null;
        if (row == null) {
            list.add(row = new JsonObject());
            if (ON.containsKey(table)) row.addProperty(ON.get(table), 1);
            if (!rec.has(key)) row.addProperty(key, ++seq);
        }
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) row.add(e.getKey(), e.getValue());
        return row;
    }

    private void delete(String table, JsonObject owner, String id) {
        String key = IDS.getOrDefault(table, "id");
        if (!t(owner, table).removeIf(o -> str(o, key).equals(id))) throw fail("not found");
    }

    private H list(String field, String table) {
        return r -> obj(field, t(r.dev(), table));
    }

    /** Saves the form into a table of the current phone; renamed: form name, then the table's id name. */
    private H save(String table, String... renamed) {
        return r -> {
            JsonObject f = r.form();
            if (renamed.length > 0) f.add(renamed[1], f.remove(renamed[0]));
            return save(table, r.dev(), f);
        };
    }

    private H delete(String table, String formKey) {
        return r -> {
            delete(table, r.dev(), r.s(formKey));
            return null;
        };
    }

    /** Copies the form fields into the user (or the current phone) record. */
    private H put(boolean device) {
        return r -> {
            JsonObject o = device ? r.dev() : r.u;
            r.f.forEach(o::addProperty);
            return null;
        };
    }

    // ---- relations: one row per side {owner, dest, remark, top, notifation, isDel (0 manager, 1 authorised, 2 none), bound} ----

    private JsonObject rel(JsonObject a, JsonObject b) {
        return find(rels, x -> x.get("owner").getAsLong() == id(a) && x.get("dest").getAsLong() == id(b));
    }

    private void link(JsonObject a, JsonObject b, boolean bound) {
        for (JsonObject[] s : new JsonObject[][]{{a, b}, {b, a}}) {
            JsonObject r = rel(s[0], s[1]);
            if (r == null) rels.add(r = obj("owner", id(s[0]), "dest", id(s[1]), "remark", "", "top", 0, "notifation", 0, "isDel", 2));
            if (bound) r.addProperty("bound", true);
        }
    }

    private void unlink(long a, long b) {
        rels.removeIf(x -> x.get("owner").getAsLong() == a && x.get("dest").getAsLong() == b
                || x.get("owner").getAsLong() == b && x.get("dest").getAsLong() == a);
    }

    /** The row of my side (me, else my current phone) towards destUid. */
    private JsonObject side(Req r) {
        JsonObject dest = party(r.s("destUid")), mine = rel(r.u, dest);
        if (mine == null && r.u.has("device")) mine = rel(r.dev(), dest);
        if (mine == null) throw fail("not a friend");
        return mine;
    }

    private List<JsonObject> friends(JsonObject owner) {
        return rels.stream().filter(x -> x.get("owner").getAsLong() == id(owner)).map(x -> {
            JsonObject c = card(parties.get(x.get("dest").getAsLong()));
            for (String k : new String[]{"remark", "top", "notifation", "isDel"}) c.add(k, x.get(k));
            return c;
        }).sorted(Comparator.comparingInt(c -> -num(c, "top"))).collect(Collectors.toList());
    }

    private boolean manager(JsonObject u) {
        JsonObject d = u.has("device") ? parties.get(u.get("device").getAsLong()) : null;
        JsonObject r = d == null ? null : rel(d, u);
        return r != null && num(r, "isDel") == 0;
    }

    private JsonObject friendList(JsonObject owner, JsonObject u) {
        long pending = applies.stream().filter(a -> a.get("to").getAsLong() == id(owner) && num(a, "status") == 1).count();
        JsonObject o = obj("friendList", friends(owner), "applyCount", pending, "manager", manager(u));
        if (owner == u) {
            o.addProperty("appTopic", str(u, "topic"));
            o.addProperty("appUserAvatar", str(u, "avatar"));
            o.addProperty("appUserPhone", str(u, "phone"));
        }
        return o;
    }

    private H auth(int isDel) {
        return r -> {
            JsonObject row = rel(r.dev(), party(r.s("destUid")));
            if (!manager(r.u) || row == null) throw fail("only the manager may do this, to a friend of the phone");
            row.addProperty("isDel", isDel);
            return null;
        };
    }

    // ---- account ----

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw fail("wrong verification code");
    }

    private JsonObject login(JsonObject u) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, id(u));
        JsonObject o = copy(u, "topic", "userName", "avatar", "sex", "birthday", "location", "phone");
        o.addProperty("sessionId", sid);
        return o;
    }

    private JsonObject user(String phone) {
        JsonObject u = byKey("phone", phone, 1);
        if (u == null) throw fail("phone not registered");
        return u;
    }

    private String store(Req r) {
        if (r.file == null) throw fail("no file");
        String name = ++seq + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, r.file);
        return base + "files/" + name;
    }

    private JsonObject article(JsonObject a, JsonObject u) {
        String id = str(a, "id"), link = base + "files/article-" + id + ".html";
        Set<Long> liked = likes.getOrDefault(id, Collections.emptySet());
        JsonObject o = copy(a, "id", "title", "summary");
        o.addProperty("articleId", a.get("id").getAsLong());
        o.addProperty("image", str(a, "image").isEmpty() ? "" : base + str(a, "image"));
        o.addProperty("link", link);
        o.addProperty("shareUrl", link);
        o.addProperty("thumbsUpNum", String.valueOf(liked.size()));
        o.addProperty("isThumbsUp", liked.contains(id(u)));
        o.addProperty("shareNum", String.valueOf(shares.getOrDefault(id, 0)));
        o.addProperty("commentNum", String.valueOf(comments.stream().filter(c -> str(c, "articleId").equals(id)).count()));
        return o;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = copy(c, "id", "avatar", "uname", "text", "createTime");
        o.add("children", gson.toJsonTree(comments.stream().filter(x -> str(x, "pid").equals(str(c, "id")))
                .map(x -> copy(x, "avatar", "uname", "text")).collect(Collectors.toList())));
        return o;
    }

    private JsonObject sos(JsonObject d) {
        return obj("sosExplain", str(data, "sosExplain"), "profileId", d.has("profile") ? id(d) : 0,
                "isExitProfile", d.has("profile"), "sosContactList", t(d, "sos"));
    }

    private List<JsonObject> outs(JsonObject d, String fenceId) {
        return t(d, "fenceOuts").stream().filter(o -> fenceId == null || str(o, "fenceId").equals(fenceId))
                .collect(Collectors.toList());
    }

    // ---- the table of paths (api/ and .json left out) ----

    private void on(H h, String... paths) {
        for (String p : paths) routes.put(p, h);
    }

    private void routes() {
        on(r -> {
            // The six-digit code is only stored for code() to read and is never delivered to the
            // phone. It stays valid until auth/register or auth/forgetPass removes it, and a new
            // request for the same phone replaces it.
            codes.put(r.s("phone"), String.format("%06d", random.nextInt(1000000)));
            return null;
        }, "common/msg");
        on(r -> {
            checkCode(r.s("phone"), r.s("code"));
            return null;
        }, "common/validMsg");
        on(r -> {
            checkCode(r.s("phone"), r.s("code"));
            if (byKey("phone", r.s("phone"), 1) != null) throw fail("phone already registered");
            JsonObject u = newParty(1, "phone", r.s("phone"));
            u.addProperty("password", r.s("password"));
            u.addProperty("national", r.f.getOrDefault("national", ""));
            u.addProperty("langtype", r.f.getOrDefault("langtype", "1"));
            codes.remove(r.s("phone"));
            return login(u);
        }, "auth/register");
        on(r -> {
            JsonObject u = byKey("phone", r.s("phone"), 1);
            if (u == null || !str(u, "password").equals(r.s("password"))) throw fail("wrong phone or password");
            u.addProperty("langtype", r.f.getOrDefault("langtype", "1"));
            return login(u);
        }, "auth/login");
        on(r -> {
            checkCode(r.s("phone"), r.s("code"));
            user(r.s("phone")).addProperty("password", r.s("password"));
            codes.remove(r.s("phone"));
            return null;
        }, "auth/forgetPass");
        on(r -> {
            if (!str(r.u, "password").equals(r.s("oldPassword"))) throw fail("wrong password");
            r.u.addProperty("password", r.s("newPassword"));
            return null;
        }, "user/changePass");
        on(r -> {
            checkCode(r.s("newPhone"), r.s("code"));
            if (byKey("phone", r.s("newPhone"), 1) != null) throw fail("phone already registered");
            r.u.addProperty("phone", r.s("newPhone"));
            return null;
        }, "user/changePhone");
        on(put(false), "auth/perfecting", "user/updateUserName", "user/updateBirthDay", "user/updateSex",
                "user/updateLocation", "user/changeLang", "user/saveSteps");
        on(r -> obj("userInfo", copy(r.u, "avatar", "userName", "sex", "phone", "birthday", "location"),
                "steps", obj("steps", num(r.u, "steps"))), "user/userInfo");
        on(r -> obj("phone", str(r.u, "phone")), "user/myQRCode");
        on(r -> {
            sessions.remove(r.sid);
            return null;
        }, "user/logout");
        on(r -> {
            long uid = id(r.u);
            parties.remove(uid);
            sessions.values().removeIf(v -> v == uid);
            rels.removeIf(x -> x.get("owner").getAsLong() == uid || x.get("dest").getAsLong() == uid);
            applies.removeIf(a -> a.get("from").getAsLong() == uid || a.get("to").getAsLong() == uid);
            return null;
        }, "user/deleteUser");
        on(r -> {
            JsonObject f = r.form();
            f.addProperty("uid", id(r.u));
            feedback.add(f);
            return null;
        }, "user/feedback");
        on(r -> {
            List<JsonObject> us = friends(r.u).stream().filter(c -> num(c, "type") == 1)
                    .map(c -> parties.get(c.get("destUid").getAsLong())).collect(Collectors.toList());
            us.add(r.u);
            us.sort(Comparator.comparingInt(o -> -num(o, "steps")));
            return obj("rankList", us.stream().map(o -> obj("avatar", str(o, "avatar"), "name", str(o, "userName"),
                    "steps", num(o, "steps"))).collect(Collectors.toList()),
                    "myRank", obj("steps", num(r.u, "steps"), "rownum", us.indexOf(r.u) + 1));
        }, "user/listRanking");
        on(r -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement n : data.getAsJsonArray("notices")) notices.add(obj("title", str(n.getAsJsonObject(), "title"),
                    "url", base + str(n.getAsJsonObject(), "url")));
            return notices;
        }, "user/sysNotice");

        // binding a family phone
        on(r -> {
            JsonObject d = device(r.s("deviceNo"));
            if (d == null) d = newParty(2, "deviceNo", r.s("deviceNo"));
            JsonObject mine = rel(r.u, d);
            if (mine != null && mine.has("bound")) throw fail("already bound");
            long devId = id(d);
            boolean first = rels.stream().noneMatch(x -> x.get("dest").getAsLong() == devId && x.has("bound"));
            link(r.u, d, true);
            rel(d, r.u).addProperty("isDel", first ? 0 : 2);
            r.u.addProperty("device", id(d));
            return null;
        }, "device/binding");
        on(r -> {
            r.dev();
            if (device(r.s("deviceNo")) != null) throw fail("device number already bound");
            r.u.addProperty("newDeviceNo", r.s("deviceNo"));
            return null;
        }, "device/changBinding");
        on(r -> {
            JsonObject d = r.dev();
            if (!r.u.has("newDeviceNo")) throw fail("no new device number");
            d.add("deviceNo", r.u.remove("newDeviceNo"));
            if (r.i("agree") == 0) {
                tables.remove(id(d));
                d.remove("profile");
                d.remove("locConfig");
                d.add("settings", data.get("deviceSettings").deepCopy());
            }
            return null;
        }, "device/agreeCopyData");
        on(r -> {
            JsonObject d = r.dev(), other = byKey("phone", r.s("phone"), 2);
            if (other != null && other != d) throw fail("phone number used by another family phone");
            d.addProperty("phone", r.s("phone"));
            return null;
        }, "device/checkPhone", "device/changSIM");
        on(put(true), "device/perfecting", "device/updateUserName", "device/updateBirthDay", "device/updateSex");
        on(r -> {
            JsonObject d = r.u.has("device") ? parties.get(r.u.get("device").getAsLong()) : null;
            if (d == null) return obj("isBindingDevice", false);
            JsonObject o = d.has("loc") ? d.getAsJsonObject("loc").deepCopy() : new JsonObject();
            o.addProperty("isBindingDevice", true);
            o.addProperty("avatar", str(d, "avatar"));
            o.addProperty("manager", manager(r.u));
            return o;
        }, "index/device");
        on(r -> r.dev().has("loc") ? r.dev().get("loc") : new JsonObject(), "index/zoomInMap");
        on(r -> rels.stream().filter(x -> x.get("owner").getAsLong() == id(r.u) && x.has("bound")).map(x -> {
            JsonObject d = parties.get(x.get("dest").getAsLong());
            return obj("avatar", str(d, "avatar"), "name", str(d, "userName"), "deviceId", id(d),
                    "isCurent", r.u.get("device").getAsLong() == id(d) ? 1 : 0);
        }).collect(Collectors.toList()), "udevice/deviceList");
        on(r -> {
            JsonObject d = party(r.s("deviceId")), mine = rel(r.u, d);
            if (mine == null || !mine.has("bound")) throw fail("not bound to this family phone");
            r.u.addProperty("device", id(d));
            return null;
        }, "udevice/changeDevice");
        on(r -> {
            unlink(id(r.u), id(r.dev()));
            JsonObject next = find(rels, x -> x.get("owner").getAsLong() == id(r.u) && x.has("bound"));
            if (next == null) r.u.remove("device");
            else r.u.add("device", next.get("dest"));
            return null;
        }, "udevice/unbindDevice");

        // friends and relations (type 1: the other side is a user, 2: a family phone)
        on(r -> {
            JsonObject p = byKey("phone", r.s("key"), 1);
            if (p == null) p = byKey("phone", r.s("key"), 2);
            JsonObject o = p == null ? obj("destUid", -1, "avatar", "", "userName", "", "sex", 0, "phone", "", "location", "") : card(p);
            o.addProperty("type", Integer.parseInt(r.f.getOrDefault("type", "1")));
            return o;
        }, "releation/searchFriend");
        on(r -> {
            JsonObject from = r.i("type") == 2 ? r.dev() : r.u, to = party(r.s("destUid"));
            if (from == to || rel(from, to) != null) throw fail("already friends");
            JsonObject a = obj("from", id(from), "to", id(to), "applyRemark", r.f.getOrDefault("remark", ""), "status", 1);
            a.addProperty("applyId", ++seq);
            applies.add(a);
            return null;
        }, "releation/apply");
        on(r -> {
            long to = id(r.i("type") == 1 ? r.u : r.dev());
            List<JsonObject> mine = applies.stream().filter(a -> a.get("to").getAsLong() == to).map(a -> {
                JsonObject c = card(parties.get(a.get("from").getAsLong()));
                for (String k : new String[]{"applyId", "applyRemark", "status"}) c.add(k, a.get(k));
                c.addProperty("isTimeout", 0);
                return c;
            }).collect(Collectors.toList());
            Collections.reverse(mine);
            return obj("appplyList", page(mine, r.i("pageNumber"), r.i("pageSize")));
        }, "releation/appplyFriendsList");
        on(r -> {
            long me = id(r.u), dev = r.u.has("device") ? r.u.get("device").getAsLong() : -1;
            JsonObject a = find(applies, x -> str(x, "from").equals(r.s("destUid")) && num(x, "status") == 1
                    && (x.get("to").getAsLong() == me || x.get("to").getAsLong() == dev));
            if (a == null) throw fail("no such application");
            a.addProperty("status", 3);
            link(parties.get(a.get("from").getAsLong()), parties.get(a.get("to").getAsLong()), false);
            return null;
        }, "releation/agreeApply");
        on(r -> {
            if (!applies.removeIf(a -> str(a, "applyId").equals(r.s("applyId")))) throw fail("not found");
            return null;
        }, "releation/deleteApply");
        on(r -> friendList(r.u, r.u), "index/interphone");
        on(r -> friendList(r.dev(), r.u), "releation/getReleationManager");
        on(r -> {
            JsonObject s = side(r), c = card(party(r.s("destUid")));
            for (String k : new String[]{"remark", "top", "notifation"}) c.add(k, s.get(k));
            return c;
        }, "releation/releationDetail");
        for (String k : new String[]{"remark", "top", "notifation"}) {
            on(r -> {
                side(r).addProperty(k, r.s(k));
                return null;
            }, "releation/set" + Character.toUpperCase(k.charAt(0)) + k.substring(1));
        }
        on(r -> {
            JsonObject s = side(r);
            unlink(s.get("owner").getAsLong(), s.get("dest").getAsLong());
            return null;
        }, "releation/removeFriends");
        on(r -> friends(r.dev()).stream().filter(c -> num(c, "type") == 1)
                .map(c -> copy(c, "avatar", "userName", "isDel", "destUid")).collect(Collectors.toList()), "udevice/authManager");
        on(auth(0), "udevice/setAsManager");
        on(auth(1), "udevice/giveAuth");
        on(auth(2), "udevice/removeAuth");
        on(r -> null, "index/msgRecivedBack");

        // the family phone's settings and lists
        on(r -> {
            // Changes only the stored settings: no command goes to the family phone here, whereas
            // the maker's server passes settings on to the phones it commands.
            JsonObject s = r.dev().getAsJsonObject("settings"), at = s;
            String k = r.s("key"), v = r.s("value");
            for (Map.Entry<String, JsonElement> e : s.entrySet())
                if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(k)) at = e.getValue().getAsJsonObject();
            at.add(k, v.startsWith("{") ? JsonParser.parseString(v) : gson.toJsonTree(v));
            return null;
        }, "device/settting");
        on(r -> {
            JsonObject d = r.dev(), s = d.getAsJsonObject("settings").deepCopy();
            s.addProperty("notDisturb", t(d, "ndisturb").stream().anyMatch(n -> num(n, "enable") == 1) ? "1" : "0");
            JsonObject info = copy(d, "avatar", "birthday", "location", "phone", "sex");
            info.addProperty("deviceId", id(d));
            info.addProperty("elderName", str(d, "userName"));
            s.add("deviceInfo", info);
            return s;
        }, "device/deviceSetting");
        on(r -> obj("imageUrl", store(r)), "common/imageUpload");
        on(r -> obj("mediaUrl", store(r)), "common/mediaUpload");
        on(r -> {
            String url = store(r);
            r.u.addProperty("avatar", url);
            return obj("imageUrl", url);
        }, "user/updateAvatar");
        on(r -> {
            String url = store(r);
            r.dev().addProperty("avatar", url);
            return obj("imageUrl", url);
        }, "device/updateAvatar");
        on(save("sos"), "sos/newSosContact");
        on(r -> sos(r.dev()), "sos/sosContactList");
        on(delete("sos", "sosId"), "sos/deleteSos");
        on(r -> r.dev().has("profile") ? r.dev().get("profile") : new JsonObject(), "sos/getProfile");
        on(r -> {
            r.dev().add("profile", r.form());
            return sos(r.dev());
        }, "sos/saveOrUpdateProfile");
        on(save("keys"), "fast/saveFastKeySetting");
        on(r -> {
            List<JsonObject> keys = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                JsonObject k = find(t(r.dev(), "keys"), "fastKey", String.valueOf(i));
                String phone = k == null ? "" : str(k, "phone");
                keys.add(obj("fastKey", String.valueOf(i), "isBinding", !phone.isEmpty(), "phone", phone));
            }
            return obj("fastExplain", str(data, "fastExplain"), "fastKeyDtoList", keys);
        }, "fast/fastKeySettingList");
        on(list("contactList", "contacts"), "contact/listContact");
        on(save("contacts"), "contact/saveContact", "contact/updateContact");
        on(delete("contacts", "contactId"), "contact/deleteContact");
        on(list("alarmList", "alarms"), "alarm/listAlarm");
        on(save("alarms"), "alarm/saveOrUpdateAlarm", "alarm/setEnable");
        on(delete("alarms", "alarmId"), "alarm/deleteAlarm");
        on(r -> save("ndisturb", r.dev(), obj("startTime", r.s("startTime"), "endTime", r.s("endTime"),
                "ndisturbTime", r.s("startTime") + "-" + r.s("endTime"))), "ndisturb/addNdisturb");
        on(list("ndisturbList", "ndisturb"), "ndisturb/ndisturbList");
        on(save("ndisturb"), "ndisturb/setNdisturbEnable");
        on(delete("ndisturb", "ndisturbId"), "ndisturb/deleteNdisturb");
        on(list("messageList", "messages"), "fmMsg/listMessage");
        on(delete("messages", "msgId"), "fmMsg/deleteMsg");
        on(save("eggs"), "egg/buryEgg");
        on(r -> t(r.dev(), "falls"), "tumble_history/list");
        on(delete("falls", "id"), "tumble_history/delete");
        on(r -> {
            List<JsonObject> falls = t(r.dev(), "falls");
            JsonObject f = find(falls, "id", r.s("id"));
            if (f == null) throw fail("not found");
            falls.remove(f);
            falls.add(0, f);
            return "";
        }, "tumble_history/top");
        on(r -> {
            JsonObject d = r.f.containsKey("deviceId") ? party(r.s("deviceId")) : r.dev();
            return d.has("locConfig") ? d.get("locConfig") : obj("deviceId", String.valueOf(id(d)), "type", 0, "dormancy", 0, "value", 0);
        }, "deviceconfig/info");
        on(r -> {
            (r.f.containsKey("deviceId") ? party(r.s("deviceId")) : r.dev()).add("locConfig", r.form());
            return "";
        }, "deviceconfig/save");

        // geo-fences; records of leaving a fence come from the phone (report "fenceOuts")
        on(r -> obj("fenceList", t(r.dev(), "fences").stream().map(f -> {
            JsonObject o = f.deepCopy();
            o.addProperty("isOut", outs(r.dev(), str(f, "id")).stream().anyMatch(x -> num(x, "status") == 0) ? 1 : 0);
            return o;
        }).collect(Collectors.toList())), "index/fenceList");
        on(save("fences"), "index/addFence", "index/modifyFence", "index/saveOrUpdateFence");
        on(save("fences", "fenceId", "id"), "index/setFenceStatus");
        on(delete("fences", "fenceId"), "index/deleteFence");
        on(r -> {
            JsonObject f = find(t(r.dev(), "fences"), "id", r.s("fenceId"));
            if (f == null) throw fail("not found");
            return f;
        }, "index/detailOfFence");
        on(delete("fenceOuts", "fenceOutId"), "index/deleteFenceOut");
        on(r -> {
            List<JsonObject> all = outs(r.dev(), r.s("fenceId"));
            JsonElement o = gson.toJsonTree(obj("pageNumber", r.i("pageNumber"), "outCnt", all.size(),
                    "list", page(all, r.i("pageNumber"), r.i("pageSize"))));
            all.forEach(x -> x.addProperty("status", 1));
            return o;
        }, "index/outListOfFence");
        on(r -> obj("fenceOutCnt", outs(r.dev(), null).stream().filter(x -> num(x, "status") == 0).count()), "index/fenceOutCnt");
        on(r -> obj("locationList", t(r.dev(), "locations").stream().filter(l -> num(l, "id") >= r.i("locIdOut")
                && num(l, "id") <= r.i("locIdBack")).collect(Collectors.toList())), "index/historicalTrackByLocId");
        // residenceTime and the span are "yyyy-MM-dd HH:mm", so they compare as text
        on(r -> obj("locationList", t(r.dev(), "locations").stream().filter(l -> str(l, "residenceTime").compareTo(r.s("startTime")) >= 0
                && str(l, "residenceTime").compareTo(r.s("endTime")) <= 0).collect(Collectors.toList())), "index/historicalTrack");

        // what the server owns (data.json)
        on(r -> obj("images", gson.fromJson(data.get("banners"), List.class).stream().map(i -> base + i)
                .collect(Collectors.toList())), "article/listRound");
        on(r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement a : data.getAsJsonArray("articles"))
                if (str(a.getAsJsonObject(), "type").equals(r.s("type"))) all.add(article(a.getAsJsonObject(), r.u));
            return obj("articleList", page(all, r.i("pageNumber"), 10));
        }, "article/listArticle");
        on(r -> {
            for (JsonElement a : data.getAsJsonArray("articles"))
                if (str(a.getAsJsonObject(), "id").equals(str(data, "pushArticle"))) return article(a.getAsJsonObject(), r.u);
            return null;
        }, "article/getPush");
        on(r -> {
            if (!likes.computeIfAbsent(r.s("articleId"), k -> new HashSet<>()).add(id(r.u))) throw fail("already liked");
            return null;
        }, "article/thumbsUp");
        on(r -> {
            shares.merge(r.s("articleId"), 1, Integer::sum);
            return null;
        }, "article/shareUp");
        on(r -> {
            List<JsonObject> all = comments.stream().filter(c -> str(c, "articleId").equals(r.s("articleId")) && str(c, "pid").isEmpty())
                    .map(this::comment).collect(Collectors.toList());
            Collections.reverse(all);
            return page(all, r.i("pageNumber"), 10);
        }, "comment/list");
        on(r -> {
            JsonObject c = r.form();
            c.addProperty("id", ++seq);
            c.addProperty("avatar", str(r.u, "avatar"));
            c.addProperty("uname", str(r.u, "userName"));
            c.addProperty("createTime", System.currentTimeMillis());
            comments.add(c);
            return comment(c);
        }, "comment/save");
        on(r -> gson.fromJson(data.get("acl"), List.class).stream().map(n -> obj("aclName", n)).collect(Collectors.toList()), "getTaclInfo");
        on(r -> data.get("mapType"), "getMapInfo");
        on(r -> obj("loctScope", data.get("loctScope")), "findLoctScope");
    }
}
