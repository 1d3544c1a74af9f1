/*
 * Keeps the kbn_master code table in the separate dictionary database and turns brand and model
 * ids into display names. save wipes and refills the table from a bean list. getBrandName and
 * getModelName each select by a fixed kind plus the given id and return an empty string when
 * nothing matches or the query fails.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.KbnMasterBean;

import java.util.List;

public class KbnMasterDao {
	private DictDbOpenHelper dbHelper;
	public static final String TABLE_NAME = "kbn_master";
	private String COLUMN_KIND = "kind";
	private String COLUMN_ID = "id";
	private String COLUMN_NAME = "name";
	private String COLUMN_UDATE = "udate";

	public KbnMasterDao(Context context) {
		dbHelper = DictDbOpenHelper.getInstance(context);
	}

	/**
	 * replace all kbn master entries
	 * @param kbnMasterList
	 */
	public void save(List<KbnMasterBean> kbnMasterList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			if (db.isOpen()) {
				// All existing rows are removed before the loop, with no transaction; if the list
				// is null or an entry fails, the exception is caught and the table stays empty or
				// partly filled.
				db.delete(TABLE_NAME, null, null);
				for (KbnMasterBean kbnMaster : kbnMasterList) {
					ContentValues values = new ContentValues();
					values.put(COLUMN_KIND, kbnMaster.getKind());
					values.put(COLUMN_ID, kbnMaster.getId());
					values.put(COLUMN_NAME, kbnMaster.getName());
					values.put(COLUMN_UDATE, kbnMaster.getUdate());
					// replace behaves like insert, but when a row conflicts with a unique
					// constraint of the table, SQLite drops the old row and writes this one.
					db.replace(TABLE_NAME, null, values);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	/**
	 * 获取品牌名
	 */
	public String getBrandName(String brandid) {
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Only rows of kind 'brand' are searched, and only the first match is used.
		String sql = "select name from kbn_master  where kind='brand' and id =?";
		String name="";
		try {
			Cursor cursor = db.rawQuery(sql, new String[] { brandid });
			if (cursor.moveToFirst()) {
			    name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
			}
		} catch (Exception e) {
		}
		return name;
	}
	/**
	 * 获取车型名
	 */
	public String getModelName(String modelid) {
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Same lookup as getBrandName, but restricted to rows of kind 'model'.
		String sql = "select name from kbn_master  where kind='model' and id =?";
		String name="";
		try {
			Cursor cursor = db.rawQuery(sql, new String[] { modelid });
			if (cursor.moveToFirst()) {
			    name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
			}
		} catch (Exception e) {
		}
		return name;
	}

}
