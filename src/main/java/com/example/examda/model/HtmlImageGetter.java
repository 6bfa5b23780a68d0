/*
 * Supplies images to Html.fromHtml from an on-disk cache and starts a background download for any
 * image not yet cached. On a miss it returns null, so the first render has no image, and a later
 * parse of the same HTML can find the saved file.
 */
package com.example.examda.model;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.File;

class HtmlImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        // With no storage path, nothing is cached or downloaded and null is returned.
        if (new com.bravoza.library.methods.util.NetworkChecker().getStoragePath() != null) {
            String url;
            if (!source.startsWith("http")) {
                url = source.replaceAll("/files/", "http://ks.examsite.example/files/").replaceAll("/imgcache/", "http://wximg.examsite.example/")
                        .replaceAll("/Files/", "http://ks.examsite.example/files/").replaceAll("/Imgcache/", "http://wximg.examsite.example/");
            } else {
                url = source;
            }
            url = url.replace("http: //", "http://");
            // The cache name is the text after the last slash, so ".../a/x.png" and ".../b/x.png"
            // both map to the one file x.png.
            String path = url.substring(url.lastIndexOf("/") + 1, url.length());
            String img_cache_path = new com.bravoza.library.methods.util.NetworkChecker().getStoragePath() + "/.examsite/examsite/CONSULT";
            String filePath = img_cache_path + File.separator + path;
            File file = new File(filePath);
            if (file.exists()) {
                drawable = Drawable.createFromPath(filePath);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
            } else {
                // 文件不存在，启动下载线程
                ImageDownloader downloader = new ImageDownloader(url, path);
                downloader.start();
            }
        }
        return drawable;
    }

}
