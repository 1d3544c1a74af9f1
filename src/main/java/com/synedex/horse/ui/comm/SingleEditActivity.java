/*
 * Edits a single text value and returns it to the calling activity. The title and starting text
 * come from the Constant.TITLE and Constant.DATA intent extras. A text watcher keeps the entry
 * within 30 characters. Tapping the back image hides the keyboard and finishes the screen with
 * RESULT_OK, sending the trimmed text back under Constant.DATA.
 */
package com.synedex.horse.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.horse.R;
import com.synedex.horse.config.Constant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

/**
 * 单个可编辑内容页面
 */
public class SingleEditActivity extends BaseActivity implements View.OnClickListener{
	
	private String data;
	private String title;
	private EditText editText;
	private TextView topTitle, rightBtn;
	private ImageView imgBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_edit);
		
		getIntentData();
		
		initView();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
	
	private void getIntentData() {
		title = getIntent().getStringExtra(Constant.TITLE);
		data = getIntent().getStringExtra(Constant.DATA);
	}

	private void initView() {

		imgBack = (ImageView) findViewById(R.id.imgBack);
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		
		topTitle.setText(title);
		
		imgBack.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		
		editText = (EditText) findViewById(R.id.edittext);
		// Null data leaves the field empty; the cursor is then placed at the end of whatever text
		// is present.
		if (data!=null) {
			editText.setText(data);
		}
		editText.setSelection(editText.length());
		editText.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;
			private int editStart;
			private int editEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// The text before each change is kept so afterTextChanged can check its length
				// against the limit.
				temp = s;
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Past 30 characters, the character before the cursor (or the current selection)
				// is deleted and the text set back on the field, so with the cursor after a 31st
				// character the range 30 to 31 is removed.
				editStart = editText.getSelectionStart();
				editEnd = editText.getSelectionEnd();
				if (temp.length() > 30) {
					Toast.makeText(SingleEditActivity.this,"你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}

			}
		});
	}
	
	/**
	 * The keyboard is hidden before finishing, and the result carries trimmed text, so surrounding
	 * spaces never reach the caller.
	 */
	public void returnData() {

		// 隐藏键盘
		hideSoftKeyboard();

		Intent intent = new Intent();
		intent.putExtra(Constant.DATA, editText.getText().toString().trim());

		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		// Only the back image is handled; taps on rightBtn reach the default branch and do
		// nothing.
		switch (v.getId()) {
		case R.id.imgBack:
			returnData();
			break;
		default:
			break;
		}
	}

	/****
	 * 隐藏键盘
	 */
	void hideSoftKeyboard() {
		View view = null;
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the window's soft input mode is not the hidden state
		// and some view has focus, because hideSoftInputFromWindow needs that view's window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null) {
				view = getCurrentFocus();
				imm.hideSoftInputFromWindow(view.getWindowToken(),	InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
