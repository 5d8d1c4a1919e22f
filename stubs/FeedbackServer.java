/*
 * Stand-in for the feedback web service that ApiInterface.insertFeedback posts to; the real
 * service can't be had here. Run it with the JDK alone:
 *     java stubs/FeedbackServer.java 8080 [file]
 * It serves POST /Api/MST_AppVersions/PostAppFeedback/AppPostFeedback, refuses a request without
 * an API_KEY header, appends each feedback it takes to the file (feedback.txt by default), one
 * line of form fields, and answers {"Result":1,"Message":...} built from what it stored.
 * Point the app at it with the system property
 *     nornedex.api.url=http://127.0.0.1:8080/Api/MST_AppVersions/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public class FeedbackServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path store = Path.of(args.length > 1 ? args[1] : "feedback.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Api/MST_AppVersions/PostAppFeedback/AppPostFeedback", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, 0, "Only POST is served");
                return;
            }
            String key = exchange.getRequestHeaders().getFirst("API_KEY");
            if (key == null || key.isBlank()) {
                answer(exchange, 401, 0, "API_KEY header missing");
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            if (fields.getOrDefault("Message", "").isBlank()) {
                answer(exchange, 400, 0, "Message missing");
                return;
            }
            long number;
            synchronized (FeedbackServer.class) {
                Files.writeString(store, fields.toString().replace('\n', ' ') + System.lineSeparator(),
                        StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                number = Files.readAllLines(store, StandardCharsets.UTF_8).size();
            }
            System.out.println("stored feedback " + number + ": " + fields);
            answer(exchange, 200, 1, "Feedback " + number + " from " + fields.getOrDefault("PersonName", "")
                    + " for " + fields.getOrDefault("AppName", "") + " " + fields.getOrDefault("VersionNo", "") + " stored");
        });
        server.start();
        System.out.println("Feedback stand-in on http://127.0.0.1:" + port + "/Api/MST_AppVersions/, storing in " + store);
    }

    static void answer(HttpExchange exchange, int status, int result, String message) throws IOException {
        String escaped = message.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
        byte[] json = ("{\"Result\":" + result + ",\"Message\":\"" + escaped + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
