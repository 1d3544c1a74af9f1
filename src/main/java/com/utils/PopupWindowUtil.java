/*
 * Builds and shows popup windows. An instance serves one ViewPager: showActionWindow builds a
 * vertical menu with one button per tab, tagging each button with its index, and a click moves the
 * pager to that index and closes the menu. The popupWindow field is the shared state, set by
 * showActionWindow and read by onClick. The static helpers create bottom popups sized as a
 * fraction of screen height. communityPopupW runs a two-step picker that loads the districts of
 * the app's current city and then the communities of the chosen district, and hands the result to
 * the handler of one of three activities.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.im.activity.RegisterActivity;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.AreaBean;
import com.synedex.horse.bean.CategorysEntity;
import com.synedex.horse.bean.CommunityBean;
import com.synedex.horse.bean.DistrictBean;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.me.AddressAddActivity;
import com.synedex.horse.ui.setting.AccountActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.device.ScreenTools;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class PopupWindowUtil<T> implements OnClickListener{
	/**
	 * Set by each showActionWindow call; onClick dismisses whichever window it holds, so onClick
	 * must only run after showActionWindow.
	 */
	PopupWindow popupWindow;
	
	int width = 0;

	// viewPager的实例
	ViewPager mViewpager;

	public PopupWindowUtil(ViewPager viewPager) {
		this.mViewpager = viewPager;
	}
	
	/**
	 * 展示actionWindow
	 * 
	 * @param parent
	 * @param context
	 * @param tabs
	 */
	public void showActionWindow(View parent, Context context, List<T> tabs) {
		// 获取到parent的坐标
		int location[] = new int[2];
		// Fixed width from a dimension resource; popupWindow.getWidth() reads the same value back
		// when x is computed.
		int popWidth = context.getResources().getDimensionPixelOffset(R.dimen.popupWindow_width);

		parent.getLocationOnScreen(location);
		// 获取到视图
		View view = getView(context, tabs);
		popupWindow = new PopupWindow(view, popWidth, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that, together with focusable and outside-touchable, a
		// touch outside can dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Right-aligns the popup. x is display width minus popup width minus the margin dimension,
		// with the float truncated: for example, a 1080 px display, a 400 px popup and a 16 px
		// margin give 1080 - 400 - 16 = 664.
		int x = (int) (manager.getDefaultDisplay().getWidth() - popupWindow.getWidth() - context.getResources().getDimension(R.dimen.popupWindow_margin));
		// y is the parent's top on screen plus its height, less 20 px, so the popup overlaps the
		// parent's lower edge; for example, top 100 and height 120 give 200.
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, location[1] + parent.getHeight() - 20);

	}

	private View getView(Context context, List<T> tabs) {
		LinearLayout linearLayout = new LinearLayout(context);
		// 初始化LayoutParams
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(params);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundResource(R.drawable.back_popup_more);
		// Each tab becomes a button followed by a divider image, except the last, which gets only
		// its button. An empty list yields an empty layout, and a single tab yields one button
		// with no divider.
		for (int i=0; i<tabs.size();i++) {
			if (i!=tabs.size()-1){
				// 如果是正常的,就是要绘制button和imageview的
				String name = "";
				// Only String and CategorysEntity items get labels; an item of any other type gets
				// a blank button that still switches to its index.
				if(tabs.get(i) instanceof String){
					name = (String) tabs.get(i);
				} else if(tabs.get(i) instanceof CategorysEntity){
					name = ((CategorysEntity) tabs.get(i)).getName();
				}
				Button button = getButton(context, name, i);
				ImageView imageView = getImageView(context);
				// 将button和imageview加入LinearLayout
				linearLayout.addView(button);
				linearLayout.addView(imageView);
			} else{
				
				String name = "";
				if(tabs.get(i) instanceof String){
					name = (String) tabs.get(i);
				} else if(tabs.get(i) instanceof CategorysEntity){
					name = ((CategorysEntity) tabs.get(i)).getName();
				}
				Button button = getButton(context, name, i);
				// 最后一个的话,不需要添加imageview,只要添加button即可
				// 将button加入LinearLayout
				linearLayout.addView(button);
			}
		}
		return linearLayout;
	}

	// 获取到Button,加入button
	private Button getButton(Context context, String tab, int id){
		Button button = new Button(context);
		button.setText(tab);
		button.setTextColor(context.getResources().getColor(R.color.white));
		// 给button设置tag属性
		button.setTag(id);
		button.setPadding(20, 15, 20, 15);
		button.setBackgroundColor(Color.TRANSPARENT);
		// 给button设置监听
		button.setOnClickListener(this);
		return button;
	}

	// 获取到分割线,加入分割线
	private static ImageView getImageView(Context context) {
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(R.drawable.dis_popup_side);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		imageView.setLayoutParams(params);
		return imageView;
	}

	@Override
	public void onClick(View v) {
		// Tag i maps straight to page i; for example, tapping the third button selects page 2.
		mViewpager.setCurrentItem(Integer.parseInt(v.getTag().toString()));
		popupWindow.dismiss();
	}

	public static PopupWindow popup(Context context, View popupWindowView, int weight) {
		PopupWindow pw = null;
		// A weight of 0 means the content sets the height. Any other weight makes the height
		// screen height divided by weight, using integer division: for example, 1920 / 3 = 640 px.
		if (weight == 0) {
			pw = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		} else {
			ScreenTools screenTools = ScreenTools.instance(context);
			pw = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT,
					screenTools.getScreenHeight() / weight);
		}
		pw.setFocusable(true);
		pw.setAnimationStyle(R.style.bottomPopupAnimation);
		pw.setOutsideTouchable(true);
		return pw;
	}

	public static PopupWindow popupListWindow(Context context, View popupWindowView) {
		PopupWindow pw = null;

		pw = new PopupWindow(popupWindowView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		pw.setFocusable(true);
		// The background lets touches outside dismiss this wrap-content popup; popup and
		// popupNoDis set no background.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setOutsideTouchable(true);
		return pw;
	}
	
	public static PopupWindow popupNoDis(Context context, View popupWindowView, int weight){
		PopupWindow pw = null;
		ScreenTools screenTools = ScreenTools.instance(context);
		// There is no zero check here, so weight must be nonzero; communityPopupW passes 2, which
		// gives half the screen height.
		pw = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT, screenTools.getScreenHeight() / weight);
		pw.setFocusable(true);
		pw.setAnimationStyle(R.style.bottomPopupAnimation);
		pw.setOutsideTouchable(true);
		return pw;
	}
	
	/**
	 * However the popup closes, also by the back key or a touch outside it, the activity that it
	 * dimmed gets its full alpha back.
	 */
	public static void undimOnDismiss(final Activity mActivity, PopupWindow pw) {
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * 显示选择惯用小区选择框
	 * @param mActivity
	 * @param ctx
	 * @param cityNo
	 * @param atyTag
	 */
	public static void communityPopupW(final Activity mActivity, final Context ctx, String cityNo, final int atyTag) {
		// Dims the activity to 0.7 alpha. Every close path (cancel, back, picking a community, the
		// back key, a touch outside) sets alpha back to 1f.
		final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		mActivity.getWindow().setAttributes(lp);
		// Filled in two steps: the district fields when a district is picked, then the community
		// fields and address when a community is picked. The object is then sent as the message
		// payload.
		final AreaBean mAreaBean = new AreaBean();
		
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindowView = inflater.inflate(R.layout.popup_car_address, null);
		final PopupWindow pw = PopupWindowUtil.popupNoDis(ctx, popupWindowView, 2);
		// Registered before showAtLocation, so the listener is already in place for the first
		// dismissal.
		undimOnDismiss(mActivity, pw);
		// Shown at the bottom centre of the screen with no offset.
		pw.showAtLocation((View) popupWindowView.findViewById(R.id.layoutBround), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		final ListView disLv = (ListView) popupWindowView.findViewById(R.id.districtLv);
		final ListView comLv = (ListView) popupWindowView.findViewById(R.id.communityLv);
		final TextView communityTitleTv = (TextView) popupWindowView.findViewById(R.id.communityTitleTv);
		
		TextView cancel = (TextView) popupWindowView.findViewById(R.id.cancelBtn);
		TextView back = (TextView) popupWindowView.findViewById(R.id.backBtn);
		cancel.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		
		final RelativeLayout layDis = (RelativeLayout) popupWindowView.findViewById(R.id.layDis);
		final RelativeLayout layCom = (RelativeLayout) popupWindowView.findViewById(R.id.layCom);
		// Starts on the district list, and picking a district swaps to the community list; both
		// the back and cancel buttons close the whole popup rather than going back one step.
		layDis.setVisibility(View.VISIBLE);
		layCom.setVisibility(View.GONE);
		// Fills disLv asynchronously, so the item listener set below is in place before any data
		// arrives.
		loadCitiesAndDists(ctx, disLv);
		disLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				layDis.setVisibility(View.GONE);
				layCom.setVisibility(View.VISIBLE);
				// Items are the DistrictBean objects handed to the adapter in loadCitiesAndDists.
				DistrictBean bean = (DistrictBean) disLv.getItemAtPosition(position);
				String districtName = bean.getAreaname();
				String districtNo = bean.getArea();
				communityTitleTv.setText(districtName);
				mAreaBean.setDistrictName(districtName);
				mAreaBean.setDistrictNo(districtNo);
				// Each district pick replaces comLv's adapter with that district's communities.
				loadCommunity(ctx, comLv, districtNo);
			}
		});
		comLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				CommunityBean bean = (CommunityBean) comLv.getItemAtPosition(position);
				mAreaBean.setCommunityName(bean.getName());
				mAreaBean.setCommunityNo(bean.getCno());
				mAreaBean.setAddress(bean.getAddress());
				// atyTag chooses which activity's static instance receives the area:
				// RegisterActivity gets message what HANDLE_COMMUNITY, and the other two get what
				// 1. Any other tag sends nothing, but the popup still closes. The chosen
				// activity's me must be set when this runs.
				if(atyTag == Constant.COMMUNITYPOPUPW_ATY_REG){
					Handler handler = RegisterActivity.me.getHandler();
					handler.sendMessage(handler.obtainMessage(RegisterActivity.HANDLE_COMMUNITY, mAreaBean));
				} else if(atyTag == Constant.COMMUNITYPOPUPW_ATY_ADDRESS){
					Handler handler = AddressAddActivity.me.getHandler();
					handler.sendMessage(handler.obtainMessage(1, mAreaBean));
				} else if(atyTag == Constant.COMMUNITYPOPUPW_ATY_ACCOUNT){
					Handler handler = AccountActivity.me.getHandler();
					handler.sendMessage(handler.obtainMessage(1, mAreaBean));
				}
				// 关闭对话框
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}
	
	/**
	 * 加载本城市所有片区信息
	 * @param ctx
	 * @param disLv
	 */
	private static void loadCitiesAndDists(final Context ctx, final ListView disLv) {
		// No parameters are sent; the reply carries areas for all cities, and they are filtered by
		// city below.
		RequestParams params = new RequestParams();
		final LoadingDialog pd = LoadingDialog.createDialog(ctx);
		pd.setMessage(ctx.getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post("vipclearcitylist", params,
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						// parseResponse returns null, so response is null here and the raw JSON
						// string is parsed by hand.
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
			    		// 分别解析出城市和片区json数据
						JSONUtil.getString(jsonObject, "citylist");
						String arealist = JSONUtil.getString(jsonObject, "arealist");
						
						Type areaListType = new TypeToken<List<DistrictBean>>(){}.getType();
				    	List<DistrictBean> areaList = new Gson().fromJson(arealist, areaListType);
				    	
				    	List<DistrictBean> disList = new ArrayList<DistrictBean>();
				    	// 过滤出本城市的片区
				    	String cityNo = ECarApplication.getInstance().getCityNo();
				    	for(int i=0;i<areaList.size();i++){
				    		if(areaList.get(i).getCityno().equals(cityNo)){
				    			disList.add(areaList.get(i));
				    		}
				    	}
				    	
				    	disLv.setAdapter(new CommonAdapter<DistrictBean>(ctx, disList, R.layout.popup_car_address_lv_item) {

							@Override
							public void convert(ViewHolder holder, DistrictBean bean) {
								 holder.setText(R.id.districtNameTv, bean.getAreaname());
							}
							
				    	});
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						// The loading dialog is dismissed in both callbacks, so it closes whether
						// or not the request succeeds.
						pd.dismiss();
						Toast.makeText(ctx, ctx.getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						// Returning null skips the handler's own parsing; onSuccess works from the
						// raw string instead.
						return null;
					}
				});
	}
	
	/**
	 * 加载片区小区列表
	 */
	private static void loadCommunity(final Context ctx, final ListView comLv, String districtNo) {
		Map<String, String> map = new HashMap<String, String>();
		// The district number picked in the first list is sent as the area parameter.
		map.put("area", districtNo);
		RequestParams params = new RequestParams(map);

		final LoadingDialog pd = LoadingDialog.createDialog(ctx);
		pd.setMessage(ctx.getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_WGRADECOMMUNITY, params,
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String message = JSONUtil.getString(jsonObject, "msg");
						// A code of "1" means success, and data holds the community list. Any
						// other code shows the server's msg text in a toast and leaves comLv as it
						// was.
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObject, "data");

							Type listType = new TypeToken<List<CommunityBean>>() {
							}.getType();
							List<CommunityBean> dataList = new Gson()
									.fromJson(data, listType);
							
							// Reuses the district row layout and its text view to show community
							// names.
							comLv.setAdapter(new CommonAdapter<CommunityBean>(ctx, dataList, R.layout.popup_car_address_lv_item) {

								@Override
								public void convert(ViewHolder holder, CommunityBean bean) {
									 holder.setText(R.id.districtNameTv, bean.getName());
								}
								
					    	});
						} else {
							Toast.makeText(ctx, message, Toast.LENGTH_LONG)
									.show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						pd.dismiss();
						Toast.makeText(
								ctx,
								ctx.getResources().getString(
										R.string.load_contacts_failed),
										Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						return null;
					}
				});
	}
}
