/*
 * Caches bitmaps in memory under string keys, with storage in MemoryLruCache and a sizeOf override
 * that measures each bitmap in kilobytes. Both constructors build the same kind of cache and
 * differ only in how the budget is chosen. put keeps whatever get already finds for a key and
 * ignores the new bitmap.
 */
package com.synedex.horse.bitmap.utils;

import android.graphics.Bitmap;
import android.os.Build;

import com.synedex.horse.core.MemoryLruCache;
import com.utils.device.SystemTool;

/**
 * 内存缓存(缓存可用内存的1/8)
 */
public final class BitmapMemoryCache {
    private MemoryLruCache<String, Bitmap> cache = null;

    public BitmapMemoryCache() {
        // The heap limit is taken in kilobytes and one eighth of it becomes the budget, so a 256
        // MB heap gives 262144 KB and a cache of 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        cache = new MemoryLruCache<String, Bitmap>(cacheSize) {
            protected int sizeOf(String key, Bitmap value) {
                super.sizeOf(key, value);
                // getByteCount needs API 12, so older systems fall back to rowBytes times height.
                // Integer division truncates, so a 100x100 ARGB_8888 bitmap of 40000 bytes counts
                // as 39 KB.
                return SystemTool.getSDKVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1 ? (value
                        .getByteCount() / 1024) : (value.getRowBytes()
                        * value.getHeight() / 1024);
            }
        };
    }

    /**
     * @param cacheSize
     *            最大缓存大小
     */
    public BitmapMemoryCache(int cacheSize) {
        // cacheSize must use the same kilobyte units that sizeOf returns.
        cache = new MemoryLruCache<String, Bitmap>(cacheSize) {
            protected int sizeOf(String key, Bitmap value) {
                super.sizeOf(key, value);
                return SystemTool.getSDKVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1 ? (value
                        .getByteCount() / 1024) : (value.getRowBytes() * value
                        .getHeight() / 1024);
            }
        };
    }

    public void put(String key, Bitmap bitmap) {
        if (get(key) == null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

}
