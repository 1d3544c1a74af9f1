/*
 * Full-screen image viewer. The URL list and start index come from the intent, and a ViewPager
 * creates one ImageView per page, loading its URL through ImageLoader. The indicator text is
 * updated on every page change, and tapping an image closes the screen.
 */
package com.synedex.horse.ui.discover;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.synedex.horse.R;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：左右滑动查看一组图片，从点击的那张开始
 */
public class ImagePagerActivity extends BaseActivity {

	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	private ViewPager mPager;
	private TextView indicator;
	private List<String> urls;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		// 调用方用 putExtra(String, Serializable) 传入 ArrayList<String>
		urls = (List<String>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
		// A missing extra becomes an empty list, so the adapter reports zero pages.
		if (urls == null) {
			urls = new ArrayList<String>();
		}
		int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

		mPager = (ViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		mPager.setAdapter(new ImagePagerAdapter());
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
		// An index outside the list is ignored, and the pager stays on page 0.
		if (index >= 0 && index < urls.size()) {
			mPager.setCurrentItem(index);
		}
		// Called directly because staying on page 0 is no page change, so the listener alone would
		// leave the text unset.
		showIndicator(mPager.getCurrentItem());
	}

	private void showIndicator(int position) {
		// Example: the third of five images passes 3 and 5 to the format string.
		indicator.setText(getString(R.string.scr_viewpager_indicator, position + 1, urls.size()));
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself, so identity is the match test.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(ImagePagerActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// 点击图片关闭
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			ImageLoader.getInstance().displayImage(urls.get(position), imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages the pager lets go are removed from the container, so only the pages it keeps
			// have views.
			container.removeView((View) object);
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
