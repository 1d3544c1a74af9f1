/*
 * Shows a fixed layout and nothing else; it reads no extras and wires no listeners.
 */
package com.synedex.horse.ui.me;

import android.os.Bundle;

import com.synedex.horse.R;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

/**
 * 常用地址 描述说明
 * 
 */
public class AddressFavoriteActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_favorite);
	}

	/**
	 * Overrides the base hook with no action, so fragment switch requests are ignored.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

}
