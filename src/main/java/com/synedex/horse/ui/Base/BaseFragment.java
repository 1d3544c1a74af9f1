/*
 * Base for fragments. Subclasses supply fragment switching and plain navigation, while
 * openActivity with extras builds an explicit Intent from the host activity.
 */
package com.synedex.horse.ui.Base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * 切换Fragment
	 */
	public abstract void changeFragment(BaseFragment targetFragment);

	/**
	 * 打开界面（不带参数）
	 */
	public abstract void openActivity(Class<? extends BaseActivity> target);

	/**
	 * 打开界面，extras可为null
	 */
	public void openActivity(Class<? extends BaseActivity> target, Bundle extras) {
		// getActivity() is the Intent's context, so this only works while the fragment is
		// attached.
		Intent intent = new Intent(getActivity(), target);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}
}
