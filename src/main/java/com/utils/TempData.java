/*
 * Builds fixed in-memory data for screens: a sample friend with albums, sample cars, filter
 * options for ratings, order types and order statuses, and advertisement entries. It also turns
 * app resources into list data: letter-grouped brand rows, province names and named colors. No
 * state is kept between calls, and each method builds new lists on every call. The filter lists
 * pair a string key with a display label, and each includes one entry with an empty key labelled
 * 全部 or 所有状态.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.synedex.horse.R;
import com.synedex.horse.bean.Advertisement;
import com.synedex.horse.bean.Album;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.CarColor;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bean.Item;
import com.synedex.horse.bean.KeyValueBean;
import com.synedex.horse.bean.OrderStatusBean;
import com.synedex.horse.bean.OrderTypeBean;
import com.synedex.horse.config.TransConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/*
 * 封装服务器中未含有的数据
 */
public class TempData {
	
	/**
	 * Used for every sample image in friendActionList.
	 */
	private static String imgUrl1 = "http://img.my.csdn.net/uploads/201410/19/1413698871_3655.jpg";
	
	/**好友动态-假数据
	 * @return
	 */
	public static Friend friendActionList(){
		ArrayList<String> current3ImgUrls = new ArrayList<String>() ;
		current3ImgUrls.add(imgUrl1) ;
		current3ImgUrls.add(imgUrl1) ;
		current3ImgUrls.add(imgUrl1) ;
		Friend friend = new Friend() ;
		friend.setName("恶魔猎手");
		ArrayList<Album> albums = new ArrayList<Album>() ;
		Album album = new Album() ;
		album.setImageUrls(current3ImgUrls);
		album.setRemark("是美女吧") ;
		album.setTimeTakePhoto("12月10 ");
		// The same Album instance is added three times, and its image list also holds one URL
		// three times, so changing any entry changes all three.
		albums.add(album) ;
		albums.add(album) ;
		albums.add(album) ;
		friend.setAlbums(albums);
		return friend ;
	}
	
	public static List<CarBean> getUsedCars(){
		List<CarBean> cars = new ArrayList<CarBean>() ;
		CarBean car = new CarBean() ;
		car.setBrand("BMW");
		car.setBrand("2");
		car.setModel(" X7");
		car.setModel("11");
		car.setDrivenumber("湘A99999");
		car.setColor("白色");
		// One CarBean instance fills all three slots, so the list holds three references to a
		// single object.
		cars.add(car) ;
		cars.add(car) ;
		cars.add(car) ;
		return cars ;
	}
	
	/**
	 * Flattens R.array.chars into rows for a sectioned list. Each string becomes a header row
	 * (type 1), followed by a random number of child rows (type 0). sectionPosition counts headers
	 * only, while listPosition counts every row. For example, if A gets 2 children and B gets
	 * none, the rows are A(list 0, section 0), A宝马0(1,0), A宝马1(2,0), B(3,1).
	 */
	public static ArrayList<Item> getCarBrouds(Context context){
		String[] chars = context.getResources().getStringArray(R.array.chars);
		ArrayList<Item> items = new ArrayList<Item>();
		int sectionPosition = 0;
		int listPosition = 0;
		Random random = new Random();
		for (int i = 0; i < chars.length; i++) {
			Item item = new Item();
			item.content = chars[i];
			item.sectionPosition = sectionPosition;
			item.type = 1;
			item.listPostition = listPosition++;
			items.add(item);
			// The bound is drawn again on every check, and the loop continues only while j is
			// below the new draw. Each section therefore gets 0 to 9 children, and the result
			// differs from call to call.
			for(int j = 0; j < random.nextInt(10); j++){
				Item itemInTheSection = new Item();
				itemInTheSection.content = chars[i]+"宝马"+j;
				itemInTheSection.type = 0;
				itemInTheSection.sectionPosition = sectionPosition;
				itemInTheSection.listPostition = listPosition++;
				items.add(itemInTheSection);
			}
			sectionPosition++;
		}
		return items ;
	}
	
	public static List<String> getProvinces(Context context){
		String provincesStr = context.getResources().getString(R.string.provinces) ;
		// Splits on bare commas without trimming, so any spaces around commas stay part of the
		// names.
		String[] provinceArr = provincesStr.split(",") ;
		// Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
		// result throws UnsupportedOperationException.
		List<String> provinces = Arrays.asList(provinceArr) ;
		return provinces ;
	}
	
	public static List<CarColor> getCarColors(Context context){
		List<CarColor> colors = new ArrayList<CarColor>() ;
		String[] colorNames = context.getResources().getStringArray(R.array.color_names) ;
		int size = colorNames.length ;
		// Entries are matched to color_names by index, so color_values needs at least as many
		// entries as color_names.
		TypedArray colorValues = context.getResources().obtainTypedArray(R.array.color_values);
		for(int i=0;i<size;i++){
			// A missing or non-resource entry yields 0, and getColor(0) then throws
			// Resources.NotFoundException.
			int colorResoureValue = colorValues.getResourceId(i, 0) ;
			int colorValue = context.getResources().getColor(colorResoureValue) ;
			CarColor item = new CarColor(colorNames[i], colorValue) ;
			colors.add(item) ;
		}
		return colors ;
	}
	
	public static List<KeyValueBean> getRatingList(){
		List<KeyValueBean> statusList = new ArrayList<KeyValueBean>();
		KeyValueBean bean1 = new KeyValueBean("1","已评价");
		KeyValueBean bean2 = new KeyValueBean("0","待评价");
		// The empty key is paired with the 全部 label.
		KeyValueBean bean3 = new KeyValueBean("","全部");
		statusList.add(bean1) ;
		statusList.add(bean2) ;
		statusList.add(bean3) ;
		return statusList;
		
	}
	
	public static List<KeyValueBean> getOrderTypes(){
		List<KeyValueBean> statusList = new ArrayList<KeyValueBean>();
		// Appending "" turns the constant into the string key KeyValueBean takes.
		String homeValue = TransConstant.HOMEORDER+"" ;
		KeyValueBean bean1 = new KeyValueBean(homeValue,"上门洗车");
		String shopValue = TransConstant.SHOPORDER+"" ;
		KeyValueBean bean2 = new KeyValueBean(shopValue,"到店洗车");
		KeyValueBean bean3 = new KeyValueBean("","全部");
		statusList.add(bean1) ;
		statusList.add(bean2) ;
		statusList.add(bean3) ;
		return statusList;
	}
	
	/**
	 * Same keys and labels as getOrderTypes, but wrapped in OrderTypeBean.
	 */
	public static List<OrderTypeBean> getOrderTypeList(){
		List<OrderTypeBean> statusList = new ArrayList<OrderTypeBean>();
		String homeValue = TransConstant.HOMEORDER+"" ;
		OrderTypeBean bean1 = new OrderTypeBean(homeValue,"上门洗车");
		String shopValue = TransConstant.SHOPORDER+"" ;
		OrderTypeBean bean2 = new OrderTypeBean(shopValue,"到店洗车");
		OrderTypeBean bean3 = new OrderTypeBean("","全部");
		statusList.add(bean1) ;
		statusList.add(bean2) ;
		statusList.add(bean3) ;
		return statusList;
	}
	
	public static List<OrderStatusBean> getOrderStatus(){
		List<OrderStatusBean> statusList = new ArrayList<OrderStatusBean>();
		OrderStatusBean bean1 = new OrderStatusBean("","所有状态");
		OrderStatusBean bean2 = new OrderStatusBean("1","未支付");
		OrderStatusBean bean3 = new OrderStatusBean("2","预约下单");
		OrderStatusBean bean4 = new OrderStatusBean("3","预约上门");
		OrderStatusBean bean5 = new OrderStatusBean("4","等待上门");
		OrderStatusBean bean6 = new OrderStatusBean("6","订单取消");
		// List order sets the order in which the options appear, with the empty-key entry first.
		statusList.add(bean1) ;
		statusList.add(bean2) ;
		statusList.add(bean3) ;
		statusList.add(bean4) ;
		statusList.add(bean5) ;
		statusList.add(bean6) ;
		return statusList;
	}
	
	public static List<Advertisement> getAds(){
		List<Advertisement> advertisements = new ArrayList<Advertisement>();
		Advertisement advertisement1 = new Advertisement();
		advertisement1.setContentpath("http://www.carwash-app.example/ad/adhelp-1.html");
		advertisement1.setImgpath("drawable://" + R.drawable.adv1);
		Advertisement advertisement2 = new Advertisement();
		advertisement2.setContentpath("http://www.carwash-app.example/ad/adhelp-2.html");
		advertisement2.setImgpath("drawable://" + R.drawable.adv2);
		Advertisement advertisement3 = new Advertisement();
		advertisement3.setContentpath("http://www.carwash-app.example/ad/adhelp-3.html");
		advertisement3.setImgpath("drawable://" + R.drawable.adv3);
		
		advertisements.add(advertisement1) ;
		advertisements.add(advertisement2) ;
		advertisements.add(advertisement3) ;
		return advertisements;
	}

}
