/*
 * Collects feedback text and posts it to the "wfeedbackopinion" transaction. The screen title
 * comes from the launching intent's Constant.TITLE extra. A watcher keeps a character counter up
 * to date as the user types. The send button posts the trimmed text together with the user's uno
 * and closes the screen once the server answers with code "1".
 */
package com.synedex.horse.ui.comm;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.config.Constant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 意见反馈编辑页面
 */
public class EditActivity extends BaseActivity implements View.OnClickListener{
	
	private Context mContext;
	
	/**
	 * Stays empty when the intent has no extras, so topTitle then shows an empty title.
	 */
	private String title = "";
	
	private TextView topTitle, rightBtn;
	
	
	private EditText etRemarkContent;
	private TextView tvRemarkLenght;
	private Button submitBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_feed_back);
		
		mContext  = this;
		
		getIntentData();
		
		initView();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
	
	private void getIntentData() {
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			// Bundle.getString returns null when the key is absent, which leaves the title view
			// empty.
			title = bundle.getString(Constant.TITLE);
		}
	}

	private void initView() {

		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		
		topTitle.setText(title);
		
		tvRemarkLenght = (TextView) findViewById(R.id.tv_remark_lenght);
		etRemarkContent = (EditText) findViewById(R.id.et_remark_content);
		submitBtn = (Button) findViewById(R.id.btn_send);
		submitBtn.setOnClickListener(this);
		
		etRemarkContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s,int start,int before,int count) {
				// The counter is rebuilt from the whole field on every change and compares against
				// 300, for example "12 / 300字".
				int size = etRemarkContent.getText().toString().length();
				tvRemarkLenght.setText(size + " / " + "300" + "字");
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_send:// 意见反馈
				feedBack();
				break;
			default:
				break;
		}
	}
	/**
	 * 意见反馈
	 */
	private void feedBack(){
		// The text is trimmed, so input made only of whitespace counts as empty and shows the
		// toast without sending any request.
		String content = etRemarkContent.getText().toString().trim();
		if(StringUtil.isNullOrEmpty(content)){
			Toast.makeText(mContext, "请填写内容...", Toast.LENGTH_SHORT).show();
		}else{
			// Post fields: the user's uno, apptype "1", a fixed feedback title and the trimmed
			// text as the question.
			Map<String,String> map = new HashMap<String, String>();
			map.put("no", ECarApplication.getInstance().getUno());
			map.put("apptype", "1");
			map.put("title", "意见反馈");
			map.put("question", content);
			final LoadingDialog pd = LoadingDialog.createDialog(this);
			pd.setMessage(getResources().getString(R.string.loading));
			pd.show();
			
			ECarHttpClient.post("wfeedbackopinion", new RequestParams(map),
					new BaseJsonHttpResponseHandler() {
						
						@Override
						protected Object parseResponse(String rawJsonData,boolean isFailure) throws Throwable {
							// Returning null leaves the parsed response unused; onSuccess reads
							// the raw JSON itself.
							return null;
						}
						
						@Override
						public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Object response) {
							// The dialog is dismissed in both the success and failure paths,
							// because this handler does not override onFinish.
							pd.dismiss();
							JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
							String code = JSONUtil.getString(jsonObject, "code");
							// Any other code leaves the screen open with no message, so the user
							// can try to send again.
							if("1".equals(code)){
								finish();
							}
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData, Object errorResponse) {
							pd.dismiss();
							// The failure toast reuses the load_contacts_failed string resource.
							Toast.makeText(mContext, mContext.getResources().getString(R.string.load_contacts_failed),
									Toast.LENGTH_LONG).show();
						}
					});
		}
	}
}
