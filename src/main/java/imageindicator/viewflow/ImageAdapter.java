/*
 * Feeds a list of Advertisement objects to ViewFlow as an endlessly repeating sequence of images.
 * getCount reports Integer.MAX_VALUE for any non-empty list and getItem wraps each position by the
 * list size. getView reuses the ImageView it is given, loads the ad's image through Universal
 * Image Loader with the given options, and on click opens IntroduceWebView with a title and the
 * ad's content path.
 */
package imageindicator.viewflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synedex.horse.bean.Advertisement;
import com.synedex.horse.config.Constant;
import com.synedex.horse.ui.home.IntroduceWebView;
import com.utils.StringUtil;

import java.util.List;

/**
 * 首页广告轮播的适配器：项数无限(按广告数取余，配合 ViewFlow.setSelection 从中间开始循环)，
 * 每页一张广告图(imgpath)，点击在 IntroduceWebView 中打开广告页(contentpath)。
 */
public class ImageAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<Advertisement> mAds;
	private final DisplayImageOptions mOptions;

	public ImageAdapter(Context context, List<Advertisement> ads, DisplayImageOptions options) {
		mContext = context;
		mAds = ads;
		mOptions = options;
	}

	@Override
	public int getCount() {
		// An empty list reports 0, so ViewFlow never calls getItem, whose modulo would divide by
		// zero. Example: with 3 ads, position 7 maps to 7 % 3 = 1, the second ad.
		return mAds.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Advertisement getItem(int position) {
		return mAds.get(position % mAds.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast assumes recycled views are the ImageViews this method creates.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		final Advertisement ad = getItem(position);
		ImageLoader.getInstance().displayImage(ad.getImgpath(), imageView, mOptions);
		// The listener is replaced on every bind, so a recycled view opens the ad it now shows.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An ad with no content path shows its image but ignores clicks.
				if (StringUtil.isNullOrEmpty(ad.getContentpath())) {
					return;
				}
				Intent intent = new Intent(mContext, IntroduceWebView.class);
				Bundle bundle = new Bundle();
				bundle.putString(Constant.TITLE, "详情");
				bundle.putString(Constant.URL, ad.getContentpath());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		return imageView;
	}
}
