// A small stand-in for the app's REST server: answers the app's API from stubs/server/data.json, state kept in memory, and serves the pictures it names from stubs/server/img.
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService pool, Api api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    /** Port 0 takes a free port. Each start reads a fresh copy of the data file. */
    public static StubServer start(int port) {
        String path = "stubs/server/data.json";
        Data data;
        try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + path, e);
        }
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, new Api(data));
        http.setExecutor(pool);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (ex.getRequestMethod().equalsIgnoreCase("GET") && path.matches("img/[\\w-]+\\.png")
                && Files.isRegularFile(Paths.get("stubs/server", path))) {
            // The picture files that data.json names, from the folder beside it.
            send(ex, 200, "image/png", Files.readAllBytes(Paths.get("stubs/server", path)));
            return;
        }
        Api.Reply reply;
        try {
            Api.Req req = new Api.Req();
            req.method = ex.getRequestMethod().toUpperCase();
            req.path = path;
            String host = ex.getRequestHeaders().getFirst("Host");
            req.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) req.token = auth.substring(7).trim();
            parse(ex.getRequestURI().getRawQuery(), req.query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), req.form);
            }
            reply = api.handle(req);
        } catch (RuntimeException e) {
            reply = Api.error(500, "Server error: " + e);
        }
        byte[] out = reply.body == null ? null : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        send(ex, reply.status, "application/json; charset=utf-8", out);
    }

    /** Sends the status and, where there is one, the body of the given content type. */
    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        if (out != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("listening on http://127.0.0.1:" + server.port() + "/");
    }
}
