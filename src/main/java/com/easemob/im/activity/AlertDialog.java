/*
 * Activity styled as a dialog. It shows the string extra "msg", and when the OK button is pressed
 * it finishes with RESULT_OK, so a caller that used startActivityForResult sees the confirmation.
 */
package com.easemob.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

/**
 * 对话框样式的提示界面：显示extra "msg"，确定后关闭
 */
public class AlertDialog extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		TextView message = (TextView) findViewById(R.id.alert_message);
		message.setText(getIntent().getStringExtra("msg"));
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ok(v);
			}
		});
	}

	/**
	 * Public and taking a View, so it also fits a layout onClick handler.
	 */
	public void ok(View view) {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * This screen hosts no fragments.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
