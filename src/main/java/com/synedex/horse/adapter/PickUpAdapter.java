/*
 * Car-pool list adapter that shows each row's school, class, member count and organiser nickname.
 * It keeps the four TextViews in a ViewHolder tag so recycled rows skip findViewById. Filtering
 * comes from TextFilterAdapter, which calls matches with the trimmed query.
 */
package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.bean.CarPoolBean;

import java.util.List;

/**
 * 社区拼接送群列表，按输入的文字过滤：学校、班级或发起人昵称包含它（不分大小写）。
 */
public class PickUpAdapter extends TextFilterAdapter<CarPoolBean> {

	private final LayoutInflater inflater;

	/**
	 * @param resource 未用，行布局固定为activity_carpooling_list_item
	 */
	public PickUpAdapter(Context context, int resource, List<CarPoolBean> pools) {
		super(pools);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_carpooling_list_item, parent, false);
			holder = new ViewHolder();
			holder.tvSchool = (TextView) convertView
					.findViewById(R.id.tvSchoolName);
			holder.tvClass = (TextView) convertView
					.findViewById(R.id.tvSchoolClass);
			holder.tvMembers = (TextView) convertView
					.findViewById(R.id.tvMemberCount);
			holder.tvLeader = (TextView) convertView.findViewById(R.id.txv_leader);
			convertView.setTag(holder);
		} else {
			// A recycled row always carries a ViewHolder, because only this method inflates rows
			// and it tags every one.
			holder = (ViewHolder) convertView.getTag();
		}
		CarPoolBean item = getItem(position);
		holder.tvSchool.setText(text(item.getSchool()));
		holder.tvClass.setText(text(item.getClassname()));
		holder.tvMembers.setText(text(item.getPeoplenum()));
		holder.tvLeader.setText(text(item.getNickname()));
		return convertView;
	}

	/**
	 * Null fields show as empty text and compare as "" in matches.
	 */
	private static String text(String s) {
		return s == null ? "" : s;
	}

	static class ViewHolder {
		TextView tvSchool, tvClass, tvMembers, tvLeader;
	}

	@Override
	protected boolean matches(CarPoolBean pool, String text) {
		// Both sides are lowercased, so "ABC" matches a class named "abc grade". A pool with no
		// school, class and nickname never matches a non-empty query.
		text = text.toLowerCase();
		return text(pool.getSchool()).toLowerCase().contains(text)
				|| text(pool.getClassname()).toLowerCase().contains(text)
				|| text(pool.getNickname()).toLowerCase().contains(text);
	}
}
