/*
 * Reads the displacements available for one brand and model from the dictionary database, using
 * "carmodelmaster" as the link table and "kbn_master" for the names.
 */
package com.synedex.horse.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.CarVolumeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车排量
 *
 */
public class CarVolumeDao {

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

	public CarVolumeDao(Context context) {
		dbHelper = DictDbOpenHelper.getInstance(context);
	}
	
	/**
	 * Returns the kbn_master rows of kind 'volume' whose id appears in carmodelmaster together
	 * with both brandID and modelID; an empty list means no such pairing exists. Both ids are
	 * spliced in without quotes. kind is selected but never copied into the bean.
	 */
	public List<CarVolumeBean> getCaVolumeList(String brandID, String modelID){
		List<CarVolumeBean>  cvList = new ArrayList<CarVolumeBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select id,name,kind from kbn_master where kind = 'volume' and id in (select "+COLUMN_NAME_VOLUMe+" from "+TABLE_NAME+" where "+ COLUMN_NAME_BRAND+" = "+brandID+" and "+ COLUMN_NAME_MODEL+" = "+modelID+")";
		Cursor rs = db.rawQuery(sql, null);
		if (rs.getCount() > 0) {
			rs.moveToFirst();
			do {
				CarVolumeBean cVolume = new CarVolumeBean();
				cVolume.setId(rs.getString(rs.getColumnIndex(COLUMN_NAME_ID)));
				cVolume.setName(rs.getString(rs.getColumnIndex(COLUMN_NAME_NAME)));
				cvList.add(cVolume);
			} while (rs.moveToNext());
		}
		rs.close();
		return cvList;
	}

}
