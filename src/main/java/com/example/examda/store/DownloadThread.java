/*
 * Background thread that downloads the update from owner.downloadUrl into owner.apkPath and
 * creates the storage folders first. It reports to handler in three ways: what=1 with arg1 as the
 * percent done, what=2 when the stream ends, and what=3 with the exception text on a bad URL or an
 * I/O error. The loop checks owner.cancelled after each 1024-byte chunk; CancelClickListener and
 * RetryClickListener set that flag.
 */
package com.example.examda.store;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	final UpdateDialog owner;
	private final Handler handler;

  DownloadThread(UpdateDialog owner, Handler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      URL url = new URL(owner.downloadUrl);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.connect();
      int length = conn.getContentLength();
      InputStream ins = conn.getInputStream();
      File file = new File(new com.bravoza.library.methods.util.NetworkChecker().getStoragePath() + "/.233/233");
      if (!file.exists()) {
        file.mkdirs();
      }
      // apkDir is the "APK" child of the folder that mkdirs just made, so a single mkdir is enough
      // here.
      File file2 = new File(UpdateDialog.apkDir);
      if (!file2.exists()) {
        file2.mkdir();
      }
      String apkFile = owner.apkPath;
      File ApkFile = new File(apkFile);
      FileOutputStream fos = new FileOutputStream(ApkFile);
      int count = 0;
      byte buf[] = new byte[1024];

      while (true) {
        int len = ins.read(buf);
        count += len;
        if (len > 0) {
          Message message = new Message();
          message.what = 1;
          // Float division gives the whole percent: 512000 of 1024000 bytes gives arg1 50.
          message.arg1 = (int) (((float) count / length) * 100);
          handler.sendMessage(message);
          fos.write(buf, 0, len);
        } else {
          // A read returning 0 or -1 ends the loop, and what=2 makes ProgressHandler start the
          // install.
          handler.sendEmptyMessage(2);
          break;
        }
        // Checked only after a chunk is written. A cancelled download leaves a partial file and
        // never sends what=2.
        if (owner.cancelled)
          break;
      }
      fos.close();
      ins.close();
    } catch (MalformedURLException e) {
      Message message = new Message();
      message.what = 3;
      message.obj = e.toString();
      handler.sendMessage(message);
    } catch (IOException e) {
      Message message = new Message();
      message.what = 3;
      message.obj = e.toString();
      handler.sendMessage(message);
    }
  }
}
