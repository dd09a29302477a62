/*
 * Stand-in for the app's back end (not served here): the one HTTP service behind
 * net/GankService, on the JDK's com.sun.net.httpserver, bound to the 127.0.0.1 loopback. It
 * serves breadtree/mobile/<path> for the endpoints the app calls (GET query, POST form, POST JSON
 * body, multipart), keeps everything in memory (Store, from a small seed) and answers with the
 * JSON of the app's models inside the BaseModel envelope {resultCode, message, result}.
 * Endpoints are routes from a path to a handler; each area adds its own (AccountRoutes,
 * StartRoutes, ...). A path without a route answers resultCode "ERROR", "not served by the
 * stand-in: <path>". Tests start it with start(0) and read its state; main runs it alone.
 */
package com.dorvalix.outsource.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class ServerStandIn {

    /** The BaseModel envelope every endpoint answers with. */
    public record Envelope(String resultCode, String message, Object result) {
    }

    /** What a route answers with when it serves a page as it is (e.g. an HTML page), not JSON. */
    public record Page(String contentType, byte[] bytes) {
    }

    public static final String PREFIX = "/breadtree/mobile/";

    private final Store store = new Store();
    private final Map<String, Function<Request, Object>> routes = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;

    private ServerStandIn(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        new AccountRoutes(store).install(routes);
        new StartRoutes(this).install(routes);
        new ApprovalRoutes(this).install(routes);
        new SocialRoutes(this).install(routes);
        new MineRoutes(this).install(routes);
        new ClockRoutes(this).install(routes);
        new FeeRoutes(this).install(routes);
    }

    /** Starts a stand-in on 127.0.0.1; port 0 picks a free one. */
    public static ServerStandIn start(int port) {
        try {
            ServerStandIn server = new ServerStandIn(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not bind port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's api.ip. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds or replaces the handler of breadtree/mobile/<path>. */
    public void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to the mobile (any type), or null. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** The last SMS code sent to the mobile for the type, while still unused, or null. */
    public String lastCode(String mobile, String codeType) {
        Store.Code code = store.codes.get(mobile + "/" + codeType);
        return code == null ? null : code.code();
    }

    public Map<String, Store.Account> accounts() {
        return store.accounts;
    }

    public Map<Integer, Store.Employee> employees() {
        return store.employees;
    }

    public Map<Integer, Store.Company> companies() {
        return store.companies;
    }

    public List<Map<String, Object>> table(String name) {
        return store.table(name);
    }

    /** Every request received, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    public static Envelope ok(Object result, String message) {
        return new Envelope("SUCCESS", message, result);
    }

    public static Envelope fail(String message) {
        return new Envelope("FAIL", message, null);
    }

    public static Envelope error(String message) {
        return new Envelope("ERROR", message, null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type = "application/json;charset=UTF-8";
            if (path.startsWith(PREFIX)) {
                String name = path.substring(PREFIX.length());
                Object reply;
                try {
                    Request request = Request.read(exchange, name);
                    requests.add(request);
                    Function<Request, Object> handler = routes.get(name);
                    reply = handler == null ? error("not served by the stand-in: " + name) : handler.apply(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = error("server stand-in failed on " + name + ": " + e);
                }
                if (reply instanceof Page page) {
                    body = page.bytes();
                    type = page.contentType();
                } else {
                    body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            } else if (store.files.containsKey(path.substring(1))) {
                body = store.files.get(path.substring(1));
                String guessed = URLConnection.guessContentTypeFromName(path);
                type = guessed != null ? guessed : "application/octet-stream";
            } else {
                body = gson.toJson(error("not served by the stand-in: " + path)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the stand-in alone: port from the first argument, 8080 by default. */
    public static void main(String[] args) {
        ServerStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.store.printCodes = true;
        System.out.println("Server stand-in at " + server.baseUrl() + " (api.ip=" + server.baseUrl() + ")");
        System.out.println("worker 13800000001 / worker123, manager 13800000002 / manager123");
    }
}
