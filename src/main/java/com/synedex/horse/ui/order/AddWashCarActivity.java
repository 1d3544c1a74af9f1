/*
 * Builds a car description for the order flow, either from a previously registered car or from a
 * plate, brand/model and colour the user picks. The user picks a car registered under the
 * logged-in user from a list, or types the plate digits and uses three bottom popups for the
 * province prefix, the brand then model, and the body colour. Each popup handler writes its pick
 * into the sel* fields, and saveWashCar reads them back. Both paths post a CarDesEvent carrying a
 * CarBean on the default EventBus and finish; only the save path also writes the car through
 * CarHisDao.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.PinnedAdapter;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.CarBrandBean;
import com.synedex.horse.bean.CarColor;
import com.synedex.horse.bean.CarModelBean;
import com.synedex.horse.bean.Item;
import com.synedex.horse.db.CarBrandDao;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.CarHisDao;
import com.synedex.horse.db.CarModelDao;
import com.synedex.horse.event.CarDesEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.PopupWindowUtil;
import com.utils.StringUtil;
import com.utils.TempData;
import com.widget.PinnedSectionListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加车辆信息
 */
public class AddWashCarActivity extends BaseActivity implements View.OnClickListener{

	private Context mContext;
	private LayoutInflater inflater;
	private Activity mActivity;
	private TextView topTitle;
	private Button btnAddCar;
	private TextView tvProvince;
	private TextView tvBrand;
	private TextView tvColor;
	private LinearLayout llBrand;
	private LinearLayout llCarColor;
	private ListView usedCarLv;
	private EditText etCarNum;
	/**
	 * Brand id and name stay null until a model is picked in the brand popup; they are saved as
	 * null if the user never opens it.
	 */
	private String selBrandId;
	private String selBrandName;
	/**
	 * The brand tapped in the popup; it becomes selBrandId only when one of its models is picked.
	 */
	private String tapBrandId;
	private String selVolumeId;
	private String selModelId;
	private String selModelName;
	private String selColor;
	private String selDate;
	/**
	 * Plate prefix used on save when no province is picked; the province popup overwrites it.
	 */
	private String numberProvince = "湘";
	/**
	 * Reloaded each time the brand popup opens and read by row position, so it must match that
	 * popup's adapter rows.
	 */
	private List<CarBrandBean> mBrandlist;
	/**
	 * Models of the brand last tapped in the brand popup, replaced on every brand tap.
	 */
	private List<CarModelBean> mModellist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Used by the three popup methods to inflate their layouts.
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_addwashcar);
		mContext = this;
		mActivity = this;
		initView();
	}
	
	private void initView(){
		topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText("爱车信息");
		btnAddCar = (Button) findViewById(R.id.btnAddCar);
		tvProvince = (TextView) findViewById(R.id.tvProvince);
		llBrand = (LinearLayout) findViewById(R.id.llBrand);
		llCarColor = (LinearLayout) findViewById(R.id.llCarColor);
		tvBrand = (TextView) findViewById(R.id.tvBrand);
		tvColor = (TextView) findViewById(R.id.tvColor);
		usedCarLv = (ListView) findViewById(R.id.usedCarLv);
		etCarNum = (EditText) findViewById(R.id.etCarNum);
		tvProvince.setOnClickListener(this);
		llBrand.setOnClickListener(this);
		llCarColor.setOnClickListener(this);
		tvBrand.setOnClickListener(this);
		tvColor.setOnClickListener(this);
		btnAddCar.setOnClickListener(this);
		
		// 常用车辆：登录用户在"我的爱车"里登记的车
		List<CarBean> usedCars = new ArrayList<CarBean>();
		String uno = ECarApplication.getInstance().getUno();
		// The DAO is only queried when a user number is present, so the list holds zero or one
		// car.
		CarBean myCar = StringUtil.isNullOrEmpty(uno) ? null : new CarDao(this).getCarByUno(uno);
		if (myCar != null)
			usedCars.add(myCar);
		usedCarLv.setAdapter(new CommonAdapter<CarBean>(this,usedCars,R.layout.activity_car_list_item) {
			
			@Override
			public void convert(ViewHolder helper, CarBean item) {
				helper.setText(R.id.tvCarNum, item.getLiceplatno());
				helper.setText(R.id.tvCarDes, item.getBrandname() + " " + item.getModelname());
				helper.setText(R.id.tvColor, item.getColor());
				
			}
		});
		usedCarLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picking a listed car posts it as-is and closes, bypassing saveWashCar, so
				// nothing is written to CarHisDao on this path.
				CarBean item = (CarBean) usedCarLv.getItemAtPosition(position);
				EventBus.getDefault().post(new CarDesEvent(item));
				AddWashCarActivity.this.finish();
			}
		});
		etCarNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// 车牌号输入完整后收起键盘
				if (etCarNum.getText().length() == 5)
					hideKeyboard();
			}
		});
	}
	
	/**
	 * 保存车辆信息
	 */
	private void saveWashCar() {

		// Only the plate number is required; brand, model and colour may still be null and pass
		// through unchanged.
		if (StringUtil.isNullOrEmpty(etCarNum.getText().toString().trim())) {
			Toast.makeText(mActivity, "请完善信息", Toast.LENGTH_SHORT).show();
		} else {
			
			CarBean bean = new CarBean();
			// The event bean keeps the typed case while the stored map uppercases the number. For
			// example, typing "ab123" with the default prefix gives bean "湘ab123" and map plate
			// "湘AB123".
			bean.setLiceplatno(numberProvince + etCarNum.getText().toString().trim());	
			bean.setPlatenum(etCarNum.getText().toString().trim());
			bean.setPlateprovince(numberProvince);
			bean.setBrand(selBrandId);
			bean.setBrandname(selBrandName);
			bean.setModel(selModelId);
			bean.setModelname(selModelName);
			bean.setColor(selColor);
			// 存入数据库
			CarHisDao carDao = new CarHisDao(mContext);
			// Keys are the field names CarHisDao.saveOrUpdate reads; the full plate, prefix and
			// number are stored separately.
			Map<String, String> carMap = new HashMap<String, String>();
			carMap.put("plate", numberProvince + etCarNum.getText().toString().trim().toUpperCase());
			carMap.put("platefirstchar", numberProvince);
			carMap.put("platenum", etCarNum.getText().toString().trim().toUpperCase());
			carMap.put("color", selColor);
			carMap.put("brandcode", selBrandId);
			carMap.put("brandname", selBrandName);
			carMap.put("modelcode", selModelId);
			carMap.put("modelname", selModelName);
			carDao.saveOrUpdate(carMap);
			
			// Posted after the history write, so the car is already stored when receivers get the
			// event.
			EventBus.getDefault().post(new CarDesEvent(bean));
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// A text view and its enclosing layout open the same popup, so a tap on either has the
		// same effect for brand and colour.
		switch (v.getId()) {
		case R.id.btnAddCar:
			saveWashCar();
			break;
		case R.id.tvProvince:
			provincePopupW();
			break;
		case R.id.tvBrand:
			broundPopupW();
			break;
		case R.id.llBrand:
			broundPopupW();
			break;
		case R.id.llCarColor:
			colorPopupW();
			break;
		case R.id.tvColor:
			colorPopupW();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 省份弹出框
	 */
	@SuppressWarnings("deprecation")
	private void provincePopupW(){
		// 更改alpha值
		final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();  
		// Dims the activity window while the popup is shown. However the popup closes, the
		// window gets its full alpha back.
		lp.alpha = 0.7f;  
		mActivity.getWindow().setAttributes(lp);
		View v = inflater.inflate(R.layout.popup_carnum_first, null);
		final PopupWindow pw = PopupWindowUtil.popup(mActivity, v, 0);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) v.findViewById(R.id.layoutProvince), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		final GridView gvProvince = (GridView) v.findViewById(R.id.gvProvince);
		TextView cancel = (TextView) v.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		gvProvince.setAdapter(new CommonAdapter<String>(mActivity,TempData.getProvinces(mContext),R.layout.popup_carnum_first_item) {
			
			@Override
			public void convert(ViewHolder helper, String item) {
				helper.setText(R.id.province, item);
			}
		});
		gvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String  province = (String) gvProvince.getItemAtPosition(position);
				// Only the prefix is stored here; it is joined to the typed number when saving.
				numberProvince = province;
				tvProvince.setText(province);
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
			
		});
	}
	
	/**
	 * 品牌弹出框
	 */
	@SuppressWarnings("deprecation")
	private void broundPopupW(){
		// 更改alpha值
		final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();  
		lp.alpha = 0.7f;  
		mActivity.getWindow().setAttributes(lp);
		View v = inflater.inflate(R.layout.popup_car_bround, null);
		// Brand and model panes share this one popup and are swapped by visibility, starting on
		// the brand pane.
		final PopupWindow pw = PopupWindowUtil.popup(mActivity, v, 2);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) v.findViewById(R.id.layoutBround), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		final PinnedSectionListView pslv = (PinnedSectionListView) v.findViewById(R.id.broundPSLV);
		final ListView lvModel = (ListView) v.findViewById(R.id.lvModel);
		final TextView tvModelTitle = (TextView) v.findViewById(R.id.tvModelTitle);
		TextView cancel = (TextView) v.findViewById(R.id.cancelBtn);
		TextView back = (TextView) v.findViewById(R.id.backBtn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		// Back closes the whole popup like cancel rather than returning to the brand pane; picking
		// another brand needs the popup reopened.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		final RelativeLayout layBround = (RelativeLayout) v.findViewById(R.id.layBround);
		final RelativeLayout laySeries= (RelativeLayout) v.findViewById(R.id.laySeries);
		layBround.setVisibility(View.VISIBLE);
		laySeries.setVisibility(View.GONE);
		final CarBrandDao cbDao = new CarBrandDao(mContext);
		// Brand list and adapter rows both come from the same cbDao, fetched together, so the
		// position lookup below indexes a fresh list.
		mBrandlist = cbDao.getCarBrandList();
		PinnedAdapter mAdapter = new PinnedAdapter(this, cbDao.getBrandItems());
		pslv.setAdapter(mAdapter);
		// Pull-to-refresh only ends the refresh animation; the brand data is not reloaded.
		pslv.setOnRefreshListener(new PinnedSectionListView.OnRefreshListener() {
			@Override
			public void OnRefresh() {
				pslv.stopRefresh();
			}
		});
		pslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Switches the popup to the model pane for the tapped brand.
				layBround.setVisibility(View.GONE);
				laySeries.setVisibility(View.VISIBLE);
				Item brandItem = (Item) pslv.getItemAtPosition(position);
				// 设置品牌名称（选了车系才记下品牌）
				tvModelTitle.setText(brandItem.content);
				// The brand id is looked up by row position in mBrandlist rather than read from
				// the clicked Item, so mBrandlist must keep the same order as the rows built from
				// getBrandItems(). For example, position 7 with sectionPosition 3 reads mBrandlist
				// index 2.
				tapBrandId = mBrandlist.get(position - brandItem.sectionPosition - 2).getBrand_id();
				/**
				 *  获取车系
				 */
				CarModelDao cmDao = new CarModelDao(mContext);
				// The model pane adapter is rebuilt from the brand's models on each brand tap.
				mModellist = cmDao.getCarModelList(tapBrandId);
				lvModel.setAdapter(new CommonAdapter<CarModelBean>(mContext,mModellist,R.layout.popup_car_model_item) {
							
							@Override
							public void convert(ViewHolder helper, CarModelBean item) {
								helper.setText(R.id.tvPopModel, item.getName());
							}
						});
			} 
		}); 
		
		lvModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CarModelBean item = (CarModelBean) lvModel.getItemAtPosition(position);
				// 设置品牌和车系名称
				selBrandName = tvModelTitle.getText().toString();
				selBrandId = tapBrandId;
				// Brand and model are committed together only here, so a tapped but abandoned
				// brand leaves the earlier selection intact.
				selModelName = item.getName();
				tvBrand.setText(selBrandName + " " + selModelName);
				// 设置车系ID
				selModelId = item.getId();
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}
	
	/**
	 * 车身颜色
	 */
	@SuppressWarnings("deprecation")
	private void colorPopupW(){
		// 更改alpha值
		final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();  
		lp.alpha = 0.7f;  
		mActivity.getWindow().setAttributes(lp);
		View v = inflater.inflate(R.layout.popup_car_color, null);
		final PopupWindow pw = PopupWindowUtil.popup(mActivity, v, 2);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) v.findViewById(R.id.layoutColor), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Colour options come from TempData, and the popup uses the same dim-and-restore pattern
		// as the others.
		final ListView colorLv = (ListView) v.findViewById(R.id.lvColor);
		TextView cancel = (TextView) v.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		colorLv.setAdapter(new CommonAdapter<CarColor>(mContext,TempData.getCarColors(mContext),R.layout.popup_car_color_item) {

			@Override
			public void convert(ViewHolder helper, CarColor item) {
				helper.setText(R.id.tvColorName, item.getName());
			}
		});
		colorLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CarColor color  = (CarColor) colorLv.getItemAtPosition(position);
				// Only the colour's display name is kept; it goes into both the event bean and the
				// stored "color" entry.
				selColor = color.getName();
				tvColor.setText(selColor);
				// 更改alpha值
				lp.alpha = 1f;  
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
			
		});
	}
	
	/**
	 * No fragments are switched in this screen, so this override does nothing.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}
	
	/**
	 * These lifecycle overrides only forward to the superclass and add no behaviour.
	 */
	@Override
	protected void onResume() {
		super.onResume();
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
}
