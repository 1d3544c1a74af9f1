/*
 * Base adapter that shows the caller's list, or a filtered part of it, and plugs into Android's
 * Filterable. The Filter does nothing on its background thread; it only carries the query to
 * publishResults, which stores it and calls notifyDataSetChanged. That override reruns applyFilter
 * over the whole list with the stored query before notifying, so the caller's list edits and new
 * queries both take the same path.
 */
package com.synedex.horse.adapter;

import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示调用方传入的列表（调用方改完列表后notifyDataSetChanged即可），按输入的文字过滤。
 */
public abstract class TextFilterAdapter<T> extends BaseAdapter implements Filterable {

	private final List<T> items;
	/** 过滤后的列表，没有过滤条件时为null */
	private List<T> shown;
	/**
	 * The last query received, kept so that data changes are filtered again with it.
	 */
	private CharSequence constraint;
	private TextFilter filter;

	protected TextFilterAdapter(List<T> items) {
		this.items = items;
	}

	/**
	 * @param text 去掉首尾空白的过滤文字，不为空
	 */
	protected abstract boolean matches(T item, String text);

	/**
	 * Positions in getCount and getItem refer to this current list, not to the caller's list.
	 */
	private List<T> current() {
		return shown == null ? items : shown;
	}

	@Override
	public int getCount() {
		return current().size();
	}

	@Override
	public T getItem(int position) {
		return current().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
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
		// A null or whitespace-only query shows everything. For example, "  " clears the filter,
		// and " bei " is passed to matches as "bei".
		if (constraint == null || constraint.toString().trim().length() == 0) {
			shown = null;
			return;
		}
		String text = constraint.toString().trim();
		List<T> result = new ArrayList<T>();
		for (T item : items) {
			if (matches(item, text)) {
				result.add(item);
			}
		}
		shown = result;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new TextFilter();
		}
		return filter;
	}

	/**
	 * 过滤在主线程对调用方的列表做，这里只把条件带过去
	 */
	private class TextFilter extends Filter {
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
