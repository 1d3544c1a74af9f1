/*
 * Decodes car logos from assets and drawable resources at reduced size. bitmapFromResource first
 * reads only the image size, then lets calculateInSampleSize pick a power-of-two step before the
 * real decode.
 */
package com.synedex.horse.bitmap.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.synedex.horse.config.Constant;

import java.io.IOException;
import java.io.InputStream;

/**
 * 生成Bitmap
 */
public final class BitmapCreate {

	/**
	 * 车标：assets里的Constant.CARLOGODIR + brand + Constant.CARLOGOSUFFIX，
	 * 例如brand "01"为car_logo/01.jpg；brand为空或没有该文件时返回null
	 */
	public static Bitmap bitmapFromAssets(Context context, String brand) {
		if (brand == null || brand.length() == 0) {
			return null;
		}
		InputStream is = null;
		try {
			is = context.getAssets().open(
					Constant.CARLOGODIR + brand + Constant.CARLOGOSUFFIX);
			// decodeStream returns null for data it cannot decode, so callers get null both for
			// that and for a missing file.
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 按需要的宽高缩小采样后读取图片资源
	 */
	public static Bitmap bitmapFromResource(Resources res, int resId,
			int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this call allocates no pixels and only fills outWidth and
		// outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * 采样率：宽高都不小于要求时取最大的2的幂
	 */
	static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Example: a 1000x800 image with 200x200 requested passes at 2 (500x400) and at 4
		// (250x200), then stops at 8 (125x100), giving 4. A zero or negative request keeps 1.
		if (reqWidth > 0 && reqHeight > 0) {
			while (height / (inSampleSize * 2) >= reqHeight
					&& width / (inSampleSize * 2) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
