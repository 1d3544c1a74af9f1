/*
 * Stores and looks up region rows in the "area" table of the dictionary database, reached through
 * the shared DictDbOpenHelper instance. save replaces the whole table with a given list. The
 * lookups walk a hierarchy: a city name yields a region_id, that id is used as parent_id to list
 * districts, and a district id lists its communities the same way.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class AreaDao {
	public static final String TABLE_NAME = "area";
	private DictDbOpenHelper dbHelper;
	
	private String COLUMN_REGION_ID = "region_id";
	private String COLUMN_PARENT_ID = "parent_id";
	private String COLUMN_REGION_NAME = "region_name";
	private String COLUMN_REGION_TYPE = "region_type";
	private String COLUMN_AGENCY_ID = "agency_id";
	
	
	public AreaDao(Context context) {
		dbHelper = DictDbOpenHelper.getInstance(context);
	}
	/**
	 * Deletes every existing row before inserting, so afterwards the table holds exactly the given
	 * list, and an empty list leaves it empty. Nothing is deleted or written if the database is
	 * not open. Because replace is used instead of insert, a row that breaks a unique constraint
	 * overwrites the earlier row rather than failing.
	 */
	public void save(List<AreaBean> areaList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(TABLE_NAME, null, null);
			for (AreaBean a : areaList) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_REGION_ID, a.getRegion_id());
				values.put(COLUMN_PARENT_ID, a.getParent_id());
				values.put(COLUMN_REGION_NAME, a.getRegion_name());
				values.put(COLUMN_REGION_TYPE, a.getRegion_type());
				values.put(COLUMN_AGENCY_ID, a.getAgency_id());
				db.replace(TABLE_NAME, null, values);
			}
			// This closes the handle obtained from the helper, so later lookups have to get a
			// database from the helper again.
			db.close();
		}
	}
	/**
	 * Matches only rows with region_type '2' whose name contains cityName anywhere, so a short
	 * fragment can match a longer name. When several rows match, the first row the cursor returns
	 * wins. Null is returned when nothing matches.
	 */
	public String getCityNoByCityName(String cityName){
		String cityNo = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select region_id,region_name  from area where region_type='2' and region_name like ?";
		Cursor rs = db.rawQuery(sql, new String[] { "%" + cityName + "%" });
		if (rs.getCount() > 0) {
			rs.moveToFirst();
			cityNo = rs.getString(rs.getColumnIndex(COLUMN_REGION_ID));
		}
		rs.close();
		return cityNo;
	}
	
	/**
	 * Returns districts whose parent_id equals cityNo, with only region_id and region_name filled
	 * in. cityNo is written into the SQL without quotes, so it is compared as a bare literal, such
	 * as the id returned by getCityNoByCityName.
	 */
	public List<AreaBean> getDistrictList (String cityNo){
		List<AreaBean> alist = new ArrayList<AreaBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from area where parent_id ="+cityNo;
		Cursor rs = db.rawQuery(sql, null);
		if (rs.getCount() > 0) {
			rs.moveToFirst();
			do {
				AreaBean a = new AreaBean();
				a.setRegion_id(rs.getString(rs.getColumnIndex(COLUMN_REGION_ID)));
				a.setRegion_name(rs.getString(rs.getColumnIndex(COLUMN_REGION_NAME)));
				alist.add(a);
				
			} while (rs.moveToNext());
		}
		rs.close();
		return alist;
	}
	
	/**
	 * Uses the same query shape as getDistrictList, one level down: each row whose parent_id
	 * equals districtNo becomes a bean with only its id and name set. An empty list means the
	 * district has no children.
	 */
	public List<AreaBean> getCommunityList (String districtNo){
		List<AreaBean> alist = new ArrayList<AreaBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from area where parent_id ="+districtNo;
		Cursor rs = db.rawQuery(sql, null);
		if (rs.getCount() > 0) {
			rs.moveToFirst();
			do {
				AreaBean a = new AreaBean();
				a.setRegion_id(rs.getString(rs.getColumnIndex(COLUMN_REGION_ID)));
				a.setRegion_name(rs.getString(rs.getColumnIndex(COLUMN_REGION_NAME)));
				alist.add(a);
				
			} while (rs.moveToNext());
		}
		rs.close();
		return alist;
	}
}
