package com.bravoza.library.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.utils.BitmapUtils;
import com.bravoza.library.methods.util.NetworkChecker;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片加载类
 */
public class ImageLoader {

	/**
	 * 最大容量
	 */
	static final int MAX_CAPACITY = 10;

	/**
	 * 等待清理缓存的时间
	 */
	private static final long DELAY_BEFORE_PURGE = 60 * 1000;

	// 不处理、不缓存至SD卡
	public static final int NONE = 0x808080;

	// cache 和 nocache 的组合
	public static final int CACHE_NO_FILLET = 0x808081;
	/**
	 * NO_CACHE_* and NONE skip disk storage and the memory cache in ImageLoadTask. CACHE_* use
	 * both.
	 */
	public static final int NO_CACHE_NO_FILLET = 0x808082;

	// cache 和 nocache 的组合
	public static final int CACHE_FILLET = 0x808083;
	public static final int NO_CACHE_FILLET = 0x808084;

	// cache 和 nocache 的组合
	public static final int CACHE_CIRCLE = 0x808085;
	/**
	 * The type value is part of the cache key, so one url cached as round and as circle gives two
	 * separate entries.
	 */
	public static final int NO_CACHE_CIRCLE = 0x808086;

	// 一级缓存，初始容量5，加载因子0.75f
	private HashMap mFirstLevelCache = new LruBitmapMap(this, MAX_CAPACITY / 2, 0.75f, true);
	
	// 二级缓存
	ConcurrentHashMap mSecondLevelCache = new ConcurrentHashMap(MAX_CAPACITY / 2);

	/**
	 * 定时清理缓存的任务
	 */
	private Runnable mClearCache = new CacheClearTask(this);

	/**
	 * 用于定时清理缓存的Handler
	 */
	private Handler mPurgeHandler = new Handler();

	/**
	 * The no-argument Handler binds to the looper of the thread that first calls getImageLoader,
	 * which must have one. Lazy creation is unsynchronized.
	 */
	private static ImageLoader imageLoader;

	private ImageLoader() {
	}

	/**
	 * 用于获取当前类的唯一实例
	 * 
	 * @return 返回当前对象的唯一实例
	 */
	public static ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader();
		}
		return imageLoader;
	}

	/**
	 * 定时将缓存中的图片信息清理
	 */
	final void clear() {
		// Drops every cached bitmap from both levels.
		mFirstLevelCache.clear();
		mSecondLevelCache.clear();
	}

	/**
	 * 为目标ImageView设置图片
	 * 
	 * @param imageView
	 *            目标ImageView视图
	 * @param btMap
	 *            需要设置的图片
	 * @param imageCacheType
	 */
	final void getBtmap(ImageView imageView, Bitmap btMap, int imageCacheType) {
		
			// imageCacheType is ignored here; any shaping is done before this call.
			imageView.setImageBitmap(btMap);
			imageView.invalidate();
	}

	/**
	 * 一级缓存
	 */
	private Bitmap getFromFirstLevelCache(String key) {
		// Removing and re-putting moves the key to the most recently used end, so it is evicted
		// last.
		synchronized (mFirstLevelCache) {
			Bitmap bitmap = (Bitmap) mFirstLevelCache.get(key);

			// Swap in right location for LRU
			if (bitmap != null) {
				mFirstLevelCache.remove(key);
				mFirstLevelCache.put(key, bitmap);
			}

			return bitmap;
		}
	}

	/**
	 * 二级缓存
	 */
	private Bitmap getFromSecondLevelCache(String key) {
		Bitmap bitmap = null;
		// The garbage collector may clear a soft reference at any time; a cleared entry is removed
		// so the key counts as a miss.
		SoftReference softReference = (SoftReference) mSecondLevelCache.get(key);

		if (softReference != null) {
			bitmap = (Bitmap) softReference.get();
			if (bitmap == null) {
				mSecondLevelCache.remove(key);
			}
		}

		return bitmap;
	}

	/**
	 * 加载图片至相应ImageView
	 * 
	 * @param url
	 *            资源地址
	 * @param folder
	 *            缓存目录名
	 * @param cacheDir
	 *            缓存目录路径
	 * @param imageView
	 *            要显示图片的ImageView
	 * @param progressBar
	 * 
	 * @param imageCacheType
	 */
	private void imageLoadTask(String url, String folder, String cacheDir, ImageView imageView, ProgressBar progressBar,
			int imageCacheType, LoadCallback loadCallback) {
		// 发起下载任务
		Poller networkTask = new Poller();
		// The first attempt uses interval 1. ImageLoadTask reads the interval back as the attempt
		// number for its retries.
		networkTask.startPolling(1, new ImageLoadTask(this, networkTask, imageView, imageCacheType, folder, url, loadCallback, progressBar,
				cacheDir));
	}

	public void addImage2Cache(String url, Bitmap bitmap){
		// A null url or bitmap is ignored without error.
		if (bitmap == null || url == null) {
			return;
		}
		synchronized (mFirstLevelCache) {
			// Stored under the exact key given; callers use folder + url + type.
			mFirstLevelCache.put(url, bitmap);
		}
		
	}
	
	/**
	 * The first level is checked first; the second level is only a fallback.
	 */
	public Bitmap getBitmapFromCache(String cacheKey) {
		Bitmap btMap = getFromFirstLevelCache(cacheKey);

		if (btMap == null) {
			btMap = getFromSecondLevelCache(cacheKey);
		}
		
		return btMap;
	}
	/**
	 * 读取缓存的内容
	 * 
	 * @param context
	 *            上下文，用于检查网络
	 * @param url
	 *            资源地址
	 * @param folder
	 *            缓存目录名
	 * @param imageCacheType
	 *            要采取的缓存策略
	 * @param cacheDir
	 *            缓存目录路径
	 * @return
	 */
	public Bitmap getImageBitmap(Context context, String url, String folder, int imageCacheType, String cacheDir) {
		Bitmap btMap;

		// 查询缓存
		btMap = getBitmapFromCache(folder + url + imageCacheType);

		// 缓存中不存在 & 有网
		if (btMap == null && new NetworkChecker().isNetworkAvailable(context)) {
			// ex. data_xxx.png
			String imageName = String.format("%s_%s", folder, url.split("/")[url.split("/").length - 1]);
			
			// 从SD卡读取
			btMap = new BitmapUtils().loadFromDisk(imageName, cacheDir);

		
			//	如果需要进行相关操作
			if(null != btMap) {
				
				// Same shaping as ImageLoadTask, but the result is not put into the memory cache
				// here.
				switch (imageCacheType) {
				case CACHE_FILLET:
				case NO_CACHE_FILLET:
					btMap = new BitmapUtils().scale(btMap, 100, 100);
					btMap = new BitmapUtils().roundCorners(btMap, 10);
					break;
				case CACHE_CIRCLE:
				case NO_CACHE_CIRCLE:
					btMap = new BitmapUtils().toCircle(btMap);
					break;
				}
				
			}


		}
		return btMap;
	}

	/**
	 * 重置清理缓存的定时器（每当加载一次图片会重置一次定时器）
	 */
	private void resetPurgeTimer() {
		// Removing first keeps a single pending purge, so caches clear 60 s after the most recent
		// load call.
		mPurgeHandler.removeCallbacks(mClearCache);
		mPurgeHandler.postDelayed(mClearCache, DELAY_BEFORE_PURGE);
	}

	
	/**
	 * 加载图片资源并显示其至ImageView。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            SD卡中缓存目录
	 * @param cacheDir
	 *            SD卡中缓存目录
	 * @param imageView
	 *            ImageView视图
	 * 
	 * @param imageCacheType
	 *            缓存类型
	 */
	public void loadImageCache2SD(String url, String folder, String cacheDir, ImageView imageView, int imageCacheType) {
		loadImageCache2SD(url, folder, cacheDir, imageView, null, imageCacheType);
	}

	/**
	 * 加载图片资源并显示其至ImageView。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            SD卡中缓存目录
	 * @param cacheDir
	 *            SD卡中缓存目录
	 * @param imageView
	 *            ImageView视图
	 * 
	 * @param imageCacheType
	 *            缓存类型
	 * @param placeholderId
	 *            占位ID
	 */
	public void loadImageCache2SD(String url, String folder, String cacheDir, ImageView imageView, int imageCacheType,
			Integer placeholderId) {
		loadImageCache2SD(url, folder, cacheDir, imageView, null, imageCacheType, placeholderId, null);
	}

	/**
	 * 加载图片资源并显示其至ImageView。
	 *
	 * @param url
	 *            图片Url
	 * @param folder
	 *            SD卡中缓存目录
	 * @param cacheDir
	 *            SD卡中缓存目录
	 * @param imageView
	 *            ImageView视图
	 *
	 * @param imageCacheType
	 *            缓存类型
	 */
	public void loadImageCache2SD(String url, String folder, String cacheDir, ImageView imageView, ProgressBar progressBar,
								  int imageCacheType) {
		loadImageCache2SD(url, folder, cacheDir, imageView, progressBar, imageCacheType, null);
	}

	/**
	 * 加载图片资源并显示其至ImageView。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            SD卡中缓存目录
	 * @param cacheDir
	 *            SD卡中缓存目录
	 * @param imageView
	 *            ImageView视图
	 * @param progressBar
	 * 
	 * @param imageCacheType
	 *            缓存类型
	 * @param placeholderId
	 *            占位ID
	 */
	public void loadImageCache2SD(String url, String folder, String cacheDir, ImageView imageView,
								  ProgressBar progressBar, int imageCacheType, Integer placeholderId) {
		loadImageCache2SD(url, folder, cacheDir, imageView, progressBar, imageCacheType, placeholderId, null);
	}

	/**
	 * 加载图片资源并显示其至ImageView。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            SD卡中缓存目录
	 * @param cacheDir
	 *            SD卡中缓存目录
	 * @param imageView
	 *            ImageView视图
	 * @param progressBar
	 * 
	 * @param imageCacheType
	 *            缓存类型
	 * @param placeholderId
	 *            占位ID
	 */
	public void loadImageCache2SD(String url, String folder, String cacheDir, ImageView imageView,
								  ProgressBar progressBar, int imageCacheType, Integer placeholderId, LoadCallback loadCallback) {
		Bitmap btMap;

		// 重置清除缓存的定时器
		resetPurgeTimer();

		// With a null imageView nothing loads, but the purge timer is still reset.
		if (imageView != null) {
			// 占位图片
			if (placeholderId != null) {
				// Set before any lookup so a reused view never keeps showing its previous image.
				imageView.setImageResource(placeholderId);
			} else {
				imageView.setImageBitmap(null);
			}

			// 查询缓存，因为图片有可能发生变化，所以需根据查询不同类型图片
			btMap = getBitmapFromCache(folder + url + imageCacheType);

			// 缓存中不存在图片
			if (btMap == null) {
				// A miss starts an asynchronous load; the placeholder stays until it completes.
				imageLoadTask(url, folder, cacheDir, imageView, progressBar, imageCacheType, loadCallback);
			}
			// 存在则直接显示
			else {
				getBtmap(imageView, btMap, imageCacheType);
				if (loadCallback != null) {
					loadCallback.onLoaded();
				}
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 加载图片资源并显示其至ImageView，不指定SD卡缓存目录。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            缓存目录名
	 * @param imageView
	 *            ImageView视图
	 * @param imageCacheType
	 *            缓存类型
	 */
	public void loadImageNotCache2SD(String url, String folder, ImageView imageView, int imageCacheType) {
		loadImageNotCache2SD(url, folder, imageView, null, imageCacheType);
	}

	/**
	 * 加载图片资源并显示其至ImageView，不指定SD卡缓存目录。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            缓存目录名
	 * @param imageView
	 *            ImageView视图
	 * @param progressBar
	 * 
	 * @param imageCacheType
	 *            缓存类型
	 */
	public void loadImageNotCache2SD(String url, String folder, ImageView imageView, ProgressBar progressBar,
			int imageCacheType) {
		loadImageNotCache2SD(url, folder, imageView, progressBar, imageCacheType, null);
	}

	/**
	 * 加载图片资源并显示其至ImageView，不指定SD卡缓存目录。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            缓存目录名
	 * @param imageView
	 *            ImageView视图
	 * @param progressBar
	 * @param imageCacheType
	 *            缓存类型
	 * @param placeholderId
	 *            占位ID
	 */
	public void loadImageNotCache2SD(String url, String folder, ImageView imageView, ProgressBar progressBar,
			int imageCacheType, Integer placeholderId) {
		loadImageNotCache2SD(url, folder, imageView, progressBar, imageCacheType, placeholderId, null);
	}

	/**
	 * 加载图片资源并显示其至ImageView，不指定SD卡缓存目录。
	 * 
	 * @param url
	 *            图片Url
	 * @param folder
	 *            缓存目录名
	 * @param imageView
	 *            ImageView视图
	 * @param progressBar
	 * @param imageCacheType
	 *            缓存类型
	 * @param placeholderId
	 *            占位ID
	 */
	public void loadImageNotCache2SD(String url, String folder, ImageView imageView, ProgressBar progressBar,
			int imageCacheType, Integer placeholderId, LoadCallback loadCallback) {
		// An empty cacheDir is passed through unchanged.
		loadImageCache2SD(url, folder, "", imageView, progressBar, imageCacheType, placeholderId, loadCallback);
	}

}
