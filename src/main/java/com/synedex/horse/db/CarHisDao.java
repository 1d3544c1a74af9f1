/*
 * Keeps one car-history record in the "carinfohis" table of horse.db, always addressed as the row
 * with _id 1. getCar reads that row into a CarHisBean using the same column-map-to-Gson conversion
 * as CarDao. saveOrUpdate inserts when the row is missing and updates it otherwise.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.CarHisBean;
import com.google.gson.Gson;
import com.utils.JSONUtil;
import com.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CarHisDao {

	public static final String TABLE_NAME = "carinfohis";
	public static final String COLUMN_NAME_BRAND = "brand";
	public static final String COLUMN_BRANDNAME = "brandname";
	public static final String COLUMN_NAME_LICEPLATNO = "liceplatno";
	public static final String COLUMN_MODELNAME = "modelname";
	public static final String COLUMN_NAME_MODEL = "model";
	public static final String COLUMN_NAME_VOLUMe = "volume";
	public static final String COLUMN_NAME_CDATE = "cdate";
	public static final String COLUMN_NAME_UDATE = "udate";
	public static final String COLUMN_NAME_NO = "no";

	private DbOpenHelper dbHelper;

	public CarHisDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Returns null when no row has _id 1. All columns arrive as strings before Gson maps them onto
	 * the bean.
	 */
	public CarHisBean getCar() {
		CarHisBean cb = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] whereArgs = { "1" };
		Cursor rs = db.query(TABLE_NAME, null, "_id=?", whereArgs, null, null, null);
		if (rs.moveToFirst()) {
			Map<String, Object> cMap = new HashMap<String, Object>();
			for (int i = 0; i < rs.getColumnCount(); i++) {
				cMap.put(
						rs.getColumnName(i),
						rs.getString(rs.getColumnIndex(rs.getColumnName(i))));
			}
			Gson gson = new Gson();
			String cjson = new Gson().toJson(cMap);
			cb = gson.fromJson(cjson, CarHisBean.class);
		}
		rs.close();
		return cb;
	}

	/**
	 * Inserts unconditionally, so repeated calls add more rows, while getCar only ever reads back
	 * the row with _id 1. Every JSON value is cast to String. There is no catch here, so a failed
	 * cast or insert throws to the caller.
	 */
	public void save(String carinfo) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Map<String, Object> carDatas = JSONUtil.getJsonToMap(carinfo);
		ContentValues values = new ContentValues();
		for (String key : carDatas.keySet()) {
			values.put(key, (String) carDatas.get(key));
		}
		db.insert(TABLE_NAME, null, values);
		db.close();
	}

	/**
	 * 保存或更新车信息
	 * 
	 * @param carInfoMap
	 *            车信息
	 */
	public void saveOrUpdate(Map<String, String> carInfoMap) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		for (String key : carInfoMap.keySet()) {
			values.put(key, carInfoMap.get(key));
		}
		// getCar runs after this method has already opened the database for writing. On the update
		// path, only the columns present in the map change.
		CarHisBean cb = getCar();
		if (StringUtil.isNullOrEmpty(cb)) {
			db.insert(TABLE_NAME, null, values);
		} else {
			String[] whereArgs = { "1" };
			db.update(TABLE_NAME, values, "_id=?", whereArgs);
		}
		db.close();
	}

}
