/*
 * Shows nearby shops as rows with logo, name, finished-order count, distance and star rating, and
 * narrows them by name. The constructor copies the incoming list into a snapshot. The filter
 * searches only that snapshot and hands its matches to publishResults, which rewrites the list
 * given to the constructor in place. getView reads rows through getItem.
 */
package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.easemob.util.HanziToPinyin;
import com.synedex.horse.R;
import com.synedex.horse.bean.ShopBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.StringUtil;
import com.widget.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现下近店铺
 * 
 */
public class ShopListAdapter extends ArrayAdapter<ShopBean> {

	private LayoutInflater inflater;
	/**
	 * The list passed to the constructor; publishResults clears and refills this same object on
	 * every filter run.
	 */
	private List<ShopBean> shopList;
	/**
	 * Copy of the original entries made once in the constructor and only read afterwards, so an
	 * empty prefix can bring back the full set.
	 */
	private List<ShopBean> copyShopList;
	private ShopFilter shopFilter;

	public ShopListAdapter(Context context, int textViewResourceId,
			List<ShopBean> objects) {
		super(context, textViewResourceId, objects);
		shopList = objects;
		copyShopList = new ArrayList<ShopBean>();
		copyShopList.addAll(objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_discover_nearshop_item, null);
			holder = new ViewHolder();
			holder.img_shop_logo = (RoundedImageView) convertView
					.findViewById(R.id.imgShopLogo);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tvShopName);
			holder.tvFinishedCount = (TextView) convertView
					.findViewById(R.id.tvFinishedCount);
			holder.tv_distance = (TextView) convertView
					.findViewById(R.id.tvShopDistance);
			holder.ratingBar=(RatingBar) convertView
					.findViewById(R.id.tvShopRatingBar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ShopBean item = getItem(position);

		ImageLoader.getInstance()
				.displayImage(item.getImagepath(), holder.img_shop_logo);
		holder.tv_name.setText(item.getName());
		holder.tvFinishedCount.setText(item.getAlreadyordercount());

		// The string is read as metres; above 1000 it is divided into kilometres and rounded with
		// roundTo3Decimals, so "1500" shows "  1.5 Km", while "800" shows "  800.0 m" because a
		// double is concatenated, and exactly 1000 stays in metres; a null or empty distance sets
		// no text.
		String distance = item.getDistance();
		if (!StringUtil.isNullOrEmpty(distance)) {
			double dis = Double.parseDouble(distance);
			if (dis > 1000) {
				dis = dis / 1000;
				dis = StringUtil.roundTo3Decimals(dis);
				holder.tv_distance.setText("  " + dis + " Km");
			} else {
				holder.tv_distance.setText("  " + dis + " m");
			}
		}
		// A null or empty level gives a rating of zero; otherwise the string is parsed as a float,
		// so "4.5" gives 4.5.
		holder.ratingBar.setRating(StringUtil.isNullOrEmpty(item.getLevel())?0:Float.parseFloat(item.getLevel()));

		return convertView;
	}

	static class ViewHolder {
		RoundedImageView img_shop_logo;
		TextView tv_name, tvFinishedCount, tv_distance;
		RatingBar ratingBar;
	}

	@Override
	public Filter getFilter() {
		if (shopFilter == null) {
			// The filter searches the full snapshot, not the live list that publishResults
			// overwrites, so a shorter prefix brings back the rows a longer one dropped.
			shopFilter = new ShopFilter(copyShopList);
		}
		return shopFilter;
	}

	private class ShopFilter extends Filter {
		/**
		 * The list searched by performFiltering; getFilter sets it to the snapshot, and a null
		 * value is replaced by an empty list so the loop runs zero times.
		 */
		List<ShopBean> mOriginalValues = null;

		public ShopFilter(List<ShopBean> mList) {
			mOriginalValues = mList;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			if (mOriginalValues == null) {
				mOriginalValues = new ArrayList<ShopBean>();
			}
			// An empty or null prefix returns the snapshot itself; publishResults copies its
			// elements out, so the snapshot is never the list being cleared.
			if (prefix == null || prefix.length() == 0) {
				results.values = copyShopList;
				results.count = copyShopList.size();
			} else {
				String prefixString = prefix.toString();
				final int count = mOriginalValues.size();
				final ArrayList<ShopBean> newValues = new ArrayList<ShopBean>();

				for (int i = 0; i < count; i++) {
					final ShopBean value = mOriginalValues.get(i);
					String name = value.getName();

					// 简单的拼音匹配
					String pinyin = "";
					// Each character becomes its first pinyin token, upper-cased and appended, and
					// the upper-cased prefix may match anywhere inside: if the characters give
					// ZHANG and SAN, the string is ZHANGSAN and the prefix "san" matches.
					int len = name.length();
					for (int j = 0; j < len; j++) {
						String oneWord = name.substring(j, j + 1);
						HanziToPinyin.Token token = HanziToPinyin.getInstance()
								.get(oneWord).get(0);
						pinyin = pinyin + token.target.toUpperCase();
					}
					if (pinyin.contains(prefixString.toUpperCase())) {
						newValues.add(value);
					} else
						// 按空格拆分用户名，取拆分后的每一个字符串首字符或者每一个字符串
						if (name.startsWith(prefixString)) {
							newValues.add(value);
						} else {
							// Case-sensitive fallbacks, tried only when pinyin fails: the whole
							// name starting with the prefix, or any space-separated word starting
							// with it, where the break adds the shop once even if several words
							// match.
							final String[] words = name.split(" ");
							final int wordCount = words.length;
							// 开头匹配
							for (int k = 0; k < wordCount; k++) {
								if (words[k].startsWith(prefixString)) {
									newValues.add(value);
									break;
								}
							}
						}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Swaps the contents in place; a count of zero invalidates the list, any other count
			// refreshes the shown rows.
			shopList.clear();
			shopList.addAll((List<ShopBean>) results.values);
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
