/*
 * Reads table metadata from the main horse.db database.
 */
package com.synedex.horse.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 操作SQLite数据库
 *
 */
public class DBImp {
	private DbOpenHelper dbHelper;

	public DBImp(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}
	/**
	 * 获取对应表的列名
	 * @param table
	 * @return
	 */
	public String [] getColumnNames(String table){
		// Queries every row of the table only to read the column names from the resulting cursor,
		// which lists them in the table's column order.
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = dbHelper.getWritableDatabase();
			cursor = db.query(table, null, null, null, null,null, null);
			cursor.close();
		}catch(Exception  e){
			e.printStackTrace();
		}
	
		return cursor.getColumnNames();
	}
}
