// Stand-in for the exam site's servers: the api.* hosts the Api classes call (api.account.example,
// api.school.example, api.exambank.example, ...), the image and file hosts (img.*, images.*, files.*, ks.*,
// wximg.*, m.*, www.*). One small HTTP/1.1 server on a loopback port.
// start() points the JVM's HTTP proxy at it, so every request the app makes, for any host, arrives here in
// proxy form ("GET http://host/path HTTP/1.1") and is dispatched by host + path to one handler per endpoint.
// GETs no handler takes are answered from the data folder (images and files) or from uploads of this run.
// (A plain socket server rather than com.sun.net.httpserver, which rewrites "Set-Cookie" to "Set-cookie";
// the app's CookieInterceptor matches the header name exactly.)
// Seed orders are all unpaid; payOrder(ordersId) (tests only) marks one paid until reset().
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class StubServer {

    /** One endpoint. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /** Seed data and placeholder files, relative to the project dir (the working dir of tests and the start run). */
    static final File DATA = new File("stubs/server/data");

    private static final Map<String, Handler> ROUTES = new HashMap<String, Handler>();
    private static ServerSocket socket;

    private StubServer() {
    }

    /**
     * Starts the server (once per JVM), sets the JVM proxy properties to it (also for hosts that look local)
     * and returns its port.
     */
    public static synchronized int start() {
        if (socket == null) {
            AccountHandlers.register();
            TikuHandlers.register();
            NewsHandlers.register();
            ReviewHandlers.register();
            TikuDoHandlers.register();
            ExamHandlers.register();
            PlayHandlers.register();
            Store.reset();
            try {
                socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Thread acceptor = new Thread(StubServer::acceptLoop, "stub-server");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        System.setProperty("http.nonProxyHosts", "");
        return socket.getLocalPort();
    }

    /** Runs the server alone (from the project dir), e.g. to try it with curl -x 127.0.0.1:PORT. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server on 127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    /** Back to the seed state: users, sessions, posted things and uploads of the run are dropped. */
    public static void reset() {
        Store.reset();
    }

    /** Publishes a newer release of the app (same download address); the version check offers it until reset(). */
    public static void publishRelease(String version, int appCode, String content) {
        synchronized (Store.class) {
            JSONObject latest = Store.object("version");
            Store.set(latest, "version", version);
            Store.set(latest, "appCode", appCode);
            Store.set(latest, "content", content);
        }
    }

    /** Tests only: marks an order paid (stateTf 3), as the payment notice would; reset() makes it unpaid again. */
    public static void payOrder(String ordersId) {
        synchronized (Store.class) {
            JSONObject order = Store.find(Store.array("orders"), "ordersId", ordersId);
            if (order == null)
                throw new IllegalArgumentException("no order " + ordersId);
            Store.set(order, "stateTf", 3);
        }
    }

    /** The last text message "sent" to a mobile (register or password-reset code), or null. */
    public static String lastSms(String mobile) {
        synchronized (Store.class) {
            return Store.sms.get(mobile);
        }
    }

    /** The seconds of the lesson the user's last study log gave, or null. */
    public static String studyTime(String userId, String dcourseId) {
        synchronized (Store.class) {
            org.json.JSONObject log = PlayHandlers.studyLog(userId, dcourseId);
            return log == null ? null : log.optString("time");
        }
    }

    /** The code on the last captcha image served, or null. */
    public static String lastCaptcha() {
        synchronized (Store.class) {
            return Store.captcha;
        }
    }

    /** Adds an endpoint; the path is matched without case, with "//" and a trailing "/" ignored. */
    static void route(String host, String path, Handler handler) {
        ROUTES.put(host + Call.normalize(path).toLowerCase(), handler);
    }

    private static void acceptLoop() {
        while (true) {
            try {
                final Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "stub-server-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2)
                return;
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    headers.put(name, headers.containsKey(name) ? headers.get(name) + ";" + value : value);
                }
            }
            if ("100-continue".equalsIgnoreCase(headers.get("Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(in, headers);
            Call call = new Call(requestLine[0], requestLine[1], headers, body);
            dispatch(call);
            call.writeTo(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dispatch(Call call) {
        Handler handler = ROUTES.get(call.host + call.path.toLowerCase());
        // An endpoint whose last path segment is an id (.../orderinfo/{id}) is routed by its parent path.
        if (handler == null && call.path.lastIndexOf('/') > 0)
            handler = ROUTES.get(call.host + call.path.substring(0, call.path.lastIndexOf('/')).toLowerCase());
        synchronized (Store.class) {
            try {
                if (handler != null)
                    handler.handle(call);
                else
                    serveFile(call);
            } catch (Call.LoginNeeded e) {
                call.fail(Call.LOGIN_NEEDED, "请先登录");
            } catch (Exception e) {
                e.printStackTrace();
                call.status(500).fail(500, "服务器错误: " + e);
            }
        }
    }

    /** Uploads of this run first, then data/files/<path>, whatever the host. */
    private static void serveFile(Call call) throws IOException {
        byte[] upload = Store.uploads.get(call.path);
        if (upload != null) {
            call.bytes(contentType(call.path), upload);
            return;
        }
        File file = new File(DATA, "files" + call.path);
        if (!file.isFile())
            file = new File(DATA, "files" + call.path.toLowerCase());
        if (call.path.contains("..") || !file.isFile()) {
            call.status(404).fail(404, "没有这个文件: " + call.host + call.path);
            return;
        }
        call.bytes(contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png"))
            return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg"))
            return "image/jpeg";
        if (n.endsWith(".gif"))
            return "image/gif";
        if (n.endsWith(".mp3"))
            return "audio/mpeg";
        if (n.endsWith(".mp4"))
            return "video/mp4";
        if (n.endsWith(".html") || n.endsWith(".htm"))
            return "text/html; charset=utf-8";
        if (n.endsWith(".json"))
            return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r')
                line.write(c);
        }
        return line.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                copy(in, body, size);
                readLine(in);
            }
            while (readLine(in).length() > 0) {
                // trailers
            }
        } else if (headers.containsKey("Content-Length")) {
            copy(in, body, Integer.parseInt(headers.get("Content-Length").trim()));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, count));
            if (n < 0)
                throw new IOException("body ended early");
            to.write(buffer, 0, n);
            count -= n;
        }
    }
}
