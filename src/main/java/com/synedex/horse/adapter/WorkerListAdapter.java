/*
 * Lists workers as rows with avatar, name, completed and total orders, distance and rating, and
 * narrows them by name. The constructor keeps a one-time copy of the incoming list. The filter
 * searches that copy, matching by pinyin or by prefix, and publishResults refills the
 * constructor's list with the matches before notifying the view. getView reads each row through
 * getItem.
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
import com.synedex.horse.bean.Worker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.StringUtil;
import com.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调派师傅，维修师傅界面的界面的adapter
 * 
 */
public class WorkerListAdapter extends ArrayAdapter<Worker> {

	private LayoutInflater inflater;
	/**
	 * The list given to the constructor; every filter run clears and refills this same object.
	 */
	private List<Worker> workerList;
	/**
	 * Snapshot of the original workers, taken once and only read by the filter, so removing a
	 * character from the prefix restores rows that were filtered out.
	 */
	private List<Worker> copyWorkerList;
	private WorkerFilter workerFilter;

	public WorkerListAdapter(Context context, int textViewResourceId,
			List<Worker> objects) {
		super(context, textViewResourceId, objects);
		workerList = objects;
		copyWorkerList = new ArrayList<Worker>();
		copyWorkerList.addAll(objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_worker_list_item, null);
			holder = new ViewHolder();
			holder.img_worker_face = (RoundImageView) convertView
					.findViewById(R.id.img_worker_face);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_worker_nickname);
			holder.tv_task = (TextView) convertView.findViewById(R.id.tv_task);
			holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Worker item = getItem(position);
		// 无头像时使用默认头像资源
		String imgUrl = StringUtil.isNullOrEmpty(item.getImagepath()) ? "drawable://" + R.drawable.no_pic_worker : item.getImagepath();
		ImageLoader.getInstance()
				.displayImage(imgUrl, holder.img_worker_face);
		holder.tv_name.setText(item.getName());
		// Shows completed orders over total, so 3 completed of 10 gives "3/10".
		holder.tv_task.setText(item.getAlreadyorder()+"/"+item.getOrdercount());
		
			// Here the distance is already a double in metres; above 1000 it becomes rounded
			// kilometres, so 2500 shows "  2.5 Km", while 1000 or less shows metres, such as "
			// 350.0 m".
			double dis = item.getDistance();
			if (dis > 1000) {
				dis = dis / 1000;
				dis = StringUtil.roundTo3Decimals(dis);
				holder.tv_distance.setText("  " + dis + " Km");
			} else {
				holder.tv_distance.setText("  " + dis + " m");
			}
		
		// With no level the rating bar is not set at all, so the bar keeps whatever value it
		// already holds.
		if(!StringUtil.isNullOrEmpty(item.getLevel())){
			holder.ratingBar.setRating(Float.parseFloat(item.getLevel()));
		}
		return convertView;
	}

	static class ViewHolder {
		RoundImageView img_worker_face;
		TextView tv_name,tv_task,tv_distance;
		RatingBar ratingBar;
	}

	@Override
	public Filter getFilter() {
		if (workerFilter == null) {
			// Bound to the full snapshot, so each prefix searches all workers, not the previous
			// result.
			workerFilter = new WorkerFilter(copyWorkerList);
		}
		return workerFilter;
	}

	private class WorkerFilter extends Filter {
		/**
		 * Points at the snapshot set by getFilter; if null it is swapped for an empty list, so no
		 * worker matches.
		 */
		List<Worker> mOriginalValues = null;

		public WorkerFilter(List<Worker> mList) {
			mOriginalValues = mList;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			if (mOriginalValues == null) {
				mOriginalValues = new ArrayList<Worker>();
			}
			// A null or empty prefix yields every worker in the snapshot, whose elements
			// publishResults copies rather than clears.
			if (prefix == null || prefix.length() == 0) {
				results.values = copyWorkerList;
				results.count = copyWorkerList.size();
			} else {
				String prefixString = prefix.toString();
				final int count = mOriginalValues.size();
				final ArrayList<Worker> newValues = new ArrayList<Worker>();

				for (int i = 0; i < count; i++) {
					final Worker value = mOriginalValues.get(i);
					String name = value.getName();

					// 简单的拼音匹配
					String pinyin = "";
					// Builds an upper-case pinyin string from the first token of each character
					// and checks whether it contains the upper-cased prefix anywhere, so the
					// prefix "ang" matches a name whose string is ZHANGSAN.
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
							// Reached only when pinyin and whole-name prefix both fail; any
							// space-separated word that starts with the prefix, case-sensitive,
							// adds the worker once.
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
			// Refills the shared list in place, then notifies a change if anything matched and
			// invalidates the view when nothing did.
			workerList.clear();
			workerList.addAll((List<Worker>) results.values);
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
