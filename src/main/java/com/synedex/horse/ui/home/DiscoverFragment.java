/*
 * Hub screen whose six tiles open discovery features, with a badge showing the number of unread
 * friend actions. onActivityCreated wires every tile id to onClick. The tiles for friend actions,
 * violation queries and pickup need a chat login and otherwise open LoginActivity. The badge count
 * comes from two sources: the hosting activity pushes it through onNewFriendActionsGetted, and
 * refreshTip re-reads it from the local database on resume and whenever the fragment is shown
 * again.
 */
package com.synedex.horse.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.R;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.discover.FreeCleanShopListActivity;
import com.synedex.horse.ui.discover.FreeCleanShopsMapActivity;
import com.synedex.horse.ui.discover.FriendsCircleActivity;
import com.synedex.horse.ui.discover.IllegalQueryActivity;
import com.synedex.horse.ui.discover.NearWorkersMapActivity;
import com.synedex.horse.ui.discover.PickUpSchoolListActivity;
import com.synedex.horse.ui.order.LoginActivity;

/**
 * 发现：附近门店（雨雪天免费除尘）、到店精洗、附近师傅、好友动态、违章查询、社区拼接送
 */
public class DiscoverFragment extends BaseFragment implements View.OnClickListener,
		HomeFrameActivity.OnNewFriendActionsGettedListener {

	/**
	 * Each id here must exist in frag_discover and have a case in onClick; the loop in
	 * onActivityCreated sets the listener on all of them.
	 */
	private static final int[] ids = { R.id.relBadWeather, R.id.relShopList, R.id.relNearWorkers,
			R.id.relFriendActions, R.id.relIllegalQuery, R.id.relPickUp };

	private Context mContext;
	private TextView tvFriendActionsTip;// 好友动态提示
	private int newActionCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_discover, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		View mView = getView();
		for (int id : ids) {
			mView.findViewById(id).setOnClickListener(this);
		}
		tvFriendActionsTip = (TextView) mView.findViewById(R.id.tvFriendActionsTip);
		// Shows any count that arrived before the view existed.
		showTip();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshTip();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshTip();
		}
	}

	/**
	 * 首页切到发现时送来未读的好友动态数（视图可能还没建好，先记下）
	 */
	@Override
	public void onNewFriendActionsGetted(int newActionCount) {
		this.newActionCount = newActionCount;
		showTip();
	}

	/**
	 * 看过好友动态后未读数会变，重新查询
	 */
	private void refreshTip() {
		// mContext is set only in onActivityCreated, so a call before then does nothing. When the
		// user is not logged in, the count is forced to 0, which hides the badge.
		if (mContext == null) {
			return;
		}
		if (ECarHXSDKHelper.getInstance().isLogined()) {
			newActionCount = new FriendActionDao(mContext).queryUnReadCount();
		} else {
			newActionCount = 0;
		}
		showTip();
	}

	private void showTip() {
		// The view is null until it is built; the count stays stored and is shown later. Example:
		// 3 shows "3", while 0 or below hides the badge.
		if (tvFriendActionsTip == null) {
			return;
		}
		if (newActionCount > 0) {
			tvFriendActionsTip.setText(newActionCount + "");
			tvFriendActionsTip.setVisibility(View.VISIBLE);
		} else {
			tvFriendActionsTip.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relBadWeather:// 雨雪天免费除尘：附近门店地图
			openActivity(FreeCleanShopsMapActivity.class);
			break;
		case R.id.relShopList:// 到店精洗：门店列表
			Bundle bundle = new Bundle();
			bundle.putInt(TransConstant.ORDER_TYPE, TransConstant.SHOPORDER);
			openActivity(FreeCleanShopListActivity.class, bundle);
			break;
		case R.id.relNearWorkers:// 附近师傅
			openActivity(NearWorkersMapActivity.class);
			break;
		case R.id.relFriendActions:// 好友动态
			openUserActivity(FriendsCircleActivity.class);
			break;
		case R.id.relIllegalQuery:// 违章查询
			openUserActivity(IllegalQueryActivity.class);
			break;
		case R.id.relPickUp:// 社区拼接送
			openUserActivity(PickUpSchoolListActivity.class);
			break;
		}
	}

	/**
	 * 需要登录的界面：未登录时去登录
	 */
	private void openUserActivity(Class<? extends BaseActivity> target) {
		if (!ECarHXSDKHelper.getInstance().isLogined()) {
			openActivity(LoginActivity.class);
		} else {
			openActivity(target);
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	@Override
	public void openActivity(Class<? extends BaseActivity> target) {
		openActivity(target, null);
	}
}
