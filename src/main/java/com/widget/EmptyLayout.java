/*
 * Supplies the loading, empty and error views for an AbsListView by inserting one FrameLayout
 * holding all three right after the list and registering it as the list's empty view; show keeps
 * exactly one of the three visible.
 */
package com.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.synedex.horse.R;

/**
 * 列表的加载中/无数据/出错提示。构造时把三种提示(R.layout.view_loading、view_empty、view_error)
 * 放进一个容器，插在列表后面，并设为列表的 emptyView：列表没有数据时显示当前的提示，有数据时显示列表。
 * 初始为加载中。
 */
public class EmptyLayout {

	private final View mLoadingView;
	private final View mEmptyView;
	private final View mErrorView;

	public EmptyLayout(Context context, AbsListView listView) {
		LayoutInflater inflater = LayoutInflater.from(context);
		FrameLayout container = new FrameLayout(context);
		// Inflated against the container without attaching, so each root gets FrameLayout layout
		// params from its XML before being added.
		mLoadingView = inflater.inflate(R.layout.view_loading, container, false);
		mEmptyView = inflater.inflate(R.layout.view_empty, container, false);
		mErrorView = inflater.inflate(R.layout.view_error, container, false);
		container.addView(mLoadingView);
		container.addView(mEmptyView);
		container.addView(mErrorView);

		ViewGroup parent = (ViewGroup) listView.getParent();
		// Placed at the list's index plus one with a copy of the list's layout params, so it fills
		// the same space; the list must already have a ViewGroup parent.
		parent.addView(container, parent.indexOfChild(listView) + 1,
				new ViewGroup.LayoutParams(listView.getLayoutParams()));
		// AbsListView switches between itself and this view as its adapter becomes empty or not.
		listView.setEmptyView(container);
		showLoading();
	}

	public void showLoading() {
		show(mLoadingView);
	}

	public void showEmpty() {
		show(mEmptyView);
	}

	private void show(View state) {
		mLoadingView.setVisibility(state == mLoadingView ? View.VISIBLE : View.GONE);
		mEmptyView.setVisibility(state == mEmptyView ? View.VISIBLE : View.GONE);
		mErrorView.setVisibility(state == mErrorView ? View.VISIBLE : View.GONE);
	}
}
