/*
 * Holds the column names of the "area" table and a DbOpenHelper. getParkAddressList opens the
 * readable database but runs no query, so it returns a new empty list on every call.
 */
package com.synedex.horse.db;

import android.content.Context;

import com.synedex.horse.bean.ParkingAddressBean;

import java.util.ArrayList;
import java.util.List;

public class ParkingAddressBeanDao {

    private DbOpenHelper dbHelper;
    public static final String TABLE_NAME = "area";
    public static final String REGION_NAME = "region_name";
    public static final String REGION_ID = "region_id";
    public static final String REGION_TYPE = "region_type";
    public static final String PARENT_ID = "parent_id";
    private Context context;

    public ParkingAddressBeanDao(Context context) {
        this.context = context;
        dbHelper = DbOpenHelper.getInstance(context);
    }

    public List<ParkingAddressBean> getParkAddressList() {
        List<ParkingAddressBean> list = new ArrayList<>();
        // The returned database handle is discarded; no rows are read into the list.
        dbHelper.getReadableDatabase();
        return list;
    }

}
