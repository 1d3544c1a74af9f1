/*
 * Adapter for a list mixing letter header rows and brand rows. Both kinds use one pinned_item
 * TextView and differ only in colour. An Item's type value is used as its view type, and
 * PinnedSectionListView asks isItemViewTypePinned which rows to pin.
 */
package com.synedex.horse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.bean.Item;
import com.widget.PinnedSectionListView;

import java.util.List;

/**
 * 按字母分组的品牌列表：字母标题行（Item.SECTION）在滚动时钉在顶部，品牌行为Item.ITEM
 */
public class PinnedAdapter extends BaseAdapter implements
		PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * Light grey header background, mid grey header text, and dark text for entries.
	 */
	private static final int SECTION_BACKGROUND = Color.rgb(0xee, 0xee, 0xee);
	private static final int SECTION_TEXT = Color.rgb(0x88, 0x88, 0x88);
	private static final int ITEM_TEXT = Color.rgb(0x33, 0x33, 0x33);

	private final LayoutInflater inflater;
	private final List<Item> items;

	public PinnedAdapter(Context context, List<Item> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Item getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// With two view types, Item.SECTION and Item.ITEM must be 0 and 1 in some order, because
		// getItemViewType returns the type unchanged and Android requires values below this count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).type;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == Item.SECTION;
	}

	/**
	 * 字母标题行不能点
	 */
	@Override
	public boolean isEnabled(int position) {
		return getItem(position).type == Item.ITEM;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Must be false because isEnabled turns down header rows.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = (TextView) inflater.inflate(R.layout.pinned_item, parent, false);
		}
		Item item = getItem(position);
		view.setText(item.content);
		// Both branches set both colours, so a row's look never depends on what the view last
		// showed.
		if (item.type == Item.SECTION) {
			view.setBackgroundColor(SECTION_BACKGROUND);
			view.setTextColor(SECTION_TEXT);
		} else {
			view.setBackgroundColor(Color.WHITE);
			view.setTextColor(ITEM_TEXT);
		}
		return view;
	}
}
