/*
 * Builds the brand picker's data from the "kbn_master" rows whose kind is 'brand'. getCarBrandList
 * reads each brand's id and name, derives an upper-case initial from the pinyin of the name's
 * first character, and sorts the list with CarBrandBean's own ordering. getBrandItems then places
 * those brands under section headers taken from the R.array.chars resource, producing one flat
 * list of headers and entries.
 */
package com.synedex.horse.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.util.HanziToPinyin;
import com.synedex.horse.R;
import com.synedex.horse.bean.CarBrandBean;
import com.synedex.horse.bean.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车辆品牌的数据库操作
 *
 */
public class CarBrandDao {
	public static final String TABLE_NAME = "kbn_master";
	public static final String COLUMN_NAME_ID = "id";
	public static final String COLUMN_NAME_NAME = "name";
	
	private DictDbOpenHelper dbHelper;
	private Context context;

	public CarBrandDao(Context context) {
		this.context = context;
		dbHelper = DictDbOpenHelper.getInstance(context);
	}

	/**
	 * Each header is followed by every brand whose initial equals it, ignoring case. A letter with
	 * no brands still gets an empty header, and brands whose initial is not in the array are left
	 * out. headPos counts sections and chilPos counts all rows. For example, chars A,B with one A
	 * brand and two B brands give list positions 0 (header A), 1 (brand), 2 (header B), 3 and 4
	 * (brands), with section positions 0,0,1,1,1.
	 */
	public ArrayList<Item> getBrandItems() {
		String[] chars = context.getResources().getStringArray(R.array.chars);
		ArrayList<Item> items = new ArrayList<Item>();
		int headPos = 0, chilPos = 0;
		List<CarBrandBean> carBrandList = getCarBrandList();

		for (int i = 0; i < chars.length; i++) {
			Item headItem = new Item();
			headItem.content = chars[i];
			headItem.sectionPosition = headPos;
			// 1: section header
			headItem.type = Item.SECTION;
			headItem.listPostition = chilPos++;
			items.add(headItem);
			for (int j = 0; j < carBrandList.size(); j++) {
				if (carBrandList.get(j).getBrand_first_char()
						.equalsIgnoreCase(chars[i])) {
					Item chilItem = new Item();
					chilItem.content = carBrandList.get(j).getBrand_name();
					// 0: brand entry
					chilItem.type = Item.ITEM;
					chilItem.sectionPosition = headPos;
					chilItem.listPostition = chilPos++;
					items.add(chilItem);
				}
			}
			headPos++;
		}
		return items;
	}

	/**
	 * 获取车品牌列表
	 */
	public List<CarBrandBean> getCarBrandList() {
		List<CarBrandBean> carBranList = new ArrayList<CarBrandBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] columns = new String[] { COLUMN_NAME_ID, COLUMN_NAME_NAME };
		String[] selectionArgs = { "brand" };
		Cursor rs = db.query(TABLE_NAME, columns, "kind=?", selectionArgs,
				null, null, null);
		if (rs.getCount() > 0) {
			rs.moveToFirst();
			do {
				CarBrandBean carBrand = new CarBrandBean();
				carBrand.setBrand_id(rs.getString(rs
						.getColumnIndex(COLUMN_NAME_ID)));

				String nameStr = rs.getString(rs.getColumnIndex(COLUMN_NAME_NAME));
				carBrand.setBrand_name(nameStr);
				// Converts only the name's first character, takes the first pinyin token returned
				// for it, and keeps that token's first letter upper-cased. A name read as "ben…"
				// therefore gets "B", which getBrandItems compares against the section letters.
				String firstChar = HanziToPinyin.getInstance().get(nameStr.substring(0, 1)).get(0).target.substring(0,1).toUpperCase();
				carBrand.setBrand_first_char(firstChar);
				
				carBranList.add(carBrand);
			} while (rs.moveToNext());
		}
		rs.close();
		Collections.sort(carBranList);
		return carBranList;
	}

}
