/*
 * Checks that an image loaded with the no-fillet cache mode is fetched over HTTP once and then
 * served from the cache to a second view. A local HttpServer answers every request with a 20x10
 * PNG and counts the hits. The JVM HTTP proxy properties point at that server, so the example URL
 * never leaves the machine. The test idles the main looper until the first view shows a bitmap,
 * then expects the second load to fill its view at once, without another hit.
 */
package com.bravoza.library.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void loadsFromTheServerOnceThenFromItsCache() throws Exception {
        // Reports external storage as mounted, because the call under test is given an SD cache
        // directory to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the OS pick a free port, and the proxy port below is read back from the
        // bound address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        // Sending plain HTTP through this proxy delivers the request for the example host to the
        // local server, whatever the host name is.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImageView first = new ImageView(activity);
            ImageLoader.getImageLoader().loadImageCache2SD("http://img.app.example/p/x.png", "x", "/.233/233/CONSULT",
                    first, ImageLoader.CACHE_NO_FILLET);
            // Waits up to 150 rounds of 20 ms (about 3 s), idling the main looper each round so
            // that posted results are applied. It stops as soon as the view holds a non-null
            // bitmap.
            for (int i = 0; i < 150 && !(first.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) first.getDrawable()).getBitmap() != null); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A width of 20 shows that the decoded image is the server's 20x10 PNG.
            assertEquals(20, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

            ImageView second = new ImageView(activity);
            ImageLoader.getImageLoader().loadImageCache2SD("http://img.app.example/p/x.png", "x", "/.233/233/CONSULT",
                    second, ImageLoader.CACHE_NO_FILLET);
            // Checked without idling the looper, so the cached bitmap must already be set, and the
            // hit count of 1 proves there was no second download.
            assertNotNull(((BitmapDrawable) second.getDrawable()).getBitmap());
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
            // Clearing the proxy properties keeps later tests in the same JVM from routing through
            // a stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
