/*
 * Stands in for the chat service's backend, which is not part of this project. It serves, on this
 * machine's loopback only, every path of app.net.AccountApi and the three streamed-reply paths
 * (server-sent events), keeping accounts, codes, tokens, usage counts, VIP expiry, assistants,
 * uploads, payments, invites and feedback in memory. The path table is in notes/api-table.md.
 *
 * NO LANGUAGE MODEL HERE: every reply is computed from the question by a plain rule,
 * reply = "Echo: " + the question (the last "user" message, or the create prompt); for photos the
 * rule names the number of images, for voice the question is a description of the uploaded audio.
 *
 * The request signature header (X-Client-Sign) comes from a native signer that is absent here:
 * this server checks no signature and depends on no secret; whatever is sent is accepted.
 *
 * Settings (system properties): stub.server.port (0 = a free port; main() uses 8787 when unset),
 * stub.server.chunkDelayMs (pause between streamed chunks, default 0).
 * Verification codes are "sent" by writing them to System.out; tests read them with lastCode().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String PORT_PROPERTY = "stub.server.port";
    public static final String CHUNK_DELAY_PROPERTY = "stub.server.chunkDelayMs";
    public static final int MAIN_DEFAULT_PORT = 8787;

    /** Uses per window: a day for non-VIP subjects, a 3-hour step for VIP ones (as the app refreshes). */
    public static final int FREE_TIMES = 5, IMAGE_FREE_TIMES = 3, VOICE_FREE_TIMES = 3;
    public static final int VIP_FREE_TIMES = 50, VIP_IMAGE_FREE_TIMES = 20, VIP_VOICE_FREE_TIMES = 20;
    /** An expiry at or past this (seconds) is "forever" to the app. */
    public static final long FOREVER = 2145888000L;
    static final long CODE_TTL_MS = 10 * 60_000L;
    static final long BAN_SECONDS = 10 * 60;
    static final int MAX_ASSISTANTS = 20;

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    private int port;
    private String base;

    // ---- state (guarded by this) ----
    private final Map<String, Subject> devices = new HashMap<>();
    private final Map<Integer, Subject> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> voiceFiles = new HashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>();
    private final Set<String> sensitiveWords = new LinkedHashSet<>(List.of("sensitiveword"));
    private final Set<String> outputSensitiveWords = new LinkedHashSet<>(List.of("unsafeanswer"));
    private final Map<String, Integer> planDays = new HashMap<>();
    private JsonObject config;
    private volatile boolean paid;
    private volatile String lastCode;
    private int nextUserId = 10001, nextAssistantId = 1, nextUploadId = 1, nextPaymentId = 1;

    /** A device (keyed by X-Client-SSAID) or an account (userId set). */
    static final class Subject {
        final String deviceId;
        Integer userId;
        String name, email, phone, areaCode, password;
        int freeTimes, imageFreeTimes, voiceFreeTimes;
        String window;
        Long vipExpiredAt;
        long inviteVipExpiredAt, imageBanExpiredAt, voiceBanExpiredAt;
        Integer pendingInviteUserId;
        int inviteUsersCount;
        final List<JsonObject> assistants = new ArrayList<>();

        Subject(String deviceId) {
            this.deviceId = deviceId;
        }

        String key() {
            return userId != null ? "user:" + userId : "device:" + deviceId;
        }
    }

    static final class Code {
        final String code;
        final int type;
        final long expiresAt;

        Code(String code, int type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    static final class Upload {
        final int id;
        final String md5, sign;
        byte[] data;
        String contentType;

        Upload(int id, String md5, String sign) {
            this.id = id;
            this.md5 = md5;
            this.sign = sign;
        }
    }

    static final class Payment {
        final String id, subjectKey, planId;
        boolean paid;

        Payment(String id, String subjectKey, String planId) {
            this.id = id;
            this.subjectKey = subjectKey;
            this.planId = planId;
        }
    }

    /** A failure answered with a {code, message} body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError fail(int code, String message) {
        return new ApiError(422, code, message);
    }

    /** One request with the caller resolved from its headers. */
    final class Req {
        final HttpExchange ex;
        final String method, path, query;
        final byte[] body;
        final String token;
        final boolean staleToken;
        final Subject subject;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            URI uri = ex.getRequestURI();
            path = uri.getPath();
            query = uri.getRawQuery();
            body = ex.getRequestBody().readAllBytes();
            lastBodies.put(path, new String(body, StandardCharsets.UTF_8));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String t = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            token = t == null || t.isEmpty() ? null : t;
            String ssaid = ex.getRequestHeaders().getFirst("X-Client-SSAID");
            synchronized (StubServer.this) {
                Integer uid = token == null ? null : tokens.get(token);
                staleToken = token != null && uid == null;
                subject = uid != null ? accounts.get(uid) : device(ssaid == null || ssaid.isEmpty() ? "anonymous" : ssaid);
            }
        }

        Subject user() {
            if (subject.userId == null) {
                throw fail(1, "Please log in first");
            }
            return subject;
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new ApiError(400, 4, "The request body is not a JSON object");
        }
    }

    public StubServer() {
        this(Integer.getInteger(PORT_PROPERTY, 0));
    }

    public StubServer(int port) {
        this.requestedPort = port;
    }

    // ---------------------------------------------------------------- life cycle

    /** Starts on 127.0.0.1 and returns the port (a free one when the setting is 0). */
    public synchronized int start() throws IOException {
        if (server != null) {
            return port;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        config = defaultConfig();
        log("listening on " + base);
        return port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            log("stopped");
        }
    }

    public int getPort() {
        return port;
    }

    /** http://127.0.0.1:port, the base the app's URL setting should point at. */
    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, MAIN_DEFAULT_PORT);
        StubServer s = new StubServer(p);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ---------------------------------------------------------------- hooks for tests

    /** The last code written to the log, for any target. */
    public String lastCode() {
        return lastCode;
    }

    /** The live code for an email or a phone number (area code optional), or null. */
    public synchronized String lastCode(String emailOrPhone) {
        String who = emailOrPhone.trim().toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            String k = e.getKey();
            if (k.equals("email:" + who) || k.startsWith("phone:") && (k.endsWith(" " + who) || k.substring(6).equals(who))) {
                return e.getValue().code;
            }
        }
        return null;
    }

    /** From now on payments are reported paid (pending orders on the next fetchPayInfo). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** who: a token, an account's email, phone or id, or a device's SSAID. */
    public synchronized void setFreeTimes(String who, int chat, int image, int voice) {
        Subject s = find(who);
        refreshQuota(s);
        s.freeTimes = chat;
        s.imageFreeTimes = image;
        s.voiceFreeTimes = voice;
    }

    /** Paid VIP expiry in epoch seconds (null = never paid). */
    public synchronized void setVipExpiredAt(String who, Long seconds) {
        find(who).vipExpiredAt = seconds;
    }

    /** Photo and voice ban expiry in epoch seconds (0 = not banned). */
    public synchronized void setBanExpiredAt(String who, long image, long voice) {
        Subject s = find(who);
        s.imageBanExpiredAt = image;
        s.voiceBanExpiredAt = voice;
    }

    public synchronized void setInviteVipExpiredAt(String who, long seconds) {
        find(who).inviteVipExpiredAt = seconds;
    }

    /** Marks who as invited by the account inviterUserId; completeInvite then finishes it. */
    public synchronized void setInvitedBy(String who, int inviterUserId) {
        find(who).pendingInviteUserId = inviterUserId;
    }

    public synchronized Integer userId(String who) {
        return find(who).userId;
    }

    /** Words refused in questions, names and prompts (code 2) and in photos / voice (codes 1 / 5). */
    public synchronized void addSensitiveWord(String word) {
        sensitiveWords.add(word.toLowerCase(Locale.ROOT));
    }

    /** Words that stop a streamed answer with a t=4 failure event. */
    public synchronized void addOutputSensitiveWord(String word) {
        outputSensitiveWords.add(word.toLowerCase(Locale.ROOT));
    }

    /** The config postConfig answers (mutable; built at start()). */
    public synchronized JsonObject config() {
        return config;
    }

    /** The raw body of the last request on this path, or null. */
    public String lastBody(String path) {
        return lastBodies.get(path);
    }

    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        try {
            Req r = new Req(ex);
            if (r.method.equals("POST") && r.path.startsWith("/api/v6/ai/")
                    && List.of("communications", "image_cognition", "compositions").contains(r.path.substring(11))) {
                stream(r);
            } else {
                JsonElement out;
                synchronized (this) {
                    out = route(r);
                }
                if (out != null) {
                    send(ex, 200, out);
                }
            }
            log(line + " -> " + ex.getResponseCode());
        } catch (ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", e.code);
            o.addProperty("message", e.getMessage());
            trySend(ex, e.status, o);
            log(line + " -> " + e.status + " code " + e.code + ": " + e.getMessage());
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("message", "Server error: " + e);
            trySend(ex, 500, o);
            log(line + " -> 500 " + e);
        } finally {
            ex.close();
        }
    }

    /** The answer body, or null when the handler has answered itself (files, pages). */
    private JsonElement route(Req r) throws IOException {
        String p = r.path;
        switch (r.method + " " + p) {
            case "GET /api/v6/ping": return message("pong");
            case "POST /api/v6/configs": r.json(); return config.deepCopy();
            case "GET /api/v6/users/info": return userInfo(r.subject);
            case "POST /api/v6/users/login": return login(r);
            case "POST /api/v6/users/logout":
                if (r.token != null) {
                    tokens.remove(r.token);
                }
                return message("ok");
            case "DELETE /api/v6/users": return deleteAccount(r);
            case "POST /api/v6/users/codes": return sendCode(r.json());
            case "POST /api/v6/users/codes/verify": return verifyCode(r);
            case "POST /api/v6/users/accounts/verify": {
                JsonObject b = r.json();
                if (findAccount(str(b, "email"), str(b, "phone"), str(b, "phone_area_code")) == null) {
                    throw fail(1, "The account does not exist");
                }
                return message("ok");
            }
            case "POST /api/v6/users/accounts/check": {
                JsonObject b = r.json();
                boolean exists = findAccount(str(b, "email"), str(b, "phone"), str(b, "phone_area_code")) != null;
                return codeAnswer(b, exists);
            }
            case "PUT /api/v6/users/password": return resetPwd(r.json());
            case "GET /api/v6/ai/assistants": return assistants(r.subject);
            case "POST /api/v6/ai/assistants": return saveAssistant(r, null);
            case "POST /api/v6/uploads": return uploadUrls(r.json());
            case "POST /api/v6/uploads/confirm": return uploadConfirm(r);
            case "POST /api/v6/ai/voice_compositions": return voice(r);
            case "POST /api/v6/payments": return createPayment(r);
            case "GET /api/v6/payments": return payInfo(r.subject);
            case "POST /api/v6/payments/verify": return verifyPayment(r);
            case "POST /api/v6/invites/complete": return completeInvite(r);
            case "POST /api/v6/feedbacks": return feedback(r);
            default: break;
        }
        if (p.startsWith("/api/v6/ai/assistants/")) {
            int id = parseId(p.substring(22));
            if (r.method.equals("PUT")) {
                return saveAssistant(r, id);
            }
            if (r.method.equals("DELETE")) {
                if (!r.subject.assistants.removeIf(a -> a.get("id").getAsInt() == id)) {
                    throw fail(6, "No such assistant");
                }
                return message("ok");
            }
        }
        if (p.startsWith("/uploads/") && r.method.equals("PUT")) {
            Upload u = uploads.get(parseId(p.substring(9)));
            if (u == null || r.query == null || !r.query.contains("sign=" + u.sign)) {
                throw new ApiError(403, 4, "The upload URL is not valid");
            }
            u.data = r.body;
            u.contentType = r.ex.getRequestHeaders().getFirst("Content-Type");
            return message("ok");
        }
        if (p.startsWith("/files/") && r.method.equals("GET")) {
            String name = p.substring(7);
            byte[] data = voiceFiles.get(name);
            String type = "audio/mpeg";
            if (name.startsWith("img-")) {
                Upload u = uploads.get(parseId(name.substring(4)));
                data = u == null ? null : u.data;
                type = u == null || u.contentType == null ? "image/jpeg" : u.contentType;
            }
            if (data == null) {
                throw new ApiError(404, 6, "No such file");
            }
            sendBytes(r.ex, 200, type, data);
            return null;
        }
        if (p.startsWith("/h5/") && r.method.equals("GET")) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + p.substring(4) + "</title></head>"
                    + "<body><h1>" + p.substring(4) + "</h1><p>Stand-in page of the local test server.</p></body></html>";
            sendBytes(r.ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return null;
        }
        throw new ApiError(404, 6, "No such endpoint: " + r.method + " " + p);
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement login(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email"), phone = str(b, "phone"), area = str(b, "phone_area_code");
        String password = str(b, "password"), code = str(b, "code");
        String target = target(email, phone, area);
        Subject acc = findAccount(email, phone, area);
        if (!isEmpty(code)) {
            takeCode(target, code, true);
            if (acc == null) {
                acc = createAccount(email, phone, area);
            }
            if (!isEmpty(password)) {
                acc.password = password;
            }
        } else if (!isEmpty(password)) {
            if (acc == null || !password.equals(acc.password)) {
                throw fail(4, "Wrong account or password");
            }
        } else {
            throw fail(4, "A verification code or a password is needed");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, acc.userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token_id", token);
        o.add("user", userJson(acc));
        return o;
    }

    private Subject createAccount(String email, String phone, String area) {
        Subject s = new Subject(null);
        s.userId = nextUserId++;
        s.email = isEmpty(email) ? null : email.trim().toLowerCase(Locale.ROOT);
        s.phone = isEmpty(email) ? phone : null;
        s.areaCode = isEmpty(email) ? area : null;
        s.name = s.email != null ? s.email.substring(0, Math.max(1, s.email.indexOf('@'))) : "User" + s.userId;
        accounts.put(s.userId, s);
        log("account " + s.userId + " created for " + (s.email != null ? s.email : area + " " + phone));
        return s;
    }

    private JsonElement deleteAccount(Req r) {
        Subject u = r.user();
        accounts.remove(u.userId);
        tokens.values().removeIf(id -> id.equals(u.userId));
        return message("ok");
    }

    /**
     * Send types 1/2 (register by email/phone) and 7/8 (bind email/phone) are sent only when no
     * account has the address; every other type is always sent (a code login of a new address
     * creates the account). status tells whether an account has the address (1) or not (0).
     */
    private JsonElement sendCode(JsonObject b) {
        int type = intOf(b, "type", 0);
        String email = str(b, "email"), phone = str(b, "phone"), area = str(b, "phone_area_code");
        String target = target(email, phone, area);
        boolean exists = findAccount(email, phone, area) != null;
        boolean send = !exists || !(type == 1 || type == 2 || type == 7 || type == 8);
        if (send) {
            String code = String.format("%04d", random.nextInt(10000));
            codes.remove(target);
            codes.put(target, new Code(code, type, System.currentTimeMillis() + CODE_TTL_MS));
            lastCode = code;
            log("verification code for " + target.substring(target.indexOf(':') + 1) + " (type " + type + "): " + code);
        }
        return codeAnswer(b, exists);
    }

    private JsonObject codeAnswer(JsonObject b, boolean exists) {
        JsonObject o = new JsonObject();
        o.addProperty("status", exists ? 1 : 0);
        if (b.has("type")) {
            o.add("type", b.get("type"));
        }
        o.addProperty("email", str(b, "email"));
        o.addProperty("phone", str(b, "phone"));
        o.addProperty("countryCode", str(b, "phone_area_code"));
        return o;
    }

    /** Checks the code; types 9 (phone) and 10 (email) also bind the address to the logged-in user. */
    private JsonElement verifyCode(Req r) {
        JsonObject b = r.json();
        int type = intOf(b, "type", 0);
        String email = str(b, "email"), phone = str(b, "phone"), area = str(b, "phone_area_code");
        String target = target(email, phone, area);
        boolean bind = type == 9 || type == 10;
        Subject user = bind ? r.user() : null;
        takeCode(target, str(b, "code"), bind);
        if (bind) {
            Subject owner = findAccount(email, phone, area);
            if (owner != null && owner != user) {
                throw fail(4, "This address is already used by another account");
            }
            if (!isEmpty(email)) {
                user.email = email.trim().toLowerCase(Locale.ROOT);
            } else {
                user.phone = phone;
                user.areaCode = area;
            }
        }
        return message("ok");
    }

    private JsonElement resetPwd(JsonObject b) {
        String email = str(b, "email"), phone = str(b, "phone"), area = str(b, "phone_area_code");
        String target = target(email, phone, area);
        Subject acc = findAccount(email, phone, area);
        if (acc == null) {
            throw fail(4, "The account does not exist");
        }
        String password = str(b, "password");
        if (isEmpty(password)) {
            throw fail(4, "The new password is empty");
        }
        takeCode(target, str(b, "code"), true);
        acc.password = password;
        return message("ok");
    }

    private void takeCode(String target, String code, boolean consume) {
        Code c = codes.get(target);
        if (c == null || c.expiresAt < System.currentTimeMillis() || !c.code.equals(code == null ? null : code.trim())) {
            throw fail(3, "The verification code is wrong or has expired");
        }
        if (consume) {
            codes.remove(target);
        }
    }

    private static String target(String email, String phone, String area) {
        if (!isEmpty(email)) {
            return "email:" + email.trim().toLowerCase(Locale.ROOT);
        }
        if (!isEmpty(phone)) {
            return "phone:" + normArea(area) + " " + phone.trim();
        }
        throw fail(4, "An email or a phone number is needed");
    }

    private Subject findAccount(String email, String phone, String area) {
        for (Subject s : accounts.values()) {
            if (!isEmpty(email) ? email.trim().equalsIgnoreCase(s.email)
                    : !isEmpty(phone) && phone.trim().equals(s.phone) && normArea(area).equals(normArea(s.areaCode))) {
                return s;
            }
        }
        return null;
    }

    private static String normArea(String area) {
        return area == null ? "" : area.trim().replaceFirst("^\\+", "");
    }

    private Subject device(String ssaid) {
        return devices.computeIfAbsent(ssaid, Subject::new);
    }

    private Subject find(String who) {
        Integer uid = tokens.get(who);
        if (uid != null) {
            return accounts.get(uid);
        }
        for (Subject s : accounts.values()) {
            if (who.equalsIgnoreCase(s.email) || who.equals(s.phone) || who.equals(String.valueOf(s.userId))) {
                return s;
            }
        }
        return device(who);
    }

    private JsonObject userJson(Subject s) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(s.userId));
        u.addProperty("name", s.name);
        u.addProperty("email", s.email);
        u.addProperty("phone", s.phone);
        u.addProperty("phone_area_code", s.areaCode);
        u.addProperty("isset_password", s.password != null);
        return u;
    }

    private JsonElement userInfo(Subject s) {
        refreshQuota(s);
        boolean vip = isVip(s);
        JsonObject o = new JsonObject();
        o.add("user", s.userId == null ? JsonNull.INSTANCE : userJson(s));
        o.addProperty("free_times", s.freeTimes);
        o.addProperty("max_free_times", vip ? VIP_FREE_TIMES : FREE_TIMES);
        o.addProperty("image_free_times", s.imageFreeTimes);
        o.addProperty("image_max_free_times", vip ? VIP_IMAGE_FREE_TIMES : IMAGE_FREE_TIMES);
        o.addProperty("voice_free_times", s.voiceFreeTimes);
        o.addProperty("voice_max_free_times", vip ? VIP_VOICE_FREE_TIMES : VOICE_FREE_TIMES);
        o.addProperty("vip_expired_at", s.vipExpiredAt);
        o.addProperty("invite_vip_expired_at", s.inviteVipExpiredAt);
        o.addProperty("image_ban_expired_at", s.imageBanExpiredAt);
        o.addProperty("voice_ban_expired_at", s.voiceBanExpiredAt);
        o.addProperty("invite_code", s.userId == null ? "" : "I" + s.userId);
        o.addProperty("invite_user_id", s.pendingInviteUserId);
        o.addProperty("invite_users_count", s.inviteUsersCount);
        return o;
    }

    // ---------------------------------------------------------------- usage counts and VIP

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean isVip(Subject s) {
        long now = nowSeconds();
        return s.vipExpiredAt != null && s.vipExpiredAt >= now || s.inviteVipExpiredAt >= now;
    }

    /** Refills the counts when a new window starts: a new day, or a new 3-hour step for VIP. */
    private void refreshQuota(Subject s) {
        boolean vip = isVip(s);
        LocalDateTime t = LocalDateTime.now();
        String window = vip ? "vip:" + t.toLocalDate() + "/" + t.getHour() / 3 : "day:" + LocalDate.now();
        if (!window.equals(s.window)) {
            s.window = window;
            s.freeTimes = vip ? VIP_FREE_TIMES : FREE_TIMES;
            s.imageFreeTimes = vip ? VIP_IMAGE_FREE_TIMES : IMAGE_FREE_TIMES;
            s.voiceFreeTimes = vip ? VIP_VOICE_FREE_TIMES : VOICE_FREE_TIMES;
        }
    }

    private void extendVip(Subject s, String planId) {
        int days = planDays.getOrDefault(planId, 30);
        long now = nowSeconds();
        long from = s.vipExpiredAt == null ? now : Math.max(now, s.vipExpiredAt);
        s.vipExpiredAt = days < 0 ? FOREVER : from + days * 86400L;
        log(s.key() + " is VIP until " + s.vipExpiredAt + " (plan " + planId + ")");
    }

    // ---------------------------------------------------------------- assistants

    private JsonElement assistants(Subject s) {
        JsonArray list = new JsonArray();
        s.assistants.forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("ai_assistants", list);
        return o;
    }

    private JsonElement saveAssistant(Req r, Integer id) {
        JsonObject b = r.json();
        String name = str(b, "name"), prompt = str(b, "prompt");
        if (isEmpty(name) || isEmpty(prompt)) {
            throw fail(1, "The assistant needs a name and a prompt");
        }
        if (sensitive(name + " " + prompt, sensitiveWords)) {
            throw fail(2, "The name or prompt contains sensitive words");
        }
        Subject s = r.subject;
        JsonObject a = null;
        if (id != null) {
            for (JsonObject x : s.assistants) {
                if (x.get("id").getAsInt() == id) {
                    a = x;
                }
            }
            if (a == null) {
                throw fail(6, "No such assistant");
            }
        } else {
            if (s.assistants.size() >= MAX_ASSISTANTS) {
                throw fail(1, "At most " + MAX_ASSISTANTS + " assistants can be created");
            }
            a = new JsonObject();
            a.addProperty("id", nextAssistantId++);
            s.assistants.add(a);
        }
        a.addProperty("name", name);
        a.addProperty("avatar_type", intOf(b, "avatar_type", 1));
        a.addProperty("description", prompt);
        return assistants(s);
    }

    // ---------------------------------------------------------------- uploads and voice

    private JsonElement uploadUrls(JsonObject b) {
        JsonArray data = new JsonArray();
        JsonArray names = b.has("file_names") && b.get("file_names").isJsonArray() ? b.getAsJsonArray("file_names") : new JsonArray();
        for (JsonElement n : names) {
            String md5 = n.getAsString();
            Upload u = null;
            for (Upload x : uploads.values()) {
                if (x.md5.equals(md5) && x.data != null) {
                    u = x;
                }
            }
            JsonObject d = new JsonObject();
            if (u != null) {
                // Already stored: no upload URL, the id alone is confirmed.
                d.addProperty("id", u.id);
                d.add("sgin", JsonNull.INSTANCE);
            } else {
                u = new Upload(nextUploadId++, md5, Long.toHexString(random.nextLong()));
                uploads.put(u.id, u);
                d.addProperty("id", u.id);
                d.addProperty("sgin", base + "/uploads/" + u.id + "?sign=" + u.sign);
            }
            data.add(d);
        }
        return envelope(data);
    }

    private JsonElement uploadConfirm(Req r) {
        JsonObject b = r.json();
        JsonArray urls = new JsonArray();
        JsonArray ids = b.has("ids") && b.get("ids").isJsonArray() ? b.getAsJsonArray("ids") : new JsonArray();
        for (JsonElement e : ids) {
            Upload u = uploads.get(e.getAsInt());
            if (u == null || u.data == null) {
                throw fail(4, "Image " + e + " was not uploaded");
            }
            if (sensitive(new String(u.data, StandardCharsets.ISO_8859_1), sensitiveWords)) {
                r.subject.imageBanExpiredAt = nowSeconds() + BAN_SECONDS;
                throw fail(1, "The image contains sensitive content");
            }
            urls.add(base + "/files/img-" + u.id);
        }
        return envelope(urls);
    }

    private JsonElement voice(Req r) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.ex.getRequestHeaders().getFirst("Content-Type"), r.body);
        Multipart.Part file = parts == null ? null : parts.get("file");
        if (file == null) {
            throw fail(4, "The voice file is missing");
        }
        Subject s = r.subject;
        if (r.staleToken) {
            throw fail(1, "Please log in again");
        }
        if (s.voiceBanExpiredAt > nowSeconds()) {
            throw fail(5, "Voice chat is paused after sensitive content");
        }
        refreshQuota(s);
        if (s.voiceFreeTimes <= 0) {
            throw fail(1, "No voice uses left; upgrade to VIP for more");
        }
        if (sensitive(new String(file.data, StandardCharsets.ISO_8859_1), sensitiveWords)) {
            s.voiceBanExpiredAt = nowSeconds() + BAN_SECONDS;
            throw fail(5, "The voice contains sensitive content");
        }
        s.voiceFreeTimes--;
        String name = "voice-" + (voiceFiles.size() + 1) + ".mp3";
        voiceFiles.put(name, file.data);
        String lang = parts.containsKey("lang") ? parts.get("lang").text() : "";
        String question = "Voice message of " + file.data.length + " bytes (" + lang + ")";
        JsonArray messages = new JsonArray();
        messages.add(role("user", question));
        messages.add(role("assistant", reply(question)));
        JsonObject d = new JsonObject();
        d.addProperty("file", base + "/files/" + name);
        d.add("messages", messages);
        d.addProperty("voice_free_times", s.voiceFreeTimes);
        return envelope(d);
    }

    // ---------------------------------------------------------------- payments, invites, feedback

    private JsonElement createPayment(Req r) {
        JsonObject b = r.json();
        String planId = str(b, "plan_id");
        if (isEmpty(planId)) {
            planId = str(b, "good_id");
        }
        if (planId == null || !planDays.containsKey(planId)) {
            throw fail(4, "No such payment plan");
        }
        Payment pay = new Payment("P" + nextPaymentId++, r.subject.key(), planId);
        payments.put(pay.id, pay);
        JsonObject payload = new JsonObject();
        payload.addProperty("order_info", "out_trade_no=" + pay.id + "&plan=" + planId + "&stub=true");
        JsonObject o = new JsonObject();
        o.addProperty("id", pay.id);
        o.add("payload", payload);
        return o;
    }

    private JsonElement payInfo(Subject s) {
        JsonArray ids = new JsonArray();
        for (Payment pay : payments.values()) {
            if (pay.subjectKey.equals(s.key())) {
                if (!pay.paid && paid) {
                    pay.paid = true;
                    extendVip(s, pay.planId);
                }
                if (pay.paid) {
                    ids.add(pay.id);
                }
            }
        }
        refreshQuota(s);
        JsonObject o = new JsonObject();
        o.add("payment_ids", ids);
        o.addProperty("vip_expired_at", s.vipExpiredAt == null ? 0 : s.vipExpiredAt);
        o.addProperty("free_times", s.freeTimes);
        o.addProperty("max_free_times", isVip(s) ? VIP_FREE_TIMES : FREE_TIMES);
        return o;
    }

    private JsonElement verifyPayment(Req r) {
        JsonObject b = r.json();
        JsonObject receipt = b.has("google_pay_receipt") && b.get("google_pay_receipt").isJsonObject()
                ? b.getAsJsonObject("google_pay_receipt") : new JsonObject();
        String product = str(receipt, "productId");
        String planId = null;
        for (JsonElement e : config.getAsJsonArray("payment_plans")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(product)) {
                planId = e.getAsJsonObject().get("id").getAsString();
            }
        }
        if (planId == null || !paid) {
            throw fail(4, "The purchase could not be verified");
        }
        String orderId = str(receipt, "orderId");
        Payment pay = new Payment(isEmpty(orderId) ? "G" + nextPaymentId++ : orderId, r.subject.key(), planId);
        if (!payments.containsKey(pay.id)) {
            pay.paid = true;
            payments.put(pay.id, pay);
            extendVip(r.subject, planId);
        }
        return message("ok");
    }

    private JsonElement completeInvite(Req r) {
        JsonObject b = r.json();
        Subject s = r.subject;
        int inviter = intOf(b, "invite_user_id", -1);
        if (s.pendingInviteUserId == null || s.pendingInviteUserId != inviter) {
            throw fail(4, "No such invitation");
        }
        s.pendingInviteUserId = null;
        Subject from = accounts.get(inviter);
        if (from != null) {
            from.inviteUsersCount++;
            from.inviteVipExpiredAt = Math.max(nowSeconds(), from.inviteVipExpiredAt) + 3 * 86400L;
        }
        return message("ok");
    }

    private JsonElement feedback(Req r) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.ex.getRequestHeaders().getFirst("Content-Type"), r.body);
        JsonObject o = new JsonObject();
        if (parts == null || !parts.containsKey("content") || parts.get("content").text().trim().isEmpty()) {
            o.addProperty("code", 4001);
            o.addProperty("msg", "Please write the feedback");
            return o;
        }
        JsonObject f = new JsonObject();
        int files = 0;
        for (Multipart.Part part : parts.values()) {
            if (part.filename == null) {
                f.addProperty(part.name, part.text());
            } else {
                files++;
            }
        }
        f.addProperty("files", files);
        feedbacks.add(f);
        o.addProperty("code", 2000);
        o.addProperty("msg", "ok");
        return o;
    }

    // ---------------------------------------------------------------- streamed replies

    private void stream(Req r) throws IOException, InterruptedException {
        String kind = r.path.substring(11);
        JsonObject b = r.json();
        String question;
        if (kind.equals("compositions")) {
            question = str(b, "prompt");
        } else {
            question = null;
            JsonArray messages = b.has("messages") && b.get("messages").isJsonArray() ? b.getAsJsonArray("messages") : new JsonArray();
            for (JsonElement e : messages) {
                JsonObject m = e.getAsJsonObject();
                if ("user".equals(str(m, "role")) || question == null) {
                    question = str(m, "content");
                }
            }
        }
        boolean image = kind.equals("image_cognition");
        int left;
        synchronized (this) {
            if (r.staleToken) {
                throw fail(1, "Please log in again");
            }
            if (isEmpty(question)) {
                throw fail(4, "The question is empty");
            }
            if (sensitive(question, sensitiveWords)) {
                throw fail(2, "The question contains sensitive words");
            }
            Subject s = r.subject;
            refreshQuota(s);
            if ((image ? s.imageFreeTimes : s.freeTimes) <= 0) {
                throw fail(1, "No free uses left; log in or upgrade to VIP for more");
            }
            left = image ? --s.imageFreeTimes : --s.freeTimes;
        }
        String answer;
        if (image) {
            int n = b.has("image_urls") && b.get("image_urls").isJsonArray() ? b.getAsJsonArray("image_urls").size() : 0;
            answer = reply("(" + n + " image" + (n == 1 ? "" : "s") + ") " + question);
        } else {
            answer = reply(question);
        }
        long delay = Long.getLong(CHUNK_DELAY_PROPERTY, 0L);
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        r.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        r.ex.sendResponseHeaders(200, 0);
        OutputStream out = r.ex.getResponseBody();
        int stop = Math.min(firstSensitive(answer), answer.length());
        int[] cps = answer.codePoints().toArray();
        int end = stop < 0 ? cps.length : answer.codePointCount(0, stop);
        for (int i = 0; i < end; i += 4) {
            event(out, 1, new String(cps, i, Math.min(4, end - i)));
            if (delay > 0) {
                Thread.sleep(delay);
            }
        }
        if (stop >= 0) {
            event(out, 4, "The answer was stopped because it contains sensitive content");
        } else {
            event(out, 3, String.valueOf(left));
            event(out, 2, "");
        }
        out.close();
    }

    private void event(OutputStream out, int t, String v) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("t", t);
        o.addProperty("v", v);
        out.write(("data: " + gson.toJson(o) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The plain rule that stands in for a model. */
    static String reply(String question) {
        return "Echo: " + question;
    }

    private synchronized int firstSensitive(String text) {
        String low = text.toLowerCase(Locale.ROOT);
        int at = -1;
        for (String w : outputSensitiveWords) {
            int i = low.indexOf(w);
            if (i >= 0 && (at < 0 || i < at)) {
                at = i;
            }
        }
        return at;
    }

    private static boolean sensitive(String text, Set<String> words) {
        String low = text.toLowerCase(Locale.ROOT);
        for (String w : words) {
            if (low.contains(w)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- config

    private JsonObject defaultConfig() {
        JsonObject c = new JsonObject();
        JsonArray cats = new JsonArray();
        cats.add(category("聊天", "聊天", "Chat", 1, 1, null));
        cats.add(category("识图", "識圖", "Cognition", 2, 2, null));
        cats.add(category("创作", "創作", "Create", 3, 3, null));
        cats.add(category("助手", "助手", "Assistant", 4, 4, null));
        cats.add(category("发现", "發現", "Discover", 5, 5, base + "/h5/discover"));
        c.add("categorys", cats);
        for (String lang : new String[]{"en_us", "zh_hans_cn"}) {
            for (String page : new String[]{"privacy", "terms", "tutorial", "video_cognition", "video_course", "video_voice"}) {
                c.addProperty("h5_url_" + lang + "_" + page, base + "/h5/" + page + "?lang=" + lang);
            }
        }
        c.addProperty("h5_url_zh_hant_hk_video_cognition", base + "/h5/video_cognition?lang=zh_hant_hk");
        c.addProperty("h5_url_zh_hant_hk_video_voice", base + "/h5/video_voice?lang=zh_hant_hk");
        c.addProperty("invite_url", base + "/h5/invite");
        c.addProperty("url_promoter", base + "/h5/promoter");
        for (String on : new String[]{"image_switch", "voice_switch", "is_open_login", "is_show_phone", "is_show_invite",
                "is_show_appfeedback", "text_review", "launch_screen_switch"}) {
            c.addProperty(on, true);
        }
        for (String off : new String[]{"ip_in_china", "all_platform_switch", "is_show_company_info", "is_show_promoter_home",
                "is_show_promoter_set", "notehot_ai", "painting_assistant"}) {
            c.addProperty(off, false);
        }
        c.addProperty("score_switch", true);
        c.addProperty("score_base_value", 3);
        c.addProperty("score_max_count", 3);
        JsonObject replace = new JsonObject();
        replace.addProperty("[br]", "\n");
        c.add("str_replace_samples", replace);
        c.addProperty("notice_count_max", 0);
        JsonArray plans = new JsonArray();
        plans.add(plan("1", "vip_month", 2, 9.99f, 19.99f, "月度会员", "月度會員", "Monthly VIP", 30));
        plans.add(plan("2", "vip_year", 2, 59.99f, 119.99f, "年度会员", "年度會員", "Yearly VIP", 365));
        plans.add(plan("3", "vip_forever", 1, 99.99f, null, "永久会员", "永久會員", "Lifetime VIP", -1));
        c.add("payment_plans", plans);
        return c;
    }

    private static JsonObject category(String hans, String hant, String en, int index, int pageType, String url) {
        JsonObject title = new JsonObject();
        title.addProperty("zh_hans_cn", hans);
        title.addProperty("zh_hant_hk", hant);
        title.addProperty("en_us", en);
        JsonObject o = new JsonObject();
        o.add("title", title);
        o.addProperty("is_show", true);
        o.addProperty("index", index);
        o.addProperty("page_type", pageType);
        o.addProperty("url", url);
        return o;
    }

    private JsonObject plan(String id, String product, int productType, float price, Float origin,
                            String hans, String hant, String en, int days) {
        planDays.put(id, days);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("product_id", product);
        o.addProperty("plan_id", product + "-plan");
        o.addProperty("product_type", productType);
        o.addProperty("unit", "$");
        o.addProperty("price", price);
        o.addProperty("origin_price", origin);
        o.add("text", text(hans, hant, en));
        o.addProperty("statistics", en);
        o.add("tip", text(hans, hant, en));
        return o;
    }

    private static JsonObject text(String hans, String hant, String en) {
        JsonObject o = new JsonObject();
        o.addProperty("hans", hans);
        o.addProperty("hant", hant);
        o.addProperty("en", en);
        return o;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The {code, message, data} shape of the beans that extend BaseResponse. */
    private static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.add("data", data);
        return o;
    }

    private static JsonObject role(String role, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("role", role);
        o.addProperty("content", content);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        String v = str(o, key);
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, 4, key + " is not a number");
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(404, 6, "No such id: " + s);
        }
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void trySend(HttpExchange ex, int status, JsonElement body) {
        try {
            if (ex.getResponseCode() < 0) {
                send(ex, status, body);
            }
        } catch (IOException ignored) {
            // the client has gone
        }
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
