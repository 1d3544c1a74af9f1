/*
 * Lets the user score an order with a star bar and a text remark, then posts both to the server.
 * onCreate registers with EventBus, builds the views, and takes the order from the sticky
 * OrderEvent. transRating reads that order for most request fields, so the sticky event has to be
 * posted before this screen starts. Tapping send checks that the remark is not empty, then
 * transRating posts the form behind a loading dialog and closes the screen when the reply code is
 * "1". onDestroy unregisters, matching the registration in onCreate.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.event.OrderEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

// 用户评价

public class RatingActivity extends BaseActivity implements View.OnClickListener {
	
	private String TAG = "RatingActivity";
	private Activity mActivity;
	private TextView topTitle;
	private TextView rightBtn;
	private EditText etRatingContent;
	private RatingBar ratingBar;
	/**
	 * Latest star value. It is seeded from the bar in initView, refreshed by the rating listener,
	 * and sent as the MARK parameter.
	 */
	private float rating;//评分
	/**
	 * Order being rated, taken from the sticky OrderEvent in onCreate.
	 */
	private OrderBean order;
	private TextView tvRemarkLenght;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The empty onEventMainThread handler in this class gives it a subscriber method, which
		// greenrobot EventBus requires before it accepts a register call.
		EventBus.getDefault().register(this);
		setContentView(R.layout.aty_rating);
		initView();
		// getStickyEvent returns the last posted OrderEvent without removing it, so the order
		// stays available to other subscribers.
		OrderEvent orderEvent = EventBus.getDefault().getStickyEvent(OrderEvent.class);
		order = orderEvent.getOrder();
	}
	
	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("评价");
		rightBtn.setText("发送");
		rightBtn.setOnClickListener(this);
		tvRemarkLenght = (TextView) findViewById(R.id.tv_remark_lenght);
		etRatingContent = (EditText) findViewById(R.id.etRatingContent);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		rating = ratingBar.getRating();// 未触碰星级时发送显示的星级
		
		etRatingContent.addTextChangedListener(new TextWatcher() {
            
            @Override 
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	// Reads the whole field, not just the changed span. A remark of "abc" shows "3
            	// /100字", counting UTF-16 characters.
            	int len = etRatingContent.getText().toString().length();
				tvRemarkLenght.setText(len+" /100字");
            }
            
            @Override 
            public void beforeTextChanged(CharSequence s, int start, int count, 
                    int after) {
            }
            
            @Override 
            public void afterTextChanged(Editable s) {
            }
        });
		
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
				// Reads the bar directly, which gives the same value as newRating. It updates
				// whether or not the change came from the user.
				rating = ratingBar.getRating();
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightBtn: // 发送
			String content = etRatingContent.getText().toString();
			// Only a null or empty remark is rejected here. A remark of only spaces passes and is
			// trimmed to an empty CONTENT in transRating.
			if (StringUtil.isNullOrEmpty(content)) {
				Toast.makeText(mActivity, "请填写内容...", Toast.LENGTH_SHORT).show();
			} else {
				transRating();
			}
			break;
		}
	}
	
	// 接收订单事件
	public void onEventMainThread(OrderEvent event)
	{
	}
	
	private void transRating() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		params.put(TransConstant.ORDERTYPE, order.getOrdertype());
		params.put(TransConstant.ONO, order.getNo());
		// Concatenating the float turns three stars into "3.0" and three and a half stars into
		// "3.5".
		params.put(TransConstant.MARK, rating+"");
		params.put(TransConstant.CONTENT, etRatingContent.getText().toString().trim());
		// WNO and SNO are both always sent. Type "1" fills WNO, type "2" fills SNO, and any other
		// type sends both as empty strings.
		String wno = "";
		String sno = "";
		if (order.getOrdertype().equals("1")) {
			wno = order.getWno();
		} else if (order.getOrdertype().equals("2")) {
			sno = order.getSno();
		}
		params.put(TransConstant.WNO, wno);
		params.put(TransConstant.SNO, sno);
		params.put(TransConstant.SMSERVICE, order.getSmservice() );
		
		// The dialog is dismissed in onSuccess and in onFailure.
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		Log.d("transRating post", params.toString());
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPEVALUATEORCER, new RequestParams(params), new BaseJsonHttpResponseHandler<Object>() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
				pd.dismiss();
				Log.d("transRating rev", rawJsonResponse);
				JSONObject json = JSONUtil.getJSONObject(rawJsonResponse);
				String code = JSONUtil.getString(json, "code");
				String msg = JSONUtil.getString(json, "msg");
				// Code "1" closes the screen. Any other code keeps it open and toasts the server's
				// msg text.
				if ("1".equals(code)) {
					finish();
				} else {
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
				pd.dismiss();
				Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			}

			// Returning null leaves the typed response unused, so onSuccess parses rawJsonResponse
			// itself.
			@Override
			protected Object parseResponse(String jsonData, boolean isFailure) throws Throwable {
				return null;
			}
		});
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}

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
		// Removes the subscriber added in onCreate, so EventBus keeps no reference to the
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}

}
