/*
 * Club menu screen: each of four rows opens another screen through showActivity and leaves this
 * one on the back stack.
 */
package com.synedex.horse.ui.club;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.im.activity.AddContactActivity;
import com.synedex.horse.R;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

/**
 * 洗车俱乐部：社区车友、附近车友、查找朋友、添加好友
 */
public class CarClubActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carclub);
		TextView topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(R.string.scr_club_title);
		findViewById(R.id.relCommunityFriend).setOnClickListener(this);
		findViewById(R.id.relNearFriend).setOnClickListener(this);
		findViewById(R.id.relSearchFriend).setOnClickListener(this);
		findViewById(R.id.relAddFriend).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids other than the four rows match no case and do nothing.
		switch (v.getId()) {
		case R.id.relCommunityFriend:
			showActivity(this, CommunityFriendListAty.class);
			break;
		case R.id.relNearFriend:
			showActivity(this, NearFriendListAty.class);
			break;
		case R.id.relSearchFriend:
			showActivity(this, SearchFriendListAty.class);
			break;
		case R.id.relAddFriend:
			showActivity(this, AddContactActivity.class);
			break;
		}
	}

	/**
	 * This screen hosts no fragments, so the abstract fragment switch is left empty.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
