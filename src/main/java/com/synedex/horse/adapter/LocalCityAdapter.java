/*
 * City list adapter that inflates the caller's row layout and shows each city's name. Filtering is
 * left to TextFilterAdapter, which calls matches.
 */
package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.util.HanziToPinyin;
import com.synedex.horse.R;
import com.synedex.horse.bean.CityBean;

import java.util.List;

/**
 * 选择城市列表，按输入的文字过滤：城市名包含它，或城市名的拼音包含它（拼音不分大小写）。
 */
public class LocalCityAdapter extends TextFilterAdapter<CityBean> {

	private final LayoutInflater inflater;
	private final int resource;

	public LocalCityAdapter(Context context, int resource, List<CityBean> cities) {
		super(cities);
		this.inflater = LayoutInflater.from(context);
		this.resource = resource;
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

	@Override
	protected boolean matches(CityBean city, String text) {
		String name = city.getName() == null ? "" : city.getName();
		// The trimmed query is uppercased and tested against both the raw name and its pinyin. A
		// null name becomes "" and so never matches a non-empty query.
		return name.contains(text.toUpperCase()) || toPinyin(name).contains(text.toUpperCase());
	}

	private static String toPinyin(String name) {
		StringBuilder sb = new StringBuilder();
		// Each character is converted on its own and only the first token's target is kept, so the
		// first reading wins; characters with no tokens are dropped. Example: targets "bei" and
		// "jing" give "BEIJING", which the query "jing" matches.
		for (int i = 0; i < name.length(); i++) {
			List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance()
					.get(name.substring(i, i + 1));
			if (tokens != null && !tokens.isEmpty()) {
				sb.append(tokens.get(0).target.toUpperCase());
			}
		}
		return sb.toString();
	}
}
