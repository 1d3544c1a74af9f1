/*
 * Opens horse.db through a single static SQLiteOpenHelper. getInstance creates the helper lazily
 * from the application context, and the DAOs share it. onCreate builds the tables the first time
 * the database is opened. closeDB closes the database and drops the instance, so the next
 * getInstance call builds a new helper.
 */
package com.synedex.horse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synedex.horse.config.SqlConstant;

public class DbOpenHelper extends SQLiteOpenHelper {

	/**
	 * onUpgrade is empty, so raising this number runs no migration.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DB_NAME = "horse.db";

	private static DbOpenHelper instance;

	public static DbOpenHelper getInstance(Context context) {

		if (instance == null) {
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	private DbOpenHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE uers (nick TEXT, username TEXT PRIMARY KEY);");
		db.execSQL("CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT); ");
		// 用户基本信息表
		db.execSQL(SqlConstant.USERMASTER_CREATE);
		  //创建车信息表(新)
		  db.execSQL(SqlConstant.CARINFO_CREATE);
		//车信息历史表
		  db.execSQL(SqlConstant.CARINFO_HIS_CREATE);
		  //好友表
		  db.execSQL(SqlConstant.FRIENDINFO_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void closeDB() {
		 if(instance != null){
		        try{
		            // getWritableDatabase may open, or even create, the database just so it can be
		            // closed here.
		            SQLiteDatabase db = instance.getWritableDatabase();
		            db.close();
		        }catch(Exception e){
		            e.printStackTrace();
		        }
		        instance = null;
		    }
	}

}
