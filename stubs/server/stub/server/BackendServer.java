// Replacement of the Kaitu app's backend server, for runs and tests (not the real service).
// In memory, real behaviour: the HTTP API under /api/ (envelope {code,msg,data}), STS credentials
// for the object-storage SDK at /oss, and object PUT/GET of stored bytes at /<bucket>/<key>.
// What the app only reads (stores, shows, brands, equipment, attachment kinds, version) comes from
// seed.json. SMS codes are printed to stdout. Only Gson and the JDK are used.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    public static final String BUCKET = "example-bucket";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("sms/getCode", "user/queryByPhone",
            "user/loginBySMS", "user/loginByPwd", "user/registerByPhone", "version/checkUpdate"));
    static final long SMS_TTL = 10 * 60 * 1000;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    // Stored state. Rows are JSON-ish maps; keys starting with '_' are private and never sent.
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> medias = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> contributions = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> attachments = new LinkedHashMap<>();
    private final List<Map<String, Object>> shows = new ArrayList<>(), brands = new ArrayList<>(),
            equipment = new ArrayList<>(), attachmentItems = new ArrayList<>(), reports = new ArrayList<>(),
            feedback = new ArrayList<>(), cashApplies = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, expiry millis}
    private final Map<String, Set<String>> follows = new HashMap<>(); // userId -> storeIds
    private final Map<String, Set<Long>> likes = new HashMap<>(); // userId -> mediaIds
    private Map<String, Object> version = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

    /** A reply with a non-zero code. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.loadSeed();
            s.http.start();
            System.out.println("Backend stub listening on " + s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Usage: BackendServer [port, default 8080] [seed file]. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 1) System.setProperty("kaitu.seed", args[1]);
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- accessors for tests
    // They return the live stored rows; tests may read them or change them (e.g. "_income").

    public synchronized String lastSmsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    public synchronized Map<String, Map<String, Object>> users() { return users; }

    public synchronized Map<String, Object> userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.get("phoneNum"))).findFirst().orElse(null);
    }

    public synchronized Map<String, Map<String, Object>> stores() { return stores; }
    public synchronized Map<Long, Map<String, Object>> medias() { return medias; }
    public synchronized Map<String, Map<String, Object>> contributions() { return contributions; }
    public synchronized Map<String, Map<String, Object>> attachments() { return attachments; }
    public synchronized List<Map<String, Object>> reports() { return reports; }
    public synchronized List<Map<String, Object>> feedback() { return feedback; }
    public synchronized List<Map<String, Object>> cashApplies() { return cashApplies; }
    public synchronized Set<String> follows(String userId) { return followSet(userId); }
    public synchronized Set<Long> likes(String userId) { return likeSet(userId); }
    public byte[] object(String key) { return objects.get(key); }

    /** Accepts a contribution as the back office would: deal done, shown in the feeds. */
    public synchronized void approveContribution(String id) {
        Map<String, Object> c = contributions.get(id);
        c.put("ctbtState", 2L);
        c.put("showState", 1L);
        Map<String, Object> sh = row("id", "s" + (++seq), "userId", c.get("userId"), "storeId", c.get("storeId"),
                "mediaId", String.valueOf(c.get("mediaId")), "state", 1L, "sort", seq, "tags", "");
        shows.add(sh);
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() throws IOException {
        String file = System.getProperty("kaitu.seed");
        String text;
        if (file != null) text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        else try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            Path p = Paths.get("stubs/server/stub/server/seed.json");
            text = in != null ? new String(readAll(in), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        Map<String, Object> seed = map(plain(GSON.fromJson(text.replace("{server}", url()), JsonElement.class)));
        defaults = map(seed.get("defaults"));
        version = map(seed.get("version"));
        for (Object o : list(seed.get("users"))) users.put(str(map(o).get("id")), map(o));
        for (Object o : list(seed.get("stores"))) stores.put(str(map(o).get("id")), map(o));
        for (Object o : list(seed.get("medias"))) medias.put(num(map(o).get("id")), map(o));
        for (Object o : list(seed.get("brands"))) brands.add(map(o));
        for (Object o : list(seed.get("equipment"))) equipment.add(map(o));
        for (Object o : list(seed.get("attachmentItems"))) attachmentItems.add(map(o));
        for (Object o : list(seed.get("shows"))) {
            Map<String, Object> sh = map(o);
            shows.add(sh);
            // every seeded show is an accepted contribution of its author
            Map<String, Object> m = medias.get(Long.parseLong(str(sh.get("mediaId"))));
            String cid = "c" + sh.get("id");
            contributions.put(cid, row("id", cid, "userId", sh.get("userId"), "storeId", sh.get("storeId"),
                    "mediaId", m.get("id"), "price", m.get("price"), "ctbtState", 2L, "lastMsg", "", "showState", 1L));
        }
        for (Long id : medias.keySet()) seq = Math.max(seq, id);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.equals("/oss")) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Fixed key, secret and token strings that expire an hour on, while STS issues
                // fresh temporary credentials on each request.
                Map<String, Object> sts = row("StatusCode", 200, "AccessKeyId", "STS.stub-key",
                        "AccessKeySecret", "stub-secret", "SecurityToken", "stub-security-token",
                        "Expiration", f.format(new Date(System.currentTimeMillis() + 3600_000L)));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(sts).getBytes(StandardCharsets.UTF_8));
            } else {
                objectStore(ex, path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String endpoint) throws IOException {
        JsonObject p = new JsonObject();
        addForm(p, ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        } else {
            addForm(p, body);
        }
        String token = null;
        for (String h : ex.getRequestHeaders().getOrDefault("accessToken", Collections.emptyList())) {
            for (String v : h.split(",")) if (token == null && !v.trim().isEmpty()) token = v.trim();
        }
        Map<String, Object> reply;
        try {
            reply = row("code", 0, "msg", "ok", "data", call(endpoint, p, token));
        } catch (Fail f) {
            reply = row("code", f.code, "msg", f.getMessage(), "data", f.data);
        }
        System.out.println("API " + endpoint + " -> " + reply.get("code"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void addForm(JsonObject p, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- object storage

    private void objectStore(HttpExchange ex, String path) throws IOException {
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        // No signature or permission is checked for any method, while OSS verifies a signed
        // request before acting on it.
        String method = ex.getRequestMethod();
        // A POST stores its raw body as the object, while OSS takes a POST upload as a multipart
        // form with the file in one field.
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] b = readAll(ex.getRequestBody());
            objects.put(key, b);
            System.out.println("OSS PUT " + path + " (" + b.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + hex(md5(b)).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", "stub-" + System.nanoTime());
            send(ex, 200, "application/xml", new byte[0]);
            return;
        }
        if (method.equals("DELETE")) {
            objects.remove(key);
            send(ex, 204, "text/plain", new byte[0]);
            return;
        }
        byte[] b = objects.get(key);
        // Keys under seed/ that were never uploaded are made on first read, while OSS answers
        // NoSuchKey for any key not stored.
        if (b == null && key.startsWith("seed/")) {
            b = generate(key);
            if (b != null) objects.put(key, b);
        }
        if (b == null) {
            send(ex, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>")
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", contentType(key));
            ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        // Any Range header is ignored and the whole object is sent with 200, while OSS answers a
        // range with 206 and only those bytes.
        send(ex, 200, contentType(key), b);
    }

    /**
     * The type comes from the key's extension alone, since a PUT keeps no Content-Type, while OSS
     * returns the Content-Type given when the object was uploaded.
     */
    private static String contentType(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** Seeded files made on first read: seed/NAME-WxH.png images, seed/NAME-WxH.mp4 videos and seed/NAME.apk packages. */
    private static byte[] generate(String key) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("seed/(.+)-(\\d+)x(\\d+)\\.(png|mp4)").matcher(key);
        if (m.matches() && m.group(4).equals("mp4")) {
            return mp4(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        if (m.matches()) {
            return png(Math.min(2000, Integer.parseInt(m.group(2))), Math.min(2000, Integer.parseInt(m.group(3))),
                    m.group(1).hashCode());
        }
        if (key.endsWith(".apk")) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                z.write(("<!-- stub package " + key + " served by the replacement backend -->").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return bo.toByteArray();
        }
        return null;
    }

    /** A 6 s MP4 of this frame size without frames: its file type, length (mvhd) and size (tkhd). */
    static byte[] mp4(int w, int h) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(24);
        d.writeBytes("ftypmp42");
        d.writeInt(0);
        d.writeBytes("mp42isom");
        d.writeInt(8 + 108 + 8 + 92);
        d.writeBytes("moov");
        d.writeInt(108);
        d.writeBytes("mvhd");
        d.write(new byte[12]);
        d.writeInt(1000); // time scale: milliseconds
        d.writeInt(6000);
        d.write(new byte[80]);
        d.writeInt(8 + 92);
        d.writeBytes("trak");
        d.writeInt(92);
        d.writeBytes("tkhd");
        d.write(new byte[76]);
        d.writeInt(w << 16);
        d.writeInt(h << 16);
        return out.toByteArray();
    }

    /** A plain RGB PNG: a vertical gradient between two colours picked from the seed, with a band. */
    static byte[] png(int w, int h, int seed) throws IOException {
        Random r = new Random(seed);
        int[] a = {r.nextInt(256), r.nextInt(256), r.nextInt(256)}, b = {r.nextInt(256), r.nextInt(256), r.nextInt(256)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] line = new byte[1 + 3 * w];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    boolean band = Math.abs(x - y * w / Math.max(1, h)) < Math.max(4, w / 12);
                    for (int c = 0; c < 3; c++) {
                        int v = a[c] + (b[c] - a[c]) * y / Math.max(1, h - 1);
                        line[1 + 3 * x + c] = (byte) (band ? 255 - (255 - v) / 3 : v);
                    }
                }
                z.write(line);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream hdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(hdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", hdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- API

    private synchronized Object call(String ep, JsonObject p, String token) {
        String who = token == null ? null : tokens.get(token);
        final String me = who != null && users.containsKey(who) ? who : null;
        if (me == null && !PUBLIC.contains(ep)) {
            boolean toggle = ep.startsWith("user/toggle");
            throw new Fail(2001, "token校验失败", toggle ? Boolean.FALSE : null);
        }
        switch (ep) {
            // ---- SMS, login, registration, account
            case "sms/getCode": {
                String phone = need(p, "phone");
                String code = String.format("%06d", random.nextInt(1_000_000));
                sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
                System.out.println("SMS code for " + phone + ": " + code);
                return null;
            }
            case "user/checkCode":
                return codeOk(need(p, "phoneNum"), s(p, "checkCode"));
            case "user/queryByPhone": {
                String phone = s(p, "phone");
                return users.values().stream().filter(u -> Objects.equals(phone, u.get("phoneNum"))).count();
            }
            case "user/loginBySMS": {
                Map<String, Object> u = userByPhone(need(p, "phone"));
                if (u == null) throw new Fail(1004, "该手机号未注册", null);
                useCode(s(p, "phone"), s(p, "checkCode"));
                return session(u);
            }
            case "user/loginByPwd": {
                Map<String, Object> u = userByPhone(need(p, "phone"));
                String pwd = s(p, "pwd");
                if (u == null || pwd == null || !pwd.equalsIgnoreCase(str(u.get("_pwd"))))
                    throw new Fail(1004, "手机号或密码错误", null);
                return session(u);
            }
            case "user/registerByPhone": {
                String phone = need(p, "phone");
                if (userByPhone(phone) != null) throw new Fail(1003, "该手机号已注册", null);
                useCode(phone, s(p, "checkCode"));
                String id = "u" + (++seq);
                Map<String, Object> u = row("id", id, "accountId", seq, "nickName", or(s(p, "nickname"), "user" + seq),
                        "bio", "", "phoneNum", phone, "areaCode", or(s(p, "areaCode"), "86"),
                        "maxUnitPrice", defaults.getOrDefault("maxUnitPrice", 0L),
                        "avatarUrl", or(s(p, "avatar"), str(defaults.get("avatarUrl"))), "gender", 0L,
                        "genderDesc", "", "city", "", "birthday", 0L, "school", "", "unionid", null,
                        "_pwd", s(p, "pwd"), "_income", 0L);
                users.put(id, u);
                return session(u);
            }
            case "user/bindPhone": {
                Map<String, Object> u = users.get(self(p, "userId", me));
                String phone = need(p, "phoneNum");
                Map<String, Object> other = userByPhone(phone);
                if (other != null && other != u) throw new Fail(1003, "该手机号已被绑定", userOut(u));
                u.put("phoneNum", phone);
                if (s(p, "areaCode") != null) u.put("areaCode", s(p, "areaCode"));
                return userOut(u);
            }
            case "user/updatePwd": {
                Map<String, Object> u = users.get(self(p, "userId", me));
                String old = s(p, "oldPwd");
                if (old != null && !old.equalsIgnoreCase(str(u.get("_pwd")))) throw new Fail(1004, "原密码错误", false);
                u.put("_pwd", need(p, "pwd"));
                return true;
            }
            case "user/deleteBy": {
                String id = self(p, "id", me);
                users.remove(id);
                tokens.values().removeIf(id::equals);
                follows.remove(id);
                likes.remove(id);
                contributions.values().removeIf(c -> id.equals(c.get("userId")));
                shows.removeIf(sh -> id.equals(sh.get("userId")));
                attachments.values().removeIf(a -> id.equals(a.get("userId")));
                return 1;
            }
            // ---- profile, version, feedback
            case "user/queryById": {
                Map<String, Object> u = users.get(need(p, "id"));
                if (u == null) throw new Fail(1006, "用户不存在", null);
                return userOut(u);
            }
            case "user/update": {
                Map<String, Object> u = users.get(self(p, "userId", me));
                String[][] keys = {{"name", "nickName"}, {"desc", "bio"}, {"genderDesc", "genderDesc"},
                        {"city", "city"}, {"school", "school"}, {"avatarUrl", "avatarUrl"}};
                for (String[] k : keys) if (s(p, k[0]) != null) u.put(k[1], s(p, k[0]));
                if (s(p, "gender") != null) u.put("gender", l(p, "gender", 0));
                if (s(p, "birthday") != null) u.put("birthday", l(p, "birthday", 0));
                return true;
            }
            case "user/getUserFollowed": { // id = the viewed user, userId = the viewer
                Map<String, Object> u = users.get(need(p, "id"));
                if (u == null) throw new Fail(1006, "用户不存在", null);
                return userOut(u);
            }
            case "version/checkUpdate": {
                boolean newer = l(p, "code", 0) < num(version.get("code"));
                return row("hasNew", newer ? 1 : 0, "version", newer ? version : null);
            }
            case "feedback/add":
                return add(feedback, "f", row("userId", self(p, "userId", me), "content", s(p, "content")));
            case "user/addReport": {
                Map<String, Object> r = map(plain(p));
                r.put("userId", me);
                return add(reports, "r", r);
            }
            // ---- feeds, ranking, likes, follows
            case "mediaShow/queryPage": {
                long state = l(p, "state", 1);
                String kw = or(s(p, "keyword"), "").trim();
                return page(showsWhere(me, sh -> num(sh.get("state")) == state && matches(sh, kw)), p);
            }
            case "user/queryFollowStore": {
                String kw = or(s(p, "keyword"), "").trim();
                Set<String> f = followSet(me);
                return page(showsWhere(me, sh -> num(sh.get("state")) == 1 && f.contains(str(sh.get("storeId")))
                        && matches(sh, kw)), p);
            }
            case "store/queryShowMedias": {
                String storeId = need(p, "storeId");
                long state = l(p, "state", 1);
                return page(showsWhere(me, sh -> storeId.equals(sh.get("storeId")) && num(sh.get("state")) == state), p);
            }
            case "mediaShow/rankByMediaShowCount": {
                List<Map<String, Object>> rank = users.values().stream().filter(u -> showCount("userId", u.get("id")) > 0)
                        .sorted(Comparator.comparingLong(u -> -showCount("userId", u.get("id"))))
                        .map(this::userOut).collect(Collectors.toList());
                return page(rank, p);
            }
            case "store/rankByMediaShowCount": {
                List<Map<String, Object>> rank = stores.values().stream().filter(st -> num(st.get("state")) == 1)
                        .sorted(Comparator.comparingLong(st -> -showCount("storeId", st.get("id"))))
                        .map(st -> storeOut(st, me)).collect(Collectors.toList());
                return page(rank, p);
            }
            case "user/toggleLikeMedia": {
                Map<String, Object> m = medias.get(l(p, "mediaId", -1));
                if (m == null) throw new Fail(1006, "作品不存在", false);
                Set<Long> set = likeSet(me);
                boolean liked = set.add(num(m.get("id")));
                if (!liked) set.remove(num(m.get("id")));
                m.put("likeNum", Math.max(0, num(m.get("likeNum")) + (liked ? 1 : -1)));
                return liked;
            }
            case "user/toggleFollowStore": {
                String storeId = s(p, "storeId");
                if (!stores.containsKey(storeId)) throw new Fail(1006, "店铺不存在", false);
                Set<String> set = followSet(me);
                boolean followed = set.add(storeId);
                if (!followed) set.remove(storeId);
                return followed;
            }
            // ---- stores, brands, equipment
            case "store/queryPage": {
                String kw = or(s(p, "keyword"), "").trim();
                return page(stores.values().stream().filter(st -> (num(st.get("state")) == 1 || me.equals(st.get("_addedBy")))
                        && (contains(st.get("name"), kw) || contains(st.get("address"), kw)))
                        .map(st -> storeOut(st, me)).collect(Collectors.toList()), p);
            }
            case "store/queryFollowPage": {
                String kw = or(s(p, "keyword"), "").trim();
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : followSet(me)) {
                    Map<String, Object> st = stores.get(id);
                    if (st != null && contains(st.get("name"), kw)) list.add(0, storeOut(st, me));
                }
                return page(list, p);
            }
            case "user/queryStoreById": {
                Map<String, Object> st = stores.get(need(p, "storeId"));
                if (st == null) throw new Fail(1006, "店铺不存在", null);
                return storeOut(st, me);
            }
            case "user/addStore": {
                String id = "st" + (++seq);
                stores.put(id, row("id", id, "name", need(p, "name"), "brandId", "", "address", "", "avatarUrl",
                        defaults.get("avatarUrl"), "longitude", 0.0, "latitude", 0.0, "type", 0L, "state", 0L, "_addedBy", me));
                return id;
            }
            case "brand/queryPage": {
                String kw = or(s(p, "keyword"), "").trim();
                return page(brands.stream().filter(b -> contains(b.get("name"), kw)).collect(Collectors.toList()), p);
            }
            case "equipment/queryByStoreId":
            case "equipment/queryInRect": {
                String storeId = s(p, "storeId");
                long state = l(p, "state", 0);
                return page(equipment.stream().filter(e -> num(e.get("state")) == state
                        && (storeId == null || storeId.equals(e.get("storeId")))).collect(Collectors.toList()), p);
            }
            // ---- contributions
            case "user/addCtbt": {
                String uid = self(p, "userId", me), storeId = need(p, "storeId");
                if (!stores.containsKey(storeId)) throw new Fail(1006, "店铺不存在", null);
                List<Object> items;
                try {
                    items = list(plain(GSON.fromJson(need(p, "mediasStr"), JsonElement.class)));
                } catch (RuntimeException e) {
                    throw new Fail(1001, "mediasStr 格式错误", null);
                }
                if (items.isEmpty()) throw new Fail(1001, "没有作品", null);
                List<String> ids = new ArrayList<>();
                for (Object o : items) {
                    Map<String, Object> in = map(o);
                    long mid = ++seq;
                    long type = in.get("type") == null ? 0 : num(in.get("type"));
                    Map<String, Object> m = row("id", mid, "url", in.get("url"), "hdUrl", in.get("hdUrl"),
                            "coverUrl", type == 1 ? in.get("poster") : in.get("url"), "poster", in.get("poster"), "type", type,
                            "width", positive(in.get("width")), "height", positive(in.get("height")), "likeNum", 0L,
                            "price", in.get("price") == null ? 0L : num(in.get("price")),
                            "origin", in.get("origin") == null ? 0L : num(in.get("origin")), "_upload", in);
                    medias.put(mid, m);
                    String cid = "c" + (++seq);
                    contributions.put(cid, row("id", cid, "userId", uid, "storeId", storeId, "mediaId", mid,
                            "price", m.get("price"), "ctbtState", 0L, "lastMsg", "", "showState", 0L,
                            "byManager", s(p, "byManager"), "time", System.currentTimeMillis()));
                    ids.add(cid);
                }
                return ids;
            }
            case "user/queryContribution": {
                String uid = self(p, "userId", me);
                return page(ctbtsWhere(me, c -> uid.equals(c.get("userId"))), p);
            }
            case "user/queryCtbtOk": { // userId is the viewed user
                String uid = or(s(p, "userId"), me);
                return page(ctbtsWhere(me, c -> uid.equals(c.get("userId")) && num(c.get("ctbtState")) == 2), p);
            }
            case "user/updateCtbt": {
                Map<String, Object> c = contributions.get(need(p, "id"));
                if (c == null || !me.equals(c.get("userId"))) throw new Fail(1006, "投稿不存在", null);
                if (num(c.get("ctbtState")) >= 2) throw new Fail(1005, "已成交的投稿不能修改", null);
                c.put("price", l(p, "price", 0));
                medias.get(num(c.get("mediaId"))).put("price", l(p, "price", 0));
                return true;
            }
            case "media/uploadMediaOrigin": {
                Map<String, Object> m = medias.get(l(p, "mediaId", -1));
                if (m == null) throw new Fail(1006, "作品不存在", null);
                m.put("origin", 2L);
                m.put("_originUrl", s(p, "mediaUrl"));
                m.put("_originBy", self(p, "userId", me));
                return 1;
            }
            // ---- wallet and attachments
            case "user/queryIncome": {
                Map<String, Object> u = users.get(self(p, "userId", me));
                return u.get("_income") == null ? 0 : num(u.get("_income"));
            }
            case "user/queryCashCode": { // id is the user id
                String uid = self(p, "id", me);
                return attachments.values().stream().filter(a -> uid.equals(a.get("userId")) && num(a.get("type")) == 0)
                        .map(BackendServer::pub).findFirst().orElse(null);
            }
            case "user/applyCash": { // id is the attachment id
                Map<String, Object> a = attachments.get(need(p, "id"));
                if (a == null || !me.equals(a.get("userId"))) throw new Fail(1006, "收款码不存在", null);
                a.put("applyState", 1L);
                add(cashApplies, "cash", row("userId", me, "attachmentId", a.get("id"),
                        "amount", users.get(me).getOrDefault("_income", 0L), "time", System.currentTimeMillis()));
                return 1;
            }
            case "attachment/queryAttachmentItem":
                return page(attachmentItems, p);
            case "attachment/queryAttachmentsByUser": {
                String uid = self(p, "userId", me);
                Long state = p.has("state") ? l(p, "state", 0) : null;
                return page(attachments.values().stream().filter(a -> uid.equals(a.get("userId"))
                        && (state == null || num(a.get("state")) == state)).map(BackendServer::pub)
                        .collect(Collectors.toList()), p);
            }
            case "attachment/uploadAttachment": {
                String uid = self(p, "userId", me);
                long type = l(p, "type", -1);
                attachments.values().removeIf(a -> uid.equals(a.get("userId")) && num(a.get("type")) == type);
                Map<String, Object> kind = attachmentItems.stream().filter(k -> num(k.get("type")) == type)
                        .findFirst().orElse(Collections.emptyMap());
                String id = "a" + (++seq);
                Map<String, Object> a = row("id", id, "userId", uid, "type", type, "name", kind.get("name"),
                        "application", kind.get("application"), "tip", kind.get("tip"), "url", s(p, "url"),
                        "state", 0L, "applyState", 0L);
                attachments.put(id, a);
                return pub(a);
            }
            default:
                throw new Fail(404, "unknown endpoint: " + ep, null);
        }
    }

    // ---------------------------------------------------------------- helpers: state

    private Map<String, Object> session(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u.get("id")));
        return row("user", userOut(u), "token", token);
    }

    private boolean codeOk(String phone, String code) {
        String[] c = sms.get(phone);
        return c != null && code != null && c[0].equals(code.trim()) && System.currentTimeMillis() < Long.parseLong(c[1]);
    }

    private void useCode(String phone, String code) {
        if (!codeOk(phone, code)) throw new Fail(1002, "验证码错误或已过期", null);
        sms.remove(phone);
    }

    /** The user id a request acts for: the token's user; a different id in the body is refused. */
    private static String self(JsonObject p, String key, String me) {
        String id = s(p, key);
        if (id != null && !id.equals(me)) throw new Fail(1005, "无权操作其他用户", null);
        return me;
    }

    private Set<String> followSet(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private Set<Long> likeSet(String uid) {
        return likes.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private long showCount(String key, Object id) {
        return shows.stream().filter(sh -> num(sh.get("state")) == 1 && Objects.equals(id, sh.get(key))).count();
    }

    private boolean matches(Map<String, Object> sh, String kw) {
        if (kw.isEmpty()) return true;
        Map<String, Object> st = stores.getOrDefault(str(sh.get("storeId")), Collections.emptyMap());
        Map<String, Object> u = users.getOrDefault(str(sh.get("userId")), Collections.emptyMap());
        return contains(sh.get("tags"), kw) || contains(st.get("name"), kw) || contains(st.get("address"), kw)
                || contains(st.get("_city"), kw) || contains(u.get("nickName"), kw);
    }

    /** Shows (newest first) whose user, store and media exist, as MediaShow JSON for the viewer. */
    private List<Map<String, Object>> showsWhere(String me, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sh : shows) {
            Map<String, Object> u = users.get(str(sh.get("userId"))), st = stores.get(str(sh.get("storeId")));
            Map<String, Object> m = medias.get(Long.parseLong(str(sh.get("mediaId"))));
            if (u == null || st == null || m == null || !f.test(sh)) continue;
            Map<String, Object> o = pub(sh);
            o.put("media", mediaOut(m, me));
            o.put("store", storeOut(st, me));
            o.put("user", userOut(u));
            out.add(0, o);
        }
        return out;
    }

    /** Contributions (newest first) as Media JSON with the contribution fields merged in. */
    private List<Map<String, Object>> ctbtsWhere(String me, Predicate<Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : contributions.values()) {
            Map<String, Object> m = medias.get(num(c.get("mediaId")));
            if (m == null || !f.test(c)) continue;
            Map<String, Object> o = mediaOut(m, me);
            o.put("contributionId", c.get("id"));
            for (String k : new String[]{"price", "ctbtState", "lastMsg", "showState"}) o.put(k, c.get(k));
            Map<String, Object> st = stores.get(str(c.get("storeId")));
            o.put("store", st == null ? null : storeOut(st, me));
            out.add(0, o);
        }
        return out;
    }

    private Map<String, Object> userOut(Map<String, Object> u) {
        Map<String, Object> o = pub(u);
        o.put("password", u.get("_pwd") == null ? "" : "******");
        o.put("followCount", (long) followSet(str(u.get("id"))).size());
        o.put("feedCount", showCount("userId", u.get("id")));
        o.putIfAbsent("followerCount", 0L);
        o.putIfAbsent("hasFollow", false);
        return o;
    }

    private Map<String, Object> storeOut(Map<String, Object> st, String me) {
        Map<String, Object> o = pub(st);
        Object id = st.get("id");
        o.put("followed", me != null && followSet(me).contains(str(id)));
        o.put("showCount", showCount("storeId", id));
        o.put("mediaCount", showCount("storeId", id));
        o.put("followerCount", follows.values().stream().filter(s -> s.contains(str(id))).count());
        o.put("equipmentCount", equipment.stream().filter(e -> Objects.equals(id, e.get("storeId"))).count());
        return o;
    }

    private Map<String, Object> mediaOut(Map<String, Object> m, String me) {
        Map<String, Object> o = pub(m);
        o.put("isLiked", me != null && likeSet(me).contains(num(m.get("id"))));
        return o;
    }

    private boolean add(List<Map<String, Object>> table, String prefix, Map<String, Object> r) {
        r.put("id", prefix + (++seq));
        r.put("time", System.currentTimeMillis());
        return table.add(r);
    }

    // ---------------------------------------------------------------- helpers: values

    static Map<String, Object> page(List<?> all, JsonObject p) {
        int size = (int) l(p, "pageSize", 0), n = (int) Math.max(1, l(p, "pageNum", 1));
        List<?> list = size <= 0 ? all : all.subList(Math.min(all.size(), (n - 1) * size), Math.min(all.size(), n * size));
        return row("list", new ArrayList<>(list), "total", all.size());
    }

    /** A JSON tree as maps, lists, Strings, Booleans, Longs (whole numbers) and Doubles. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        JsonPrimitive v = e.getAsJsonPrimitive();
        if (v.isBoolean()) return v.getAsBoolean();
        if (!v.isNumber()) return v.getAsString();
        BigDecimal d = v.getAsBigDecimal();
        try {
            return d.longValueExact();
        } catch (ArithmeticException notWhole) {
            return d.doubleValue();
        }
    }

    /** A parameter as text (numbers as written), or null when missing or null. */
    static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject p, String key) {
        String v = s(p, key);
        if (v == null || v.trim().isEmpty()) throw new Fail(1001, "缺少参数 " + key, null);
        return v.trim();
    }

    static long l(JsonObject p, String key, long dflt) {
        String v = s(p, key);
        try {
            return v == null || v.trim().isEmpty() ? dflt : new BigDecimal(v.trim()).longValue();
        } catch (NumberFormatException e) {
            throw new Fail(1001, "参数 " + key + " 不是数字", null);
        }
    }

    static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : new BigDecimal(String.valueOf(o).trim()).longValue();
    }

    static long positive(Object o) {
        return o == null || num(o) <= 0 ? 1000 : num(o);
    }

    static String str(Object o) {
        return o == null ? null : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : o.toString();
    }

    static String or(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    static boolean contains(Object field, String kw) {
        return kw.isEmpty() || (field != null && field.toString().toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)));
    }

    static Map<String, Object> pub(Map<String, Object> m) {
        Map<String, Object> o = new LinkedHashMap<>();
        m.forEach((k, v) -> { if (!k.startsWith("_")) o.put(k, v); });
        return o;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static byte[] md5(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
