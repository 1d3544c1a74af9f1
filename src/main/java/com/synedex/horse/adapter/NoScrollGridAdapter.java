/*
 * Grid adapter over a list of image addresses. Each cell reuses or inflates item_gridview and has
 * KJBitmap load the address at its position into the ImageView.
 */
package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.synedex.horse.R;
import com.synedex.horse.bitmap.KJBitmap;

import java.util.ArrayList;

/**
 * 相册九宫格：每格一张图片，由KJBitmap按地址加载
 */
public class NoScrollGridAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final KJBitmap kjb;
	/**
	 * Kept by reference, so changes made by the caller appear after notifyDataSetChanged. getCount
	 * treats null as empty.
	 */
	private final ArrayList<String> imageUrls;

	public NoScrollGridAdapter(Context context, KJBitmap kjb,
			ArrayList<String> imageUrls) {
		this.inflater = LayoutInflater.from(context);
		this.kjb = kjb;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public String getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gridview, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
		// This also runs for recycled cells, so every cell is loaded with the address at its
		// current position.
		kjb.display(imageView, getItem(position));
		return convertView;
	}
}
