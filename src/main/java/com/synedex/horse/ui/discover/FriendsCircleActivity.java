/*
 * Shows the signed-in user's friend activity feed. onCreate wires the top bar and avatar, builds
 * the list over mListData with its adapter, and fills the header with the user's nickname,
 * signature and a brand image taken from the user's car record. Every onResume marks all entries
 * as read through FriendActionDao and reloads them, then either refreshes the adapter or shows the
 * empty layout. FriendsCircleAdapter reads kbnDao and activity to resolve brand and model names
 * and to start chats. imageBrower opens ImagePagerActivity on a list of image URLs at a given
 * index.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.FriendActionBean;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.db.KbnMasterDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.widget.EmptyLayout;
import com.widget.ListViewForScrollView;
import com.widget.RoundImageView;
import com.widget.TopBarIndex;

import java.util.ArrayList;

/**
 * 好友动态列表
 */
public class FriendsCircleActivity extends BaseActivity 
		implements AdapterView.OnItemClickListener,View.OnClickListener{
	
	private Context mContext;
	private EmptyLayout mEmptyLayout;
	private TopBarIndex topBar;
	private ListViewForScrollView lvForScrollView;
	private TextView tv_username;
	private TextView tv_said;
	private RoundImageView roundImgAccountHead;

	/**
	 * The adapter is built over this exact list object, so loadDbList changes it in place; giving
	 * the field a new list would leave the adapter showing the old one.
	 */
	private ArrayList<FriendActionBean> mListData = new ArrayList<FriendActionBean>();

	private CommonAdapter<FriendActionBean> mAdapter;
	/**
	 * Package-private so FriendsCircleAdapter can look up brand and model names; it is created in
	 * onCreate before the adapter exists, so every row can use it.
	 */
	KbnMasterDao kbnDao;
	/**
	 * Same instance as this; the adapter passes it to showActivity when starting a chat.
	 */
	Activity activity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		activity  = this;
		setContentView(R.layout.activity_friends_action_list);
		kbnDao = new KbnMasterDao(mContext);
		// initView must run before bindDataView, which writes into the header views it finds;
		// initPullRefreshListView creates mEmptyLayout and mAdapter, which loadDbList uses when
		// onResume runs after onCreate.
		initView();
		initPullRefreshListView();

		bindDataView();

	}
	
	
	private void bindDataView() {
		UserDao dao = new UserDao(mContext);
		// Both the profile and the car lookups are keyed on the uno held by the application
		// instance.
		UserBean userBean = dao.queryUserByUno(ECarApplication.getInstance().getUno());
		tv_username.setText( userBean.getNickname() + " :");
		tv_said.setText(" " + userBean.getSignature() + " ");

		CarDao carDao = new CarDao(mContext);
		CarBean carBean = carDao.getCarByUno(ECarApplication.getInstance().getUno());
		// The header avatar is an asset bitmap chosen by the car's brand code, not a user photo.
		roundImgAccountHead.setImageBitmap(BitmapCreate.bitmapFromAssets(mContext, carBean.getBrand()));

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here means returning from another screen, such as a chat, refreshes the feed
		// and marks new entries as read again.
		loadDbList();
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
	 * 从database获取显示列表
	 */
	protected void loadDbList() {
		// Cleared first so that repeated resumes don't stack duplicate rows.
		mListData.clear();
		FriendActionDao friendActionDao  = new FriendActionDao(mContext);
		//点击好友动态相当于已读标注
		friendActionDao.updateReadStatus();

		ArrayList<FriendActionBean> tempData  = friendActionDao.queryAll();
		// When the query returns no rows, the empty layout is shown instead of the list.
		if(tempData.size()<1){
			mEmptyLayout.showEmpty();
		}else{
			mListData.addAll(tempData);
			// Needed because the adapter holds the same list reference and is not told of the
			// addAll otherwise.
			mAdapter.notifyDataSetChanged();
			
		}
		
	}


	protected void initView() {
		topBar = (TopBarIndex) findViewById(R.id.topbar);
		topBar.setOnTopbarClickListener(new TopBarIndex.TopbarClickListener() {
			@Override
			public void leftClick() {
				// The left top-bar button closes the screen; the right one has no action.
				finish();
			}

			@Override
			public void rightClick() {

			}
		});

		tv_username = (TextView) findViewById(R.id.tvUsername);
		tv_said= (TextView) findViewById(R.id.tv_said);
		roundImgAccountHead= (RoundImageView) findViewById(R.id.img_face);
		roundImgAccountHead.setOnClickListener(this);

	}
	


	private void initPullRefreshListView() {
		lvForScrollView = (ListViewForScrollView) findViewById(R.id.lvForScrollView);
		mEmptyLayout = new EmptyLayout(mContext, lvForScrollView);

		lvForScrollView.setFocusable(false);
		// The activity is passed twice: once as FriendsCircleActivity for field access and once as
		// the Context.
		mAdapter = new FriendsCircleAdapter(this, this, mListData, R.layout.activity_friends_action_list_item);
		lvForScrollView.setAdapter(mAdapter);
		lvForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				
			}
		});


	}
	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	/**
	 * 进入大图浏览界面
	 */
    protected void imageBrower(int current, ArrayList<String> urls) {
    	Intent intent = new Intent(this, ImagePagerActivity.class);
    	// The URL list and the start index travel under the keys "image_urls" and "image_index".
    	intent.putExtra("image_urls", urls);
    	intent.putExtra("image_index", current);
    	startActivity(intent);
	}


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_friend_action, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // action_settings is consumed with no effect, the home button closes the screen, and any
        // other id goes to the superclass.
        switch (id){
            case R.id.action_settings:
                return true;

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //好友动态头像
            case R.id.img_face:

                break;

        }

    }
}
