/*
 * Loads one image for an ImageView as a task that a Poller runs. createMessage fetches the bitmap,
 * from the disk cache or by download, and encodes the outcome in Message.what. handleSuccess and
 * handleError both lead to onProgress. On the failure code, onProgress restarts polling with
 * interval 2, then 3. Otherwise it shapes the bitmap by cacheMode, stores it in the loader's
 * memory cache for CACHE_ modes, shows it and calls the callback. onStart and onFinish show and
 * hide the progress bar.
 */
package com.bravoza.library.handler;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.utils.BitmapUtils;
import com.bravoza.library.methods.util.NetworkChecker;

/**
 * 获取图片并显示至ImageView，按缓存类型缓存在指定目录。
 * 
 */
class ImageLoadTask extends MessageHandler {

	private final ProgressBar progressBar;

	private final ImageView imageView;

	private final int cacheMode;

	private final String folder;
	
	private final String url;

	private final Poller networkTask;

	private final LoadCallback loadCallback;

	private final String cacheDir;

	private final ImageLoader loader;

	/**
	 * networkTask is the Poller that runs this task. It is kept so that onProgress can restart it
	 * on this same object for a retry.
	 */
	ImageLoadTask(ImageLoader loader, Poller networkTask, ImageView imageView, int cacheMode, String folder, String url,
			LoadCallback loadCallback, ProgressBar progressBar, String cacheDir) {
		this.loader = loader;
		this.networkTask = networkTask;
		this.imageView = imageView;
		this.cacheMode = cacheMode;
		this.folder = folder;
		this.url = url;
		this.loadCallback = loadCallback;
		this.progressBar = progressBar;
		this.cacheDir = cacheDir;
	}

	@Override
	public Message createMessage() {
		Message message = new Message();
		Bitmap btMap;

		// 图片地址为空
		if (url == null || url.trim().equals("")) {
			// A null, empty or blank url returns code 151585170 with no bitmap. onProgress then
			// takes its display branch, finds null and shows nothing.
			message.what = 151585170;
			message.obj = null;
			return message;
		}

		// The file name is folder + "_" + the last path segment. Example: folder "avatar" and url
		// "x/y/a.png" give "avatar_a.png". Because split drops trailing empty strings, "x/y/"
		// yields "avatar_y".
		String imageName = String.format("%s_%s", folder, url.split("/")[url.split("/").length - 1]);

		try {
			
			// 有网络且需要缓存至SD卡时，先从SD卡读取，若没有则下载保存后再读取；否则直接下载
			if (new NetworkChecker().isNetworkAvailable(imageView.getContext())
					&& !(cacheMode == ImageLoader.NO_CACHE_NO_FILLET
					|| cacheMode == ImageLoader.NO_CACHE_FILLET 
					|| cacheMode == ImageLoader.NO_CACHE_CIRCLE
					|| cacheMode == ImageLoader.NONE)) {
				btMap = new BitmapUtils().loadFromDisk(imageName, cacheDir);
				
				// On a disk miss, the image is saved to disk, the task waits 200 ms and then reads
				// the file again.
				if(null == btMap) {
					new BitmapUtils().saveToDisk(url, imageName, cacheDir);
					Thread.sleep(200);
					btMap = new BitmapUtils().loadFromDisk(imageName, cacheDir);
				}
				
			} else {
				btMap = new BitmapUtils().download(url);
			}
			
			// 加载成功
			message.what = 151585172;
			message.obj = btMap;
		} catch (Exception e) {
			// 加载失败
			message.what = 151585171;
			message.obj = null;
		}
		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		// Success and failure get the same handling, and onProgress tells them apart by
		// message.what.
		handleError(message);
	}

	@Override
	public void handleError(Message message) {
		onProgress(message);
	}

	@Override
	public void onStart() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE); // 显示进度条
		}
	}

	@Override
	public void onProgress(Message message) {
		if (message != null) {

			// 图片加载失败时再次尝试
			if (networkTask.getInterval() == 1 && message.what == 151585171) {
				networkTask.startPolling(2, this);
			} else if (networkTask.getInterval() == 2 && message.what == 151585171) {
				networkTask.startPolling(3, this);
			} else {
				Bitmap btMap = null;
				try {
					// If the cast fails, btMap stays null and nothing is displayed.
					btMap = (Bitmap) message.obj;
				} catch (Exception e) {

				}

				if (btMap != null && imageView != null) {

					// 下载成功处理
					switch (cacheMode) {
					case ImageLoader.CACHE_FILLET:
					case ImageLoader.NO_CACHE_FILLET:
						btMap = new BitmapUtils().scale(btMap, 100, 100);
						btMap = new BitmapUtils().roundCorners(btMap, 10);
						break;
					case ImageLoader.CACHE_CIRCLE:
					case ImageLoader.NO_CACHE_CIRCLE:
						btMap = new BitmapUtils().toCircle(btMap);
						break;
					}

					// 缓存在本机
					switch (cacheMode) {
					case ImageLoader.CACHE_NO_FILLET:
					case ImageLoader.CACHE_FILLET:
					case ImageLoader.CACHE_CIRCLE:

						// 添加到缓存，下次请求就不需要再去SD卡读取，而是直接从缓存获取
						loader.addImage2Cache(folder + url + cacheMode, btMap);
						break;
					}

					// 设置显示图片
					loader.getBtmap(imageView, btMap, cacheMode);

					// 加载完成的回调
					if (loadCallback != null) {
						loadCallback.onLoaded();
					}

				}
			}
		}
	}

	@Override
	public void onFinish() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE); // 隐藏进度条
		}
	}
}
