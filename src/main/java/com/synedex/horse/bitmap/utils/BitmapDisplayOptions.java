/*
 * Builds the Universal Image Loader options for the home banner images; RGB_565 uses two bytes per
 * pixel and has no alpha.
 */
package com.synedex.horse.bitmap.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Universal Image Loader的显示配置
 */
public final class BitmapDisplayOptions {

	/**
	 * 首页广告轮播图：内存和磁盘都缓存，按控件大小缩小采样
	 */
	public static DisplayImageOptions initIndicatorImgShowConf() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
