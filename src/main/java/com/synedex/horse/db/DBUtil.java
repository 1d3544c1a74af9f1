/*
 * Installs the bundled "horse-dict.db" asset as a file inside a "horse" folder under the app's
 * files directory. The paths are static fields computed once at class load from the
 * ECarApplication instance, so that instance must already exist when this class is first used.
 */
package com.synedex.horse.db;

import android.content.Context;
import android.content.res.AssetManager;

import com.synedex.horse.ECarApplication;
import com.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DBUtil {
	
	static String horseDir = "/horse";
	static String dictDbName = "horse-dict.db";
	
	static String filesDir = ECarApplication.getInstance().getApplicationContext().getFilesDir().getPath();
	static String dictDataBasePath = filesDir + File.separator + horseDir + File.separator + dictDbName;
	
	/**
	 * 把asset里面的.db文件发送到手机存储空间
	 * 
	 * @param ctx
	 *            Context对象
	 */
	public static void copyDbToPhoneCard(Context ctx) {
		// If the file already exists, the folder is emptied and the method calls itself; the
		// second pass finds no file and copies a fresh one. Each call therefore overwrites the
		// database with the asset's copy.
		String dir = filesDir + horseDir;
		File f = new File(dir);
		if (!f.exists()) {
			f.mkdir();
		}
		if (!new File(dictDataBasePath).exists()) {
			copy(ctx);
		} else {
			FileUtils.deleteAllFromFolder(filesDir + horseDir);
			copyDbToPhoneCard(ctx);
		}
	}

	/**
	 * Streams the asset in 1 KB chunks until read returns 0 or -1. Any failure is printed and
	 * swallowed.
	 */
	static void copy(Context context) {
		try {
			AssetManager am = context.getAssets();
			InputStream is = am.open(dictDbName);
			FileOutputStream fos = new FileOutputStream(dictDataBasePath);

			int len = 0;
			byte[] buffer = new byte[1024];
			while ((len = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
