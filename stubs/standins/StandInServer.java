// Shared plumbing of the three stand-ins (XtreamPanelStandIn, BackendStandIn, UpdateServerStandIn):
// a JDK HttpServer on a loopback port, query/body parsing, JSON replies and a log of the requests
// received. It answers nothing itself; each stand-in computes its own answers.
package standins;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class StandInServer implements AutoCloseable {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as received (header names in lower case), for tests that check what the app sent. */
    public static final class Call {
        public final String method, path, query, body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        Call(HttpExchange ex, String body) {
            method = ex.getRequestMethod(); path = ex.getRequestURI().getPath(); query = ex.getRequestURI().getRawQuery(); this.body = body;
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            if (query != null) for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (!pair.isEmpty()) params.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
            }
        }
        public String header(String name) { return headers.get(name.toLowerCase()); }
        /** A query parameter; null when absent or empty. */
        String q(String name) { String v = params.get(name); return v == null || v.isEmpty() ? null : v; }
        JsonObject json() {
            try { JsonElement e = JsonParser.parseString(body); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
            catch (RuntimeException e) { return new JsonObject(); }
        }
        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        @Override public String toString() { return method + " " + path + (query == null ? "" : "?" + query); }
    }

    static final class Reply {
        final int status; final String type; final byte[] bytes;
        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    private HttpServer server;
    private ExecutorService pool;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    /** Starts on 127.0.0.1 at a free port; subclasses return themselves. */
    public StandInServer start() { return start(0); }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public synchronized StandInServer start(int port) {
        if (server != null) throw new IllegalStateException("already started");
        try { server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); }
        catch (IOException e) { throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e); }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, getClass().getSimpleName()); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() { return server.getAddress().getPort(); }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    @Override public void close() { stop(); }

    /** Every request received so far, oldest first. */
    public List<Call> calls() { synchronized (calls) { return new ArrayList<>(calls); } }

    abstract Reply route(Call r) throws Exception;

    private void handle(HttpExchange ex) throws IOException {
        try {
            Call call = new Call(ex, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            calls.add(call);
            Reply reply;
            try { reply = route(call); }
            catch (Exception e) { reply = message(500, false, "Erro interno: " + e); }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            if (call.method.equals("HEAD")) ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.bytes.length));
            if (call.method.equals("HEAD") || reply.bytes.length == 0) { ex.sendResponseHeaders(reply.status, -1); return; }
            ex.sendResponseHeaders(reply.status, reply.bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(reply.bytes); }
        } finally { ex.close(); }
    }

    /** A JSON object from key/value pairs (values: String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String type, String body) { return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8)); }

    static Reply message(int status, boolean success, String message) { return json(status, obj("success", success, "message", message)); }

    static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key, long def) {
        try { String s = str(o, key, null); return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s); }
        catch (NumberFormatException e) { return def; }
    }

    /** The element of an array of objects whose key has that value (compared as text), or null. */
    static JsonObject find(Iterable<JsonElement> a, String key, String value) {
        if (value != null) for (JsonElement e : a) if (value.equals(str(e.getAsJsonObject(), key, null))) return e.getAsJsonObject();
        return null;
    }

    static long now() { return System.currentTimeMillis() / 1000; }
}
