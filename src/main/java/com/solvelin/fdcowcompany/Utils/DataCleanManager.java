/*
 * Sums and deletes the contents of the app's internal and external cache directories, treating a
 * missing external directory as empty.
 */
package com.solvelin.fdcowcompany.Utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理：应用内部与外部缓存目录的大小与清除
 */
public class DataCleanManager {

	private File[] cacheDirs(Context context) {
		return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
	}

	public String getTotalCacheSize(Context context) {
		double size = 0;
		for (File dir : cacheDirs(context)) {
			size += getFolderSize(dir);
		}
		String[] units = {"B", "KB", "MB", "GB"};
		int unit = 0;
		// Divides by 1024 until the value is below 1024 or the unit is GB; for example, 1536000
		// bytes becomes 1500 and then 1.46484375, shown as "1.46MB".
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}

	public void clearAllCache(Context context) {
		for (File dir : cacheDirs(context)) {
			deleteContents(dir);
		}
	}

	private long getFolderSize(File file) {
		File[] children = file == null ? null : file.listFiles();
		if (children == null) {
			// A plain file, or a directory whose listing fails, adds its own length; a null entry
			// adds zero.
			return file == null ? 0 : file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFolderSize(child);
		}
		return size;
	}

	private void deleteContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				// Children are emptied first because a non-empty directory cannot be deleted; the
				// cache directories themselves are kept.
				deleteContents(child);
				child.delete();
			}
		}
	}
}
