/*
 * Exercises the networking layer against a local HttpServer, which the JVM HTTP proxy properties
 * route every plain request to. The server records each request URI with its Cookie header into
 * served, and always answers with a small JSON body and a Set-Cookie header. Recorder is a
 * MessageHandler that appends each callback to log, noting whether it ran on the main looper. This
 * lets the tests assert the order in which Poller calls back and the threads it uses. Other tests
 * check what RequestSender1 sends and returns, and what the Demo activity prints while it starts.
 */
package com.bravoza.library.methods.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    /**
     * Synchronized because server and poller threads append while the test thread reads.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> served = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Through a proxy, the request line carries the absolute URL, so the record includes
            // the example host.
            served.add(ex.getRequestURI() + " cookie=" + ex.getRequestHeaders().getFirst("Cookie"));
            byte[] body = "{\"S\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Set-Cookie", "apiAuth=abc; path=/");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * createMessage runs on the poller's worker thread, as the logged main=false shows. The what
     * value given here is copied into the Message it returns.
     */
    private class Recorder extends MessageHandler {
        final int what;

        Recorder(int what) {
            this.what = what;
        }

        @Override
        public Message createMessage() {
            log.add("create on main=" + (Looper.myLooper() == Looper.getMainLooper()));
            Message m = new Message();
            m.what = what;
            return m;
        }

        @Override
        public void handleSuccess(Message m) {
            log.add("handleSuccess on main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void handleError(Message m) {
            log.add("handleError on main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onStart() {
            log.add("onStart");
        }

        @Override
        public void onFinish() {
            log.add("onFinish");
        }
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each time so that
     * results posted from worker threads are delivered. It stops once the list holds size entries.
     */
    private void idleUntil(List<String> list, int size) throws InterruptedException {
        for (int i = 0; i < 250 && list.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pollerRunsTheRequestOffTheMainThreadAndDeliversOnIt() throws Exception {
        // 151585172 is a response the server sent; the code's handlers read it in handleError.
        new Poller().startPolling(1, new Recorder(151585172));
        idleUntil(log, 4);
        assertEquals(Arrays.asList("onStart", "create on main=false", "handleError on main=true", "onFinish"), log);

        log.clear();
        // The same poll with another what value gets handleSuccess instead; the order of the other
        // callbacks stays the same.
        new Poller().startPolling(1, new Recorder(151585170)); // no connection
        idleUntil(log, 4);
        assertEquals(Arrays.asList("onStart", "create on main=false", "handleSuccess on main=true", "onFinish"), log);
    }

    @Test
    public void senderPostsTheFormThroughTheProxyWithTheInterceptorsCookies() {
        final List<String> cookies = new ArrayList<>();
        // The interceptor sets its own Cookie before sending and records the Set-Cookie of the
        // response. The served list then shows which header actually reached the server.
        HttpInterceptor interceptor = new HttpInterceptor() {
            @Override
            public void processRequest(android.content.Context c, org.apache.http.client.methods.HttpRequestBase r) {
                r.setHeader("Cookie", "apiAuth=kept");
            }

            @Override
            public void processResponse(android.content.Context c, org.apache.http.HttpResponse r,
                    org.apache.http.impl.client.DefaultHttpClient client) {
                cookies.add(r.getFirstHeader("Set-Cookie").getValue());
            }
        };
        // sendRequest returns the result Message directly on the test thread, and the form map
        // from buildRequest is what gets posted.
        Message m = new RequestSender1(null, interceptor).sendRequest("http://api.exambank.example/tiku/exam", 596376,
                new RequestProvider() {
                    @Override
                    public Object buildRequest() {
                        Map<String, Object> form = new HashMap<>();
                        form.put("a", 1);
                        return form;
                    }

                    @Override
                    public void onResponse(Message message) {
                    }
                });
        assertEquals(151585172, m.what);
        assertEquals("{\"S\":\"1\"}", m.obj);
        // Exactly one request was made, through the proxy with the absolute URL, and it carried
        // the interceptor's cookie rather than the server's apiAuth=abc.
        assertEquals(Arrays.asList("http://api.exambank.example/tiku/exam cookie=apiAuth=kept"), served);
        assertEquals(1, cookies.size());
    }

    @Test
    public void demoEncryptsItsRequestButItsPlaceholderKeyStopsItBeforeSending() throws Exception {
        // Demo reports its progress on System.out, so stdout is swapped for a UTF-8 buffer and
        // restored in finally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Robolectric.buildActivity(Demo.class).setup();
            // Waits on output from another thread for up to about 5 s, until the encrypted key is
            // printed. The extra 300 ms and one looper idle give any later step the chance to run
            // before the checks.
            for (int i = 0; i < 250 && !printed.toString("UTF-8").contains("encryptedKey="); i++) {
                Thread.sleep(20);
            }
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        // The argsSortString line never appears and the server receives nothing, so the flow stops
        // after the key is encrypted and before any request is sent.
        assertFalse(text, text.contains("argsSortString="));
        assertTrue(text, text.contains("encryptedKey="));
        assertTrue(served.isEmpty());
    }
}
