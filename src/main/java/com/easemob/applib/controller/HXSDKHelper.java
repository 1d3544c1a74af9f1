/*
 * Wraps the Easemob chat SDK as a singleton that caches the current chat id and password in memory
 * and persists them to SharedPreferences through the nested HXSDKModel. onInit must run first: it
 * creates the model, initialises the SDK, applies the saved notification setting and, when both an
 * id and a password are stored, logs in again in the background. Being logged in means only that
 * both values are present; logout clears the password but keeps the id. Subclasses supply reset,
 * which drops per-login data, and onConnectionConflict, which runs when the server drops this
 * device because the account connected elsewhere.
 */
package com.easemob.applib.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.util.EMLog;

/**
 * 环信SDK的封装：初始化、当前用户的环信 id 和密码、登录状态、退出登录
 * 构造时成为唯一实例（ECarApplication.hxSDKHelper），getInstance() 返回它
 */
public abstract class HXSDKHelper {

	/**
	 * Set by the constructor, so the last constructed instance wins; getInstance returns null
	 * until one exists.
	 */
	private static HXSDKHelper me;

	protected Context appContext;
	protected HXSDKModel hxModel;

	/**
	 * Loaded lazily by getHXId. Null means either not yet read or never saved.
	 */
	private String hxId;
	private String password;

	/** 连接监听：帐号在别处登录时交给 onConnectionConflict */
	private final EMConnectionListener connectionListener = new EMConnectionListener() {

		@Override
		public void onConnected() {
		}

		@Override
		public void onDisconnected(int error) {
			if (error == EMError.CONNECTION_CONFLICT) {
				onConnectionConflict();
			}
		}
	};

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	/**
	 * Application.onCreate 里调用：读出保存的设置，按它设置新消息通知，注册连接监听；已登录时重新登录聊天服务器
	 */
	public synchronized void onInit(Context context) {
		appContext = context.getApplicationContext();
		hxModel = new HXSDKModel(appContext);
		EMChat.getInstance().init(appContext);
		// 帐号以保存的为准
		hxId = null;
		password = null;
		// reset is abstract, so the subclass override runs here, before any subclass onInit code
		// placed after its super call.
		reset();
		// The options are read, changed and written back. The notification flag is true when it
		// has never been saved.
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setNotificationEnable(hxModel.getSettingMsgNotification());
		EMChatManager.getInstance().setChatOptions(options);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		// 上次登录过的用户：自动重新登录聊天服务器
		if (isLogined()) {
			// Only a failure is acted on, and only by logging it. isLogined stays true whatever
			// the result, because it depends only on the stored values.
			EMChatManager.getInstance().login(getHXId(), getPassword(),
					new EMCallBack() {

						@Override
						public void onSuccess() {
						}

						@Override
						public void onProgress(int progress, String status) {
						}

						@Override
						public void onError(int code, String message) {
							EMLog.e("HXSDKHelper", "auto login failed: " + message);
						}
					});
		}
	}

	public HXSDKModel getModel() {
		return hxModel;
	}

	public String getHXId() {
		// The cache falls back to the stored value only while it is null and the model exists.
		// Before onInit this returns null unless setHXId was called.
		if (hxId == null && hxModel != null) {
			hxId = hxModel.getHXId();
		}
		return hxId;
	}

	public void setHXId(String hxId) {
		// The cache is updated even without a model, but the value survives a restart only when a
		// model exists to save it.
		this.hxId = hxId;
		if (hxModel != null) {
			hxModel.saveHXId(hxId);
		}
	}

	public String getPassword() {
		if (password == null && hxModel != null) {
			password = hxModel.getPwd();
		}
		return password;
	}

	public void setPassword(String password) {
		// Logout calls this with null. putString with a null value removes the key, so the next
		// read from preferences also gives null.
		this.password = password;
		if (hxModel != null) {
			hxModel.savePassword(password);
		}
	}

	/**
	 * 保存过环信 id 和密码（登录成功后保存，退出登录时清掉密码）即为已登录
	 */
	public boolean isLogined() {
		// Example: after logout the id is still stored but the password is null, so this returns
		// false.
		return getHXId() != null && getPassword() != null;
	}

	/**
	 * 退出登录：清掉密码和本次登录的数据，再退出聊天服务器；callback 可以为 null
	 */
	public void logout(final EMCallBack callback) {
		// The password and in-memory data are cleared before the server logout starts, so
		// isLogined is already false even if the SDK later reports an error.
		setPassword(null);
		reset();
		EMChatManager.getInstance().logout(new EMCallBack() {

			@Override
			public void onSuccess() {
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				if (callback != null) {
					callback.onProgress(progress, status);
				}
			}

			@Override
			public void onError(int code, String message) {
				if (callback != null) {
					callback.onError(code, message);
				}
			}
		});
	}

	/**
	 * 初始化和退出登录时清掉内存里本次登录的数据
	 */
	protected abstract void reset();

	/**
	 * 帐号在别的设备登录，本设备已被聊天服务器下线
	 */
	protected abstract void onConnectionConflict();

	/**
	 * 保存在本地的环信设置和帐号
	 */
	public static class HXSDKModel {
		private static final String PREF_NAME = "hxsdk";
		private static final String KEY_HXID = "hxid";
		private static final String KEY_PWD = "pwd";
		private static final String KEY_SETTING_NOTIFICATION = "setting_notification";

		private SharedPreferences preferences;

		public HXSDKModel(Context context) {
			// All values live in the private preferences file "hxsdk". Each setter commits its own
			// edit synchronously.
			preferences = context.getSharedPreferences(PREF_NAME,
					Context.MODE_PRIVATE);
		}

		public void setSettingMsgNotification(boolean enabled) {
			preferences.edit()
					.putBoolean(KEY_SETTING_NOTIFICATION, enabled)
					.commit();
		}

		public boolean getSettingMsgNotification() {
			// Notifications stay on unless they have been explicitly saved as off.
			return preferences.getBoolean(KEY_SETTING_NOTIFICATION, true);
		}

		public String getHXId() {
			return preferences.getString(KEY_HXID, null);
		}

		public void saveHXId(String hxId) {
			preferences.edit().putString(KEY_HXID, hxId).commit();
		}

		public String getPwd() {
			return preferences.getString(KEY_PWD, null);
		}

		public void savePassword(String pwd) {
			preferences.edit().putString(KEY_PWD, pwd).commit();
		}
	}
}
