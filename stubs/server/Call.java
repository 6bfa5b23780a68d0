// Part of the stand-in for the exam site's servers (see StubServer): one request and its answer.
// Parameters come from the query, the body (form or multipart) and, last, the request headers (the app's
// GET requests carry their values as headers); names match without case, as on the real (ASP.NET) site.
// Answers use the site's envelope the app's ResponseHandler reads: "s" 10006 success, 10001 login needed,
// 10007 no data, other codes with "msg" for refusals; "list" holds the data; paged lists add count, pgIndex
// (1-based page) and pgSize.
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Call {

    public static final int OK = 10006;
    public static final int LOGIN_NEEDED = 10001;
    public static final int NO_DATA = 10007;
    public static final int REFUSED = 10002;

    /** Thrown by needUser() without a signed-in user; answered with code 10001. */
    static final class LoginNeeded extends RuntimeException {
    }

    /** An uploaded file of a multipart body. */
    public static final class Part {
        public final String fileName;
        public final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final String method;
    /** Lower-case host without port. */
    public final String host;
    /** Path without query, "//" collapsed, no trailing "/". */
    public final String path;
    public final Map<String, String> headers;
    public final Map<String, Part> files = new TreeMap<String, Part>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> cookies = new TreeMap<String, String>();

    private String sessionId;
    private String token;
    private boolean cookiesChanged;
    private int status = 200;
    private String contentType = "application/json; charset=utf-8";
    private byte[] answer = new byte[0];

    Call(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        String host = headers.containsKey("Host") ? headers.get("Host") : "";
        String rest = target;
        int scheme = target.indexOf("://");
        if (scheme > 0) {
            int slash = target.indexOf('/', scheme + 3);
            host = slash < 0 ? target.substring(scheme + 3) : target.substring(scheme + 3, slash);
            rest = slash < 0 ? "/" : target.substring(slash);
        }
        int colon = host.lastIndexOf(':');
        this.host = (colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host).toLowerCase();
        int question = rest.indexOf('?');
        this.path = normalize(decode(question < 0 ? rest : rest.substring(0, question)));
        if (question >= 0)
            readForm(rest.substring(question + 1));
        readBody(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (!params.containsKey(header.getKey()))
                params.put(header.getKey(), decode(header.getValue()));
        }
        String cookieHeader = headers.get("Cookie");
        if (cookieHeader != null) {
            for (String piece : cookieHeader.split(";")) {
                int eq = piece.indexOf('=');
                if (eq > 0)
                    cookies.put(piece.substring(0, eq).trim(), piece.substring(eq + 1).trim());
            }
        }
        sessionId = cookies.get("ASP.NET_SessionId");
        token = cookies.get("apiAuth");
    }

    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    // ---- request ----

    /** The parameter's value, "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user (by the apiAuth cookie), or null. */
    public JSONObject user() {
        return Store.userById(token == null ? null : Store.tokens.get(token));
    }

    /** The signed-in user; without one the call is answered with 10001 (login needed). */
    public JSONObject needUser() {
        JSONObject user = user();
        if (user == null)
            throw new LoginNeeded();
        return user;
    }

    /** This client's server-side session (ASP.NET_SessionId), made on first use. */
    public Map<String, String> session() {
        if (sessionId == null || !Store.sessions.containsKey(sessionId)) {
            sessionId = UUID.randomUUID().toString().replace("-", "");
            Store.sessions.put(sessionId, new TreeMap<String, String>());
            cookiesChanged = true;
        }
        return Store.sessions.get(sessionId);
    }

    /** Signs the user in: a new apiAuth cookie, kept beside the session cookie. */
    public void signIn(JSONObject user) {
        session();
        token = UUID.randomUUID().toString().replace("-", "");
        Store.tokens.put(token, user.optString("userId"));
        cookiesChanged = true;
    }

    // ---- answer ----

    public Call status(int code) {
        status = code;
        return this;
    }

    public void ok(Object list) {
        ok("操作成功", list);
    }

    public void ok(String msg, Object list) {
        JSONObject o = envelope(OK, msg);
        put(o, "list", list);
        json(o);
    }

    /** One page of all (page and size parameters, 1-based, 10 a page by default). */
    public void okPage(JSONArray all) {
        okPage(all, intParam("page", 1), intParam("size", intParam("pageSize", 10)));
    }

    public void okPage(JSONArray all, int page, int size) {
        page = Math.max(page, 1);
        size = size > 0 ? size : 10;
        okPaged(all.length(), page, size, slice(all, page, size));
    }

    /** A success with paging fields: count (entries of all pages), page, size and the list (an array or object). */
    void okPaged(int count, int page, int size, Object list) {
        JSONObject o = envelope(OK, "操作成功");
        put(o, "count", count);
        put(o, "pgIndex", page);
        put(o, "pgSize", size);
        put(o, "list", list);
        json(o);
    }

    /** The entries of one page (1-based) of all. */
    static JSONArray slice(JSONArray all, int page, int size) {
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < all.length() && i < page * size; i++)
            slice.put(all.opt(i));
        return slice;
    }

    public void fail(int code, String msg) {
        json(envelope(code, msg));
    }

    public void json(JSONObject o) {
        contentType = "application/json; charset=utf-8";
        answer = o.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void bytes(String type, byte[] data) {
        contentType = type;
        answer = data;
    }

    void writeTo(OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n");
        head.append("Content-Type: ").append(contentType).append("\r\n");
        head.append("Content-Length: ").append(answer.length).append("\r\n");
        // The app replaces its whole stored session string whenever one of these arrives, so both go together.
        if (cookiesChanged && sessionId != null)
            head.append("Set-Cookie: ASP.NET_SessionId=").append(sessionId).append("; path=/; HttpOnly\r\n");
        if (cookiesChanged && token != null && Store.tokens.containsKey(token))
            head.append("Set-Cookie: apiAuth=").append(token).append("; path=/\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(method))
            out.write(answer);
        out.flush();
    }

    private static JSONObject envelope(int code, String msg) {
        JSONObject o = new JSONObject();
        put(o, "s", code);
        put(o, "S", code == OK ? 1 : 0);
        put(o, "msg", msg);
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- body parsing ----

    private void readBody(byte[] body) {
        if (body.length == 0)
            return;
        String type = headers.containsKey("Content-Type") ? headers.get("Content-Type") : "";
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        readForm(text);
    }

    private void readForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.length() == 0)
                continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!params.containsKey(name))
                params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null)
                continue;
            if (fileName != null)
                files.put(name, new Part(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            else
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0)
            at = head.indexOf(";" + name + "=\"");
        if (at < 0)
            return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }
}
