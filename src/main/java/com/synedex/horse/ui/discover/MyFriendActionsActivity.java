/*
 * Shows a friend's photo albums as a list, with each row giving the date, the remark and a grid of
 * the album's images. initData takes the friend and albums from TempData and must run before
 * initView, because initView hands those albums to the list adapter. initView sets up the image
 * loader and binds each row. Tapping a grid image opens ImagePagerActivity on that album's URL
 * list at the tapped position.
 */
package com.synedex.horse.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.synedex.horse.R;
import com.synedex.horse.adapter.NoScrollGridAdapter;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.Album;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bitmap.KJBitmap;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.TempData;
import com.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MyFriendActionsActivity extends BaseActivity {
	
	//列表控件
	private ListView lv_friend_actions;
	//bitmap
	private KJBitmap kjb;
	
	private  Context mContext;
	
	private List<Album> albums;
	private Friend friend;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_friend_action_list);
		
		
		initData();
		
		initView();
	}
	
	/**
	 * 初始化数据
	 */
	protected void initData()
	{
		// The friend comes from TempData.friendActionList(), and albums holds that friend's album
		// list for the adapter.
		friend= TempData.friendActionList();
		
		albums=friend.getAlbums();
	}
	
	/**
	 * 初始化视图
	 */
	protected void initView() {
		
		// The application context is what the row and grid adapters get, not the activity.
		mContext=this.getApplicationContext();
		
		kjb = KJBitmap.create();
		// config is reached through the class, so the 520×520 size and the placeholder are set on
		// KJBitmap's shared configuration and apply beyond kjb.
		KJBitmap.config.width= 520;
		KJBitmap.config.height = 520;
		
		// The no-picture drawable, decoded at the configured size, is shown while each image
		// loads.
		KJBitmap.config.loadingBitmap = BitmapCreate.bitmapFromResource(
				getResources(), R.drawable.c_ic_nopic,KJBitmap.config.width,KJBitmap.config.height);
		
		lv_friend_actions=(ListView) findViewById(R.id.lv_friend_actions);
		
		lv_friend_actions.setAdapter(new CommonAdapter<Album>(mContext,albums,R.layout.activity_friend_action_list_item) {
			

			@Override
			public void convert(ViewHolder holder, Album album) {
				
				
				holder.setText(R.id.tv_date,album.getTimeTakePhoto());
				
				holder.setText(R.id.tv_remark,album.getRemark());


				
				NoScrollGridView gridview=holder.getView(R.id.gridview);

				// Held in a final local so the click listener below opens this row's images even
				// after the view is recycled for another album.
				final ArrayList<String> imageUrls=album.getImageUrls();
				
				// An album with a null or empty URL list hides the grid entirely.
				if(album.getImageUrls()==null||album.getImageUrls().size()==0)
				{
					gridview.setVisibility(View.GONE);
				}
				else
				{
					// A recycled row may have hidden the grid for an album without images.
					gridview.setVisibility(View.VISIBLE);
					// The grid adapter and click listener are set again on every bind, because
					// rows are reused across albums.
					gridview.setAdapter(new NoScrollGridAdapter(
							mContext,kjb,album.getImageUrls()));
					
					
							   //点击相册图片放大显示图片
								gridview.setOnItemClickListener(new OnItemClickListener() {
	
										@Override
										public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {  
											
											imageBrower(position,imageUrls);
											
										}
								});
	            }
			}
		});
		
	}
	
	
	
	
	/**
	 * 点击相册图片放大显示图片
	 * @param position
	 * @param list
	 */
	protected void imageBrower(int position, ArrayList<String> list) {
	    // The URL list goes in as a Serializable ArrayList under "image_urls", and the tapped
	    // index goes in under "image_index".
	    Intent intent = new Intent(this, ImagePagerActivity.class);
	    intent.putExtra("image_urls", list);
	    intent.putExtra("image_index", position);
	    startActivity(intent);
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

}
