/*
 * Manages the "carmodelmaster" table in the dictionary database, which links brand, model and
 * volume ids. save replaces the table's whole contents from a list. getCarModelList joins the
 * table against "kbn_master" to return the named models offered for one brand.
 */
package com.synedex.horse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.CarModelBean;

import java.util.ArrayList;
import java.util.List;

public class CarModelDao {

	public static final String TABLE_NAME = "carmodelmaster";
	public static final String COLUMN_NAME_ID = "id";
	public static final String COLUMN_NAME_NAME = "name";
	
	
	
	public static final String COLUMN_NAME_NO = "no";
	public static final String COLUMN_NAME_BRAND = "brand";
	public static final String COLUMN_NAME_MODEL = "model";
	public static final String COLUMN_NAME_VOLUMe = "volume";
	public static final String COLUMN_NAME_CDATE = "cdate";
	public static final String COLUMN_NAME_UDATE = "udate";
	
	private DictDbOpenHelper dbHelper;

	public CarModelDao(Context context) {
		dbHelper = DictDbOpenHelper.getInstance(context);
	}
	/**
	 * Follows the same delete-then-replace pattern as AreaDao.save: afterwards the table holds
	 * just the given list, and nothing happens when the database is not open.
	 */
	public void save(List<CarModelBean> list) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(TABLE_NAME, null, null);
			for (CarModelBean a : list) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_NAME_NO, a.getNo());
				values.put(COLUMN_NAME_BRAND, a.getBrand());
				values.put(COLUMN_NAME_MODEL, a.getModel());
				values.put(COLUMN_NAME_VOLUMe, a.getVolume());
				values.put(COLUMN_NAME_CDATE, a.getCdate());
				values.put(COLUMN_NAME_UDATE, a.getUdate());
				db.replace(TABLE_NAME, null, values);
			}
			db.close();
		}
	}
	/**
	 * The subquery selects the model ids paired with brandID in carmodelmaster. The outer query
	 * returns the kbn_master rows of kind 'model' with those ids, so each model appears once
	 * however many volume rows it has. brandID is spliced into the SQL unquoted, and only id and
	 * name are set on each bean.
	 */
	public List<CarModelBean> getCarModelList(String brandID){
		List<CarModelBean>  cmList = new ArrayList<CarModelBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select id,name from kbn_master where kind = 'model' and id in (select "+COLUMN_NAME_MODEL+" from "+TABLE_NAME+" where "+COLUMN_NAME_BRAND+" = "+brandID+")";
		Cursor rs = db.rawQuery(sql, null);
		if (rs.getCount() > 0) {
			rs.moveToFirst();
			do {
				CarModelBean cModel = new CarModelBean();
				cModel.setId(rs.getString(rs.getColumnIndex(COLUMN_NAME_ID)));
				cModel.setName(rs.getString(rs.getColumnIndex(COLUMN_NAME_NAME)));
				cmList.add(cModel);
			} while (rs.moveToNext());
		}
		rs.close();
		return cmList;
	}
	
}
