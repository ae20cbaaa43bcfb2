// Stand-in for the app's own order and support server, which is not here: a small HTTP server on this
// machine (127.0.0.1) answering createOrder and submitQuery as the app's callers expect. A run starts it
// and points the app at it through the system property api.base.url.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInServer {
    private static StandInServer running;

    /** Orders created, by id: amount in paise and currency. */
    public final Map<String, JsonObject> orders = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Support queries received, each the form's fields. */
    public final List<Map<String, String>> queries = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final HttpServer server;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/createOrder", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject order = new JsonObject();
                order.addProperty("id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
                order.addProperty("amount", 55000);
                order.addProperty("currency", "INR");
                order.addProperty("status", "created");
                orders.put(order.get("id").getAsString(), order);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "success");
                answer.add("data", order);
                reply(exchange, 200, answer);
            }
        });
        server.createContext("/submitQuery", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(exchange.getRequestBody());
                JsonObject answer = new JsonObject();
                String email = form.get("email");
                if (email == null || !email.contains("@") || form.get("detail") == null || form.get("detail").isEmpty()) {
                    answer.addProperty("status", "error");
                    answer.addProperty("message", "email and detail are required");
                    reply(exchange, 400, answer);
                    return;
                }
                queries.add(form);
                answer.addProperty("status", "success");
                answer.addProperty("message", "Your query is submitted, we will get back to you soon");
                reply(exchange, 200, answer);
            }
        });
        server.start();
    }

    /** The server of this run, started on first use. */
    public static synchronized StandInServer get() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
