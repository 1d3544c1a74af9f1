/*
 * Empties a folder by walking its tree depth-first, deleting each child only after its own
 * contents, and leaves the folder itself in place.
 */
package com.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * 删除文件夹里的所有文件和子文件夹，文件夹本身保留
	 */
	public static void deleteAllFromFolder(String folderPath) {
		File[] files = new File(folderPath).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Recursion comes first because File.delete only removes a directory once it is
				// empty.
				deleteAllFromFolder(file.getAbsolutePath());
			}
			file.delete();
		}
	}
}
