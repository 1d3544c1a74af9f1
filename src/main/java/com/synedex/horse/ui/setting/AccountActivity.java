/*
 * Shows the signed-in user's profile from the local database and lets the user edit nickname,
 * signature, sex and community before saving. Edits arrive by three routes: SingleEditActivity
 * results for nickname and signature, a bottom popup for sex, and an AreaBean message on the
 * Handler for community. Each route updates the shown text and a changed flag, and chkisChanged
 * reveals the Save button once any flag is true. save posts the values read back from the views.
 * On result "1" it writes the same values to UserDao and shared preferences, then finishes. The
 * static me field and getHandler expose this instance and its Handler to outside code.
 */
package com.synedex.horse.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.AreaBean;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.comm.SingleEditActivity;
import com.utils.JSONUtil;
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;
import com.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 账号详细页面
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes passed to startActivityForResult. onActivityResult uses them to tell a
	 * nickname return from a signature return.
	 */
	private static final int REQUEST_CODE_EDIT_NICKNAME = 11;
	private static final int REQUEST_CODE_EDIT_SIGN = 12;
	/**
	 * Same value as Activity.RESULT_OK, which this constant hides inside the class.
	 * onActivityResult compares against it.
	 */
	public static final int RESULT_OK = -1;
	public static final int RESULT_CANCELED    = 0;
	private Context mContext;
	private Activity mActivity;
	
	private ImageView imgBack;
	private TextView topTitle, tvUserName,tvSave;
	private RoundImageView imgHead;
	private RelativeLayout relChgNickName,relCommunity,relSex,relSign;
	private TextView tvNickName,tvChgNickName,tvSex,tvSign; 
	private TextView tvCommunity;

 	private UserBean user;

	private String uno;
	private String cityNo;
	/**
	 * Sent as IMAGEPATH in both the server request and the local database map.
	 */
	private String logoCode = "";
	private String districtNo,communityNo;
	private String districtNoOld,communityNoOld;
	
	private String nickname,sign,no,communityName,pwd;
	private String newNickname,newSign,oldSex,newSex;
	
	/**
	 * All four flags start false and can only make Save visible. chkisChanged never hides the
	 * button again, so clearing a flag later leaves the button shown.
	 */
	private boolean changedNickName = false;//昵称
	private boolean changedCommunity = false;//小区
	private boolean changedSex = false;//性别
	private boolean changedSign = false;//签名
	/**
	 * Set to the newest instance in onCreate.
	 */
	public static AccountActivity me;
	private String cityNoOld,newCommunity;
	private AreaBean mAreaBean;
	/**
	 * Built while the activity is constructed on the main thread, so its messages are handled
	 * there. Message what 1 carries an AreaBean. A null bean is ignored; otherwise communityNo and
	 * communityName are replaced, the district and community names are shown joined without a
	 * separator, and the community flag is set. Other what values are dropped.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			 switch (msg.what) {
				case 1:
					mAreaBean = (AreaBean) msg.obj;
					if (!StringUtil.isNullOrEmpty(mAreaBean)) {
						communityNo = mAreaBean.getCommunityNo();
						communityName = mAreaBean.getCommunityName();
						tvCommunity.setText(mAreaBean.getDistrictName()+communityName);
						changedCommunity = true;
						chkisChanged();
					}
					
					break;
	
				default:
					break;
				}
			 
		};
	};


	/**
	 * Lets outside code post community choices to the Handler above.
	 */
	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myaccount);
		mContext = this;
		mActivity = this;
		me = this;
		// uno selects the user and car rows in bindDataView and is sent as UNO. cityNo is passed
		// to the community popup.
		uno = ECarApplication.getInstance().getUno();
		cityNo = ECarApplication.getInstance().getCityNo();

		initView();
		bindDataView();
	}
	
	/**
	 * Requires a user row for uno in UserDao, whose fields fill the views with fallbacks. An empty
	 * signature or community text shows as "", and an empty sex becomes "1", the same code the
	 * male choice in sexPopupW assigns.
	 */
	private void bindDataView(){
		UserDao userdao  = new UserDao(this);
		user = userdao.queryUserByUno(uno);
		nickname = StringUtil.isNullOrEmpty(user.getNickname()) ? no: user.getNickname() ;
		sign = StringUtil.isNullOrEmpty(user.getSignature()) ? "" : user.getSignature();
		communityName = StringUtil.isNullOrEmpty(user.getCommunitytext()) ? "" : user.getCommunitytext();
		communityNo = user.getCommunity();
		oldSex = StringUtil.isNullOrEmpty(user.getSex())? "1" : user.getSex();
		
		tvNickName.setText(nickname);
		tvChgNickName.setText(nickname);
		tvUserName.setText("/" + user.getNo());
		tvCommunity.setText(communityName);
		
		tvSex.setText(oldSex.equals(Constant.SEX_MAN) ? Constant.MALE : Constant.FEMALE);
		tvSign.setText(sign);
		
		// The head image is drawn from an asset named by the car's brand. With no car, the
		// layout's own image stays.
		CarDao carDao = new CarDao(this);
		CarBean car = carDao.getCarByUno(uno);
		if (!StringUtil.isNullOrEmpty(car)) {
			imgHead.setImageBitmap(BitmapCreate.bitmapFromAssets(mContext,car.getBrand()));
		}
	}
	
	private void initView() {
		imgBack = (ImageView) findViewById(R.id.imgBack);
		topTitle = (TextView) findViewById(R.id.topTitle);
		tvSave = (TextView) findViewById(R.id.tvSave);
		imgHead = (RoundImageView) findViewById(R.id.imgHead);
		relCommunity = (RelativeLayout)findViewById(R.id.relCommunity);
		relSex = (RelativeLayout)findViewById(R.id.relSex);
		relChgNickName = (RelativeLayout)findViewById(R.id.relChgNickName);
		relSign = (RelativeLayout)findViewById(R.id.relSign);
		
		tvNickName = (TextView)findViewById(R.id.tvNickName);
		tvUserName = (TextView)findViewById(R.id.tvUserName);
		tvChgNickName = (TextView)findViewById(R.id.tvChgNickName);
		tvCommunity = (TextView )findViewById(R.id.tvCommunity);
		tvSex = (TextView)findViewById(R.id.tvSex);
		tvSign = (TextView)findViewById(R.id.tvSign);
		
		imgBack.setOnClickListener(this);
		tvSave.setOnClickListener(this);
		tvNickName.setOnClickListener(this);
		relSex.setOnClickListener(this);
		relSign.setOnClickListener(this);
		relChgNickName.setOnClickListener(this);
	}

 	@SuppressWarnings("deprecation")
	private void sexPopupW() {
  		// Dims the activity window to 0.7 alpha while the popup is open. Each choice below
  		// restores 1.0 itself, and undimOnDismiss is also attached to the popup.
  		final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_account_sex, null);
		final PopupWindow pw = PopupWindowUtil.popup(this, view,4);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		// Shown at the bottom of the screen, centered horizontally, with no offset.
		pw.showAtLocation((View) view.findViewById(R.id.layoutSex), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		TextView tvFemale = (TextView) view.findViewById(R.id.tvFemale);
		TextView tvMale = (TextView) view.findViewById(R.id.tvMale);
		
		tvFemale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvSex.setText(Constant.FEMALE);
				newSex = "0";
				// Compared with the sex loaded from the database, so picking the original value
				// clears the flag. With oldSex "1", tapping female sets "0" and true; tapping male
				// afterwards sets "1" and false.
				changedSex = !newSex.equals(oldSex);
				chkisChanged();

				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		
		tvMale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvSex.setText(Constant.MALE);
				newSex = "1";
				// Same rule as the female choice, with code "1".
				changedSex = !newSex.equals(oldSex);
				chkisChanged();

				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
 	}

	@Override
	public void onClick(View v) {
		// Nickname and signature open SingleEditActivity prefilled with the shown text. Their
		// results come back through onActivityResult with the matching request code.
		switch (v.getId()) {
			case R.id.imgBack:
				finish();
				break;
			
			case R.id.tvSave:
				save();
		        break;
 
			case R.id.relChgNickName:
				Intent i = new Intent(mContext, SingleEditActivity.class);
				i.putExtra(Constant.TITLE, "修改昵称");
				i.putExtra(Constant.DATA, tvNickName.getText());
				startActivityForResult(i, REQUEST_CODE_EDIT_NICKNAME);
				break;
				
			case R.id.relCommunity:
				PopupWindowUtil.communityPopupW(mActivity, mContext, cityNo, Constant.COMMUNITYPOPUPW_ATY_ACCOUNT);
				break;
				
			case R.id.relSex:
				sexPopupW();
		        break;
		        
			case R.id.relSign:
				Intent signI = new Intent(mContext, SingleEditActivity.class);
				signI.putExtra(Constant.TITLE, "修改签名");
				signI.putExtra(Constant.DATA, tvSign.getText());
				startActivityForResult(signI, REQUEST_CODE_EDIT_SIGN);
				break;

			default:
				break;
		}
	}

	private void save() {
 		// Parameters come from the views as they are now, not from the changed flags, so unchanged
 		// fields are resent with their current values.
 		Map<String, String> params = initRequestParams(); // 初始化请求参数
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post("vipupdatesexandsign",
				new RequestParams(params), new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject json = JSONUtil.getJSONObject(rawJsonResponse);
 						String result = JSONUtil.getString(json, Constant.RESULT);
						// Only result "1" stores the values locally and closes the screen. Any
						// other result dismisses the dialog and leaves the screen open with no
						// message.
						if ("1".equals(result)) {
							UserDao userDao = new UserDao(mContext);
							// initLocDbParams reads the views again at this point, after the
							// request has returned.
							userDao.saveUser(initLocDbParams());
							// The nickname is also kept in the user preferences file under the
							// NICKNAME key.
							SPreferUtil.writeStr(mContext, SPreferUtil.FILE_USER, TransConstant.NICKNAME, tvNickName.getText().toString());
							finish();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
						pd.dismiss();
						Toast.makeText(mContext,
								mContext.getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String jsonData, boolean isFailure) throws Throwable {
						return null;
					}

				});
	}
	private Map<String, String> initRequestParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(Constant.UNO, uno);
		// Sex is derived from the label. The FEMALE label maps to SEX_WOMEN, and any other text,
		// including the MALE label, maps to SEX_MAN.
		params.put(Constant.SEX, tvSex.getText().toString().trim().equals(Constant.FEMALE) ? Constant.SEX_WOMEN : Constant.SEX_MAN);
		params.put(Constant.NICKNAME, tvNickName.getText().toString());
		params.put(Constant.SIGNATURE, tvSign.getText().toString().trim());
		params.put(Constant.COMMUNITY, communityNo);

		params.put(Constant.IMAGEPATH, logoCode);
		return params;
	}

	/**
	 * Same fields as initRequestParams plus the community name, which is written under both
	 * COMMUNITY_NAME and COMMUNITY_TEXT.
	 */
	private Map<String, Object> initLocDbParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(Constant.UNO, uno);
		params.put(Constant.SEX, tvSex.getText().toString().trim().equals(Constant.FEMALE) ? Constant.SEX_WOMEN : Constant.SEX_MAN);
		params.put(Constant.NICKNAME, tvNickName.getText().toString());
		params.put(Constant.SIGNATURE, tvSign.getText().toString().trim());

		params.put(Constant.IMAGEPATH, logoCode);
		params.put(Constant.COMMUNITY, communityNo);
		params.put(Constant.COMMUNITY_NAME, communityName);
		params.put(Constant.COMMUNITY_TEXT, communityName);
		return params;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult sets the nickname and signature flags without calling chkisChanged.
		// Android runs onActivityResult before onResume, so this call is what reveals Save after
		// an edit returns.
		chkisChanged();
	}
	
	void chkisChanged(){
		// The non-short-circuit | on booleans gives the same result as ||. The button is only ever
		// made visible here.
		if (this.changedNickName|changedSign |changedSex|changedCommunity) {
			tvSave.setVisibility(View.VISIBLE);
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
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results keep the current text and flags, as do any other result codes.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_EDIT_NICKNAME:
				// When the returned text equals the shown nickname, the flag is cleared. Otherwise
				// both nickname views take the new text: shown "Tom" and returned "Tomy" sets the
				// flag and shows "Tomy" in both.
				String returnNickName = data.getStringExtra(Constant.DATA);
				if (tvNickName.getText().toString().equals(returnNickName)) {
					changedNickName = false;
				} else {
					changedNickName = true;
					tvNickName.setText(returnNickName);
					tvChgNickName.setText(returnNickName);
				}
				break;
			case REQUEST_CODE_EDIT_SIGN:
				String returnSign = data.getStringExtra(Constant.DATA);
				// Same rule for the signature, with one view to update.
				if (tvSign.getText().toString().equals(returnSign)) {
					changedSign = false;
				} else {
					changedSign = true;
					tvSign.setText(returnSign);
				}
				break;

		}
    }
}
