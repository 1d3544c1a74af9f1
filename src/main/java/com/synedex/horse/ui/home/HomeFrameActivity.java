/*
 * Hosts the app's three-tab home screen (me, index, discover), switching between their fragments
 * as radio buttons are checked and keeping a shared top bar with city, share and tip views in step
 * with the selected tab. The city is shown from saved preferences and updated through the handler:
 * a location result (MAP_LOCCITY) or a manual pick (CHOOSE_CITY) saves the city and asks
 * IndexFragment to reload. When logged out, a local location service is started in onCreate and
 * stopped once a city arrives or on destroy; when logged in, PushService is started instead and
 * the city picker is disabled. A sign-in-elsewhere notice from the intent logs the user out, shows
 * a blocking dialog and then sends the user to LoginActivity; isConflict persists that state
 * across recreation.
 */
package com.synedex.horse.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.easemob.chat.EMChatManager;
import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.AreaDao;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.order.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.utils.JSONUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.device.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class HomeFrameActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * Implemented by a fragment that wants the unread friend-action count; the discover tab casts
	 * discoverFragment to this type, so DiscoverFragment must implement it.
	 */
	public static interface OnNewFriendActionsGettedListener {
		void onNewFriendActionsGetted(int newActionCount);
	}

	private RadioButton btnMe, btnIndex, btnDiscover;
	/**
	 * The fields are still null when this array is built, so the entries start null and are filled
	 * in by initView; its order must match ids and fragments so that index 0, 1, 2 mean me, index,
	 * discover everywhere.
	 */
	private RadioButton[] radioButtons = {btnMe, btnIndex, btnDiscover};
	private TextView share;
	private TextView tvLocalCity, tvTag1;
	private ImageView imgCityMore;
	private int[] ids = {R.id.btnMe, R.id.btnIndex, R.id.btnDiscover};
	/**
	 * Both indices start at 1 so the index tab is the initial page.
	 */
	private int pageIndex = 1;
	private int currentTabIndex = 1;
	private Fragment[] fragments;
	/**
	 * Static so other classes can read the current city without holding this activity; set from
	 * preferences in freshCity.
	 */
	public static String cityCode; // 城市代码

	public static double latitude; // 当前纬度

	private Context mContext;
	private TextView tvSaveWather;// 节水
	private String water = "0.0";
	private RelativeLayout topbar;
	/**
	 * Set true by either handler branch once a city is known, whether located or chosen.
	 */
	public static boolean isLocCity = false; // 定位是否成功
	public static String locCityName; // 定位成功的城市名称
	public double longitude; // 当前经度

	public static final int MAP_LOCCITY = 1; // 百度定位完成
	public static final int WATER_TON = 4; // 节水量更新
	public static final int CHOOSE_CITY = 5; // 手工定位城市（选择的）

	private Intent serviceIntent; // 百度定位服务

	private long firstTime = 0;

	/**
	 * Lets other components post MAP_LOCCITY, WATER_TON or CHOOSE_CITY messages to this activity's
	 * main-thread handler.
	 */
	public Handler getHandler() {
		return handler;
	}

	/**
	 * Becomes true only after the conflict dialog is shown; onResume then skips all refreshes and
	 * onSaveInstanceState saves it so a recreated activity goes straight to login.
	 */
	public boolean isConflict = false;// 是否显示下线dialog

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("isConflict", isConflict);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Static reference to the latest created instance, assigned in onCreate; onDestroy also uses
	 * it to stop the service.
	 */
	public static HomeFrameActivity me;

	private int meTipCount = 0;// 我的
	private int discoverTipCount = 0;// 发现

	private Button btnTipMy;
	private Button btnTipDis;
	/**
	 * Runs on the main thread, so views can be updated directly from each message.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MAP_LOCCITY:
				// The location service is stopped as soon as one result arrives, since only one
				// fix is needed.
				isLocCity = true;
				locCityName = (String) msg.obj;
				// 服务停掉
				stopService(serviceIntent);
				// Drops one trailing city-suffix character so the stored name matches the form
				// AreaDao looks up.
				if (locCityName.endsWith("市")) {
					locCityName = locCityName.substring(0,
							locCityName.length() - 1);
				}
				tvLocalCity.setText(locCityName);
				tvLocalCity.invalidate();
				AreaDao areaDao = new AreaDao(mContext);
				// The city number comes from the local area table, keyed by the trimmed name.
				String cityNo = areaDao.getCityNoByCityName(locCityName);
				SPreferUtil.saveCity(mContext, locCityName, cityNo);
				((IndexFragment) indexFragment).changeCity();
				break;
			case WATER_TON:
				// The message carries the tonnage as a string, which is formatted into an HTML
				// resource string.
				water = (String) msg.obj;
				String waterStr = getString(
						R.string.save_water, water);
				tvSaveWather.setText(Html.fromHtml(waterStr));
				tvSaveWather.invalidate();
				break;
			case CHOOSE_CITY:
				isLocCity = true;
				if(!StringUtil.isNullOrEmpty(serviceIntent))
				{
					stopService(serviceIntent);
				}
				// Here the city code arrives in arg1 and the name in obj, so no table lookup is
				// needed; the code is saved as its decimal string.
				int cityCode = msg.arg1;
				String cityname = (String)msg.obj;
				tvLocalCity.setText(cityname);
				tvLocalCity.invalidate();
				SPreferUtil.saveCity(mContext, cityname, cityCode+"");
				((IndexFragment) indexFragment).changeCity();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When restored after a sign-in conflict the whole screen is skipped and the user is sent
		// to login.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("isConflict", false)) {
			// 被挤下线后重建时直接回到登录页
			finish();
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			me = this;
			setContentView(R.layout.frame_home);
			mContext = this;
			// The flag guard keeps the dialog from showing twice if onNewIntent already displayed
			// it.
			if (getIntent().getBooleanExtra("conflict", false)
					&& !isConflictDialogShow) {
				showConflictDialog();
			}
			meFragment = new MyFragment();
			indexFragment = new IndexFragment();
			discoverFragment = new DiscoverFragment();
			// Fragments must exist before initView, because checking the index tab there fires
			// onCheckedChanged, which switches to indexFragment.
			fragments = new Fragment[] { meFragment, indexFragment,
					discoverFragment };
			initView();
			// 如果已经登录 定位使用推送进程
			if(ECarHXSDKHelper.getInstance().isLogined())
			{
				// The push service starts only when some network type is available.
				if(DeviceUtils.getNetWorkType(mContext) != DeviceUtils.NETTYPE_NONE)
				{
					PushService.actionStart(mContext.getApplicationContext());
				}
				
			}else{
				// 城市百度走本地service
				serviceIntent = new Intent(
						"com.baidumap.MapLocalService");
				// Setting the package limits the action to a service inside this app.
				serviceIntent.setPackage(getPackageName());
				mContext.startService(serviceIntent);
			}
			
			// 城市（已经被定位或者选择的城市）
			freshCity();
			// 节水
			String waterStr = getString(
					R.string.save_water, water);
			tvSaveWather.setText(Html.fromHtml(waterStr));
			
			MobclickAgent.setDebugMode(true);
			MobclickAgent.updateOnlineConfig(HomeFrameActivity.this); // 在线参数配置
		
		}

	}
	
	/**
	 * Reads the saved city code and, when one is present, shows the saved city name; logged-in
	 * users cannot open the city picker, so its click handler and arrow are removed.
	 */
	private void freshCity()
	{
		// 城市代码
		cityCode = SPreferUtil.readString(mContext, SPreferUtil.FILE_USER,
				TransConstant.CITY_CODE);
		if(!StringUtil.isNullOrEmpty(cityCode))
		{
			locCityName = SPreferUtil.readString(mContext, SPreferUtil.FILE_USER,
					TransConstant.CITY_NAME);
			tvLocalCity.setText(locCityName);
			if(ECarHXSDKHelper.getInstance().isLogined())
			{
				tvLocalCity.setOnClickListener(null);	
				imgCityMore.setVisibility(View.GONE);
			}
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Nothing is refreshed while the sign-in conflict dialog is up.
		if (!isConflict) {// 当前可用
			// 城市代码
			freshCity();
			if (ECarHXSDKHelper.getInstance().isLogined()) {
				refreshTip();// 刷新提示
				UserDao userDao = new UserDao(mContext);
				UserBean userBean = userDao.queryUserByUno(ECarApplication
						.getInstance().getUno());
				// 节水量
				water = userBean.getTon();
				EMChatManager.getInstance().activityResumed();
				
			}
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
		// Releases the share library each time the screen stops; showShare is only reached again
		// after a new tap.
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the logged-out path in onCreate creates serviceIntent, so null means no location
		// service was started.
		if(serviceIntent != null)
		{
			me.stopService(serviceIntent);
		}
	}

	protected void initView() {
		// All views are looked up before radioButtons[1] is checked, since that check runs the
		// listener which uses topbar, tvTag1, share and the city views.
		topbar = (RelativeLayout) findViewById(R.id.indexTopbar);
		tvLocalCity = (TextView) findViewById(R.id.tvLocalCity);
		tvTag1 = (TextView) findViewById(R.id.tvTag1);
		imgCityMore = (ImageView)findViewById(R.id.imgCityMore);
		tvSaveWather = (TextView) findViewById(R.id.saveWather);
		tvSaveWather.setVisibility(View.INVISIBLE);
		share = (TextView) findViewById(R.id.share);
		for (int i = 0; i < ids.length; i++) {
			radioButtons[i] = ((RadioButton) findViewById(ids[i]));
			radioButtons[i].setOnCheckedChangeListener(this);
		}

		btnTipMy = (Button) findViewById(R.id.tempTipMe);
		btnTipDis = (Button) findViewById(R.id.tempTipDis);
		share.setOnClickListener(this);
		tvLocalCity.setOnClickListener(this);
		radioButtons[1].setChecked(true);
		// mCurrentFragment is set after the listener has already switched to indexFragment.
		mCurrentFragment = indexFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvLocalCity:
			showActivity(HomeFrameActivity.this, LocalCityActivity.class);
			break;
		case R.id.share:
			// Sharing needs a logged-in user, because the request sends the user number.
			if (ECarHXSDKHelper.getInstance().isLogined()) {
				share();
			}else{
				showActivity(HomeFrameActivity.this, LoginActivity.class);
			}
			break;
		}
	}

	private void share() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		// Posts the user number to the VIP share transaction; the response supplies the invite
		// code placed in the share text.
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPSHARE,
				new RequestParams(map),
				new BaseJsonHttpResponseHandler() {
					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) {
						// Returning null means response is always null in onSuccess, so the raw
						// JSON is parsed by hand there.
						return null;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
							Object response) {
						JSONObject jo = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jo, "code");
						String msg = JSONUtil.getString(jo, "msg");
						// A code of "1" means success and data holds the invite code; any other
						// code shows the server's msg as a toast.
						if ("1".equals(code)) {
							String shareContent = JSONUtil.getString(jo,
									"data");
							showShare(false, null, shareContent);
						} else {
							Toast.makeText(mContext, msg,
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData, Object errorResponse) {
						// Any transport failure shows one fixed string resource rather than server
						// text.
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Builds and shows the share dialog; platform null lets the user choose a target, and silent
	 * false shows the editing UI.
	 */
	private void showShare(boolean silent, String platform, String shareContent) {
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				mContext.getString(R.string.app_name));
		// title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
		oks.setTitle("快洗宝");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl("http://www.carwash-share.example");
		String phone = SPreferUtil.readString(mContext,
				SPreferUtil.FILE_USER, TransConstant.USERNAME);
		// 隐藏手机号中间四位
		if(phone.length()==11){
			
			phone = phone.substring(0, 3)+"****"+phone.substring(phone.length()-4, phone.length());
			
		}
		String shareText = "你的朋友" + phone + "赠送您一次免费上门洗车，优惠券邀请码：" + "[" + shareContent
				+ "]" + "\n下载快洗宝APP,"
				+ "苹果APP http://www.carwash-share.example\n" + " 安卓APP http://www.carwash-share.example/downloads/horse.apk\n"
				+ " http://www.carwash-share.example\n";

		oks.setText(shareText);
		oks.setUrl("http://www.carwash-share.example");

		// filePath是图片的本地路径，Linked-In以外的平台都支持此参数
		oks.setFilePath("");

		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("http://www.carwash-share.example");

		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl("");

		oks.setVenueName("");
		oks.setVenueDescription("汽车后服务的温馨家园");
		oks.setSilent(silent);
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		if (platform != null) {
			oks.setPlatform(platform);
		}

		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();

		// 短信分享只发送文本
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform,
					Platform.ShareParams paramsToShare) {
				// For SMS the text is reset and both image fields are emptied so only text is
				// sent.
				if (platform.getName().equals("ShortMessage")) {
					paramsToShare.setText(shareText);
					paramsToShare.setImageUrl("");
					paramsToShare.setImagePath("");
				}
			}
		});
		oks.show(mContext);
	}

	private BaseFragment mCurrentFragment;
	private OnNewFriendActionsGettedListener friendActionsGettedListener;
	private BaseFragment meFragment, indexFragment, discoverFragment;

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		switch (compoundButton.getId()) {
		case R.id.btnMe:
			if (isChecked) {
				// Opening "me" hides its badge right away; refreshTip below may show it again if
				// new orders remain.
				btnTipMy.setVisibility(View.INVISIBLE);//把“我的”消息提醒设置为不可见
				pageIndex = 0;
				topbar.setVisibility(View.GONE);//不显示顶部的布局文件
				changeFragment(meFragment);
				if (ECarHXSDKHelper.getInstance().isLogined()) {
					refreshTip();
				}
			}
			break;
		case R.id.btnIndex:
			if (isChecked) {
				pageIndex = 1;
				topbar.setVisibility(View.VISIBLE);
				tvTag1.setVisibility(View.VISIBLE);
				tvSaveWather.setVisibility(View.INVISIBLE);
				share.setVisibility(View.VISIBLE);
				// The city picker is only clickable for logged-out users, matching freshCity.
				if (ECarHXSDKHelper.getInstance().isLogined()) {
					tvLocalCity.setOnClickListener(null);
					imgCityMore.setVisibility(View.GONE);
				}else{
					tvLocalCity.setEnabled(true);
					tvLocalCity.setOnClickListener(this);
					imgCityMore.setVisibility(View.VISIBLE);
				}
				// With no known city the title falls back to a default label.
				if(StringUtil.isNullOrEmpty(locCityName)){
					tvLocalCity.setText("洗车");
				}else{
					tvLocalCity.setText(locCityName);
				}
				changeFragment(indexFragment);
				if (ECarHXSDKHelper.getInstance().isLogined()) {
					refreshTip();
				}
			}
			break;
		case R.id.btnDiscover:
			if (isChecked) {
				tvTag1.setVisibility(View.GONE);
				btnTipDis.setVisibility(View.INVISIBLE);
				pageIndex = 2;
				topbar.setVisibility(View.VISIBLE);
				tvLocalCity.setText("发现");
				tvLocalCity.setOnClickListener(null);
				imgCityMore.setVisibility(View.GONE);
				tvSaveWather.setVisibility(View.INVISIBLE);
				share.setVisibility(View.INVISIBLE);
				changeFragment(discoverFragment);
				// 通知刷新好友动态视图
				if (discoverTipCount > 0) {
					friendActionsGettedListener = (OnNewFriendActionsGettedListener) discoverFragment;
					friendActionsGettedListener
							.onNewFriendActionsGetted(discoverTipCount);
				}
				if (ECarHXSDKHelper.getInstance().isLogined()) {
					refreshTip();
				}
			}
			break;
		}
	}

	/*
	 * 刷新提示
	 */
	private void refreshTip() {
		// 发现
		FriendActionDao friendActionDao = new FriendActionDao(mContext);
		// Both counts are stored in fields so the discover tab can pass discoverTipCount to its
		// fragment later.
		discoverTipCount = friendActionDao.queryUnReadCount();
		// 我的
		meTipCount = friendActionDao.queryNewOrder(ECarApplication
				.getInstance().getUno());
		// Each badge is visible only for a positive count; zero or less hides it.
		if (meTipCount > 0) {
			btnTipMy.setVisibility(View.VISIBLE);
		} else {
			btnTipMy.setVisibility(View.INVISIBLE);
		}
		btnTipMy.invalidate();
		if (discoverTipCount > 0) {
			btnTipDis.setVisibility(View.VISIBLE);
		} else {
			btnTipDis.setVisibility(View.INVISIBLE);
		}
		btnTipDis.invalidate();

	}

	/**
	 * Index-based switch: with currentTabIndex 1 and pageIndex 2 it hides fragments[1], adds
	 * fragments[2] if needed, then shows it; equal indices change nothing.
	 */
	protected void changeFragment() {
		if (currentTabIndex != pageIndex) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.hide(fragments[currentTabIndex]);
			if (!fragments[pageIndex].isAdded()) {
				ft.add(R.id.fragmentContainer, fragments[pageIndex]);
			}
			ft.show(fragments[pageIndex]).commit();
		}
		currentTabIndex = pageIndex;
	}

	/**
	 * 切换Fragment
	 * 
	 * @param curFragment
	 * @param fragment
	 */
	protected void changeFragment(BaseFragment curFragment,
			BaseFragment fragment) {
		// The same fragment passed twice does no transaction but still updates mCurrentFragment.
		if (curFragment != fragment) {
			FragmentTransaction transaction = this
					.getSupportFragmentManager().beginTransaction();

			// A fragment added for the first time is visible by default, so only the old one needs
			// hiding; an already added one must be shown explicitly.
			if (!fragment.isAdded())
				transaction.hide(curFragment)
						.add(R.id.fragmentContainer, fragment).commit();
			else
				transaction.hide(curFragment).show(fragment)
						.commit();
		}
		mCurrentFragment = fragment;

	}

	/** 被挤掉线时判断对话框是否显示 */
	private boolean isConflictDialogShow;

	private AlertDialog.Builder conflictBuilder;

	/**
	 * 显示帐号在别处登录dialog
	 */
	private void showConflictDialog() {
		// The flag is set first so a second conflict intent cannot open another dialog, even if
		// the activity is finishing and no dialog appears.
		isConflictDialogShow = true;
		ECarApplication.getInstance().logout(null);
		if (!HomeFrameActivity.this.isFinishing()) {
			try {
				// The builder is reused until the OK button clears it.
				if (conflictBuilder == null)
					conflictBuilder = new AlertDialog.Builder(
							HomeFrameActivity.this);
				conflictBuilder.setTitle("下线通知");
				conflictBuilder.setMessage(R.string.connect_conflict);
				conflictBuilder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								conflictBuilder = null;
								finish();
								startActivity(new Intent(
										HomeFrameActivity.this,
										LoginActivity.class));
							}
						});
				// Not cancelable, so the only way out is OK, which finishes this screen and opens
				// login.
				conflictBuilder.setCancelable(false);
				conflictBuilder.create().show();
				// Reached only after show succeeds; an exception while building or showing leaves
				// isConflict false.
				isConflict = true;
			} catch (Exception e) {
			}

		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 防止多次弹出被踢对话框
		if (intent.getBooleanExtra("conflict", false)
				&& !isConflictDialogShow)
			showConflictDialog();
	}

	@Override
	public void changeFragment(BaseFragment curFragment) {
		// Routes to the two-argument changeFragment with the container id as first argument, not
		// the hide/show version above.
		changeFragment(R.id.fragmentContainer,curFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			
			long secondTime = System.currentTimeMillis();
			// Back exits only on a second press within two seconds: with firstTime 10000 a press
			// at 11500 finishes, while one at 12500 just shows the toast again and resets
			// firstTime.
			if(secondTime-firstTime > 2000)
			{
				Toast.makeText(HomeFrameActivity.this, "再按一次退出程序", 
						Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				// The first press is consumed so the default back handling does not run.
				return true;
			}
			else
			{
				finish();
			}

			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
