/*
 * Replacement server for the app's content, programs, sign-in and payment servers, which can't be
 * had here. It listens on 127.0.0.1 only and serves the JSON files of a folder by path: a request
 * for /a/b/c answers <folder>/a/b/c.json (or <folder>/a/b/c as is), whatever the method and query.
 * Payment-status requests are not read from files: they are answered for their path, always unpaid.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    private final HttpServer server;
    private final File folder;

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
            File file = find(exchange.getRequestURI().getPath());
            if (file == null) {
                send(exchange, 404, "{\"error\":\"not found\",\"path\":\"" + rawPath.replace("\"", "%22") + "\"}");
            } else {
                send(exchange, 200, Files.readString(file.toPath()));
            }
        }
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
        return "{\"id\":\"" + paymentId + "\",\"entity\":\"payment\",\"status\":\"failed\",\"order_id\":\""
                + orderId + "\",\"notes\":{\"productID\":\"" + productId + "\",\"txnID\":\"\",\"subID\":\"\"}}";
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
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
