/*
 * Wraps Android SharedPreferences so callers can read and write single int, boolean and string
 * entries, or batches of string entries, by file name and key. Every method opens the named file
 * in private mode on each call, and every write uses a fresh Editor that is committed
 * synchronously before the method returns. Two file names are fixed here: FILE_USER is read by
 * readUNO and written by saveCity, and PREF_FILENAME_PER_SETTTING receives batched settings.
 * Readers fall back to 0, false or null unless the caller supplies its own default.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;

import java.util.Map;

public class SPreferUtil {
	
	/**
	 * Public, static and not final, so any caller can reassign it, which changes the file that
	 * readUNO and saveCity use.
	 */
	public static String FILE_USER = "logined_user";
	public static String PREF_FILENAME_PER_SETTTING = "per_setting";

	public static void writeInt(Context context, String prefFile, String k, int value) {
        SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        Editor edit = preference.edit();
        edit.putInt(k, value);
        // commit blocks until the write reaches storage and returns a boolean; that result is
        // dropped here, so callers get no signal when a write fails.
        edit.commit();
    }

   public static void writeBoo(Context context, String prefFile, String k, boolean value) {
        SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preference.edit();
        edit.putBoolean(k, value);
        edit.commit();
    }

   public static void writeStr(Context context, String prefFile, String k, String value) {
        SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preference.edit();
        edit.putString(k, value);
        edit.commit();
    }

   /**
    * All entries go into one commit, so they are stored together. A null map throws
    * NullPointerException, and an empty map commits with no change.
    */
   public static void writePerSetting(Context context, Map<String, String> keyValues) {
        SharedPreferences preference = context.getSharedPreferences(PREF_FILENAME_PER_SETTTING, Context.MODE_PRIVATE);
        if (preference != null) {
        	Editor edit = preference.edit();
            for (String key : keyValues.keySet()) {
                // Android documents putString with a null value as equal to remove, so a null
                // value in the map deletes that key instead of storing null.
                edit.putString(key, keyValues.get(key));
            }
            edit.commit();
        }
    }
   public static void readPerSetting(Context context) {
       SharedPreferences preference = context.getSharedPreferences(PREF_FILENAME_PER_SETTTING, Context.MODE_PRIVATE);
   }

   /**
    * Same batch write as writePerSetting, but the caller chooses the file.
    */
   public static void writeLoginedUser(Context context, String prefFile, Map<String, String> keyValues) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       Editor edit = preference.edit();
       for (String key : keyValues.keySet()) {
           edit.putString(key, keyValues.get(key));
       }
       edit.commit();
   }

   public static String readUNO(Context context) {
       SharedPreferences preference = context.getSharedPreferences(SPreferUtil.FILE_USER, Context.MODE_PRIVATE);
       // Returns null until a value has been stored under this key.
       return preference.getString(Constant.UNO, null);
   }

   /**
    * Returns 0 for a missing key, so a stored 0 cannot be told apart from an absent one; use the
    * overload with defaultValue when that matters. If the key holds a non-int value, getInt throws
    * ClassCastException.
    */
   public static int readInt(Context context, String prefFile, String k) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       return preference.getInt(k, 0);
   }

   public static int readInt(Context context, String prefFile, String k, int defaultValue) {
        SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        return preference.getInt(k, defaultValue);
    }

   public static boolean readBoolean(Context context, String prefFile, String k) {
        SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        return preference.getBoolean(k, false);
    }

   public static boolean readBoolean(Context context, String prefFile, String k, boolean defBool) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       return preference.getBoolean(k, defBool);
   }

   public static String readString(Context context, String prefFile, String k) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       // Returns null when the key is absent.
       return preference.getString(k, null);
   }

   public static String readString(Context context, String prefFile, String k, String defaultValue) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       return preference.getString(k, defaultValue);
   }

   /**
    * Removing a key that is not present commits without error.
    */
   public static void remove(Context context, String prefFile, String k) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       Editor edit = preference.edit();
       edit.remove(k);
       edit.commit();
   }

   /**
    * clear deletes every key in the named file, not only the keys this class wrote.
    */
   public static void clean(Context context, String prefFile) {
       SharedPreferences preference = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
       Editor edit = preference.edit();
       edit.clear();
       edit.commit();
   }
   
   /**保存城市
    * @param context
    * @param city 城市名称
    * @param cityNo 城市code
    */
   public static void saveCity(Context context, String city,String cityNo){
	   SharedPreferences preference = context.getSharedPreferences(SPreferUtil.FILE_USER, Context.MODE_PRIVATE);
	   String tempCode = preference.getString(TransConstant.CITY_CODE, null);
	   // Writes only when the stored code differs from cityNo, or when nothing is stored yet. For
	   // example, stored "0731" and cityNo "0731" leaves the file untouched, while cityNo "0100"
	   // replaces both the name and the code in one commit.
	   if(!cityNo.equals(tempCode)|StringUtil.isNullOrEmpty(tempCode)){
		  Editor edit = preference.edit();
		  edit.putString(TransConstant.CITY_NAME, city);
		  edit.putString(TransConstant.CITY_CODE, cityNo);
          edit.commit();
	   }
   }
   
   /**
    * 获取设备ID
    * @param context
    */
	public static String getAndroid_ID(Context context){
		// A missing "deviceID" comes back as "" rather than null.
		SharedPreferences mPrefs = context.getSharedPreferences("PushService", Context.MODE_PRIVATE);
		String android_id =  mPrefs.getString("deviceID","") ;
		return android_id;
	}
   
	   
}
