/*
 * Runs a loopback HTTP server whose handlers, registered by method name by the six *Calls classes,
 * answer POSTs to ROUTE; GETs under uploads/ go to MessageCalls.upload and other requests get 404.
 * dispatch removes the sign field and compares it with sign() over the remaining fields before
 * looking up the method, which needs namespace Merchant. Handlers run under the server's lock on
 * JSON trees that data() loads lazily from the seed folder and keeps, changes included, until
 * reset. Answers to POSTs are HTTP 200 JSON bodies of code, info and data; a RuntimeException
 * while parsing or handling becomes code 5000.
 */
package com.alrarix.merchant.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the merchant API server (see shared/API.md), which can't be had here: a small HTTP
 * server on the loopback address that answers POST /shops/ApiRoute.php/ from the seed files in
 * stubs/server/seed, checks every request's sign and keeps the changes the calls make in memory.
 * Each group of calls lives in its own *Calls class and registers its methods here.
 *
 * Started alone with a port argument (see README.md).
 */
public class ApiServer {
    static final String ROUTE = "/shops/ApiRoute.php/";

    /** One call's answer: code, info and the data sent under "data". */
    public static class Reply {
        final int code;
        final String info;
        final JsonElement data;

        Reply(int code, String info, JsonElement data) {
            this.code = code;
            this.info = info;
            this.data = data;
        }
    }

    /** A parsed request: its text fields and its file parts. */
    public static class Request {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String name) {
            return fields.get(name);
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Path seedDir;
    private int port;
    private HttpServer server;

    public ApiServer(int port) {
        this(port, Paths.get("stubs", "server", "seed"));
    }

    public ApiServer(int port, Path seedDir) {
        this.port = port;
        this.seedDir = seedDir;
        MerchantCalls.register(this);
        OrderCalls.register(this);
        RefundCalls.register(this);
        OrderDetailCalls.register(this);
        WalletCalls.register(this);
        MessageCalls.register(this);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("API stand-in listening at " + server.getBaseUrl());
    }

    public void register(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Binds the loopback address; after a stop it binds the same port again. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Forgets every change: the next call reads the seed files again. */
    public synchronized void reset() {
        data.clear();
    }

    /** The live state of seed file NAME.json, read on first use. */
    public synchronized JsonElement data(String name) {
        JsonElement element = data.get(name);
        if (element == null) {
            try (Reader reader = Files.newBufferedReader(seedDir.resolve(name + ".json"), StandardCharsets.UTF_8)) {
                element = JsonParser.parseReader(reader);
            } catch (IOException e) {
                throw new IllegalStateException("seed file " + name + ".json unreadable", e);
            }
            data.put(name, element);
        }
        return element;
    }

    /** The record of list LIST in seed file SEED whose KEY is VALUE, or null. */
    public synchronized JsonObject find(String seed, String list, String key, String value) {
        for (JsonElement element : data(seed).getAsJsonObject().getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public static Reply ok(JsonElement data) {
        return new Reply(200, "成功", data == null ? JsonNull.INSTANCE : data);
    }

    public static Reply ok(JsonElement data, String info) {
        return new Reply(200, info, data == null ? JsonNull.INSTANCE : data);
    }

    public static Reply fail(int code, String info) {
        return new Reply(code, info, JsonNull.INSTANCE);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/" + MessageCalls.UPLOADS)) {
                String name = path.substring(MessageCalls.UPLOADS.length() + 1);
                byte[] image;
                synchronized (this) {
                    image = MessageCalls.upload(this, seedDir, name);
                }
                if (image == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                } else {
                    send(exchange, 200, "image/" + name.substring(name.lastIndexOf('.') + 1), image);
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !ROUTE.equals(path)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Request request = parse(exchange);
            reply = dispatch(request);
        } catch (RuntimeException e) {
            reply = fail(5000, "服务器错误: " + e.getMessage());
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code);
        body.addProperty("info", reply.info);
        body.add("data", reply.data);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(Request request) {
        String sign = request.fields.remove("sign");
        if (sign == null || !sign.equals(sign(request.fields))) {
            return fail(4001, "签名错误");
        }
        Handler handler = handlers.get(request.get("method"));
        if (handler == null || !"Merchant".equals(request.get("namespace"))) {
            return fail(4004, "未知的接口: " + request.get("method"));
        }
        synchronized (this) {
            return handler.handle(request);
        }
    }

    /** The sign rule: MD5 hex over key and value of every field, keys sorted. */
    static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(fields).entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                request.fields.put(name, value);
            }
        }
        return request;
    }

    /** Text parts (no content type, not empty) become fields; parts with a content type become files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (headers.toLowerCase().contains("content-type:")) {
                request.files.put(name, content);
            } else if (content.length > 0) {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
