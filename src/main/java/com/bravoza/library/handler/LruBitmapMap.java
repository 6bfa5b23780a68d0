/*
 * First-level image cache that, with accessOrder true, keeps entries ordered by last access and
 * moves the least recently used one into the loader's soft-reference map once the size passes
 * ImageLoader.MAX_CAPACITY.
 */
package com.bravoza.library.handler;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一级缓存：按访问顺序排列，超出容量时把最久未用的图片移入二级（软引用）缓存
 */
class LruBitmapMap extends LinkedHashMap {

	private final ImageLoader loader;

	LruBitmapMap(ImageLoader loader, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.loader = loader;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry eldest) {
		if (size() > ImageLoader.MAX_CAPACITY) {
			loader.mSecondLevelCache.put(eldest.getKey(), new SoftReference(eldest.getValue()));
			return true;
		}
		return false;
	}
}
