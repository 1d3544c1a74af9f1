/*
 * Manages three user stores. Chat contacts live in the "uers" table as username and nick pairs;
 * they are wiped and rewritten in bulk or changed one at a time, and read back with a section
 * header letter computed for each. The signed-in user's profile lives in the "usermaster" table,
 * keyed by its uno column: saveUser looks the uno up first to choose insert or update, and
 * queryUserByUno maps the row to a UserBean through Gson. The city code and the login map go to
 * SharedPreferences through SPreferUtil.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.easemob.im.domain.User;
import com.easemob.util.HanziToPinyin;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.config.TransConstant;
import com.google.gson.Gson;
import com.utils.JSONUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自己管理数据库
 * 
 */
public class UserDao {
	private DbOpenHelper dbHelper;
	public static final String TABLE_NAME = "uers";
	public static final String COLUMN_NAME_ID = "username";
	public static final String COLUMN_NAME_NICK = "nick";
	public static final String COLUMN_NAME_NO = "no";
	public static final String COLUMN_NAME_IS_STRANGER = "is_stranger";
	/**
	 * The profile table; every query and update on it except booExist matches by its uno column.
	 */
	private String ecar_table = "usermaster";
	private Context context;

	public UserDao(Context context) {
		this.context = context;
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 保存好友list
	 * 
	 * @param contactList
	 */
	public void saveContactList(List<User> contactList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(TABLE_NAME, null, null);
			for (User user : contactList) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_NAME_ID, user.getUsername());
				if (user.getNick() != null)
					values.put(COLUMN_NAME_NICK, user.getNick());
				db.replace(TABLE_NAME, null, values);
			}
			db.close();
		}
	}

	/**
	 * 获取好友list
	 */
	public Map<String, User> getContactList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, User> users = new HashMap<String, User>();
		if (db.isOpen()) {
			// Users are keyed by username in a HashMap, so a repeated username keeps the last row
			// read.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
			while (cursor.moveToNext()) {
				String username = cursor.getString(cursor
						.getColumnIndex(COLUMN_NAME_ID));
				String nick = cursor.getString(cursor
						.getColumnIndex(COLUMN_NAME_NICK));
				User user = new User();
				user.setUsername(username);
				user.setNick(nick);

				String headerName;
				// The header is taken from the nick when it has text, else from the username; an
				// empty result makes charAt(0) throw.
				if (!TextUtils.isEmpty(user.getNick())) {
					headerName = user.getNick();
				} else {
					headerName = user.getUsername();
				}
				// These two fixed usernames get an empty header. A name starting with a digit gets
				// "#", for example "9lives" yields "#".
				if (username.equals("item_new_friends") || username.equals("item_groups")) {
					user.setHeader("");
				}else if (Character.isDigit(headerName.charAt(0))) {
					user.setHeader("#");
				} else {
					// The first character is converted with HanziToPinyin, and the first letter of
					// its target is upper-cased as the header.
					user.setHeader(HanziToPinyin.getInstance()
							.get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
							.toUpperCase());
					// The header is lowered before the range check, so upper-case letters pass and
					// anything outside a to z becomes "#".
					char header = user.getHeader().toLowerCase().charAt(0);
					if (header < 'a' || header > 'z') {
						user.setHeader("#");
					}
				}
				users.put(username, user);
			}
			cursor.close();
		}
		return users;
	}


	

	/**
	 * 删除一个联系人
	 * 
	 * @param username
	 */
	public void deleteContact(String username) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// The database is closed even when isOpen was false.
			db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?",
					new String[] { username });
		}
		db.close();
	}

	/**
	 * 保存一个联系人
	 * 
	 * @param user
	 */
	public void saveContact(User user) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_ID, user.getUsername());
		if (user.getNick() != null)
			values.put(COLUMN_NAME_NICK, user.getNick());
		if (db.isOpen()) {
			// replace lets this call add a contact or overwrite a row that conflicts on a unique
			// key.
			db.replace(TABLE_NAME, null, values);
		}
		db.close();
	}
	/**
	 * 保存用户信息
	 * 
	 * @param strUser
	 */
	public void saveUser(String strUser) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		@SuppressWarnings("unchecked")
		Map<String, Object> userDatas = JSONUtil.getJsonToMap(strUser);
		String uno = (String) userDatas.get(TransConstant.UNO);
		// The existing row is looked up first: a null result leads to an insert, otherwise only
		// the keys present in the map are updated on the row with that uno.
		UserBean carUser = queryUserByUno(uno);
		ContentValues values = new ContentValues();
		for (String key : userDatas.keySet()) {
			values.put(key, (String) userDatas.get(key));
		}

		if (StringUtil.isNullOrEmpty(carUser)) {
			db.insert(ecar_table, null, values);
		} else {
			db.update(ecar_table, values, "uno=?", new String[] { uno });
		}
		db.close();
	}
	/**
	 * 保存用户信息
	 *
	 * @param userDatas
	 */
	public void saveUser(Map<String, Object> userDatas) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String uno = (String) userDatas.get(TransConstant.UNO);
		UserBean carUser = queryUserByUno(uno);
		ContentValues values = new ContentValues();
		for (String key : userDatas.keySet()) {
			values.put(key, (String) userDatas.get(key));
		}

		if (StringUtil.isNullOrEmpty(carUser)) {
			db.insert(ecar_table, null, values);
		} else {
			db.update(ecar_table, values, "uno=?", new String[] { uno });
		}
		db.close();
	}
	/**
	 * 更新默认车
	 * 
	 * @param cargid
	 */
	public void updateCargid(String cargid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("cargid", cargid);
		// The row changed is the one whose uno matches ECarApplication's current user.
		db.update(ecar_table, values, "uno=?", new String[] { ECarApplication.getInstance().getUno() });
		db.close();
	}

	/**
	 * Only the first matching row is used, and null is returned when there is none. The columns
	 * are gathered into a map, turned into JSON and parsed back with Gson, so a column fills the
	 * UserBean field of the same name.
	 */
	public UserBean queryUserByUno(String uno) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(ecar_table, null, "uno=?",new String[] { uno }, null, null, null);
		UserBean user = null;
		if (cursor.moveToFirst()) {
			Map<String, Object> jsonMap = new HashMap<String, Object>();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				// Column 0 is read with getInt, so it reaches the JSON as a number; every other
				// column is read as text.
				if (i == 0) {
					jsonMap.put(cursor.getColumnName(i),
							cursor.getInt(cursor.getColumnIndex(cursor
									.getColumnName(i))));
				} else {
					jsonMap.put(cursor.getColumnName(i),
							cursor.getString(cursor.getColumnIndex(cursor
									.getColumnName(i))));
				}
			}
			Gson gson = new Gson();
			String jsonString = gson.toJson(jsonMap);
			user = new Gson().fromJson(jsonString, UserBean.class);
		}
		cursor.close();
		return user;
	}
	/**
	 * 判断记录是否存在
	 */
	public boolean booExist(String no) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		boolean flag = false;
		// Existence is checked on the "no" column, not on uno.
		Cursor query = db.query(ecar_table, null, "no=?",
				new String[] { no }, null, null, null); 
		if (query.moveToNext())
			flag = true;
		query.close();
		return flag;
	}
	/**
	 * 获取城市编码
	 */
	public String getCityNo() {
		// The city code is read from the FILE_USER preferences file, not from the database.
		String cityNo = SPreferUtil.readString(context,SPreferUtil.FILE_USER, TransConstant.CITY_CODE);
		return cityNo;
	}
	
	/**
	 * 保存用户的会员号
	 */
	public void saveUserNo(Map<String, String> maps) {
		SPreferUtil.writeLoginedUser(context,SPreferUtil.FILE_USER, maps);
	}
	
	

}
