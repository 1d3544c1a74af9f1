/*
 * Base for screens. onCreate registers the activity with ECarActivityManager, and onDestroy passes
 * it back through finishActivity. changeFragment(int, BaseFragment) keeps every fragment it has
 * shown attached and only toggles visibility, with currentFragment as the one now visible. Every
 * showActivity and skipActivity overload ends in aty.startActivity, and the skip versions also
 * finish aty.
 */
package com.synedex.horse.ui.Base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.synedex.horse.ECarActivityManager;

/**
 * 所有界面的基类：创建时登记到ECarActivityManager，销毁时移除；提供跳转与Fragment切换。
 */
public abstract class BaseActivity extends FragmentActivity {

	/** 当前显示的Fragment（changeFragment(int, BaseFragment)切换用） */
	private BaseFragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ECarActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ECarActivityManager.getInstance().finishActivity(this);
	}

	/**
	 * 标题栏返回按钮（布局里android:onClick="back"）
	 */
	public void back(View v) {
		finish();
	}

	/**
	 * 收起软键盘
	 */
	public void hideKeyboard() {
		View focus = getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 切换Fragment（子类决定放在哪个容器里）
	 */
	public abstract void changeFragment(BaseFragment targetFragment);

	/**
	 * 在resView容器中显示targetFragment：首次使用时添加，之后只显示，当前的隐藏
	 */
	public void changeFragment(int resView, BaseFragment targetFragment) {
		// Choosing the fragment that is already visible commits nothing.
		if (targetFragment == currentFragment) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (!targetFragment.isAdded()) {
			// Each fragment is added once, tagged with its class name; later switches only show it
			// again.
			transaction.add(resView, targetFragment, targetFragment.getClass()
					.getName());
		}
		if (targetFragment.isHidden()) {
			transaction.show(targetFragment);
		}
		// Hiding instead of removing keeps the previous fragment's views and state for the next
		// switch back.
		if (currentFragment != null && currentFragment.isAdded()) {
			transaction.hide(currentFragment);
		}
		currentFragment = targetFragment;
		transaction.commit();
	}

	/**
	 * 打开界面，当前界面保留
	 */
	public void showActivity(Activity aty, Class<?> cls) {
		showActivity(aty, new Intent(aty, cls));
	}

	public void showActivity(Activity aty, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(aty, cls);
		// A null extras bundle is skipped, so the intent carries no extras.
		if (extras != null) {
			intent.putExtras(extras);
		}
		showActivity(aty, intent);
	}

	public void showActivity(Activity aty, Intent intent) {
		aty.startActivity(intent);
	}

	/**
	 * 打开界面并关闭当前界面
	 */
	public void skipActivity(Activity aty, Class<?> cls) {
		showActivity(aty, cls);
		aty.finish();
	}

	public void skipActivity(Activity aty, Class<?> cls, Bundle extras) {
		showActivity(aty, cls, extras);
		aty.finish();
	}

	public void skipActivity(Activity aty, Intent intent) {
		showActivity(aty, intent);
		aty.finish();
	}
}
