/*
 * Stub server: a small stand-in, on 127.0.0.1, for the servers the app talks to: the app's backend
 * (splash config at /app.php?id=&rp=, /api/*.json, the sign-in, device activation and trial, images),
 * the Xtream-Codes panel (player_api.php and its streams), the licence server (/licence/api.php) and the
 * TMDB API that the trailers are looked up in (/tmdb/, setting unirp.tmdb). It answers from
 * the data files under a folder (stubs/data by default), read anew on each request, so that a run or
 * a test can write its own. In a .json or .xml file, {base} stands for this server's own address and
 * {today} for today's date (yyyyMMdd, UTC).
 * The checks stay in force: the licence, the device activation, the trial and the panel's account
 * status always answer their refusal, whose text comes from refusals/<name>.txt.
 *
 *   java stubs/server/StubServer.java [port] [data folder]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data, base);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, Path data, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Path file;
        if (path.equals("/app.php")) {
            // the backend's config files, one for each "rp" selector
            file = data.resolve("backend").resolve(query.getOrDefault("rp", "") + ".json");
        } else if (path.equals("/licence/api.php")) {
            refuse(exchange, data, "licence", "{\"status\":\"blocked\",\"message\":\"%s\"}");
            return;
        } else if (path.equals("/api/status.php")) {
            refuse(exchange, data, "activation", "{\"status\":\"inactive\",\"message\":\"%s\"}");
            return;
        } else if (path.equals("/api/gerar_teste.php")) {
            // a trial would be dns|user|pass|expiry; the refusal never has those four parts
            refuse(exchange, data, "trial", "%s");
            return;
        } else if (path.equals("/api/login.php")) {
            // the backend's sign-in: accounts/<username>/<password>.json is the answer, else accounts/error.json
            file = data.resolve("accounts").resolve(query.getOrDefault("username", "")).resolve(query.getOrDefault("password", "") + ".json").normalize();
            if (query.getOrDefault("username", "").isEmpty() || !file.startsWith(data.resolve("accounts")) || !Files.isRegularFile(file)) {
                file = data.resolve("accounts").resolve("error.json");
            }
        } else if (path.equals("/player_api.php") && !query.containsKey("action")) {
            refuse(exchange, data, "panel", "{\"user_info\":{\"username\":\"" + escape(query.getOrDefault("username", ""))
                    + "\",\"status\":\"Disabled\",\"message\":\"%s\"}}");
            return;
        } else if (path.equals("/player_api.php")) {
            // an item's info (get_vod_info, get_series_info) is panel/<action>/<id>.json
            String id = query.getOrDefault("vod_id", query.get("series_id"));
            file = data.resolve("panel").resolve(query.get("action") + (id == null ? "" : "/" + id) + ".json");
        } else if (path.startsWith("/movie/") || path.startsWith("/series/")) {
            // /<kind>/<user>/<password>/<id>.<ext>: vod/<id>.<ext>, for a user/password of accounts/ only
            String[] parts = path.split("/");
            if (parts.length != 5 || !Files.isRegularFile(data.resolve("accounts").resolve(parts[2]).resolve(parts[3] + ".json").normalize())) {
                send(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            file = data.resolve("vod").resolve(parts[4]);
        } else if (path.startsWith("/tmdb/")) {
            // the TMDB API (setting unirp.tmdb): tmdb/<path>.json, a search tmdb/search/<type>/<query>.json
            file = data.resolve(path.substring(1) + (query.containsKey("query") ? "/" + query.get("query") : "") + ".json");
        } else if (path.startsWith("/live/")) {
            // every live channel streams the same short file (MPEG-TS null packets): what counts is the request
            file = data.resolve("live").resolve("stream.ts");
        } else if (path.equals("/xmltv.php")) {
            file = data.resolve("panel").resolve("xmltv.xml");
        } else {
            file = data.resolve(path.substring(1));
        }
        file = file.normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        if (name.endsWith(".json") || name.endsWith(".xml")) {
            String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString().replace("-", "");
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).replace("{today}", today).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, name.endsWith(".xml") ? "text/xml" : "application/json", body);
        } else {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".ts") ? "video/mp2t"
                    : name.endsWith(".html") || name.endsWith(".php") ? "text/html; charset=utf-8" : "application/octet-stream", body);
        }
    }

    /** A check's refusal, with the text of refusals/<name>.txt in place of %s. */
    static void refuse(HttpExchange exchange, Path data, String name, String format) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve("refusals").resolve(name + ".txt")), StandardCharsets.UTF_8).trim();
        String body = format.equals("%s") ? text.replace("|", " ") : format.replace("%s", escape(text));
        send(exchange, 200, format.equals("%s") ? "text/plain" : "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data").toAbsolutePath().normalize();
        HttpServer server = start(port, data);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + data);
    }
}
