// Part of the stand-in for the exam site's servers (see StubServer): the state of one run, in memory.
// Seed data is read from data/<name>.json the first time a handler asks for it after a reset; handlers change
// those objects in place, so whatever is posted shows in the next list. reset() goes back to the seed.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class Store {

    /** apiAuth cookie -> userId. */
    static final Map<String, String> tokens = new HashMap<String, String>();
    /** ASP.NET_SessionId cookie -> values of that client's session. */
    static final Map<String, Map<String, String>> sessions = new HashMap<String, Map<String, String>>();
    /** mobile -> last code "sent" by text message. */
    static final Map<String, String> sms = new HashMap<String, String>();
    /** Code on the last captcha image served. */
    static String captcha;
    /** Path -> bytes uploaded in this run (served on any host). */
    static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    private static final Map<String, Object> seeds = new HashMap<String, Object>();
    private static final SecureRandom random = new SecureRandom();

    private Store() {
    }

    static synchronized void reset() {
        tokens.clear();
        sessions.clear();
        sms.clear();
        captcha = null;
        uploads.clear();
        seeds.clear();
    }

    /** The run's copy of data/<name>.json (an array). */
    static synchronized JSONArray array(String name) {
        return (JSONArray) seed(name);
    }

    /** The run's copy of data/<name>.json (an object). */
    static synchronized JSONObject object(String name) {
        return (JSONObject) seed(name);
    }

    private static Object seed(String name) {
        Object value = seeds.get(name);
        if (value == null) {
            File file = new File(StubServer.DATA, name + ".json");
            try {
                value = new JSONTokener(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue();
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("seed " + file + ": " + e, e);
            }
            seeds.put(name, value);
        }
        return value;
    }

    /** First element of the array whose key has the value (compared as text), or null. */
    static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; value != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && value.equals(o.optString(key)))
                return o;
        }
        return null;
    }

    static JSONObject userById(String userId) {
        return find(array("users"), "userId", userId);
    }

    /** One more than the largest numeric value of key in the array. */
    static int nextId(JSONArray array, String key) {
        int max = 0;
        for (int i = 0; i < array.length(); i++)
            max = Math.max(max, array.optJSONObject(i).optInt(key));
        return max + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String digits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++)
            s.append(random.nextInt(10));
        return s.toString();
    }

    /** A shallow copy with the given keys. */
    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        try {
            for (String key : keys)
                o.put(key, from.opt(key) == null ? "" : from.opt(key));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** A deep copy (changes to it leave the run's data alone). */
    static JSONObject copy(JSONObject from) {
        try {
            return new JSONObject(from.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void set(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
