/*
 * Provides a form screen where the current user starts a pick-up group. Tapping the title-bar
 * right button reads five text fields and looks up the current user's stored record for identity
 * and location values. The combined map is then posted through ECarHttpClient. Two checks run in
 * order before any network call: all required fields must be non-empty, then the seat count must
 * be at least the member count. A loading dialog covers the request, and a reply code of "1"
 * closes the screen.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.utils.NoticeMsgUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class PickUpSchoolCreateActivity extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Held as this activity so the anonymous response handler can use it as the context for toasts
	 * and notices.
	 */
	private Activity mActivity;
	
	private TextView topTitle,rightBtn;
	
	private EditText et_schoolname, et_school_class, et_carseat, et_driving_years, et_member_count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.activity_carpooling_create);
		initView();
	}
	
    /**
     * Must run after setContentView in onCreate, because it looks up views by id; it also makes
     * the title bar's right button the submit trigger.
     */
    private void initView() {
		
    	topTitle = (TextView) findViewById(R.id.topTitle);
    	rightBtn = (TextView) findViewById(R.id.rightBtn);
    	topTitle.setText("发起拼接送");
    	rightBtn.setText("发起");
    	rightBtn.setOnClickListener(this);
    	
    	et_schoolname = (EditText) findViewById(R.id.et_schoolname);
    	et_school_class = (EditText) findViewById(R.id.et_school_class);
    	et_carseat = (EditText) findViewById(R.id.et_carseat);
    	et_driving_years = (EditText) findViewById(R.id.et_driving_years);
    	et_member_count = (EditText) findViewById(R.id.et_member_count);
	}
    
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightBtn:
			addPickUpGroup();
			break;

		default:
			break;
		}
	}
	
	
	/**************************************************
	 *                     发起群
	 **************************************************/
	private void addPickUpGroup() {
		// The user row found for the application's current uno supplies the nickname, number,
		// city, region and community sent with the request.
		UserDao userDao = new UserDao(mActivity);
		String uno = ECarApplication.getInstance().getUno();
		UserBean userBean = userDao.queryUserByUno(uno);
		
		// Post Data
		Map<String, String> map = new HashMap<String , String>();
		map.put(TransConstant.WNO, uno);
		map.put(TransConstant.NICKNAME, userBean.getNickname());
		map.put("no", userBean.getNo());
		map.put(TransConstant.CITYNO, userBean.getCity());
		map.put(TransConstant.REGIONNO, userBean.getRegionno());
		map.put("cno", userBean.getCommunity());
		
		// Only the school name is trimmed; the two counts are read exactly as typed.
		String school = et_schoolname.getText().toString().trim();
		
		String member_count = et_member_count.getText().toString();
		String carseat = et_carseat.getText().toString();
		
		
		// Any empty required field stops the method with a toast before the numeric comparison, so
		// parseInt below never receives an empty string.
		if (StringUtil.isNullOrEmpty(member_count) |
				StringUtil.isNullOrEmpty(member_count) |
				StringUtil.isNullOrEmpty(carseat) |
				StringUtil.isNullOrEmpty(school)) {
			Toast.makeText(mActivity, "请完善信息...", Toast.LENGTH_LONG).show();
			return ;
		}
		
		
		// Example: 4 seats and 5 members gives 4 < 5, so a toast is shown and nothing is posted; 5
		// seats and 5 members passes.
		if (Integer.parseInt(carseat) < Integer.parseInt(member_count)) {
			Toast.makeText(mActivity, "超过汽车的座位数了...", Toast.LENGTH_LONG).show();
			return ;
		}
		
		// The seat count, not the member count, is what gets sent as peoplenum.
		map.put("peoplenum", carseat);
		map.put("school", school);
		map.put("class", et_school_class.getText().toString().trim());
		
		// Declared final so both callbacks can reach it; it is stopped on success and on failure
		// alike.
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.startProgressDialog();
		pd.show();
		
		RequestParams params = new RequestParams(map);
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPLAUNCHCHILDGROUP, params, new BaseJsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String rawJsonResponse, Object response) {
				pd.stopProgressDialog();
				// Both branches show the server's msg, but only code "1" calls finish, so on any
				// other code the form stays open for another try.
				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
				String code = JSONUtil.getString(jsonObject, "code");
				String msg = JSONUtil.getString(jsonObject, "msg");
				if ("1".equals(code)) {
					Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String rawJsonData, Object errorResponse) {
                pd.stopProgressDialog();
				
				// A transport failure shows a generic error notice at the top instead of a server
				// message.
				NoticeMsgUtil.showAppMsg(mActivity, Gravity.TOP, NoticeMsgUtil.STYLE_ALERT, getResources().getString(R.string.err_request_fail));

			}

			@Override
			protected Object parseResponse(String arg0, boolean arg1)
					throws Throwable {
				// Returning null makes the response object handed to onSuccess null; onSuccess
				// parses rawJsonResponse itself instead.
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
    }

}
