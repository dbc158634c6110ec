// Stands in for the app's backend (/lxf-api-web-srv/api_*): HTTP plumbing of the stub server; the endpoints are in Backend.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small working backend: POST /lxf-api-web-srv/api_XXX with the form field (or multipart part) REQ_MESSAGE
 * holding {"HEAD":{..,"TOKEN"},"BODY":{..}}, answered with {"HEAD":{"CODE","MSG"},"BODY":..}.
 * Also serves GET /files/* (uploaded pictures) and GET /h5/verify* (the living verification page).
 */
public class StubServer {
    static final String API_PREFIX = "/lxf-api-web-srv/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    final Backend backend;

    private StubServer(HttpServer http) {
        this.http = http;
        this.backend = new Backend(this);
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with fresh seed state. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code written to the log for (mobile, type), or null. */
    public String lastSmsCode(String mobile, String type) {
        return backend.lastSmsCode(mobile, type);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Reads a seed file from the classpath (stubdata/), comments allowed. */
    static JsonElement seed(String name) {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubdata/" + name);
        if (in == null) throw new IllegalStateException("seed file stubdata/" + name + " is not on the classpath");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubdata/" + name, e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(API_PREFIX) && method.equals("POST")) {
                api(ex, path.substring(API_PREFIX.length()));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                Backend.StoredFile file = backend.file(path.substring("/files/".length()));
                if (file == null) send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, file.contentType(), file.bytes());
            } else if (path.startsWith("/h5/verify") && method.equals("GET")) {
                String html = backend.h5Page(path, query(ex.getRequestURI().getRawQuery()));
                send(ex, html == null ? 404 : 200, "text/html; charset=UTF-8",
                        (html == null ? "<html><head><title>页面不存在</title></head></html>" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String api) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (!backend.knows(api)) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Part> parts = contentType.startsWith("multipart/") ? multipart(raw, contentType) : form(raw);
        Map<String, Object> head = new LinkedHashMap<>();
        Object body = null;
        try {
            JsonObject request = parseMessage(parts.get("REQ_MESSAGE"));
            JsonObject h = request.has("HEAD") && request.get("HEAD").isJsonObject() ? request.getAsJsonObject("HEAD") : new JsonObject();
            synchronized (backend) {
                body = backend.call(api, h, request.getAsJsonObject("BODY"), parts);
            }
            head.put("CODE", Backend.OK);
            head.put("MSG", "成功");
        } catch (Backend.Fail f) {
            head.put("CODE", f.code);
            head.put("MSG", f.getMessage());
        }
        System.out.println("[stub] " + api + " -> " + head.get("CODE") + " " + head.get("MSG"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("HEAD", head);
        answer.put("BODY", body);
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject parseMessage(Part message) {
        try {
            JsonElement request = message == null ? null : JsonParser.parseString(message.text());
            if (request != null && request.isJsonObject() && request.getAsJsonObject().has("BODY")
                    && request.getAsJsonObject().get("BODY").isJsonObject()) {
                return request.getAsJsonObject();
            }
        } catch (com.google.gson.JsonParseException ignored) {
        }
        throw new Backend.Fail(Backend.BAD_INPUT, "请求报文格式错误");
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One form field or multipart part. */
    record Part(String filename, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        form(raw == null ? new byte[0] : raw.getBytes(StandardCharsets.UTF_8)).forEach((k, v) -> map.put(k, v.text()));
        return map;
    }

    private static Map<String, Part> form(byte[] raw) {
        Map<String, Part> map = new LinkedHashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(name, new Part(null, value.getBytes(StandardCharsets.UTF_8)));
        }
        return map;
    }

    /** multipart/form-data, searched as ISO-8859-1 text so that byte offsets are kept. */
    private static Map<String, Part> multipart(byte[] raw, String contentType) {
        Map<String, Part> map = new LinkedHashMap<>();
        String boundary = param(contentType, "boundary");
        if (boundary == null) return map;
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) break;
            int headersEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delimiter, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) break;
            String disposition = null;
            for (String line : all.substring(start, headersEnd).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
            }
            String name = disposition == null ? null : param(disposition, "name");
            if (name != null) {
                String filename = param(disposition, "filename");
                if (filename != null) filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                map.put(name, new Part(filename, all.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
            }
            pos = next + 2;
        }
        return map;
    }

    /** A "key=value" or key="value" parameter of a header value, or null. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = p.substring(key.length() + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }
}
