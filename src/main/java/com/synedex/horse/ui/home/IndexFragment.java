/*
 * Home tab fragment that shows today's weather, a car-wash index, two fuel prices and a rotating
 * ad banner, with an expandable two-day forecast. After the view exists, onActivityCreated reads
 * the city from ECarApplication. When offline it fills the banner from cached TempData ads;
 * otherwise it posts one request whose success handler feeds showData, may pass a water-ton value
 * to HomeFrameActivity's handler, and may raise an update prompt once. Ticking the weather
 * checkbox, directly or through the weather row, fetches the forecast and fades in the extra
 * panel, while changeCity lets the host reload everything for a newly chosen city.
 */
package com.synedex.horse.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.im.ECarHXSDKHelper;
import com.easemob.im.utils.CommonUtils;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.Advertisement;
import com.synedex.horse.bean.ForecastBean;
import com.synedex.horse.bean.Oliprice;
import com.synedex.horse.bean.Version;
import com.synedex.horse.bean.Weather;
import com.synedex.horse.bitmap.utils.BitmapDisplayOptions;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.club.CarClubActivity;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;
import com.synedex.horse.ui.order.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.JSONUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.TempData;
import com.utils.VersionUtils;

import imageindicator.viewflow.CircleFlowIndicator;
import imageindicator.viewflow.ImageAdapter;
import imageindicator.viewflow.ViewFlow;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @description 首页
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    private TextView tvTodayWeather, tv_wash_notice;
    private String cityCode, cityName;
    //轮播Ads
    public static int adsCount = 3;
    private ViewFlow viewFlow;
    private ImageAdapter adsAdapter;
    //结束广告条设置
    private TextView tvOril93, tvOril97;
    private ImageView img_preWashOrder; //预约洗车
    private ImageView img_im; //预约俱乐部
    private ImageView imgWheather;
    private LinearLayout llWeatherOril;
    private CheckBox cb_show_weather_oril;
    private LinearLayout ll_more_weather_oril;
    private ImageView img_tomorrow_weather;
    private ImageView img_aftertomorrow_weather;
    private TextView tv_tomorrow_weather;
    private TextView tv_aftertomorrow_weather;
    /**
     * Tracks the expand state only for clicks on the weather row; onClick flips it and sets the
     * checkbox to match.
     */
    private boolean isShowMoreWeather = false;
    /**
     * Set the first time the update prompt is sent, so later loadData calls from this fragment
     * instance, such as those from changeCity, do not prompt again.
     */
    private boolean versionAsked = false; //本次启动已问过是否更新

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Casts the host to HomeFrameActivity, so this fragment must live in that activity; the
        // saved flag is read back in onActivityCreated.
        if (((HomeFrameActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        }
        super.onSaveInstanceState(outState);
    }

    private String TAG = "IndexFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_index, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // A state saved while the host had isConflict set makes the fragment skip view setup and
        // all loading, leaving the view fields null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

        // City code and name are copied here and sent as the city and hcity parameters of both
        // requests.
        cityCode = ECarApplication.getInstance().getCityNo();
        cityName = ECarApplication.getInstance().getCityName();

        initView();
        // With no network only the cached banner is set up; weather and prices are not filled
        // until loadData runs later, for example through changeCity.
        if (isAdded()) {
            if (!CommonUtils.isNetWorkConnected(mContext)) {
                initAds();
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initAds() {
        View view = getView();
        // Same banner setup as in showData but fed from TempData.getAds(); it needs getView() to
        // be non-null, so it can only run after onCreateView.
        viewFlow = (ViewFlow) view.findViewById(R.id.viewflow);
        List<Advertisement> ads = TempData.getAds();
        adsAdapter = new ImageAdapter(mContext, ads, BitmapDisplayOptions.initIndicatorImgShowConf());
        viewFlow.setAdapter(adsAdapter);
        viewFlow.setmSideBuffer(adsCount);
        CircleFlowIndicator indic = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indic);
        viewFlow.setTimeSpan(2000);
        viewFlow.setSelection(3000); //设置初始位置
        viewFlow.startAutoFlowTimer();  //启动自动播放
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        params.put(Constant.CITY, cityCode);
        params.put("hcity", cityName);
        // parseResponse returns null, so the response object is unused and onSuccess parses the
        // raw string itself; failures are ignored and leave the screen unchanged.
        ECarHttpClient.post(Constant.TRANSNAME_VIPINDEXINFO, params, new BaseJsonHttpResponseHandler() {
            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
                String code = JSONUtil.getString(jsonObject, "code");
                // Only a code of "1" is processed; any other code leaves the views as they are.
                if ("1".equals(code)) {
                    String oliStr = JSONUtil.getString(jsonObject, "oliprice");
                    String weatherStr = JSONUtil.getString(jsonObject, "weather");
                    String postboard = JSONUtil.getString(jsonObject, "postboard");
                    String versionStr = JSONUtil.getString(jsonObject, "vsersion");
                    String tonStr = JSONUtil.getString(jsonObject, "ton");
                    // A positive ton value is passed as text in a WATER_TON message to the handler
                    // of the static HomeFrameActivity.me instance; zero or a negative value sends
                    // nothing.
                    double ton = Double.parseDouble(tonStr);
                    if (ton > 0) {
                        Handler handler = HomeFrameActivity.me.getHandler();
                        handler.sendMessage(handler.obtainMessage(HomeFrameActivity.WATER_TON, ton + ""));
                    }
                    Gson gson = new Gson();
                    Oliprice oliprice = gson.fromJson(oliStr, Oliprice.class);
                    Weather weather = gson.fromJson(weatherStr, Weather.class);
                    Type type = new TypeToken<List<Advertisement>>() {
                    }.getType();
                    List<Advertisement> ads = gson.fromJson(postboard, type);
                    Version version = gson.fromJson(versionStr, Version.class);
                    String resVersion = VersionUtils.getAppVersion(mContext);
                    //本次未问过，不是手动取消，并且版本可更新
                    if (!versionAsked && (!SPreferUtil.readBoolean(mContext, SPreferUtil.FILE_USER, "cancelednewversion"))
                            && VersionUtils.checkVersion(resVersion, version.getVersion()) == -1) {
                        // The flag is set before sending, and the message carries a three-element
                        // array in the order installed version, download URL, update text,
                        // delivered to the application's progress dialog handler as UPDATE_BLOCK.
                        versionAsked = true;
                        //开始更新
                        ECarApplication.proDlgHandler.sendMessage(Message.obtain(ECarApplication.proDlgHandler, Constant.UPDATE_BLOCK
                                , new String[]{resVersion, version.getAurl(), version.getUpdatecontent()}));
                    }
                    // showData runs after the version check on every successful response, so
                    // sending the prompt does not hold back the view update.
                    showData(oliprice, weather, ads);
                }
            }
        });
    }

    /**
     * 首页定位到或选择了城市：按保存的城市重新加载
     */
    public void changeCity() {
        // Rereads the city stored in ECarApplication instead of taking parameters, so the new city
        // must be saved there before this is called; versionAsked is left as it is, so no second
        // update prompt follows.
        cityCode = ECarApplication.getInstance().getCityNo();
        cityName = ECarApplication.getInstance().getCityName();
        loadData();
    }

    private void trans2DayWeather() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(Constant.CITY, cityCode);
        map.put("hcity", cityName);
        // Sent each time the checkbox becomes checked, so expanding the panel again refetches the
        // forecast; failures are ignored.
        ECarHttpClient.post(Constant.TRANSNAME_VIPYUBAO, new RequestParams(map), new BaseJsonHttpResponseHandler() {
            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
                String forecast = JSONUtil.getString(jsonObject, "forecast");
                Type type = new TypeToken<List<ForecastBean>>() {
                }.getType();
                Gson gson = new Gson();
                // An empty or missing forecast field leaves the two-day views unchanged.
                if (!StringUtil.isNullOrEmpty(forecast)) {
                    List<ForecastBean> forecasts = gson.fromJson(forecast, type);
                    show2DayWeather(forecasts);
                }
            }
        });

    }

    private void initView() {
        View view = getView();
        img_preWashOrder = (ImageView) view.findViewById(R.id.img_preWashOrder);
        img_im = (ImageView) view.findViewById(R.id.img_im);
        imgWheather = (ImageView) view.findViewById(R.id.imgWheather);
        img_tomorrow_weather = (ImageView) view.findViewById(R.id.img_tomorrow_weather);
        img_aftertomorrow_weather = (ImageView) view.findViewById(R.id.img_aftertomorrow_weather);
        tv_tomorrow_weather = (TextView) view.findViewById(R.id.tv_tomorrow_weather);
        tv_aftertomorrow_weather = (TextView) view.findViewById(R.id.tv_aftertomorrow_weather);
        tvTodayWeather = (TextView) view.findViewById(R.id.tvTodayWeather);
        tv_wash_notice = (TextView) view.findViewById(R.id.tv_wash_notice);
        tvOril93 = (TextView) view.findViewById(R.id.tvOril93);
        tvOril97 = (TextView) view.findViewById(R.id.tvOril97);
        img_preWashOrder.setOnClickListener(this);
        img_im.setOnClickListener(this);
        llWeatherOril = (LinearLayout) view.findViewById(R.id.llWeatherOril);
        cb_show_weather_oril = (CheckBox) view.findViewById(R.id.cb_show_weather_oril);
        // Row clicks are routed to onClick, which changes the checkbox and thereby triggers the
        // listener below.
        llWeatherOril.setOnClickListener(this);
        ll_more_weather_oril = (LinearLayout) view.findViewById(R.id.ll_more_weather_oril);
        cb_show_weather_oril.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking starts the forecast request and fades the extra panel from transparent
                // to opaque over 2000 ms, keeping the end state; unchecking hides it without
                // animation. Both the row and the checkbox paths pass through here.
                if (isChecked) {
                    trans2DayWeather();
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(2 * 1000);
                    animation.setFillAfter(true);
                    ll_more_weather_oril.setVisibility(View.VISIBLE);
                    ll_more_weather_oril.setAnimation(animation);
                    animation.startNow();
                } else {
                    ll_more_weather_oril.setVisibility(View.GONE);
                }
            }
        });
    }

    private void show2DayWeather(List<ForecastBean> forecasts) {
        // Reads indices 0 and 1, so the forecast list needs at least two entries, shown as
        // tomorrow and the day after.
        ImageLoader.getInstance().displayImage(forecasts.get(0).getDayPictureUrl(), img_tomorrow_weather);
        ImageLoader.getInstance().displayImage(forecasts.get(1).getDayPictureUrl(), img_aftertomorrow_weather);
        String temp1 = forecasts.get(0).getTemperature();
        String temp2 = forecasts.get(1).getTemperature();
        // Drops the last five characters of each temperature and appends ℃; for example, a
        // nine-character string keeps its first four characters.
        tv_tomorrow_weather.setText(temp1.substring(0, temp1.length() - 5) + "℃");
        tv_aftertomorrow_weather.setText(temp2.substring(0, temp2.length() - 5) + "℃");
    }


    private void showData(Oliprice oliprice, Weather weather, List<Advertisement> ads) {
        String date = weather.getDate();
        // Keeps only the last five characters of the date, so a string ending in "MM-dd" is shown
        // as "MM/dd", followed by the weekday and temperature.
        date = date.substring(date.length() - 5, date.length());
        tvTodayWeather.setText(date.replace("-", "/") + " " + weather.getWeekday() + " , " + weather.getTemperature());
        tv_wash_notice.setText(weather.getZs() + "洗车");
        // Fuel prices go into the oli93 and oli97 format strings; if oliprice is null or empty by
        // StringUtil's test, the previous text stays.
        if (!StringUtil.isNullOrEmpty(oliprice)) {
            tvOril93.setText(String.format(mContext.getResources().getString(R.string.oli93), oliprice.getOil93()));
            tvOril97.setText(String.format(mContext.getResources().getString(R.string.oli97), oliprice.getOil97()));
        }

        // The banner is rebuilt only for a non-empty ad list and only while the fragment still has
        // a view, since the response can arrive after the view is gone.
        if (!StringUtil.isNullOrEmpty(ads)) {
            View view = getView();
            if (!StringUtil.isNullOrEmpty(view)) {
                viewFlow = (ViewFlow) view.findViewById(R.id.viewflow);

                adsAdapter = new ImageAdapter(mContext, ads, BitmapDisplayOptions.initIndicatorImgShowConf());
                viewFlow.setAdapter(adsAdapter);
                viewFlow.setmSideBuffer(adsCount); // 实际图片张数

                CircleFlowIndicator indic = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
                viewFlow.setFlowIndicator(indic);
                viewFlow.setTimeSpan(2000);
                viewFlow.setSelection(3000); //设置初始位置
                viewFlow.startAutoFlowTimer();  //启动自动播放
            }
        }
    }

    @Override
    public void changeFragment(BaseFragment targetFragment) {

    }

    @Override
    public void openActivity(Class<? extends BaseActivity> target) {
        // Delegates to the two-argument form with no extras bundle.
        openActivity(target, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //预约洗车
            case R.id.img_preWashOrder:
                // The bundle marks the order as a home order through TransConstant.ORDER_TYPE; it
                // is used only when the user is logged in.
                Bundle bundle = new Bundle();
                bundle.putInt(TransConstant.ORDER_TYPE, TransConstant.HOMEORDER);
                if (ECarHXSDKHelper.getInstance().isLogined()) {
                    openActivity(HomeOrderLoginedActivity.class, bundle);
                } else {
                    // When not logged in, a dialog asks for phone verification, and its button
                    // dismisses the dialog and opens LoginActivity without the bundle.
                    AlertDialog.Builder abuilder = new AlertDialog.Builder(mContext);
                    abuilder.setTitle(R.string.prompt);
                    abuilder.setMessage("亲，您需要验证您的手机号码，然后才能使用此功能");
                    abuilder.setPositiveButton("点我验证", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openActivity(LoginActivity.class);
                        }
                    });
                    abuilder.create().show();
                }
                break;
            case R.id.img_im:
                // The club screen also requires a login, but here LoginActivity opens directly
                // without a dialog.
                if (ECarHXSDKHelper.getInstance().isLogined()) {
                    openActivity(CarClubActivity.class); //洗车俱乐部
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.llWeatherOril:
                // Sets the checkbox before changing visibility, so the listener's fetch and
                // fade-in run first; when expanding, the visibility set below repeats what the
                // listener already did.
                if (!isShowMoreWeather) {
                    cb_show_weather_oril.setChecked(true);
                    isShowMoreWeather = true;
                    ll_more_weather_oril.setVisibility(View.VISIBLE);
                } else {
                    cb_show_weather_oril.setChecked(false);
                    isShowMoreWeather = false;
                    ll_more_weather_oril.setVisibility(View.GONE);
                }
                break;
        }
    }
}
