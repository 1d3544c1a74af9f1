/*
 * Edits the current user's single car record. On create, the form is filled from the local CarDao
 * row for the user's uno. Bottom popups pick the plate province, brand, model and volume, and each
 * pick writes into the form and into selBrandId or selModelId. A brand must be chosen before a
 * model, and both before a volume. The save button runs addCar. It checks the form, writes the
 * local database, posts to the server, and on success saves again with the server's car id,
 * updates the user and preferences, and finishes.
 */
package com.synedex.horse.ui.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.PinnedAdapter;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.CarBrandBean;
import com.synedex.horse.bean.CarColor;
import com.synedex.horse.bean.CarModelBean;
import com.synedex.horse.bean.CarVolumeBean;
import com.synedex.horse.bean.Item;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarBrandDao;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.CarModelDao;
import com.synedex.horse.db.CarVolumeDao;
import com.synedex.horse.db.KbnMasterDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.home.LocalCityActivity;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener;
import com.utils.JSONUtil;
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.TempData;
import com.widget.LoadingDialog;
import com.widget.PinnedSectionListView;
import com.widget.PinnedSectionListView.OnRefreshListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @对象说明：修改车辆信息
 */
public class CarDetailActivity extends BaseActivity implements OnClickListener, 
OnDateSetListener
{

	private TextView topTitle, rightBtn;
	private TextView tvBrand, tvModel, tvVolume, tvColor, tvProvince,tvCarCheckdate;
	private EditText etEnginenoNo,etDriverNo,etCarNum,etVehiframno,etAppearYear;
	private Activity mActivity;
	private Context mContext;
	private ImageView imgCarCheckdate;
	private LayoutInflater inflater;
	private List<CarModelBean> mModellist;
	/**
	 * Filled by brandPopupW from CarBrandDao.getCarBrandList. The brand item click indexes into it
	 * to find the brand id, so it must be loaded before that popup can be clicked.
	 */
	private List<CarBrandBean> mBrandlist;
	/**
	 * Default first plate character. It is overwritten when a grid item in the province popup is
	 * clicked.
	 */
	private String selCarNumFirst = "湘";// 选择的车牌首字符
	public static final String DATEPICKER_TAG = "datepicker";// 日期选择
	/**
	 * Brand id sent as "brand" on save. It is filled from the stored car in bindDataView or by a
	 * brand pick, and it gates the model and volume popups in onClick.
	 */
	private String selBrandId;
	/**
	 * Model id sent as "model" on save. A model pick sets it, and a brand click clears it to "",
	 * which re-blocks the volume popup until a model is chosen again.
	 */
	private String selModelId;

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_car_detail);
		mContext = this;
		mActivity = this;
		// initView must run first, because bindDataView writes into the views it looks up.
		initView();
		bindDataView();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment)
	{
	}

	private void initView()
	{
		tvBrand = (TextView) findViewById(R.id.tvBrand);
		tvModel = (TextView) findViewById(R.id.tvModel);
		tvVolume = (TextView) findViewById(R.id.tvVolume);
		tvProvince = (TextView) findViewById(R.id.tvProvince);
		tvCarCheckdate = (TextView) findViewById(R.id.tvCarCheckdate); 
		tvColor = (TextView) findViewById(R.id.tvColor);
		etAppearYear = (EditText) findViewById(R.id.etYear);
		etCarNum = (EditText) findViewById(R.id.etCarNum);
		etVehiframno= (EditText) findViewById(R.id.etVehiframno);
		etDriverNo = (EditText) findViewById(R.id.etDriverNo);
		etEnginenoNo= (EditText) findViewById(R.id.etEnginenoNo);
		imgCarCheckdate = (ImageView) findViewById(R.id.imgCarCheckdate);

		tvProvince.setOnClickListener(this);
		imgCarCheckdate.setOnClickListener(this);
		tvBrand.setOnClickListener(this);
		tvModel.setOnClickListener(this);
		tvVolume.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("我的爱车");
		rightBtn.setText("保存");
		rightBtn.setOnClickListener(this);
	}


	private void addCar()
	{
		String cityNo = ECarApplication.getInstance().getCityNo();
		// With no city number, a dialog is shown. Confirm opens LocalCityActivity, and cancel
		// closes this activity.
		if(StringUtil.isNullOrEmpty(cityNo))
		{
			AlertDialog.Builder abuilder = new AlertDialog.Builder(mContext);
			abuilder.setTitle(R.string.prompt);
			abuilder.setMessage("亲,定位您所在城市尚未开展洗车服务，重新定位?");
			abuilder.setPositiveButton(R.string.confirm,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
							skipActivity(mActivity,
									LocalCityActivity.class);
						}
					});
			abuilder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
							finish();
						}
					});
			AlertDialog dialog = abuilder.create();
			dialog.show();
		}
		// Brand, model and volume are read from their TextViews as displayed names, while the
		// matching ids come from selBrandId and selModelId.
		String brandName = tvBrand.getText().toString().trim();
		String yearStyle = etAppearYear.getText().toString().trim();
		String vehiframno = etVehiframno.getText().toString().trim();
		String volume = tvVolume.getText().toString().trim();
		String modelName = tvModel.getText().toString().trim();
		String carNum = etCarNum.getText().toString().trim();
		String province = tvProvince.getText().toString().trim();
		String drivenumber = etDriverNo.getText().toString();
		String engineno = etEnginenoNo.getText().toString();
		String carcheckdate = tvCarCheckdate.getText().toString();

		//判断是不是空
		if (StringUtil.isNullOrEmpty(brandName)
				| StringUtil.isNullOrEmpty(carNum))
		{
			Toast.makeText(mContext, "请完善您的车牌和品牌 ", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Map keys are the request parameter names. The same map is passed to
			// CarDao.saveOrUpdate, both before the request and after a successful reply.
			final Map<String, String> map = new HashMap<String, String>();
			map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
			map.put("brand", selBrandId);
			map.put("brandname", brandName);
			map.put("model", selModelId);
			map.put("modelname", modelName);
			map.put("volume", volume.toUpperCase());
			map.put("style", yearStyle);
			// The full plate is the province text followed by the upper-cased number. For a typed
			// number ab123 it is the province character plus AB123. bindDataView later splits this
			// value back at its first character.
			map.put("liceplatno", province + carNum.toUpperCase());
			map.put("plateprovince",province);
			map.put("platenum",carNum.toUpperCase());
			map.put("vehiframno",vehiframno);
			map.put("drivenumber",drivenumber.toUpperCase());
			map.put("enginenumber",engineno.toUpperCase());
			map.put("carcheckdate",carcheckdate);

			/** 更新本地数据库 */
			CarDao carDao = new CarDao(mContext);
			// The first local save happens before the request, keyed by the user's uno.
			carDao.saveOrUpdate(map, ECarApplication.getInstance().getUno());
			// The city number is added only after the local save and removed again in onSuccess
			// before the second save. Only the server request carries it.
			map.put(TransConstant.CITY, ECarApplication.getInstance()
					.getCityNo());
			// The loading dialog is dismissed in both onSuccess and onFailure, so every finished
			// request closes it.
			final LoadingDialog pd = LoadingDialog.createDialog(mContext);
			pd.setMessage(mContext.getResources().getString(R.string.loading));
			pd.show();//显示进度条

			ECarHttpClient.post(TransConstant.TRANSNAME_VIPMYCAR,
					new RequestParams(map),
					new BaseJsonHttpResponseHandler<Object>()
					{

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String rawJsonResponse, Object response)
						{
							pd.dismiss();
							JSONObject jsonObject = JSONUtil
									.getJSONObject(rawJsonResponse);
							String code = JSONUtil.getString(jsonObject, "code");
							String msg = JSONUtil.getString(jsonObject, "msg");
							// Code "1" is success. Any other code shows the server's msg and
							// leaves the screen open without a second local save.
							if ("1".equals(code))
							{
								String cargid = JSONUtil.getString(jsonObject,
										"cargid");
								// carinfo.no is NOT NULL, so a first car is stored locally once the
								// server has given its id.
								map.put(CarDao.COLUMN_NAME_NO, cargid);
								map.remove(TransConstant.CITY);
								new CarDao(mContext).saveOrUpdate(map, ECarApplication.getInstance().getUno());
								// The server's car id is also written to the user record through
								// UserDao.updateCargid.
								UserDao userDao = new UserDao(mContext);
								userDao.updateCargid(cargid);//更新用户的我的车cargid

								// The brand id is written to the user preference file under two
								// keys, TransConstant.BRAND and Constant.IMAGEPATH.
								SPreferUtil.writeStr(mContext,
										SPreferUtil.FILE_USER, TransConstant.BRAND,
										selBrandId);
								SPreferUtil.writeStr(mContext,SPreferUtil.FILE_USER,
										Constant.IMAGEPATH,
										selBrandId);
								// The stored plate is the one sent to the server.
								SPreferUtil.writeStr(mContext,
										SPreferUtil.FILE_USER,
										TransConstant.CARNUMBER,map.get("liceplatno"));
								finish();
							}
							else
							{
								Toast.makeText(mContext, msg,Toast.LENGTH_SHORT).show();
							}

						}

						@Override
						protected Object parseResponse(String rawJsonData,
								boolean isFailure) throws Throwable
						{
							// Returning null makes the typed response argument null in both
							// callbacks. onSuccess therefore parses rawJsonResponse itself through
							// JSONUtil.
							return null;
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, String rawJsonData,
								Object response)
						{
							// On any transport failure, a fixed string resource is shown instead
							// of a server message, and nothing further is stored.
							pd.dismiss();
							Toast.makeText(
									mContext,
									getResources().getString(
											R.string.load_contacts_failed),
											Toast.LENGTH_SHORT).show();
						}
					});

		}
	}

	private void bindDataView()
	{
		// 回填车辆信息
		CarDao carDao = new CarDao(mActivity);
		// A null result means no car is stored for this uno, and the form stays blank.
		CarBean carBean = carDao.getCarByUno(ECarApplication.getInstance().getUno());
		if (carBean != null)
		{
			// The stored ids are restored into the selection fields, so a save without re-picking
			// sends the same brand and model ids.
			selBrandId = carBean.getBrand();
			selModelId = carBean.getModel();
			KbnMasterDao kbnDao = new KbnMasterDao(mContext);
			if (!StringUtil.isNullOrEmpty(selBrandId))
			{
				// Only ids are stored on the car. The displayed brand and model names are looked
				// up again through KbnMasterDao.
				tvBrand.setText(kbnDao.getBrandName(selBrandId));
			}
			if (!StringUtil.isNullOrEmpty(selModelId))
			{
				tvModel.setText(kbnDao.getModelName(selModelId));
			}
			tvCarCheckdate.setText(carBean.getCarcheckdate());
			etAppearYear.setText(carBean.getStyle());
			etVehiframno.setText(carBean.getVehiframno());
			etEnginenoNo.setText(carBean.getEnginenumber());
			etDriverNo.setText(carBean.getDrivenumber());
			tvVolume.setText(carBean.getVolume());
			String carPlate = carBean.getLiceplatno();
			if (!StringUtil.isNullOrEmpty(carPlate))
			{
				// This splits the stored plate into its first character and the rest. For a stored
				// value of X plus AB123, the province shows X and the number field shows AB123. A
				// one-character plate leaves the number field empty.
				tvProvince.setText(carPlate.substring(0, 1));
				etCarNum.setText(carPlate.substring(1, carPlate.length()));
			}
		}

	}
	@Override
	public void onClick(View v)
	{
		// Each case dispatches on the clicked view's id. Only views given this listener in
		// initView reach here.
		int id = v.getId();
		switch (id) {
		case R.id.tvProvince:
			carNumProvincePopupW();
			break;
		case R.id.relProvince:
			carNumProvincePopupW();
			break;
			//选择汽车品牌
		case R.id.tvBrand:
		// Model and volume depend on brand, so their text and the model id are cleared before the
		// brand list opens. selBrandId keeps its old value until a new brand is clicked.
		case R.id.relBrand:
			tvModel.setText("");
			tvVolume.setText("");
			selModelId="";
			brandPopupW();
			break;
			//选择汽车型号
		case R.id.tvModel:
		case R.id.relModel:
			// The model list is queried by brand id, so it cannot open without one.
			if (StringUtil.isNullOrEmpty(selBrandId))
			{
				Toast.makeText(mActivity, "请先选择汽车品牌 ", Toast.LENGTH_SHORT).show();
				return;
			}
			modelPopupW();
			break;
			//选择汽车排量
		case R.id.tvVolume:
		case R.id.relVolume:
			// The volume list is queried by both brand and model id, so both must be non-empty.
			if (StringUtil.isNullOrEmpty(selBrandId)
			|StringUtil.isNullOrEmpty(selModelId))
			{
				Toast.makeText(mActivity, "请先选择汽车品牌和型号 ", Toast.LENGTH_SHORT).show();
				return;
			}
			volumePopupW();
			break;
			//选择日期
			case R.id.relDate:
				// The picker opens on today's date, limited to years 1995 to 2037, and closes
				// after one tap on a day. The result arrives in onDateSet.
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
						CarDetailActivity.this, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH), false);
				datePickerDialog.setYearRange(1995, 2037);
				datePickerDialog.setCloseOnSingleTapDay(true);
				datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
				break;
			case R.id.imgCarCheckdate:
				// The same picker is opened from the check-date icon with the same tag and limits.
				Calendar cal = Calendar.getInstance();
				DatePickerDialog datePickerDiag = DatePickerDialog.newInstance(
						CarDetailActivity.this, cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH), false);
				datePickerDiag.setYearRange(1995, 2037);
				datePickerDiag.setCloseOnSingleTapDay(true);
				datePickerDiag.show(getSupportFragmentManager(), DATEPICKER_TAG);
				break;
			case R.id.rightBtn:// 保存爱车信息
				// addCar does its own validation, so the save button needs no guard here.
				addCar();
				break;
			default:
				break;
		}
	}
	/**
	 * 车牌首字符省份弹出窗口
	 */
	@SuppressLint("InflateParams")
	private void carNumProvincePopupW()
	{
		// lp is the window's own attributes object. Setting alpha to 0.7 dims the activity while
		// the popup is open, and every cancel or item click below puts it back to 1.0 before
		// dismissing.
		final android.view.WindowManager.LayoutParams lp = mActivity.getWindow()
				.getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		View view = inflater.inflate(R.layout.popup_carnum_first, null);
		final PopupWindow pw = PopupWindowUtil.popup(this, view, 0);
		// undimOnDismiss is also registered with the popup.
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) view.findViewById(R.id.layoutProvince),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		final GridView gvProvince = (GridView) view.findViewById(R.id.gvProvince);
		TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		// Each grid cell shows one province string from TempData.getProvinces, bound by convert.
		CommonAdapter<String> carnumFirstAdapter = new CommonAdapter<String>(
				mActivity, TempData.getProvinces(mContext),
				R.layout.popup_carnum_first_item)
		{
			@Override
			public void convert(ViewHolder viewHolder, final String item)
			{
				viewHolder.setText(R.id.province, item);
			}
		};
		gvProvince.setAdapter(carnumFirstAdapter);
		gvProvince.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id)
			{
				// The clicked grid item is the province string itself. It becomes selCarNumFirst
				// and the visible province text.
				selCarNumFirst = (String) gvProvince.getItemAtPosition(pos);
				tvProvince.setText(selCarNumFirst);
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}
	/**
	 * 品牌列表
	 */
	@SuppressLint("InflateParams")
	private void brandPopupW()
	{
		final android.view.WindowManager.LayoutParams lp = mActivity.getWindow()
				.getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		View view = inflater.inflate(R.layout.popup_car_brand, null);
		final PopupWindow pw = PopupWindowUtil.popup(this, view,
				2);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) view.findViewById(R.id.layoutBround),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		final PinnedSectionListView pslv = (PinnedSectionListView) view
				.findViewById(R.id.broundPSLV);
		TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		CarBrandDao cbDao =  new CarBrandDao(mContext);
		// Two lists come from CarBrandDao: getCarBrandList gives the brand beans with ids, and
		// getBrandItems gives the sectioned display items for the adapter.
		mBrandlist = cbDao.getCarBrandList();
		PinnedAdapter mAdapter = new PinnedAdapter(this, cbDao.getBrandItems());
		pslv.setAdapter(mAdapter);
		pslv.setOnRefreshListener(new OnRefreshListener()
		{

			@Override
			public void OnRefresh()
			{
				// Pull-to-refresh loads nothing and only stops the refresh indicator straight
				// away.
				pslv.stopRefresh();
			}
		});
		pslv.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// The clicked Item supplies the displayed brand name.
				Item item = (Item) parent.getItemAtPosition(position);
				tvBrand.setText(item.content);
				// The brand id is taken from mBrandlist at the clicked position minus the item's
				// sectionPosition minus 2. For example, position 5 with sectionPosition 1 reads
				// index 2.
				selBrandId = mBrandlist.get(position-(item.sectionPosition)-2).getBrand_id();
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}

	/**
	 * 车型列表
	 */
	@SuppressLint("InflateParams")
	private void modelPopupW()
	{
		final android.view.WindowManager.LayoutParams lp = mActivity.getWindow()
				.getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		View view = inflater.inflate(R.layout.popup_car_model, null);
		final PopupWindow pw = PopupWindowUtil.popup(this, view,
				2);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) view.findViewById(R.id.layModel),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		final ListView lvModel = (ListView) view
				.findViewById(R.id.lvModel);
		TextView back = (TextView) view.findViewById(R.id.backBtn);
		back.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
				
			}
		});
		//选择车型
		CarModelDao cmDao = new CarModelDao(mContext);
		// Only models of the selected brand are listed. mModellist keeps this list as the
		// adapter's data.
		mModellist = cmDao.getCarModelList(selBrandId);
		CommonAdapter<CarModelBean> modelAdapter = new CommonAdapter<CarModelBean>(
				mContext, mModellist, R.layout.popup_car_model_item)
		{
			@Override
			public void convert(ViewHolder viewHolder, final CarModelBean item)
			{
				viewHolder.setText(R.id.tvPopModel, item.getName());
			}
		};
		lvModel.setAdapter(modelAdapter);
		lvModel.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// The clicked bean gives both the shown name and the id stored in selModelId.
				CarModelBean item = (CarModelBean) lvModel.getItemAtPosition(position);
				tvModel.setText(item.getName());
				selModelId = item.getId();
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}
	/**
	 * 车身颜色
	 */
	@SuppressLint("InflateParams")
	private void colorPopupW()
	{
		final android.view.WindowManager.LayoutParams lp = mActivity.getWindow()
				.getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		View colorView = inflater.inflate(R.layout.popup_car_color, null);
		final PopupWindow colorPw = PopupWindowUtil.popup(this, colorView,
				2);
		PopupWindowUtil.undimOnDismiss(mActivity, colorPw);
		colorPw.showAtLocation((View) colorView.findViewById(R.id.layoutColor),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		final ListView colorLv = (ListView) colorView
				.findViewById(R.id.lvColor);
		TextView cancel = (TextView) colorView.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				colorPw.dismiss();
			}
		});
		// Colors come from TempData.getCarColors. Each row shows a swatch painted with the color's
		// value and the color's name.
		CommonAdapter<CarColor> colorAdapter = new CommonAdapter<CarColor>(
				mContext, TempData.getCarColors(mContext),
				R.layout.popup_car_color_item)
		{

			@Override
			public void convert(ViewHolder viewHolder, final CarColor item)
			{
				viewHolder.setBackgroundColor(R.id.rImgCarColor, item.getValue());
				viewHolder.setText(R.id.tvColorName, item.getName());
			}
		};
		colorLv.setAdapter(colorAdapter);
		colorLv.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// A pick only sets tvColor's text. addCar does not read tvColor.
				CarColor item = (CarColor) colorLv.getItemAtPosition(position);
				tvColor.setText(item.getName());
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				colorPw.dismiss();
			}
		});
	}
	/**
	 * 车辆排量
	 */
	@SuppressLint("InflateParams")
	private void volumePopupW()
	{
		final android.view.WindowManager.LayoutParams lp = mActivity.getWindow()
				.getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		View view = inflater.inflate(R.layout.popup_car_volume, null);
		final PopupWindow pw = PopupWindowUtil.popup(this, view,
				2);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) view.findViewById(R.id.layoutVolume),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		final ListView lvVolume = (ListView) view
				.findViewById(R.id.lvVolume);
		TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		CarVolumeDao cvDao = new CarVolumeDao(mContext);
		// Volumes are filtered by both the selected brand id and the selected model id, which
		// onClick guarantees are non-empty.
		List<CarVolumeBean> volumeList = cvDao.getCaVolumeList(selBrandId, selModelId); 
		CommonAdapter<CarVolumeBean> volumeAdapter = new CommonAdapter<CarVolumeBean>(
				mContext, volumeList, R.layout.popup_car_volume_item)
		{

			@Override
			public void convert(ViewHolder viewHolder, final CarVolumeBean item)
			{
				viewHolder.setText(R.id.tvVolume, item.getName());
			}
		};
		lvVolume.setAdapter(volumeAdapter);
		lvVolume.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Only the volume name is kept, in tvVolume. addCar sends it upper-cased as
				// "volume".
				CarVolumeBean item = (CarVolumeBean) lvVolume.getItemAtPosition(position);
				tvVolume.setText(item.getName());
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}
	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year,
			int month, int day)
	{
		// The picker's month is zero-based, so 1 is added. Parts are joined with dashes and no
		// zero padding, so month 0 and day 5 give the year followed by -1-5.
		String dateEnd = year + "-" + (month + 1) + "-"
				+ day;
		tvCarCheckdate.setText(dateEnd);
	}
}
