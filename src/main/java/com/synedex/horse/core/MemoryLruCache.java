/*
 * Keeps entries in an access-ordered LinkedHashMap, so the iterator's first entry is the least
 * recently used one, and keeps size as the sum of sizeOf over all entries, checked against
 * maxSize.
 */
package com.synedex.horse.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按最近最少使用淘汰的内存缓存。容量和sizeOf用同一单位（默认每项记1）。
 */
public class MemoryLruCache<K, V> {
	private final LinkedHashMap<K, V> map;
	private final int maxSize;
	private int size;

	public MemoryLruCache(int maxSize) {
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		this.maxSize = maxSize;
		// The true argument orders entries by access, so get moves an entry to the end.
		this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
	}

	/**
	 * 一项占的大小，子类按自己的单位重写
	 */
	protected int sizeOf(K key, V value) {
		return 1;
	}

	public final synchronized V get(K key) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}
		return map.get(key);
	}

	/**
	 * 放入一项，返回被替换的旧值；超出容量时淘汰最久未用的项
	 */
	public final synchronized V put(K key, V value) {
		if (key == null || value == null) {
			throw new NullPointerException("key == null || value == null");
		}
		size += sizeOf(key, value);
		V previous = map.put(key, value);
		if (previous != null) {
			size -= sizeOf(key, previous);
		}
		trimToSize(maxSize);
		return previous;
	}

	private void trimToSize(int max) {
		// If one entry alone exceeds max, eviction goes on until that entry itself is removed,
		// which leaves the map empty.
		while (size > max && !map.isEmpty()) {
			Map.Entry<K, V> eldest = map.entrySet().iterator().next();
			map.remove(eldest.getKey());
			size -= sizeOf(eldest.getKey(), eldest.getValue());
		}
	}
}
