/*
 * Shows a worker's showcase as a list in which each row binds one Album's photo date, remark and a
 * grid of its image thumbnails. onCreate reads the worker number from the launching intent, builds
 * the row adapter and starts one load. The response's data array is parsed into Albums, which
 * replace the list contents before the adapter is told to redraw. Tapping a thumbnail opens
 * ImagePagerActivity with that album's whole URL list and the tapped index.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.Album;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 师傅形象展示：每条有说明、时间和一组照片，点照片放大
 */
public class WorkerShowAchieveActivity extends BaseActivity {

	private Activity mActivity;
	/**
	 * Worker number from the intent extra keyed by TransConstant.WNO. It is the only request
	 * parameter of the load, and it is null if the extra is absent.
	 */
	private String mWno;
	private ListView lvShow;
	private List<Album> mListData = new ArrayList<Album>();
	private CommonAdapter<Album> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.activity_discover_worker_show_list);
		mWno = getIntent().getStringExtra(TransConstant.WNO);
		TextView topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(R.string.scr_worker_show_title);
		lvShow = (ListView) findViewById(R.id.lvShow);
		mAdapter = new CommonAdapter<Album>(mActivity, mListData,
				R.layout.activity_discover_worker_show_list_item) {
			@Override
			public void convert(ViewHolder holder, Album album) {
				holder.setText(R.id.tv_date, album.getTimeTakePhoto());
				holder.setText(R.id.tv_remark, album.getRemark());
				GridView gridview = holder.getView(R.id.gridview);
				final ArrayList<String> imageUrls = album.getImageUrls();
				if (imageUrls == null || imageUrls.size() == 0) {
					gridview.setVisibility(View.GONE);
				} else {
					gridview.setVisibility(View.VISIBLE);
					gridview.setAdapter(new ImageGridAdapter(imageUrls));
					gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							imageBrower(position, imageUrls);
						}
					});
				}
			}
		};
		lvShow.setAdapter(mAdapter);
		loadShowOrders();
	}

	/**
	 * Posts the worker number and shows a loading dialog that both callbacks dismiss. The body is
	 * read from the raw text, so parseResponse returns null and the typed response goes unused.
	 * Code "1" means success; any other code shows the server's msg.
	 */
	private void loadShowOrders() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.WNO, mWno);
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPWORKERSHOWORDER, new RequestParams(map),
				new BaseJsonHttpResponseHandler<Object>() {

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
						return null;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						if ("1".equals(code)) {
							Type type = new TypeToken<List<Album>>() {
							}.getType();
							// Gson fills a List<Album> through the TypeToken, because a plain List
							// class would lose the element type. Clearing first makes a reload
							// replace the rows rather than append to them; a null data array
							// leaves the list empty.
							List<Album> albums = new Gson().fromJson(JSONUtil.getString(jsonObject, "data"), type);
							mListData.clear();
							if (albums != null) {
								mListData.addAll(albums);
							}
							mAdapter.notifyDataSetChanged();
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							String rawJsonData, Object errorResponse) {
						pd.dismiss();
						Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 点击照片放大显示
	 */
	private void imageBrower(int position, ArrayList<String> list) {
		// The full list goes along so the pager can swipe through the whole album, starting at the
		// tapped position.
		Intent intent = new Intent(mActivity, ImagePagerActivity.class);
		intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, list);
		intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, position);
		startActivity(intent);
	}

	/**
	 * 一组照片的小图
	 */
	private class ImageGridAdapter extends BaseAdapter {
		private final List<String> urls;
		private final int size;

		ImageGridAdapter(List<String> urls) {
			this.urls = urls;
			// Cell edge of 90 dp converted to pixels once per adapter; at density 2.0 that is 180
			// px, used for both the width and the height of each square cell.
			this.size = (int) (90 * getResources().getDisplayMetrics().density);
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object getItem(int position) {
			return urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			// A recycled ImageView already carries the layout and center-crop scaling, so only new
			// views set them; the image is loaded into every view returned.
			if (imageView == null) {
				imageView = new ImageView(mActivity);
				imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			ImageLoader.getInstance().displayImage(urls.get(position), imageView);
			return imageView;
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
