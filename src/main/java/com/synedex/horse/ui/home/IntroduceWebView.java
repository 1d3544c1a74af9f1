/*
 * Shows a web page inside the app, with the title and URL read from the launching intent's extras.
 * Without extras the title and page stay empty, and a missing URL loads nothing.
 */
package com.synedex.horse.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.config.Constant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

/**
 * 帮助/关于：标题和网址由调用方给出
 */
public class IntroduceWebView extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_introduce);
		TextView topTitle = (TextView) findViewById(R.id.topTitle);
		webView = (WebView) findViewById(R.id.webview);
		// 页面内的链接仍在本页打开
		webView.setWebViewClient(new WebViewClient());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			topTitle.setText(extras.getString(Constant.TITLE));
			String url = extras.getString(Constant.URL);
			if (url != null) {
				webView.loadUrl(url);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's page history and closes the screen only when
		// there is no earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
