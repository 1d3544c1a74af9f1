/*
 * Per-row view cache for list adapters. A new holder inflates the layout and stores itself as the
 * root's tag, so a later get on that recycled root returns the same holder. getView finds each
 * child by id and keeps it in a SparseArray. The setters build on getView and return this so calls
 * can be chained.
 */
package com.synedex.horse.adapter.comm;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表行的控件缓存，随convertView复用
 */
public class ViewHolder {
	/**
	 * Keyed by view id.
	 */
	private final SparseArray<View> mViews;
	private View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		this.mViews = new SparseArray<View>();
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// get relies on this tag to recover the holder from a recycled convertView, so nothing
		// else may overwrite it.
		mConvertView.setTag(this);
	}

	/**
	 * 取得convertView上的ViewHolder，没有时新建
	 */
	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return mConvertView;
	}

	/**
	 * 通过控件的Id获取控件，没有缓存时查找并缓存
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The cast is unchecked: asking for the wrong view type fails with ClassCastException at
		// the caller's assignment.
		return (T) view;
	}

	public ViewHolder setText(int viewId, CharSequence text) {
		// Each setter casts through getView, so the id must name a view of the kind that setter
		// expects.
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setTextColor(int viewId, int color) {
		TextView view = getView(viewId);
		view.setTextColor(color);
		return this;
	}

	public ViewHolder setBackgroundResource(int viewId, int resId) {
		View view = getView(viewId);
		view.setBackgroundResource(resId);
		return this;
	}

	public ViewHolder setBackgroundColor(int viewId, int color) {
		View view = getView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int drawableId) {
		ImageView view = getView(viewId);
		view.setImageResource(drawableId);
		return this;
	}

	public ViewHolder setRating(int viewId, float rating) {
		RatingBar view = getView(viewId);
		view.setRating(rating);
		return this;
	}

	/**
	 * 圆形头像（RoundImageView）显示位图
	 */
	public ViewHolder setRoundImageViewByBitmap(int viewId, Bitmap bitmap) {
		ImageView view = getView(viewId);
		// Only setImageBitmap is called here, so any rounding comes from the view's own class.
		view.setImageBitmap(bitmap);
		return this;
	}

	/**
	 * 圆角头像（RoundedImageView）显示位图
	 */
	public ViewHolder setRoundedImageByBitmap(int viewId, Bitmap bitmap) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	/**
	 * 圆形头像按图片地址加载
	 */
	public ViewHolder setImageByRoundImage(int viewId, String url) {
		ImageView view = getView(viewId);
		// Loading goes to the Universal Image Loader singleton, which must have been initialised
		// before this call.
		ImageLoader.getInstance().displayImage(url, view);
		return this;
	}
}
