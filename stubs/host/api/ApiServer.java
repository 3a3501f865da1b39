// Replacement for the app's web API, which can't be had here: serves the four GET endpoints of
// ApiClientEndpointsService from a data folder (apps-<lang>.json, guide-<lang>.json,
// android_ads.json, images/), on this machine. A language it holds no file for gets English.
// Votes are kept while it runs. "{base}" in the data stands for this server's address.
package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private final HttpServer server;
    private final File data;
    private final Map<Integer, Integer> addedVotes = new ConcurrentHashMap<>();

    private ApiServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on data; port 0 takes any free port. */
    public static ApiServer start(File data, int port) throws IOException {
        return new ApiServer(data, port);
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else if (path.equals("/apps/gays/apps/getAppsList.php")) {
                sendJson(exchange, withVotes(list("apps", query.get("lang"))));
            } else if (path.equals("/apps/gays/apps/voteApp.php")) {
                sendJson(exchange, "{\"result\":" + vote(query.get("appId")) + "}");
            } else if (path.equals("/apps/gays/guide/getGuide.php")) {
                sendJson(exchange, list("guide", query.get("lang")));
            } else if (path.equals("/apps/gays/android_ads.json")) {
                sendJson(exchange, read(new File(data, "android_ads.json")));
            } else if (path.matches("/images/[a-z0-9_]+\\.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(data, path).toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (IOException e) {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private String list(String name, String lang) throws IOException {
        File file = new File(data, name + "-" + lang + ".json");
        if (lang == null || !lang.matches("[a-z]{2,3}") || !file.isFile()) {
            file = new File(data, name + "-en.json");
        }
        return read(file);
    }

    private String withVotes(String apps) {
        JsonArray array = new Gson().fromJson(apps, JsonArray.class);
        for (JsonElement element : array) {
            JsonObject app = element.getAsJsonObject();
            int added = addedVotes.getOrDefault(app.get("id").getAsInt(), 0);
            app.addProperty("votes", app.get("votes").getAsInt() + added);
        }
        return array.toString();
    }

    private boolean vote(String appId) throws IOException {
        JsonArray apps = new Gson().fromJson(list("apps", "en"), JsonArray.class);
        for (JsonElement app : apps) {
            String id = app.getAsJsonObject().get("id").getAsString();
            if (id.equals(appId)) {
                addedVotes.merge(Integer.parseInt(id), 1, Integer::sum);
                return true;
            }
        }
        return false;
    }

    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", getUrl());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
