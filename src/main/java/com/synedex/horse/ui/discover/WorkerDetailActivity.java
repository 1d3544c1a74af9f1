/*
 * Shows one worker's profile, fetched by the worker id passed in the launching intent's extras.
 * onCreate binds the views in initView, then loadWorkerDetail posts that id while a loading dialog
 * shows. On a reply with code "1" the data object is parsed into mWorker and refreshView fills the
 * views; otherwise the server's message is toasted. The booking button stays invisible until the
 * request answers. onClick forwards the id, and the name refreshView stored, to a booking screen
 * chosen by login state, or to the shop, showcase and evaluation screens.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.R;
import com.synedex.horse.bean.Worker;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;
import com.synedex.horse.ui.order.HomeOrderNoLoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.JSONUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;
import com.widget.roundimageview.RoundedImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 类描述： 师傅详细信息
 */
public class WorkerDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Kept so the anonymous HTTP callbacks can use this activity as the Toast context.
	 */
	private Activity mActivity;
	private TextView topTitle;
	private TextView rightBtn;
	/**
	 * Filled only by refreshView, so it stays null until a reply with code "1" has been parsed;
	 * onClick passes it on to the booking screens.
	 */
	private String workerName;
	private TextView tvWorkDetailName, tvWorkDetailDistance, txtShop;
	private TextView tvAllCount, tvUnfinishorder, tvWDContent;
	private RatingBar ratingBar;
	private RoundedImageView roundImgWD;

	/**
	 * Worker id from the intent extras, null when the intent carries none; it is the request key
	 * and the value every click target forwards.
	 */
	private String mWno;
	private Worker mWorker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.activity_worker_detail);
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			mWno = extras.getString(TransConstant.WNO);
		}
		// initView must run first, because the callbacks of loadWorkerDetail write to rightBtn and
		// to the text views it looks up.
		initView();
		loadWorkerDetail();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	// 加载师傅信息
	private void loadWorkerDetail() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.WNO, mWno);
		// Both onSuccess and onFailure dismiss this dialog, so it closes whichever way the request
		// ends.
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPWORKERINFO, new RequestParams(map), new BaseJsonHttpResponseHandler<Object>() {

			@Override
			protected Object parseResponse(String arg0, boolean arg1) throws Throwable {
				// Returning null makes the typed obj argument null; onSuccess parses the raw body
				// string arg2 itself.
				return null;
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2, Object obj) {
				pd.dismiss();
				// Shown on any HTTP success, even when the code below is not "1" and mWorker stays
				// unset.
				rightBtn.setVisibility(View.VISIBLE);
				JSONObject jsonObject = JSONUtil.getJSONObject(arg2);
				String code = JSONUtil.getString(jsonObject, "code");// 请求结果代码;
				String msg = JSONUtil.getString(jsonObject, "msg"); // 返回失败错误信息。
				// Only "1" counts as success; any other code, including a missing one, shows the
				// server's msg text instead.
				if ("1".equals(code)) {
					String data = JSONUtil.getString(jsonObject, "data");
					Type type = new TypeToken<Worker>() {
					}.getType();
					mWorker = new Gson().fromJson(data, type);
					refreshView();
				} else {
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, Throwable arg2, String arg3, Object obj) {
				pd.dismiss();
				Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 刷新显示控件数据
	 */
	private void refreshView() {
		workerName = mWorker.getName();
		tvWorkDetailName.setText(workerName);
		double distance = mWorker.getDistance();
		// Above 1000 the value is divided into kilometres, e.g. 2345.0 becomes 2.345 before
		// StringUtil.roundTo3Decimals and the " Km" suffix; 1000 or less stays in metres, printed
		// as a double such as "  1000.0 m".
		if (distance > 1000) {
			distance = distance / 1000;
			distance = StringUtil.roundTo3Decimals(distance);
			tvWorkDetailDistance.setText("  " + distance + " Km");
		} else {
			tvWorkDetailDistance.setText("  " + distance + " m");
		}
		txtShop.setText(mWorker.getSname());
		tvAllCount.setText(mWorker.getOrdercount());
		tvUnfinishorder.setText(mWorker.getLoseorder());
		tvWDContent.setText(mWorker.getServiceitems());

		// The rating is set only when level is non-empty; that text must then parse as a float,
		// since Float.parseFloat throws NumberFormatException otherwise.
		if (!StringUtil.isNullOrEmpty(mWorker.getLevel())) {
			ratingBar.setRating(Float.parseFloat(mWorker.getLevel()));
		}
		ImageLoader.getInstance().displayImage(mWorker.getImagepath(), roundImgWD);
	}

	/**
	 * 初始化相关控件
	 */
	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("师傅详细");
		rightBtn.setText("指名预约");
		// INVISIBLE hides the button but keeps its space in the title bar until the request
		// answers.
		rightBtn.setVisibility(View.INVISIBLE);
		rightBtn.setOnClickListener(this);
		tvWorkDetailName = (TextView) findViewById(R.id.tvWorkDetailName);
		tvWorkDetailDistance = (TextView) findViewById(R.id.tvWorkDetailDistance);
		txtShop = (TextView) findViewById(R.id.txtShop);
		tvAllCount = (TextView) findViewById(R.id.tvAllCount);
		tvUnfinishorder = (TextView) findViewById(R.id.tvUnfinishorder);
		tvWDContent = (TextView) findViewById(R.id.tvWDContent);
		roundImgWD = (RoundedImageView) findViewById(R.id.roundImgWD);
		ratingBar = (RatingBar) findViewById(R.id.tvWorkDetailRatingBar);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rightBtn:// 指名预约
			// Both branches send the same extras, ASSIGNFLAG set to ASSIGN_WORKER plus the worker
			// id and name; only the target screen changes with the login state.
			if (!ECarHXSDKHelper.getInstance().isLogined()) {// 用户未登录
				Bundle bb = new Bundle();
				bb.putInt(TransConstant.ASSIGNFLAG, TransConstant.ASSIGN_WORKER);
				bb.putString(TransConstant.WNO, mWno);
				bb.putString(TransConstant.WORKER_NAME, workerName);
				showActivity(this, HomeOrderNoLoginActivity.class, bb);
			} else {
				Bundle bb = new Bundle();
				bb.putInt(TransConstant.ASSIGNFLAG, TransConstant.ASSIGN_WORKER);
				bb.putString(TransConstant.WNO, mWno);
				bb.putString(TransConstant.WORKER_NAME, workerName);
				showActivity(this, HomeOrderLoginedActivity.class, bb);
			}
			break;
		// These screens receive only the worker id, not the name.
		case R.id.relBelongShop:// 所属商户
			Bundle b = new Bundle();
			b.putString(TransConstant.WNO, mWno);
			showActivity(this, BelongShopDetailActivity.class, b);
			break;
		case R.id.relShowAchievement:// 形象展示
			Bundle bundle2 = new Bundle();
			bundle2.putString(TransConstant.WNO, mWno);
			showActivity(this, WorkerShowAchieveActivity.class, bundle2);
			break;
		case R.id.relEvaluation:// 用户评价
			Bundle bundle = new Bundle();
			bundle.putString(TransConstant.WNO, mWno);
			showActivity(this, WorkerEvaluateListActivity.class, bundle);
			break;
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
