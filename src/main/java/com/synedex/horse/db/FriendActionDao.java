/*
 * Keeps a capped log of action records in the "friendinfo" table and tracks which are unread. save
 * turns a JSON object into a row, marks it unread with flag "1" and stamps cdate. It trims the
 * oldest row inside the same transaction as the insert. queryUnReadCount and queryNewOrder count
 * rows still flagged 1, updateReadStatus clears that flag on every row, and queryAll returns all
 * rows newest first. All methods share one DbOpenHelper obtained through getInstance.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.synedex.horse.bean.FriendActionBean;
import com.utils.DateUtil;
import com.utils.JSONUtil;
import com.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class FriendActionDao {
	private DbOpenHelper dbHelper;
	public static final String TABLE_NAME = "friendinfo";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_BRAND = "brand";
	public static final String COLUMN_MODEL = "model";
	public static final String COLUMN_ALERT = "alert";
	public static final String COLUMN_LICEPLATNO = "liceplatno";

	public static final String COLUMN_ITEMS = "items";
	public static final String COLUMN_HNO = "hno";

	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_CDATE = "cdate";

	public FriendActionDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Each JSON key becomes a column name, so the JSON must only use keys that exist as columns in
	 * the table, or the insert fails and is rolled back.
	 */
	@SuppressWarnings("unchecked")
	public void save(String jsonData) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Map<String, Object> actionDatas = JSONUtil.getJsonToMap(jsonData);

		ContentValues values = new ContentValues();
		for (String key : actionDatas.keySet()) {
			// Integer values are stored as integers; every other value is cast to String, so a
			// Double, Boolean or nested object makes the cast throw before the transaction starts.
			if (actionDatas.get(key) instanceof Integer) {
				values.put(key,
						Integer.parseInt(actionDatas.get(key) + ""));
				continue;
			}
			values.put(key, (String) actionDatas.get(key));
		}
		values.put("flag","1");//未读消息
		// cdate is the key queryAll sorts on, newest first.
		values.put(COLUMN_CDATE, DateUtil.getCurrentTime());

		db.beginTransaction();
		try {

			// Rows are read in ascending _id order, so the first row holds the smallest id. Only
			// one row is removed per call, and only when more than 30 exist. Trace: at 30 rows
			// nothing is deleted and the insert makes 31; the next call sees 31, deletes one and
			// inserts, leaving 31 again.
			String sql = "select _id from " + TABLE_NAME
					+ " order by _id asc";
			Cursor cur = db.rawQuery(sql, null);
			if (cur.moveToNext()) {
				int rows_num = cur.getCount();
				if (rows_num > 30) {
					int first_id = cur.getInt(0);
					sql = "delete from " + TABLE_NAME + " where _id =" + first_id;
					db.execSQL(sql);
				}
			}
			cur.close();
			LogUtil.d("PushService db", "insert begin");
			db.insert(TABLE_NAME, null, values);
			LogUtil.d("PushService db", "insert");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.d("PushService db", "Exception");
		} finally {
			db.endTransaction();
		}
	}
	/**
	 * 未读消息
	 */
	public int queryUnReadCount() {
		int count = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql ="";
		Cursor cursor = null;

		try {
			sql = "flag=?";
			cursor = db.query(TABLE_NAME, null, sql, new String[]{"1"}, null, null, null);
			// An empty result leaves moveToFirst false and the count at 0; otherwise getCount is
			// the number of unread rows.
			if (cursor.moveToFirst()){
				count = cursor.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			db.close();
		}

		return count;
	}
	public void updateReadStatus() {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			// Marks every row read, with no filter by user.
			String sql = "update " + TABLE_NAME + " set flag =0";
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
	/**
	 * 新订单
	 */
	public int queryNewOrder(String uno) {
		int count = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Counts only unread rows whose uno column equals the argument, so the table must have a
		// uno column, which save fills only when the JSON carries that key.
		String sql = "select * from "+TABLE_NAME+"  where flag=1 and uno =?";
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, new String[] { uno });
			if (cursor.moveToFirst()){
				count = cursor.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			db.close();
		}

		return count;
	}

	public ArrayList<FriendActionBean> queryAll() {

		ArrayList<FriendActionBean> mListData = new ArrayList<FriendActionBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Sorting is on the cdate text, so the order is only chronological as far as
		// DateUtil.getCurrentTime's format sorts as text.
		String sql = "select * from "
				+ TABLE_NAME + " order by "+COLUMN_CDATE+" desc";
		Cursor cursor = null;

		try {

			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				FriendActionBean bean = new FriendActionBean();
				bean.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
				String brandCode = cursor.getString(cursor.getColumnIndex(COLUMN_BRAND));
				String modelCode = cursor.getString(cursor.getColumnIndex(COLUMN_MODEL));
				bean.setBrand(brandCode);
				bean.setModel(modelCode);
				bean.setAlert(cursor.getString(cursor.getColumnIndex(COLUMN_ALERT)));
				bean.setLiceplatno(cursor.getString(cursor.getColumnIndex(COLUMN_LICEPLATNO)));
				bean.setItems(cursor.getString(cursor.getColumnIndex(COLUMN_ITEMS)));
				bean.setHno(cursor.getString(cursor.getColumnIndex(COLUMN_HNO)));
				bean.setCdate(cursor.getString(cursor.getColumnIndex(COLUMN_CDATE)));
				mListData.add(bean);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return mListData;
	}

}
