/*
 * Lets the user pick a district and community, type a parking spot detail, then saves the address
 * and passes it to ParkingEvent listeners. Tapping the community field opens a popup from
 * PopupWindowUtil, and the choice returns as message 1 to this activity's handler, reachable
 * through the static me reference and getHandler. Saving stores the record through CarHisDao,
 * posts a ParkingEvent on the default EventBus and closes the screen. Picking a history row posts
 * the same event type with that row.
 */
package com.synedex.horse.ui.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.AreaBean;
import com.synedex.horse.bean.ParkingAddressBean;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarHisDao;
import com.synedex.horse.event.ParkingEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加停车地址 描述说明
 * 
 */
public class AddressAddActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;// 上下文
	private Activity mActivity;
	/**
	 * Assigned in onCreate so code outside the activity can reach the current instance, for
	 * example to call getHandler.
	 */
	public static AddressAddActivity me;// 实例化
	private String mCityNo;// 城市no
	private String city;
	private Button btnAddParkingAddress;
	private ListView lvAddressHis;// 地址列表

	private TextView topTitle;
	private EditText etParkingDetail;// 停车位置

	private TextView tvCommunity;// 切换区域的显示框
	/**
	 * Set only by handler message 1; save refuses to proceed while it is empty.
	 */
	private AreaBean mAreaBean;// 区域

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_add);
		me = this;
		mContext = this;
		mActivity = this;
		// Both values are read before any view is built, since the popup is given mCityNo and save
		// writes both into the record.
		city = SPreferUtil.readString(mContext, SPreferUtil.FILE_USER,
				TransConstant.CITY_NAME);
		mCityNo = ECarApplication.getInstance().getCityNo();
		initView();
	}

	private void initView() {
		tvCommunity = (TextView) findViewById(R.id.tvCommunity);
		etParkingDetail = (EditText) findViewById(R.id.etParkingDetail);
		lvAddressHis = (ListView) findViewById(R.id.lvAddressHis);
		rlCommunity = (RelativeLayout) findViewById(R.id.rlCommunity);
		tvCommunity.setOnClickListener(this);
		rlCommunity.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		btnAddParkingAddress = (Button) findViewById(R.id.btnAddParkingAddress);
		topTitle.setText("停车地址");
		btnAddParkingAddress.setOnClickListener(this);
		// 列表
		List<ParkingAddressBean> addressHisList = new ArrayList<ParkingAddressBean>();
		lvAddressHis.setAdapter(new CommonAdapter<ParkingAddressBean>(mContext,
				addressHisList, R.layout.activity_address_add_lv_item) {
			public void convert(ViewHolder holder, ParkingAddressBean item) {
				holder.setText(R.id.cityTv, item.getCity());
				holder.setText(R.id.disTv, item.getDistrict());
				holder.setText(R.id.comtTv, item.getCommunity());
			}
		});
		lvAddressHis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The bean is posted and the screen closed, so a listener receives a history row
                // just as it would receive a newly saved address.
                ParkingAddressBean pa= (ParkingAddressBean)lvAddressHis.getItemAtPosition(position);
                EventBus.getDefault().post(new ParkingEvent(pa));
                finish();
            }
        });
	}

	/**
	 * Created with no explicit looper, it runs on the thread that builds the activity; only what
	 * 1, carrying an AreaBean in obj, is handled.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				mAreaBean = (AreaBean) msg.obj;
				// District and community names are joined with no separator, so district D and
				// community C display as "DC"; an empty choice leaves the old text.
				if (!StringUtil.isNullOrEmpty(mAreaBean))
					tvCommunity.setText(mAreaBean.getDistrictName() + ""
							+ mAreaBean.getCommunityName());
				break;
			}
		}
	};
	private RelativeLayout rlCommunity;

	public Handler getHandler() {
		return handler;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The text and its surrounding row both open the same community popup for mCityNo.
		case R.id.tvCommunity:
		case R.id.rlCommunity:
			PopupWindowUtil.communityPopupW(mActivity, mContext, mCityNo,
					Constant.COMMUNITYPOPUPW_ATY_ADDRESS);
			break;
		case R.id.btnAddParkingAddress:
			save();
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void save() {
		// Without a chosen community nothing is stored and the screen stays open.
		if (StringUtil.isNullOrEmpty(mAreaBean)) {
			Toast.makeText(mActivity, "请选择社区", Toast.LENGTH_SHORT).show();
			etParkingDetail.requestFocus();
		} else {
			CarHisDao carDao = new CarHisDao(mContext);
			// Keys are the column names handed to saveOrUpdate; the detail text is trimmed each
			// time it is read.
			Map<String, String> carMap = new HashMap<String, String>();
			carMap.put("citycode", mCityNo);
			carMap.put("cityname", city);
			carMap.put("regioncode", mAreaBean.getDistrictNo());
			carMap.put("regionname", mAreaBean.getDistrictName());
			carMap.put("communityname", mAreaBean.getCommunityName());
			carMap.put("communitycode", mAreaBean.getCommunityNo());
			carMap.put("parkingdetail", etParkingDetail.getText().toString()
					.trim());
			// District D, community C and detail "  gate 3 " give "D C gate 3"; an empty detail
			// leaves a trailing space.
			carMap.put("address", mAreaBean.getDistrictName() + " "
					+ mAreaBean.getCommunityName() + " "
					+ etParkingDetail.getText().toString().trim());
			carDao.saveOrUpdate(carMap);
			// The event carries the same values as the stored record, so a listener needs no
			// database read.
			ParkingAddressBean address = new ParkingAddressBean();
			address.setCity(city);
			address.setCityNo(mCityNo);
			address.setDistrict(mAreaBean.getDistrictName());
			address.setDistrictNo(mAreaBean.getDistrictNo());
			address.setCommunity(mAreaBean.getCommunityName());
			address.setCommunityNo(mAreaBean.getCommunityNo());
			address.setDetail(etParkingDetail.getText().toString().trim());
			EventBus.getDefault().post(new ParkingEvent(address));
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

}
