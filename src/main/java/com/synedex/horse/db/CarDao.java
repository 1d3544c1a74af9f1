/*
 * Keeps car records in the "carinfo" table of horse.db, keyed by the uno column. getCarByUno turns
 * the matching row into a CarBean by copying every column into a map and passing it through Gson.
 * The write methods use that lookup to choose between inserting a new row and updating the
 * existing one. Column names come straight from the incoming JSON or map keys, so those keys have
 * to be columns of the table.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.CarBean;
import com.google.gson.Gson;
import com.utils.JSONUtil;
import com.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CarDao {
	public static final String TABLE_NAME = "carinfo";
	public static final String COLUMN_NAME_UNO = "uno";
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

	public CarDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Returns null when no row has this uno; if several rows match, only the first is read. Every
	 * column is read as a string, so Gson fills CarBean fields whose names match the column names
	 * from string values.
	 */
	public CarBean getCarByUno(String uno) {
		CarBean cb = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] whereArgs = { uno };
		Cursor rs = db.query(TABLE_NAME, null, "uno=?", whereArgs, null, null, null);
		if (rs.moveToFirst()) {
			Map<String, Object> cMap = new HashMap<String, Object>();
			for (int i = 0; i < rs.getColumnCount(); i++) {
				cMap.put(
						rs.getColumnName(i),
						rs.getString(rs.getColumnIndex(rs.getColumnName(i))));
			}
			Gson gson = new Gson();
			String cjson = new Gson().toJson(cMap);
			cb = gson.fromJson(cjson, CarBean.class);
		}
		rs.close();
		return cb;
	}
	
	/**
	 * Values parsed from the JSON are cast to String. Any exception, including a failed cast, is
	 * printed and swallowed, so the caller gets no sign that nothing was written.
	 */
	public void save(String carinfo) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			Map<String, Object> carDatas = JSONUtil.getJsonToMap(carinfo);
			ContentValues values = new ContentValues();

			for (String key : carDatas.keySet()) {
				values.put(key, (String) carDatas.get(key));
			}
			// The existing record is found by the uno inside the JSON and that row is updated; when
			// there is none the row is inserted.
			CarBean car = getCarByUno((String) carDatas.get(COLUMN_NAME_UNO));
			if(StringUtil.isNullOrEmpty(car)){
			    db.insert(TABLE_NAME, null, values);
			}else{
				String[] whereArgs = { (String) carDatas.get(COLUMN_NAME_UNO) };
			    db.update(TABLE_NAME, values, "uno=?", whereArgs);
			}
			
			// The finally block still runs after this return, so the database is closed on success
			// as well as on failure.
			return;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 保存或更新车信息
	 * @param carInfoMap
	 *            车信息
	 * @param uno
	 */
	public void saveOrUpdate(Map<String, String> carInfoMap, String uno) {
		// Unlike save, the lookup and the WHERE clause use the uno argument rather than a map
		// entry. On the insert path, the new row gets a uno only if the map contains one.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		CarBean cb = getCarByUno(uno);
		ContentValues values = new ContentValues();
		for (String key : carInfoMap.keySet()) {
			values.put(key, carInfoMap.get(key));
		}
		try {
			if (StringUtil.isNullOrEmpty(cb)) {
				db.insert(TABLE_NAME, null, values);
			} else {
				String[] whereArgs = { uno };
				db.update(TABLE_NAME, values, "uno=?", whereArgs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when the insert or update throws, so the handle is closed on every path
			// after the try.
			db.close();
		}

	}

	/**
	 * 更新车信息
	 * 
	 * @param map
	 *            车信息
	 * @param condition
	 *            条件
	 */
	public void update(Map<String, String> map, String condition) {
		// Sets only the columns present in map on every row whose uno equals condition. No row is
		// created when none matches.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			for (String key : map.keySet()) {
				values.put(key, map.get(key));
			}
			String[] whereArgs = { condition };

			db.update(TABLE_NAME, values, "uno = ?", whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
}
