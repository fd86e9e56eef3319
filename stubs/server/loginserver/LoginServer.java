package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own server, which is not here: only its login path, POST /api/login with
 * a form. Each user (by openid, or by WeChat's code when no openid is posted) keeps one uid; each
 * login gets a fresh token. Run: java stubs/server/loginserver/LoginServer.java [port, default 8765]
 */
public class LoginServer {
    private final Map<String, Integer> uids = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    public static HttpServer start(int port) throws IOException {
        LoginServer logins = new LoginServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/login", logins::login);
        server.start();
        return server;
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String user = form.containsKey("openid") ? "openid:" + form.get("openid") : form.containsKey("code") ? "code:" + form.get("code") : null;
        if (user == null) {
            answer(exchange, 400, "{\"msg\":\"缺少 openid 或 code\"}");
            return;
        }
        int uid;
        synchronized (uids) {
            uid = uids.computeIfAbsent(user, u -> uids.size() + 1);
        }
        answer(exchange, 200, "{\"uid\":\"" + uid + "\",\"token\":\"" + UUID.randomUUID() + "\"}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
