// Stands in for the app's account server at {baseUrl} (auth/token, user/email/sendCode, user/login), which is not reachable here.
package com.example.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each device a token, mails a 6-digit code to an e-mail address (a file per address in the outbox
 * directory), keeps it for CODE_LIFETIME_MS and accepts a login only with that code. Answers
 * {"status": ..., "data": {...}}: "1000" ok, "2001" bad request, "2002" unknown token, "2003" bad sign,
 * "2004" wrong or expired code.
 */
public final class ApiServer {
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    private final HttpServer server;
    private final File outbox;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Requests received, by path (e.g. "user/login"). */
    public final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();

    private ApiServer(File outbox) throws IOException {
        this.outbox = outbox;
        outbox.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1; mails go to files under [outbox]. */
    public static ApiServer start(File outbox) throws IOException {
        return new ApiServer(outbox);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last mail sent to [email], or null. */
    public String mailTo(String email) {
        File mail = new File(outbox, email + ".txt");
        try {
            return mail.exists() ? new String(Files.readAllBytes(mail.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Forgets all tokens, as after a server-side expiry. */
    public void expireTokens() {
        tokens.clear();
    }

    public String tokenOf(String deviceId) {
        return tokens.get(deviceId);
    }

    public int count(String path) {
        AtomicInteger n = requests.get(path);
        return n == null ? 0 : n.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        requests.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            body = null;
        } else if (path.equals("auth/token")) {
            body = token(form);
        } else if (path.equals("user/email/sendCode")) {
            body = sendCode(form);
        } else if (path.equals("user/login")) {
            body = login(form);
        } else {
            body = null;
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String token(Map<String, String> form) {
        String device = form.get("device_id");
        if (device == null || device.isEmpty()) return answer("2001", "device_id missing", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(device, token);
        return answer("1000", "ok", ",\"device_id\":" + quote(device) + ",\"token\":" + quote(token));
    }

    private synchronized String sendCode(Map<String, String> form) throws IOException {
        String email = form.getOrDefault("user_email", "");
        String refused = check(form, email, "");
        if (refused != null) return refused;
        if (!email.matches(EMAIL)) return answer("2001", "invalid e-mail address", "");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        Files.write(new File(outbox, email + ".txt").toPath(),
                ("To: " + email + "\nSubject: Your verification code\n\nYour verification code is " + code + "\n")
                        .getBytes(StandardCharsets.UTF_8));
        return answer("1000", "code sent", "");
    }

    private synchronized String login(Map<String, String> form) {
        String email = form.getOrDefault("user_email", "");
        String code = form.getOrDefault("verify_code", "");
        String refused = check(form, email, code);
        if (refused != null) return refused;
        String[] kept = codes.get(email);
        if (kept == null || !kept[0].equals(code) || Long.parseLong(kept[1]) < System.currentTimeMillis()) {
            return answer("2004", "verification code error", "");
        }
        codes.remove(email);
        return answer("1000", "logged in", "");
    }

    /** Token known for the device and sign = SHA-256(device_id + email + code + timestamp + token). */
    private String check(Map<String, String> form, String email, String code) {
        String device = form.getOrDefault("device_id", "");
        String token = tokens.get(device);
        if (token == null) return answer("2002", "token invalid", "");
        String sign = sha256(device + email + code + form.getOrDefault("timestamp", "") + token);
        if (!sign.equals(form.get("sign"))) return answer("2003", "sign error", "");
        return null;
    }

    private static String answer(String status, String message, String more) {
        return "{\"status\":" + quote(status) + ",\"data\":{\"message\":" + quote(message) + more + "}}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Runs the stand-in on its own: prints the base URL to put in the "config" pref baseUrl. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(new File(args.length > 0 ? args[0] : "outbox"));
        System.out.println("Account server at " + server.baseUrl() + ", mails in " + server.outbox.getAbsolutePath());
    }
}
