/*
 * Lists the user's cars from TempData, showing each car's getDrivenumber and brand values; tapping
 * any row, or the add button, opens CarDetailActivity.
 */
package com.synedex.horse.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.TempData;
import com.widget.RoundImageView;

import java.util.List;

public class FavoriteCarsActivity extends BaseActivity implements View.OnClickListener {
	private ListView lvCars;
	private RoundImageView btnAdd;
	private List<CarBean> cars;
	private Activity mActivity;
	private TextView topTitle, rightBtn;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		mActivity = this;
		// initData must run before initView, because the adapter is built over the cars list that
		// it loads.
		initData();
		initView();
	}

	private void initData() {
		cars = TempData.getUsedCars();
	}

	private void initView() {
		topTitle = (TextView)findViewById(R.id.topTitle);
		rightBtn = (TextView)findViewById(R.id.rightBtn);
		topTitle.setText("我所有的爱车");
		// rightBtn gets this listener, but onClick has no case for it, so its taps fall through to
		// default and do nothing.
		rightBtn.setOnClickListener(this);
		lvCars = (ListView) findViewById(R.id.carlistview);
		lvCars.setAdapter(new CommonAdapter<CarBean>(this, cars, R.layout.activity_car_list_item) {
			@Override
			public void convert(ViewHolder holder, CarBean carBean) {
				holder.setText(R.id.tvCarNum, carBean.getDrivenumber());
				holder.setText(R.id.tvCarDes, carBean.getBrand());
			}
		});

		lvCars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// No position or car is passed on, so every row opens the same detail screen, just
				// as the add button does.
				skipActivity(mActivity, CarDetailActivity.class);
			}
		});

		btnAdd = (RoundImageView) findViewById(R.id.img_addcar);
		btnAdd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_addcar:
			skipActivity(this, CarDetailActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing here, and the lifecycle overrides below only call the superclass.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

}
