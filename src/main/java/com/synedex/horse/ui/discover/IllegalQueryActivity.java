/*
 * A form for a vehicle's plate, where a province prefix is picked from a popup grid and the number
 * is typed, plus its frame number and engine number. The top-bar right button runs query, which
 * checks the three fields and posts them with the user's uno to TRANSNAME_VIPMYCAR while a loading
 * dialog is shown. The bottom query button opens IllegalQueryListActivity without sending
 * anything. While the province popup is open, the window is dimmed to 0.7 alpha, and alpha returns
 * to 1 on cancel or on a selection.
 */
package com.synedex.horse.ui.discover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.PopupWindowUtil;
import com.utils.StringUtil;
import com.utils.TempData;
import com.widget.LoadingDialog;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 车辆的违章查询
 *
 */
public class IllegalQueryActivity extends BaseActivity implements View.OnClickListener{

    // 车牌省份简称
    private TextView tvProvince;

	/**
	 * Holds only the number part of the plate; the province prefix lives in tvProvince.
	 */
	private EditText etCarPlateNo;
	private EditText etCarFrame;
	private EditText etFdjNo;
	private Button btn_query;

	private TextView topTitle;
	private TextView rightBtn;
	/**
	 * Used inside anonymous listeners and callbacks, where this would refer to the listener rather
	 * than the activity.
	 */
	private Activity mActivity;
	/**
	 * 页面刚初始化时调入
	 * (onCreate方法)
	 */
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    mActivity = this;
	    setContentView(R.layout.activity_illegeal_query);

		initView();
	}

	/**
	 * 初始化页面
	 */
	void initView(){

		btn_query=(Button) findViewById(R.id.btn_query);
		btn_query.setOnClickListener(this);
		
		
		topTitle=(TextView) findViewById(R.id.topTitle);
		rightBtn=(TextView) findViewById(R.id.rightBtn);
		
		tvProvince=(TextView) findViewById(R.id.tvProvince);
		
		topTitle.setText("违章查询");
		// The right button shows a help icon, but onClick sends its clicks to query.
		rightBtn.setBackgroundResource(R.drawable.ic_help);
		
		etCarPlateNo=(EditText) findViewById(R.id.et_carnumber);
		etCarFrame=(EditText) findViewById(R.id.et_ca);
		etFdjNo=(EditText) findViewById(R.id.etFdjNo);
		
		rightBtn.setOnClickListener(this);
		tvProvince.setOnClickListener(this);
	
	}

	public void onClick(View v) {
		// tvProvince opens the province picker, rightBtn runs query, and btn_query moves to the
		// list screen with no data; any other id does nothing.
		switch(v.getId()){
            case R.id.tvProvince:
                carNumProvincePopupW();
                break;
		case R.id.rightBtn:
			query();
			break;
		case R.id.btn_query:
			skipActivity(this, IllegalQueryListActivity.class);
			break;
			default:;
		}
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

	@Override
	public void changeFragment(BaseFragment targetFragment) {
		
	}

	/**
	 * 违章查询
	 */
	private void query(){
		
		// 车牌号
		String carPlateNo = etCarPlateNo.getText().toString().trim();
		// 车架号
        String carFrame = etCarFrame.getText().toString().trim();
        // 发动机号
        String fadongjiNumber = etFdjNo.getText().toString().trim();
		
		// All three trimmed fields must be non-empty. The non-short-circuit | evaluates every
		// check, and any empty field shows a toast and returns before a dialog or request is made.
		if(StringUtil.isNullOrEmpty(carPlateNo)
				|StringUtil.isNullOrEmpty(carFrame)
				|StringUtil.isNullOrEmpty(fadongjiNumber)
				){
			
			Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
			return;
		}
		
		RequestParams params = new RequestParams();
		// 车牌号（省份简称加号码）、车架号和发动机号，按爱车资料的字段名发送
		params.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		// The plate is sent as the province text joined directly to the typed number, with no
		// separator; if no province was picked, the label's initial text is used.
		params.put("liceplatno", tvProvince.getText().toString() + carPlateNo);
		params.put("vehiframno", carFrame);
		params.put("enginenumber", fadongjiNumber);

        // The dialog is shown before the post, and both the success and failure callbacks dismiss
        // it, so each path through the handler must keep that call.
        final LoadingDialog pd = LoadingDialog.createDialog(mActivity);
		pd.setMessage(mActivity.getResources().getString(R.string.loading));
		pd.show();

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPMYCAR, params, new BaseJsonHttpResponseHandler<Object>() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
					Object response) {
				pd.dismiss();

				LogUtil.d("addCar rev", rawJsonResponse);
				// parseResponse returns null, so the response argument is always null and the
				// reply is read from rawJsonResponse; a code of "1" counts as success, and any
				// other code shows the server's msg.
				JSONObject root= JSONUtil.getJSONObject(rawJsonResponse);
				String code= JSONUtil.getString(root, "code");
				String msg=JSONUtil.getString(root, "msg");
				if("1".equals(code)){
					JSONUtil.getString(root, "data");

				}else{
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] arg1, Throwable arg2, String arg3,
					Object response) {
				pd.dismiss();
				// A network or HTTP failure shows the load_contacts_failed string.
				Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected Object parseResponse(String arg0, boolean arg1) throws Throwable {
				return null;
			}

		});
	}

    /**
     * 车牌照第一个字选择框
     */
    @SuppressLint("InflateParams")
    private void carNumProvincePopupW(){
		// lp is the window's attribute object, captured by the cancel and selection listeners so
		// they can set alpha back to 1 and reapply it.
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		//通过layout获得视图
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.popup_carnum_first,null);
		
		//创建popup
		final PopupWindow pw = PopupWindowUtil.popup(this, view, 0);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);

		//设置相关位置
		pw.showAtLocation((View) view.findViewById(R.id.layoutProvince),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        final GridView gvProvince = (GridView) view.findViewById(R.id.gvProvince);
        final TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
        // Cancel clears the dimming before it dismisses the popup, leaving the province unchanged.
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
                pw.dismiss();
            }
        });
		//设置数据
		gvProvince.setAdapter(new CommonAdapter<String>(mActivity,TempData.getProvinces(mActivity),R.layout.popup_carnum_first_item) {
			@Override
			public void convert(ViewHolder holder, final String bean) {
				holder.setText(R.id.province, bean);
			}
		});
		gvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The chosen string becomes the plate prefix that query sends.
				tvProvince.setText((String) gvProvince.getItemAtPosition(position));
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
                pw.dismiss();
            }

        });
	}
}
