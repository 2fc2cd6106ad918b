/*
 * Replacement server for the app's content, programs, sign-in and payment servers, which can't be
 * had here. It listens on 127.0.0.1 only and serves the files of a folder by path: a request for
 * /a/b/c answers <folder>/a/b/c.json (or <folder>/a/b/c as is), whatever the method and query,
 * except for what is answered from the request:
 * - content/search: the items of content/search.json whose title or excerpt holds the posted
 *   search_term (ignoring case), the page from start for limit items, count being all the matches;
 * - programs: the programs of programs.json of the asked category at the asked country and
 *   locality (each matched in the program's location when given), PROGRAMS_PAGE a page;
 * - ieo/profile/update: the posted fields are kept over ieo/profile.json (the password is not kept)
 *   for the rest of the run, and ieo/profile answers them;
 * - payment status: answered for its path, always unpaid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReplacementServer {

    // Stripe session status: /callback/stripe/session/{status}/sge/{DEFAULT}/{sgd}/{sessionId}
    private static final Pattern STRIPE_STATUS =
            Pattern.compile(".*/callback/stripe/session/[^/]+/[^/]+/[^/]+/[^/]+/([^/]+)");
    // Razorpay transaction through the payment server: /api/razorpay/transaction/{productId}/{orderId}/{paymentId}
    private static final Pattern RAZORPAY_TRANSACTION =
            Pattern.compile(".*/api/razorpay/transaction/([^/]+)/([^/]+)/([^/]+)");
    // Razorpay payment fetched by id: /v1/payments/{paymentId}
    private static final Pattern RAZORPAY_PAYMENT = Pattern.compile(".*/v1/payments/([^/]+)");
    private static final int PROGRAMS_PAGE = 10;

    private final HttpServer server;
    private final File folder;
    /** The IEO profile as the last posted update left it; null until one is posted. */
    private JsonObject profile;

    private ReplacementServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    public static ReplacementServer start(File folder, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ReplacementServer stub = new ReplacementServer(http, folder);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String rawPath = exchange.getRequestURI().getRawPath();
            String payment = paymentStatus(rawPath);
            if (payment != null) {
                send(exchange, 200, payment);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/ieo/profile") && profile != null) {
                send(exchange, 200, profile.toString());
                return;
            }
            File file = find(path);
            if (file == null) {
                send(exchange, 404, "{\"error\":\"not found\",\"path\":\"" + rawPath.replace("\"", "%22") + "\"}");
            } else if (path.equals("/content/search")) {
                send(exchange, 200, search(read(file), read(exchange)).toString());
            } else if (path.equals("/programs")) {
                send(exchange, 200, programs(read(file).getAsJsonArray(), query(exchange)).toString());
            } else {
                if (path.equals("/ieo/profile/update")) keepProfile(read(exchange).getAsJsonObject());
                send(exchange, 200, Files.readAllBytes(file.toPath()),
                        path.endsWith(".mp3") ? "audio/mpeg" : "application/json");
            }
        }
    }

    /** The page of the catalogue's items whose title or excerpt holds the request's search_term. */
    private static JsonObject search(JsonElement catalogue, JsonElement request) {
        JsonObject ask = request.getAsJsonObject();
        String term = ask.get("search_term").getAsString().toLowerCase(Locale.ROOT);
        int start = Integer.parseInt(ask.get("start").getAsString());
        int limit = Integer.parseInt(ask.get("limit").getAsString());
        JsonObject answer = catalogue.getAsJsonObject().deepCopy();
        JsonArray found = new JsonArray();
        for (JsonElement item : answer.getAsJsonArray("data")) {
            JsonObject o = item.getAsJsonObject();
            if (holds(o, "title", term) || holds(o, "excerpt", term)) found.add(o);
        }
        answer.addProperty("count", found.size());
        answer.add("data", page(found, start, limit));
        return answer;
    }

    /** The page (from 1) of the programs of the asked category, country and locality. */
    private static JsonArray programs(JsonArray all, Map<String, String> query) {
        String category = query.getOrDefault("category", "");
        JsonArray found = new JsonArray();
        for (JsonElement item : all) {
            JsonObject o = item.getAsJsonObject();
            if (!category.isEmpty() && !category.equals(o.get("program_category").getAsString())) continue;
            String place = o.get("location").getAsString().toLowerCase(Locale.ROOT);
            if (place.contains(query.getOrDefault("country", "").toLowerCase(Locale.ROOT))
                    && place.contains(query.getOrDefault("locality", "").toLowerCase(Locale.ROOT))) found.add(o);
        }
        int first = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PROGRAMS_PAGE;
        return page(found, first, PROGRAMS_PAGE);
    }

    /** The items of the list from [from], [size] at most. */
    private static JsonArray page(JsonArray all, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
        return page;
    }

    private static boolean holds(JsonObject item, String field, String term) {
        JsonElement value = item.get(field);
        return value != null && !value.isJsonNull() && value.getAsString().toLowerCase(Locale.ROOT).contains(term);
    }

    /** The posted fields over the stored profile, without the password. */
    private void keepProfile(JsonObject posted) throws IOException {
        JsonObject kept = profile != null ? profile : read(new File(folder, "ieo/profile.json")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : posted.entrySet()) {
            if (!field.getKey().equals("password")) kept.add(field.getKey(), field.getValue());
        }
        profile = kept;
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(Files.readString(file.toPath()));
    }

    private static JsonElement read(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private File find(String path) throws IOException {
        String root = folder.getCanonicalPath() + File.separator;
        for (File candidate : new File[] {new File(folder, path + ".json"), new File(folder, path)}) {
            if (candidate.isFile() && candidate.getCanonicalPath().startsWith(root)) {
                return candidate;
            }
        }
        return null;
    }

    /** The unpaid answer for a payment-status path, or null when the path asks no payment status. */
    static String paymentStatus(String path) {
        Matcher m = STRIPE_STATUS.matcher(path);
        if (m.matches()) {
            String session = m.group(1);
            return "{\"transactionId\":\"" + session + "\",\"status\":\"ERROR\","
                    + "\"errParams\":{\"errCode\":\"ERR_FAILED\",\"errMsg\":\"Payment not completed.\"},"
                    + "\"data\":{\"transactionId\":\"" + session + "\",\"status\":\"ERROR\","
                    + "\"errCode\":\"ERR_FAILED\",\"errMsg\":\"Payment not completed.\"}}";
        }
        m = RAZORPAY_TRANSACTION.matcher(path);
        if (m.matches()) {
            return razorpayFailed(m.group(3), m.group(2), m.group(1));
        }
        m = RAZORPAY_PAYMENT.matcher(path);
        return m.matches() ? razorpayFailed(m.group(1), "", "") : null;
    }

    // Razorpay's payment states run created, authorized, captured; "failed" is never paid.
    private static String razorpayFailed(String paymentId, String orderId, String productId) {
        // Only id, entity, status, order_id and notes are answered, unlike Razorpay's payment
        // entity, which also carries amount, currency and method.
        return "{\"id\":\"" + paymentId + "\",\"entity\":\"payment\",\"status\":\"failed\",\"order_id\":\""
                + orderId + "\",\"notes\":{\"productID\":\"" + productId + "\",\"txnID\":\"\",\"subID\":\"\"}}";
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ReplacementServer stub = start(new File(args.length > 0 ? args[0] : "."), port);
        System.out.println("Replacement server at " + stub.baseUrl() + " serving " + stub.folder);
    }
}
