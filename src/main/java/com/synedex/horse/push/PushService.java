/*
 * Runs one MQTT client on a private worker thread. Each start request posts connectTask there, and
 * a successful connect makes Paho call connectComplete, which posts subscribeTask. Each message
 * that arrives is handed to the main thread to be stored. client and topic are used only by tasks
 * on workHandler, so connect, subscribe and disconnect never run at the same time.
 */
package com.synedex.horse.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.synedex.horse.config.Constant;
import com.synedex.horse.db.FriendActionDao;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 推送服务：以本设备（"PushService" 配置里的 deviceID）连接 MQTT 服务器，订阅本设备的主题
 * horse/&lt;deviceID&gt;，收到的每条消息（JSON，键为 friendinfo 表的列）存入 FriendActionDao。
 * 服务器地址取 Java 系统属性 horse.mqtt.host（tcp:// URI），没有时为 tcp://Constant.MQTT_HOST:1883。
 * 连接、订阅、断开都在服务自己的线程上依次进行；连不上时每隔 RETRY_INTERVAL 重试，断线后自动重连。
 */
public class PushService extends Service implements MqttCallbackExtended {

	private static final String TAG = "PushService";
	private static final String PREF_NAME = "PushService";
	private static final String PREF_DEVICE_ID = "deviceID";
	private static final String TOPIC_PREFIX = "horse/";
	private static final int MQTT_PORT = 1883;
	private static final int MQTT_QOS = 1;
	private static final int KEEP_ALIVE = 60; // 秒
	/**
	 * Wait in milliseconds before connectTask retries after a failed connect, which is 30 seconds.
	 */
	private static final long RETRY_INTERVAL = 30 * 1000;

	private HandlerThread workThread;
	private Handler workHandler;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private MqttClient client;
	private String topic;

	/**
	 * 启动推送服务；已在运行时只确认连接
	 */
	public static void actionStart(Context ctx) {
		ctx.startService(new Intent(ctx, PushService.class));
	}

	/**
	 * 停止推送服务并断开连接
	 */
	public static void actionStop(Context ctx) {
		ctx.stopService(new Intent(ctx, PushService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		workThread = new HandlerThread(TAG);
		workThread.start();
		workHandler = new Handler(workThread.getLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Posting here keeps network work off the main thread; a repeat start while already
		// connected returns early in connectTask.
		workHandler.post(connectTask);
		// START_STICKY lets the system recreate the service after it is killed. The intent may
		// then be null, which does no harm because it is ignored.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Clearing the queue first drops any delayed connectTask retry, so it cannot reconnect
		// after shutdown.
		workHandler.removeCallbacksAndMessages(null);
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				disconnect();
			}
		});
		// quitSafely still runs messages that are already due, so the disconnect posted above
		// executes before the looper ends.
		workThread.quitSafely();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private final Runnable connectTask = new Runnable() {
		@Override
		public void run() {
			// Removing pending copies first stops a manual start and a delayed retry from piling
			// up into two connect attempts.
			workHandler.removeCallbacks(connectTask);
			if (client != null && client.isConnected()) {
				return;
			}
			try {
				if (client == null) {
					SharedPreferences pref = getSharedPreferences(PREF_NAME,
							MODE_PRIVATE);
					String deviceID = pref.getString(PREF_DEVICE_ID, null);
					// Without a stored deviceID there is neither a client id nor a topic, so the
					// service stops itself.
					if (TextUtils.isEmpty(deviceID)) {
						Log.w(TAG, "no deviceID, push not started");
						stopSelf();
						return;
					}
					topic = TOPIC_PREFIX + deviceID;
					// The client is built once and reused by later retries; disconnect sets it
					// back to null.
					client = new MqttClient(brokerUri(), deviceID,
							new MemoryPersistence());
					client.setCallback(PushService.this);
				}
				MqttConnectOptions options = new MqttConnectOptions();
				// A persistent session under a fixed client id lets the broker keep the
				// subscription and hold QoS 1 messages while the device is offline.
				options.setCleanSession(false);
				// After the first successful connect Paho reconnects by itself; the retry loop
				// here only covers connects that never succeeded.
				options.setAutomaticReconnect(true);
				options.setKeepAliveInterval(KEEP_ALIVE);
				client.connect(options);
			} catch (MqttException e) {
				Log.d(TAG, "connect failed: " + e);
				workHandler.postDelayed(connectTask, RETRY_INTERVAL);
			}
		}
	};

	private final Runnable subscribeTask = new Runnable() {
		@Override
		public void run() {
			try {
				// The connection can drop between connectComplete and this task, so the subscribe
				// is skipped then; the next connectComplete posts it again.
				if (client != null && client.isConnected()) {
					client.subscribe(topic, MQTT_QOS);
				}
			} catch (MqttException e) {
				Log.d(TAG, "subscribe failed: " + e);
			}
		}
	};

	private void disconnect() {
		if (client == null) {
			return;
		}
		try {
			if (client.isConnected()) {
				client.disconnect();
			}
		} catch (MqttException e) {
			Log.d(TAG, "disconnect failed: " + e);
		}
		try {
			client.close();
		} catch (MqttException e) {
			Log.d(TAG, "close failed: " + e);
		}
		client = null;
	}

	private static String brokerUri() {
		return System.getProperty("horse.mqtt.host", "tcp://"
				+ Constant.MQTT_HOST + ":" + MQTT_PORT);
	}

	/**
	 * 首次连接和每次自动重连成功后（重新）订阅本设备的主题
	 */
	@Override
	public void connectComplete(boolean reconnect, String serverURI) {
		// Paho calls this on its own thread, so the subscribe is posted to the worker thread that
		// owns client.
		workHandler.post(subscribeTask);
	}

	@Override
	public void connectionLost(Throwable cause) {
		Log.d(TAG, "connection lost: " + cause);
	}

	/**
	 * 收到推送：存入好友动态/订单消息表（未读）。别的 DAO 用完会关闭共用的连接，
	 * 和界面同时用会丢消息，所以在主线程上存。
	 */
	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception {
		final String json = new String(message.getPayload(), "UTF-8");
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					new FriendActionDao(getApplicationContext()).save(json);
				} catch (Exception e) {
					Log.d(TAG, "message not saved: " + e);
				}
			}
		});
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
	}
}
