/*
 * Stand-in for the app's REST backend (not available): serves the endpoints the app calls
 * (api/auth/generate-guest-user, api/auth/login, api/client/application-data,
 * api/client/feedback/add) plus the privacy/terms pages, on loopback. Countries, servers,
 * products, settings and pages come from the data file (system property
 * backend.data, default stubs/backend/data.json). Guest accounts, tokens and feedback live in
 * memory. Error bodies have the app's ErrorManager shape: {"code": int, "error": String}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** One feedback as received: the form's email and text, the sender account and the time (ms). */
    public record Feedback(String email, String content, String accountEmail, long receivedAt) {}

    private static final class Account {
        final String email, password, id, firstName, lastName, productId;
        final boolean guest, premium;
        final long expiresMs;

        Account(String email, String password, String id, String firstName, String lastName,
                boolean guest, boolean premium, String productId, long expiresMs) {
            this.email = email; this.password = password; this.id = id;
            this.firstName = firstName; this.lastName = lastName; this.guest = guest;
            this.premium = premium; this.productId = productId; this.expiresMs = expiresMs;
        }

        boolean isPremiumNow() {
            return premium && expiresMs > System.currentTimeMillis();
        }
    }

    private record Token(String email, LocalDate expires) {}

    /** The date format the app parses expires_at with (SimpleDateFormat "yyyy-MM-dd", local midnight). */
    private static final DateTimeFormatter EXPIRES_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Reads the data file and starts serving on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        BackendServer backend = new BackendServer(data, port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The feedback received so far, oldest first. */
    public List<Feedback> feedback() {
        return List.copyOf(feedback);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.getInteger("backend.port", 8085));
        System.out.println("backend stand-in listening on http://127.0.0.1:" + backend.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            int api = path.indexOf("/api/");
            String route = api >= 0 ? path.substring(api) : path;
            String method = ex.getRequestMethod();
            JsonObject pages = data.has("pages") ? data.getAsJsonObject("pages") : new JsonObject();
            if (pages.has(route)) {
                if (!method.equals("GET")) { error(ex, 405, "Method not allowed."); return; }
                send(ex, 200, "text/html; charset=utf-8", pages.get(route).getAsString());
                return;
            }
            switch (route) {
                case "/api/auth/generate-guest-user", "/api/auth/login",
                     "/api/client/application-data", "/api/client/feedback/add" -> {
                    if (!method.equals("POST")) { error(ex, 405, "Method not allowed."); return; }
                    JsonObject body = readBody(ex);
                    if (body == null) { error(ex, 400, "The request body must be a JSON object."); return; }
                    switch (route) {
                        case "/api/auth/generate-guest-user" -> guestUser(ex);
                        case "/api/auth/login" -> login(ex, body);
                        case "/api/client/application-data" -> appData(ex);
                        default -> addFeedback(ex, body);
                    }
                }
                default -> error(ex, 404, "Not found.");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void guestUser(HttpExchange ex) throws IOException {
        String email;
        do {
            email = "guest-" + HexFormat.of().formatHex(randomBytes(5)) + "@guest.example";
        } while (accounts.containsKey(email));
        String password = HexFormat.of().formatHex(randomBytes(8));
        accounts.put(email, new Account(email, password, String.valueOf(nextId.incrementAndGet()),
                null, null, true, false, "", 0L));
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        out.addProperty("password", password);
        json(ex, 200, out);
    }

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        String email = str(body, "email"), password = str(body, "password");
        if (email.isEmpty() || password.isEmpty()) {
            error(ex, 422, "The email and password fields are required.");
            return;
        }
        Account account = accounts.get(email);
        if (account == null || !account.password.equals(password)) {
            error(ex, 401, "Invalid credentials.");
            return;
        }
        String token = HexFormat.of().formatHex(randomBytes(24));
        LocalDate expires = LocalDate.now().plusDays(Integer.getInteger("backend.tokenDays", 30));
        tokens.put(token, new Token(email, expires));
        JsonObject user = new JsonObject();
        user.addProperty("email", account.email);
        user.addProperty("first_name", account.firstName);
        user.addProperty("last_name", account.lastName);
        user.addProperty("is_boosted", "false");
        user.addProperty("id", account.id);
        user.addProperty("is_guest", account.guest);
        user.addProperty("is_premium", account.isPremiumNow());
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("expires_at", expires.format(EXPIRES_AT));
        out.addProperty("token_type", "Bearer");
        out.add("user", user);
        json(ex, 200, out);
    }

    private void appData(HttpExchange ex) throws IOException {
        Account account = authorized(ex);
        if (account == null) { error(ex, 401, "Unauthenticated."); return; }
        JsonObject settings = data.getAsJsonObject("settings").deepCopy();
        for (String key : List.copyOf(settings.keySet())) {
            JsonElement v = settings.get(key);
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                settings.addProperty(key, v.getAsString().replace("{port}", String.valueOf(port())));
            }
        }
        String minVersion = override("backend.minVersion", "BACKEND_MIN_VERSION");
        if (minVersion != null) settings.addProperty("minimum_version_android", minVersion);
        String timeout = override("backend.sessionTimeout", "BACKEND_SESSION_TIMEOUT");
        if (timeout != null) settings.addProperty("session_timeout", Long.parseLong(timeout));
        boolean premium = account.isPremiumNow();
        JsonObject out = new JsonObject();
        out.add("countries", data.getAsJsonArray("countries").deepCopy());
        out.add("servers", data.getAsJsonArray("servers").deepCopy());
        out.add("products", data.getAsJsonArray("products").deepCopy());
        out.add("settings", settings);
        out.addProperty("is_premium", premium);
        out.addProperty("protocol", str(data, "protocol"));
        out.addProperty("expires_date_ms", premium ? account.expiresMs : 0L);
        out.addProperty("product_id", premium ? account.productId : "");
        json(ex, 200, out);
    }

    private void addFeedback(HttpExchange ex, JsonObject body) throws IOException {
        Account account = authorized(ex);
        if (account == null) { error(ex, 401, "Unauthenticated."); return; }
        String email = str(body, "email").trim(), content = str(body, "content").trim();
        if (email.isEmpty()) { error(ex, 422, "The email field is required."); return; }
        if (content.isEmpty()) { error(ex, 422, "The content field is required."); return; }
        feedback.add(new Feedback(email, content, account.email, System.currentTimeMillis()));
        JsonObject out = new JsonObject();
        out.addProperty("message", "Thank you, your feedback has been received.");
        out.addProperty("is_premium", account.isPremiumNow());
        json(ex, 200, out);
    }

    /** The account of the request's valid, unexpired bearer token, or null. */
    private Account authorized(HttpExchange ex) {
        List<String> values = ex.getRequestHeaders().getOrDefault("Authorization", new ArrayList<>());
        for (String value : values) {
            if (!value.startsWith("Bearer ")) continue;
            String key = value.substring("Bearer ".length()).trim();
            Token token = tokens.get(key);
            if (token == null) continue;
            long expiresAt = token.expires().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (System.currentTimeMillis() >= expiresAt) {
                tokens.remove(key);
                continue;
            }
            Account account = accounts.get(token.email());
            if (account != null) return account;
        }
        return null;
    }

    private static String override(String property, String env) {
        String v = System.getProperty(property);
        return v != null ? v : System.getenv(env);
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    /** The JSON object body; an empty body counts as {}; anything else that is not an object gives null. */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (text.isBlank()) return new JsonObject();
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        String v = strOrNull(o, key);
        return v == null ? "" : v;
    }

    private static String strOrNull(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("error", message);
        json(ex, code, out);
    }

    private void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
