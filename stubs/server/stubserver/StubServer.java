/*
 * Stand-in for the company server: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver +
 * Gson) serving the /api/... calls of Interfaces/PostQuery.java from an in-memory Store seeded by
 * seed.json. Checks passwords, issues and checks Bearer tokens, filters lists and keeps comments,
 * status and group changes, MACs, positions and push tokens.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

    private final HttpServer server;
    private final Store store;

    private StubServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            Store store = new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer stub = new StubServer(http, store);
            http.createContext("/api/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.baseUrl());
    }

    private static JsonObject error(String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static Integer integer(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buf.write(chunk, 0, n);
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            boolean json = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json");
            Map<String, String> f = json ? new HashMap<>() : form(body);
            JsonObject q = json && !body.trim().isEmpty() ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;

            if (path.equals("/api/login")) {
                String login = f.get("login"), password = f.get("password");
                if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
                    send(ex, 400, error("invalid_credentials", "Введите логин и пароль"));
                    return;
                }
                String newToken = store.login(login, password);
                if (newToken == null) {
                    send(ex, 401, error("invalid_credentials", "Неверный логин или пароль"));
                    return;
                }
                JsonObject o = new JsonObject();
                o.addProperty("token", newToken);
                send(ex, 200, o);
                return;
            }
            String user = store.tokenUser(token);
            if (user == null) {
                send(ex, 401, error(token == null ? "token_absent" : "token_invalid", "Требуется авторизация"));
                return;
            }
            JsonElement out = handleAuthorized(path, user, token, f, q);
            if (out == null) send(ex, 404, error("not_found", "Не найдено: " + path));
            else send(ex, 200, out);
        } catch (RuntimeException e) {
            send(ex, 400, error("bad_request", String.valueOf(e)));
        }
    }

    /** The answer for a call with a valid token, or null for an unknown path or object. */
    private JsonElement handleAuthorized(String path, String user, String token, Map<String, String> f, JsonObject q) {
        boolean done;
        switch (path) {
            case "/api/refresh":
                JsonObject o = new JsonObject();
                o.addProperty("token", store.refresh(token));
                return o;
            case "/api/logout":
                store.logout(token);
                return message("Successfully logged out");
            case "/api/get_city_user":
                return store.cityUser(f.containsKey("user") ? f.get("user") : user);
            case "/api/get_city":
                return store.cities();
            case "/api/get_groups":
                return store.groups();
            case "/api/get_user_list":
                return store.users();
            case "/api/get_streets_for_city":
                return store.streets(integer(f, "city"));
            case "/api/get_house_for_street":
                return store.houses(integer(f, "street"));
            case "/api/talon/list":
            case "/api/talon/phys":
            case "/api/talon/jur":
                return store.list(path.substring("/api/talon/".length()), integer(f, "status"), integer(f, "city"),
                        integer(f, "group"), integer(f, "t"));
            case "/api/talon/list/login":
                return store.listForLogin(f.get("login"), integer(f, "type"));
            case "/api/talon_add_comment":
                done = store.comment(integer(f, "id"), user, f.get("message"), f.containsKey("type") ? integer(f, "type") : 0);
                return done ? message("ok") : null;
            case "/api/talon_check_up":
                return store.checkUp(integer(f, "id"), user, f.get("message")) ? message("ok") : null;
            case "/api/talon_finish":
                return store.finish(integer(f, "id"), user, f.get("message")) ? message("ok") : null;
            case "/api/talon_open":
                return store.open(integer(f, "id")) ? message("ok") : null;
            case "/api/talon_change_group":
                return store.changeGroup(integer(f, "id"), integer(f, "group")) ? message("ok") : null;
            case "/api/get_tech_info":
                return store.techInfo(f.get("login"));
            case "/api/add_mac":
                return store.addMac(f.get("login"), f.get("mac")) ? message("ok") : null;
            case "/api/search_abon":
                return store.searchAbon(q);
            case "/api/search_talon":
                return store.searchTalon(q);
            case "/api/shahm":
                return store.shahm(q.has("group") ? q.get("group").getAsInt() : null,
                        q.has("date_from") ? q.get("date_from").getAsString() : null,
                        q.has("date_to") ? q.get("date_to").getAsString() : null);
            case "/api/set_push_notification_token":
                store.setPushToken(user, f.get("token"));
                return new JsonArray();
            case "/api/set_current_position":
                store.addPosition(user, f.get("Latitude"), f.get("Longitude"), f.get("Time"));
                return message("ok");
            default:
                if (path.matches("/api/talon/\\d+"))
                    return store.talon(Integer.parseInt(path.substring("/api/talon/".length())));
                return null;
        }
    }
}
