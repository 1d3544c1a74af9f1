package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.easemob.util.HanziToPinyin;
import com.synedex.horse.R;
import com.synedex.horse.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市列表。显示调用方传入的列表（调用方改完列表后notifyDataSetChanged即可），
 * 按输入的文字过滤：城市名包含它，或城市名的拼音包含它（拼音不分大小写）。
 */
public class LocalCityAdapter extends BaseAdapter implements Filterable {

	private final LayoutInflater inflater;
	private final int resource;
	private final List<CityBean> cities;
	/** 过滤后的列表，没有过滤条件时为null */
	private List<CityBean> shown;
	private CharSequence constraint;
	private CityFilter filter;

	public LocalCityAdapter(Context context, int resource, List<CityBean> cities) {
		this.inflater = LayoutInflater.from(context);
		this.resource = resource;
		this.cities = cities;
	}

	private List<CityBean> current() {
		return shown == null ? cities : shown;
	}

	@Override
	public int getCount() {
		return current().size();
	}

	@Override
	public CityBean getItem(int position) {
		return current().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(resource, parent, false);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
		tvName.setText(getItem(position).getName());
		return convertView;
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
		if (constraint == null || constraint.length() == 0) {
			shown = null;
			return;
		}
		String text = constraint.toString().trim().toUpperCase();
		List<CityBean> result = new ArrayList<CityBean>();
		for (CityBean city : cities) {
			String name = city.getName() == null ? "" : city.getName();
			if (name.contains(text) || toPinyin(name).contains(text)) {
				result.add(city);
			}
		}
		shown = result;
	}

	private static String toPinyin(String name) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance()
					.get(name.substring(i, i + 1));
			if (tokens != null && !tokens.isEmpty()) {
				sb.append(tokens.get(0).target.toUpperCase());
			}
		}
		return sb.toString();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new CityFilter();
		}
		return filter;
	}

	/**
	 * 过滤在主线程对调用方的列表做，这里只把条件带过去
	 */
	private class CityFilter extends Filter {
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
