/*
 * Binds a list of ServiceBean entries to rows that show the name, the price and a check box. Each
 * row's checked state lives in a map keyed by list position. That map is static, so every instance
 * shares it, along with any caller of getSelStatus or setSelStatus. The constructor resets the
 * entries for the current positions, and getView reads the map each time a row is bound.
 */
package com.synedex.horse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.bean.ServiceBean;

import java.util.HashMap;
import java.util.List;

/**
 * 预约下单界面的界面的service项adapter
 * 
 */
public class ServiceListAdapter extends BaseAdapter {
	private List<ServiceBean> serviceBeans;
	private LayoutInflater inflater = null;
	/**
	 * Maps position to checked flag and is shared by every adapter instance, because it is static;
	 * a map passed to setSelStatus needs an entry for each position that will be drawn.
	 */
	private static HashMap<Integer, Boolean> selStatus = new HashMap<Integer, Boolean>();
	private Context context;
	public ServiceListAdapter(Context context, List<ServiceBean> list) {
		this.serviceBeans = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
		initStatus();
	}

	/**
	 * Puts false at keys 0 through size minus one, overwriting any earlier flags at those keys;
	 * keys beyond the new size, left by a longer list, stay in the map.
	 */
	private void initStatus() {
		for(int i =0 ;i<serviceBeans.size();i++){
			selStatus.put(i, false);
		}
	}
	@Override
	public int getCount() {
		return serviceBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return serviceBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=inflater.inflate(R.layout.fragment_prewashorder_service_item,
					null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvServiceName);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tvServicePrice);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cbServiceItem);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		ServiceBean service = serviceBeans.get(position);
		holder.tvName.setText(service.getPname());
		holder.tvPrice.setText(service.getLineprice());
		// The stored Boolean is unboxed, so an entry must exist for this position; setting it on
		// every bind stops a recycled row from showing the state of the row it last held.
		holder.cb.setChecked(getSelStatus().get(position));
		return convertView;
	}

	public static class ViewHolder {
		TextView tvName,tvPrice;
		public CheckBox cb;
	}

	public static HashMap<Integer, Boolean> getSelStatus() {
		return selStatus;
	}

	public static void setSelStatus(HashMap<Integer, Boolean> selStatus) {
		ServiceListAdapter.selStatus = selStatus;
	}
}
