// Stand-in for afinal's net.tsz.afinal.http.HttpHandler, download only (started by FinalHttp.download):
// fetches the URL, writes the target file, and posts start, progress (at most every 200 ms, and at the
// end), success (the File) or failure to the a_2 callback on the main thread. After stop() nothing more
// is reported.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.d.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler implements Runnable {
	private final String url;
	private final String target;
	private final a_2 callback;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean stopped;
	private volatile HttpURLConnection connection;

	HttpHandler(String url, String target, a_2 callback) {
		this.url = url;
		this.target = target;
		this.callback = callback;
	}

	public void stop() {
		stopped = true;
		HttpURLConnection conn = connection;
		if (conn != null)
			conn.disconnect();
	}

	@Override
	public void run() {
		post(new Runnable() {
			public void run() {
				callback.a();
			}
		});
		File file = new File(target);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			connection = conn;
			long done = 0;
			long total;
			try {
				int code = conn.getResponseCode();
				if (code / 100 != 2)
					throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
				// -1 when the server gives no length; reported as 0 until the end.
				total = conn.getContentLengthLong();
				// Stopped before the first byte: the target is not touched (the caller may have deleted it).
				if (stopped)
					return;
				if (file.getParentFile() != null)
					file.getParentFile().mkdirs();
				long lastReport = 0;
				try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					int n;
					while (!stopped && (n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						done += n;
						long now = System.currentTimeMillis();
						if (now - lastReport >= 200) {
							lastReport = now;
							progress(Math.max(total, 0), done);
						}
					}
				}
			} finally {
				conn.disconnect();
			}
			if (stopped)
				return;
			progress(total < 0 ? done : total, done);
			final File result = file;
			post(new Runnable() {
				public void run() {
					callback.a(result);
				}
			});
		} catch (final Exception e) {
			if (stopped)
				return;
			post(new Runnable() {
				public void run() {
					callback.a(e, e.getMessage());
				}
			});
		}
	}

	private void progress(final long total, final long done) {
		post(new Runnable() {
			public void run() {
				callback.a(total, done);
			}
		});
	}

	private void post(final Runnable report) {
		mainHandler.post(new Runnable() {
			public void run() {
				// A report still queued when stop() was called is dropped.
				if (!stopped)
					report.run();
			}
		});
	}
}
