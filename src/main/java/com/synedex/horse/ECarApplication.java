/*
 * Sets up the process at start by copying the dictionary database, saving the device ANDROID_ID to
 * preferences, starting the chat SDK helper and configuring Universal Image Loader. It exposes
 * itself and its context statically and reads user details (uno, brand, city, region, community)
 * from the SPreferUtil user file. Contact and account calls are forwarded to the shared
 * hxSDKHelper. A static Handler drives the version update: an UPDATE_BLOCK message shows a dialog
 * whose confirm button starts an UpdateAsyncWorker and, on success, opens the installer for the
 * downloaded APK.
 */
package com.synedex.horse;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.im.ECarHXSDKHelper;
import com.easemob.im.domain.User;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.utils.SPreferUtil;

import java.io.File;
import java.util.Map;

public class ECarApplication extends Application {
	public static Context applicationContext;
	private static ECarApplication instance;
	public String PREF_USERNAME = "username";
	public static String uno = "";
	public static String cityno = "";
	public static String currentUserNick = "";

	@Override
	public void onCreate() {
		// Both statics are set first because getInstance() is called a few lines below to open the
		// preferences.
		applicationContext = this;
		instance = this;
		com.synedex.horse.db.DBUtil.copyDbToPhoneCard(this); // 把字典库从 assets 复制到手机存储
		/*** 获取设备id ***/
		String mDeviceID = Settings.Secure.getString(this.getApplicationContext()
				.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The device ID goes to the private "PushService" preferences under key "deviceID";
		// commit() writes it synchronously before the SDK init runs.
		String preference_name = "PushService";
		SharedPreferences preference = ECarApplication.getInstance()
				.getSharedPreferences(preference_name, MODE_PRIVATE);		
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("deviceID", mDeviceID);
		editor.commit();
		/*** 获取设备id结束 ***/
		// 初始化环信SDK
		hxSDKHelper.onInit(applicationContext);		
		initImageLoader(getApplicationContext());
	}
	
	public static ECarApplication getInstance() {
		return instance;
	}
	
	/**
	 * 初始化UIL图片加载器，缓存目录为 imageloader/Cache
	 */
	private static void initImageLoader(Context context) {
		// Cache files live in an imageloader/Cache directory that StorageUtils resolves for this
		// app.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"imageloader/Cache");
		// Tasks run LIFO, so the most recently requested image loads first. The loader uses three
		// threads at two below normal priority, a 2 MB frequency-limited memory cache with decoded
		// size capped at 480x800, and MD5 file names. Downloads use a 5 s connect timeout and a 30
		// s read timeout.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				 // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs() // 输出调试日志
				.memoryCacheExtraOptions(480, 800)
				// default = device screen dimensions
				.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheFileCount(100) // 个数
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout

				.writeDebugLogs().build();
		// 初始化
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * Each of these getters reads one key from the SPreferUtil user file on every call; this class
	 * keeps no copy.
	 */
	public String getUno(){
		return SPreferUtil.readString(applicationContext, SPreferUtil.FILE_USER, TransConstant.UNO);
	}
	
	public String getCarBrand(){
		return SPreferUtil.readString(applicationContext, SPreferUtil.FILE_USER, TransConstant.BRAND);
	}
	
	public String getCityNo(){
		return SPreferUtil.readString(applicationContext, SPreferUtil.FILE_USER, TransConstant.CITY_CODE);
	}
	
	public String getCityName(){
		return SPreferUtil.readString(applicationContext, SPreferUtil.FILE_USER, TransConstant.CITY_NAME);
	}

	public String getRegionno(){
		return SPreferUtil.readString(applicationContext, SPreferUtil.FILE_USER, TransConstant.REGIONNO);
	}
	public String getCommunityNo(){
		return SPreferUtil.readString(applicationContext, SPreferUtil.FILE_USER, TransConstant.COMMUNITY);
	}
	
	/**
	 * Stay at 0.0 until something assigns them; nothing in this class does.
	 */
	public double mLongitude;
	public double mLatitude;

	/**
	 * Created when the class loads, before onCreate, so onInit in onCreate has an instance to
	 * call.
	 */
	public static ECarHXSDKHelper hxSDKHelper = new ECarHXSDKHelper();

	/**
	 * This method and the account methods below only forward to hxSDKHelper; contacts, user name
	 * and password are not held here.
	 */
	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);
	}

	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);
	}

	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	public void logout(final EMCallBack emCallBack) {

		hxSDKHelper.logout(emCallBack);
	}

	/**
	 * The worker that is running or was started last, kept so that a new confirm can cancel it
	 * before starting another.
	 */
	public static UpdateAsyncWorker updateAsyncWorker = null;   
	/**
	 * A shared progress dialog that the handler dismisses and clears before acting on any message.
	 */
	public static ProgressDialog proDialog=null;
	public static Handler proDlgHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			if(proDialog!=null&&proDialog.isShowing()){
				proDialog.dismiss();
				proDialog=null;
			}
			switch(msg.what)
			{
				// 版本更新通知
				case Constant.UPDATE_BLOCK:
					// msg.obj must be a String[] of {version, download URL, description}. A null
					// obj ends handling, after the progress dialog has already been dismissed.
					if(msg.obj==null) return;
					{
						final String clientVer = ((String [])msg.obj)[0];
						final String clientUrl = ((String [])msg.obj)[1];
						final String verDescription = ((String [])msg.obj)[2];
						// Built on HomeFrameActivity.me, so that activity must be alive when the
						// message arrives.
						final AlertDialog.Builder updateDialog=new AlertDialog.Builder(HomeFrameActivity.me);
						updateDialog.setTitle(R.string.prompt);
						updateDialog.setMessage("更新新版本");
						updateDialog.setPositiveButton("立即更新",new DialogInterface.OnClickListener() { 
							public void onClick(DialogInterface dialog,int which){
								dialog.dismiss();
								//创建一个ProgressDialog的实例，并赋值给progress
								ProgressDialog progressDialog=new ProgressDialog(HomeFrameActivity.me);
								//设置进度条风格，风格为长形
								progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
								//设置ProgressDialog 标题
								progressDialog.setTitle("正在下载");
								//设置ProgressDialog 提示信息
								progressDialog.setMessage("请稍后。。。");
								// Not cancelable, so the download can't be dismissed part way; the
								// worker shows it and moves the bar as progress arrives.
								progressDialog.setCancelable(false);
								// Cancels a previous worker so that two downloads don't write the
								// shared temp.apk at once.
								if (updateAsyncWorker != null) {
									updateAsyncWorker.cancel();
								}
								UpdateAsyncWorker.ICallback ic = new UpdateAsyncWorker.ICallback() {
									@Override
									public void onCallback(int taskType, String[] taskParam, Object result) {
										// Any non-null result that is not an Exception counts as
										// success: either the length of a cached file or the
										// downloaded byte count.
										if (result != null && !(result instanceof Exception)) {
											   //跳到安装
												Intent intent = new Intent();
												// NEW_TASK is needed because the installer is
												// started from the Application context, not from an
												// activity.
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.setAction(android.content.Intent.ACTION_VIEW);
												String type = "application/vnd.android.package-archive";
												// Must match the worker's output path; for version
												// 2.1 this is <external
												// storage>/EcarApkCache/horse_2.1.apk.
												String path = Environment
																	.getExternalStorageDirectory() + "/" + "EcarApkCache"+ "/" + "horse"+ "_" +clientVer+ ".apk";
																	intent.setDataAndType(Uri.fromFile(new File(path)), type);
																	instance.startActivity(intent);
												// The home activity is finished once the installer
												// has been launched.
												HomeFrameActivity.me.finish();
										}
										else{
											// On failure (null after an I/O error, or a
											// RuntimeException when the size or stream is missing)
											// the user is told and the same update dialog is shown
											// again.
											Toast.makeText(instance, "更新失败，请检查网络，再执行更新。", Toast.LENGTH_LONG).show();
											updateDialog.setCancelable(false);
											updateDialog.show();
										}
									}
								};
								// Task type 1, with the parameters in the order the worker reads
								// them: version at index 0 and URL at index 1.
								updateAsyncWorker = new UpdateAsyncWorker(instance, 1, new String[]{ clientVer, clientUrl, verDescription }, progressDialog, ic);
								updateAsyncWorker.execute();							
							}
						});

						updateDialog.setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
										int which) {
										dialog.dismiss();
                                         //记录用户已取消本次更新
										SPreferUtil.writeBoo(getInstance(), SPreferUtil.FILE_USER, "cancelednewversion", true);
								}
							});
						updateDialog.create();
						// Not cancelable, so the user must choose either update or cancel.
						updateDialog.setCancelable(false);
						updateDialog.show();	
					}
					break;
					default:break;
			}
		}
	};
}
