package com.synedex.horse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 字典库 horse-dict.db（地区 area、代码 kbn_master、车型 carmodelmaster）：
 * 打开 DBUtil.copyDbToPhoneCard 从 assets 复制到 files/horse 下的库文件，表随库文件提供。
 * 全应用共用一个实例，用 application context 创建。
 */
public class DictDbOpenHelper extends SQLiteOpenHelper {

	/**
	 * 与 assets 里 horse-dict.db 的 user_version 一致
	 */
	private static final int DATABASE_VERSION = 1;

	private static DictDbOpenHelper instance;

	public static synchronized DictDbOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DictDbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	private DictDbOpenHelper(Context context) {
		super(context, new File(DBUtil.dictDataBasePath).getPath(), null,
				DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 表和数据都在复制来的库文件里
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
