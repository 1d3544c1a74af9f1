package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.bean.CarPoolBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区拼接送群列表。显示调用方传入的列表（调用方改完列表后notifyDataSetChanged即可），
 * 按输入的文字过滤：学校、班级或发起人昵称包含它（不分大小写）。
 */
public class PickUpAdapter extends BaseAdapter implements Filterable {

	private final LayoutInflater inflater;
	private final List<CarPoolBean> pools;
	/** 过滤后的列表，没有过滤条件时为null */
	private List<CarPoolBean> shown;
	private CharSequence constraint;
	private PoolFilter filter;

	/**
	 * @param resource 未用，行布局固定为activity_carpooling_list_item
	 */
	public PickUpAdapter(Context context, int resource, List<CarPoolBean> pools) {
		this.inflater = LayoutInflater.from(context);
		this.pools = pools;
	}

	private List<CarPoolBean> current() {
		return shown == null ? pools : shown;
	}

	@Override
	public int getCount() {
		return current().size();
	}

	@Override
	public CarPoolBean getItem(int position) {
		return current().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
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
			holder = (ViewHolder) convertView.getTag();
		}
		CarPoolBean item = getItem(position);
		holder.tvSchool.setText(text(item.getSchool()));
		holder.tvClass.setText(text(item.getClassname()));
		holder.tvMembers.setText(text(item.getPeoplenum()));
		holder.tvLeader.setText(text(item.getNickname()));
		return convertView;
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	static class ViewHolder {
		TextView tvSchool, tvClass, tvMembers, tvLeader;
	}

	/**
	 * 列表内容变了：按当前过滤条件重新过滤后刷新
	 */
	@Override
	public void notifyDataSetChanged() {
		applyFilter();
		super.notifyDataSetChanged();
	}

	private void applyFilter() {
		if (constraint == null || constraint.toString().trim().length() == 0) {
			shown = null;
			return;
		}
		String text = constraint.toString().trim().toLowerCase();
		List<CarPoolBean> result = new ArrayList<CarPoolBean>();
		for (CarPoolBean pool : pools) {
			if (text(pool.getSchool()).toLowerCase().contains(text)
					|| text(pool.getClassname()).toLowerCase().contains(text)
					|| text(pool.getNickname()).toLowerCase().contains(text)) {
				result.add(pool);
			}
		}
		shown = result;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new PoolFilter();
		}
		return filter;
	}

	/**
	 * 过滤在主线程对调用方的列表做，这里只把条件带过去
	 */
	private class PoolFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			results.values = prefix == null ? null : prefix.toString();
			return results;
		}

		@Override
		protected void publishResults(CharSequence prefix, FilterResults results) {
			constraint = (CharSequence) results.values;
			notifyDataSetChanged();
		}
	}
}
