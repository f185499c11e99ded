// Stand-in for the app's backend: a plain HTTP server on 127.0.0.1 that answers path P with an answer put in
// memory by a test, else the file <data>/P.json or <data>/P, else 404. It records every request in order
// (and appends it to a log file if one is given). It holds no logic of the real backend.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** One request as the server received it. */
    public static final class Recorded {
        public final String method;
        /** The path as sent, with its leading '/'. */
        public final String path;
        /** The raw query, or "" when there was none. */
        public final String query;
        public final String body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query) + " " + body;
        }
    }

    private static final class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final File logFile;
    private final List<Recorded> requests = new ArrayList<Recorded>();
    private final Map<String, Answer> answers = new HashMap<String, Answer>();

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port). dataDir and logFile may be null.
     */
    public BackendServer(int port, File dataDir, File logFile) throws IOException {
        this.dataDir = dataDir;
        this.logFile = logFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Answers path (with or without leading '/') with body and status 200; wins over the data folder. */
    public void answer(String path, String body) {
        answer(path, 200, body);
    }

    public synchronized void answer(String path, int status, String body) {
        answers.put(strip(path), new Answer(status, body.getBytes(StandardCharsets.UTF_8)));
    }

    /** Every request received so far, in order (a copy). */
    public synchronized List<Recorded> requests() {
        return new ArrayList<Recorded>(requests);
    }

    /** The last request whose path ends with pathSuffix, or null. */
    public synchronized Recorded last(String pathSuffix) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.endsWith(pathSuffix)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Recorded recorded = new Recorded(exchange.getRequestMethod(), path, query == null ? "" : query, body);
        Answer answer;
        synchronized (this) {
            requests.add(recorded);
            answer = answers.get(strip(path));
        }
        log(recorded);

        int status = 404;
        byte[] reply = new byte[0];
        String type = null;
        if (answer != null) {
            status = answer.status;
            reply = answer.body;
            type = contentType(path, "application/json; charset=utf-8");
        } else if (dataDir != null) {
            File file = new File(dataDir, strip(path) + ".json");
            if (!file.isFile()) {
                file = new File(dataDir, strip(path));
            }
            if (file.isFile()) {
                status = 200;
                reply = Files.readAllBytes(file.toPath());
                type = contentType(file.getName(), "application/octet-stream");
            }
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private void log(Recorded recorded) throws IOException {
        if (logFile == null) {
            return;
        }
        synchronized (this) {
            Writer writer = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8);
            writer.write(recorded + "\n");
            writer.close();
        }
    }

    /** From the name's extension; withoutExtension when it has none. */
    private static String contentType(String name, String withoutExtension) {
        String last = name.substring(name.lastIndexOf('/') + 1);
        if (!last.contains(".")) {
            return withoutExtension;
        }
        if (last.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        String type = URLConnection.guessContentTypeFromName(last);
        if (type == null) {
            return "application/octet-stream";
        }
        return type.startsWith("text/") ? type + "; charset=utf-8" : type;
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Usage: BackendServer <port> <data dir> [log file] */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File log = args.length > 2 ? new File(args[2]) : null;
        BackendServer backend = new BackendServer(port, new File(args[1]), log);
        System.out.println("BackendServer listening on " + backend.url() + " data=" + args[1]);
    }
}
