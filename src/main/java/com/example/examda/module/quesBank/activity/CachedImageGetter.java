/*
 * Resolves an HTML image source to a Drawable that is read only from a local cache folder; nothing
 * is downloaded. Relative sources are first rewritten into absolute URLs, and the last path
 * segment becomes a file name that is looked up under the device storage path. A missing file or
 * one that cannot be decoded yields a bundled placeholder at its natural size. A decoded image is
 * sized against the display given to the constructor. When no storage path is available, null is
 * returned before any lookup.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Display;

import com.bravoza.library.methods.util.NetworkChecker;

import java.io.File;

public class CachedImageGetter implements Html.ImageGetter {
    private Context context;
    private Display display;

    public CachedImageGetter(Context ctx, Display disp) {
        this.context = ctx;
        this.display = disp;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (new NetworkChecker().getStoragePath() == null) {
            return null;
        }
        String url = source;
        // Sources not starting with http are treated as site-relative. Each of the two folder
        // prefixes is replaced everywhere in the string, in both its lower-case and capitalised
        // spelling, so /files/a/b.png becomes an absolute file-host URL.
        if (!url.startsWith("http")) {
            url = source.replaceAll("/files/", "http://files.examsite.example/files/").replaceAll("/imgcache/", "http://img.examsite.example/").replaceAll("/Files/", "http://files.examsite.example/files/").replaceAll("/Imgcache/", "http://img.examsite.example/");
        }
        // Closes up a stray space after the scheme colon, whether it came from the source or from
        // the rewrite above.
        url = url.replace("http: //", "http://");
        // Only the text after the last slash is kept, so two URLs ending in the same file name
        // share one cache entry; for .../img/q12.png the cached file is q12.png.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        String path = new StringBuilder(String.valueOf(new NetworkChecker().getStoragePath())).append("/.examsite/examsite/CONSULT").toString();
        String file = new StringBuilder(String.valueOf(path)).append(File.separator).append(fileName).toString();
        Drawable drawable;
        // The cache is the only source of images here; an absent file falls through to the
        // placeholder branch.
        if (new File(file).exists()) {
            drawable = Drawable.createFromPath(file);
            // createFromPath gives null for a file it cannot decode, so the placeholder stands in
            // for a corrupt cache entry too.
            if (drawable == null) {
                drawable = this.context.getResources().getDrawable(2130837538);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();
                // This runs only when both dimensions are below the display; a wide but short
                // image is shrunk instead.
                if (w < this.display.getWidth() && h < this.display.getHeight()) {
                    // Small images are enlarged: each intrinsic size is converted from dip to
                    // pixels and then doubled.
                    drawable.setBounds(0, 0, new NetworkChecker().dipToPx(this.context, w) * 2, new NetworkChecker().dipToPx(this.context, h) * 2);
                } else if (w > this.display.getWidth() || h > this.display.getHeight()) {
                    // shrink to the display while keeping the aspect ratio
                    if (w > h) {
                        // Worked example on a 1080-wide display: a 2000x1000 image gives rate 0.5,
                        // w is clamped to 1080 and h becomes 540.
                        float rate = ((float) h) / ((float) w);
                        if (w > this.display.getWidth()) {
                            w = this.display.getWidth();
                        }
                        h = (int) (((float) w) * rate);
                    } else {
                        // Tall or square images clamp the height and derive the width; on a
                        // 1920-high display a 1000x3000 image gives rate2 of about 0.333, so h
                        // becomes 1920 and w 640.
                        float rate2 = ((float) w) / ((float) h);
                        if (h > this.display.getHeight()) {
                            h = this.display.getHeight();
                        }
                        w = (int) (((float) h) * rate2);
                    }
                    drawable.setBounds(0, 0, w, h);
                }
            }
        } else {
            drawable = this.context.getResources().getDrawable(2130837538);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
