/*
 * Fetches images over HttpURLConnection with 15 s connect and 30 s read timeouts, caches them as
 * files under the external storage root, and reshapes bitmaps by scaling, rounding corners or
 * cropping to a circle. Disk paths come from getFile, which joins the NetworkChecker storage root
 * with dir and gives null when storage is not mounted, so both disk methods then do nothing.
 */
package com.bravoza.library.methods.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bravoza.library.methods.util.NetworkChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片的下载、SD卡缓存与形状处理
 */
public class BitmapUtils {

	/**
	 * 连接超时（毫秒）
	 */
	private static final int CONNECT_TIMEOUT = 15000;

	/**
	 * 读取超时（毫秒）
	 */
	private static final int READ_TIMEOUT = 30000;

	/**
	 * 下载图片
	 * 
	 * @param url
	 *            图片地址
	 * @return 图片；数据不是图片时为null
	 */
	public Bitmap download(String url) throws IOException {
		HttpURLConnection connection = open(url);
		InputStream in = null;
		try {
			in = connection.getInputStream();
			// BitmapFactory returns null rather than throwing when the bytes are not an image;
			// network errors still propagate as IOException.
			return BitmapFactory.decodeStream(in);
		} finally {
			if (in != null) {
				in.close();
			}
			connection.disconnect();
		}
	}

	/**
	 * 下载图片并保存至SD卡：SD卡根目录 + dir + "/" + fileName。SD卡不可用或下载失败时不保存。
	 * 
	 * @param url
	 *            图片地址
	 * @param fileName
	 *            保存的文件名
	 * @param dir
	 *            SD卡中的目录，如 "/.233/233/CONSULT"
	 */
	public void saveToDisk(String url, String fileName, String dir) {
		File file = getFile(fileName, dir);
		if (file == null) {
			return;
		}
		// The directory chain is created first, since FileOutputStream cannot create missing
		// parent folders.
		file.getParentFile().mkdirs();
		// Data is written to a .tmp file beside the target, so a reader never sees a
		// half-downloaded image under the real name.
		File part = new File(file.getPath() + ".tmp");
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = open(url);
			in = connection.getInputStream();
			out = new FileOutputStream(part);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			// Closing and nulling the stream before the rename flushes the data and keeps finally
			// from closing it twice.
			out.close();
			out = null;
			// 下载完整后才以正式文件名出现
			part.renameTo(file);
		} catch (IOException e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
			if (connection != null) {
				connection.disconnect();
			}
			// After a successful rename the .tmp path no longer exists, so this only removes
			// leftovers from a failed download.
			part.delete();
		}
	}

	/**
	 * 从SD卡读取图片
	 * 
	 * @param fileName
	 *            文件名
	 * @param dir
	 *            SD卡中的目录
	 * @return 图片；SD卡不可用或文件不存在时为null
	 */
	public Bitmap loadFromDisk(String fileName, String dir) {
		File file = getFile(fileName, dir);
		if (file == null || !file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * 缩放图片至指定宽高
	 */
	public Bitmap scale(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * 圆角处理
	 * 
	 * @param radius
	 *            圆角半径（像素）
	 */
	public Bitmap roundCorners(Bitmap bitmap, int radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The opaque rounded rectangle is the mask; with SRC_IN the bitmap drawn next keeps only
		// the pixels inside it, so the corners become transparent.
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * 裁剪为圆形（取中间的正方形区域）
	 */
	public Bitmap toCircle(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Centre crop: a 200x100 bitmap gives size 100, left 50 and top 0, so source columns 50 to
		// 150 fill the circle.
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}

	/**
	 * 打开连接（走JVM的代理设置）
	 */
	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setReadTimeout(READ_TIMEOUT);
		return connection;
	}

	/**
	 * SD卡中的文件；SD卡不可用时为null
	 */
	private File getFile(String fileName, String dir) {
		String root = new NetworkChecker().getStoragePath();
		if (root == null) {
			return null;
		}
		// dir is joined to the root by plain concatenation, so it needs its own leading slash.
		return new File(root + dir, fileName);
	}
}
