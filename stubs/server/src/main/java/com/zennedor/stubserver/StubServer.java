// Stand-in for the app's back end (not the real server): a small working replacement for the API
// host (/app/...), the update server (/app/common/checkUpdate, /download/...) and the object store
// (/bridge-app/...), on one loopback port, with in-memory state seeded from /stubserver/seed.json.
package com.zennedor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String EXPIRED = "登录已过期，请重新登录";
    /** API routes that need no token; every other /app/ route answers code 401 without one. */
    static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> OPEN = Set.of("userApi/login", "common/getCode", "userApi/updatePassword");

    interface Handler {
        Object handle(Req r);
    }

    /** An API error answered as {"code":code,"msg":msg,"data":null}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: method, route, merged query and form parameters, headers, body, caller. */
    static final class Req {
        String method, route;
        Map<String, String> params = new HashMap<>();
        Headers headers;
        byte[] body;
        Db.User me;

        String p(String key) {
            return params.get(key);
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    private final Db db = Db.load();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Storage storage = new Storage(this, db);
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        Accounts accounts = new Accounts(this, db);
        accounts.routes(routes);
        new Records(this, db, accounts).routes(routes);
        routes.put("common/getOosInfo", storage::credentials);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    /** e.g. "http://127.0.0.1:8080", without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The server's state, for tests to check what it now holds. */
    public Db db() {
        return db;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server running at " + s.url() + "  (set jianbridge.host=" + s.url() + ")");
        System.out.println("Seeded accounts (account / password, id, branch):");
        synchronized (s.db) {
            for (Db.User u : s.db.users) {
                System.out.println("  " + u.account + " / " + u.password + "  id " + u.id + "  " + u.name
                        + "  " + s.db.branchName(u));
            }
        }
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.headers = ex.getRequestHeaders();
            r.body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery(), r.params);
            String type = r.headers.getFirst("Content-Type");
            if (r.body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))
                    && !path.startsWith("/bridge-app/")) {
                form(new String(r.body, StandardCharsets.UTF_8), r.params);
            }
            if (path.startsWith("/bridge-app/")) {
                storage.object(ex, r, path.substring(12));
            } else if (path.startsWith("/download/")) {
                storage.download(ex, path.substring(10));
            } else if (path.startsWith("/app/")) {
                r.route = path.substring(5).startsWith("app/") ? path.substring(9) : path.substring(5);
                if (r.route.equals("common/checkUpdate")) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(storage.checkUpdate(r)).getBytes(StandardCharsets.UTF_8));
                } else {
                    api(ex, r);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Req r) throws IOException {
        JsonObject out = new JsonObject();
        JsonElement data = JsonNull.INSTANCE;
        int code = 200;
        String msg = "操作成功";
        try {
            Handler h = routes.get(r.route);
            if (h == null) {
                throw new ApiError(404, "接口不存在：" + r.route);
            }
            synchronized (db) {
                if (!OPEN.contains(r.route)) {
                    String userId = db.tokens.get(String.valueOf(r.headers.getFirst("token")));
                    r.me = userId == null ? null : db.userById(userId);
                    if (r.me == null || r.me.cancelled) {
                        throw new ApiError(401, EXPIRED);
                    }
                }
                data = GSON.toJsonTree(h.handle(r));
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误：" + e;
        }
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- helpers shared by the endpoint classes ----

    static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }

    /** An absolute URL on this server for a stored image value (a bucket key or a bucket URL). */
    String img(String v) {
        if (v == null || v.isEmpty() || (v.startsWith("http") && !v.contains("/bridge-app/"))) {
            return v;
        }
        int i = v.indexOf("/bridge-app/");
        return url() + (i >= 0 ? v.substring(i) : "/bridge-app/" + v);
    }

    /** img() applied to each entry of a comma-separated list. */
    String imgs(String v) {
        if (v == null || v.isEmpty()) {
            return v;
        }
        List<String> out = new ArrayList<>();
        for (String s : v.split(",")) {
            if (!s.isEmpty()) {
                out.add(img(s));
            }
        }
        return String.join(",", out);
    }

    /** PageBean {total, isLastPage, list} of the offset/limit window of all, each entry shown through view. */
    static <T> Map<String, Object> page(List<T> all, Req r, Function<T, Object> view) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 20);
        if (limit <= 0) {
            limit = 20;
        }
        int from = Math.min(offset, all.size());
        int to = Math.min(all.size(), from + limit);
        List<Object> list = new ArrayList<>();
        for (T t : all.subList(from, to)) {
            list.add(view.apply(t));
        }
        return map("total", all.size(), "isLastPage", to >= all.size(), "list", list);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String md5Hex(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
