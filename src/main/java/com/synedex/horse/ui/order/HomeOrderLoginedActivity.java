/*
 * Builds and submits a car-wash order, then runs its payment. onCreate binds the views, applies
 * any sticky coupon, fills phone, car and parking address from local storage and asks the server
 * for the city's base price and optional services. The price fields washPrice, appendPrice,
 * discountPrice and totalPayMoney are shared by resumOrder and resumServiceOrder, which recompute
 * the shown total whenever services or the coupon change. Other screens feed back through the
 * EventBus handlers, which overwrite the mobile, car, parking and coupon fields. submitOrder
 * checks and packs the form, transOrder creates the order and either opens the order detail or
 * posts to the handler, which starts AliPay or WXPayV3; a successful payment is confirmed with
 * changePayStatus before the detail screen opens.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.ServiceListAdapter;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.CarHisBean;
import com.synedex.horse.bean.CouponBean;
import com.synedex.horse.bean.MobileBean;
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.bean.ParkingAddressBean;
import com.synedex.horse.bean.ServiceBean;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarHisDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.CarDesEvent;
import com.synedex.horse.event.CouponEvent;
import com.synedex.horse.event.MobileEvent;
import com.synedex.horse.event.ParkingEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.home.LocalCityActivity;
import com.synedex.horse.ui.me.AddressAddActivity;
import com.synedex.horse.ui.me.CouponsActivity;
import com.synedex.horse.wxapi.IWXPayCallBack;
import com.synedex.horse.wxapi.WXPayV3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pay.AliPay;
import com.pay.IAliPayCallBack;
import com.utils.DateUtil;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.TimeTools;
import com.widget.ListViewForScrollView;
import com.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One screen serves every order type; orderType decides which sections initView hides and which
 * default service name submitOrder sends.
 */
public class HomeOrderLoginedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the newest instance in onCreate and not cleared anywhere in this class, so it refers
     * to the last created screen.
     */
    public static HomeOrderLoginedActivity me;
    /**
     * Created in onCreate, registered for close-system-dialog broadcasts in onResume and
     * unregistered in onDestroy.
     */
    HomeKeyEventBroadCastReceiver receiver;
    private Activity mActivity;

    private Context mContext;
    /**
     * 标题栏
     */
    private TextView topTitle;
    private TextView rightBtn;

    /**
     * 基本信息区
     */
    private RelativeLayout rlSumMoney;
    private LinearLayout llService, layPayChanel;
    private RelativeLayout relOrderTelephone, relOrderCarNumber, relOrderDateTime, relCarParkingAddress;

    /**
     * 更多项目信息区
     */
    private RelativeLayout relmoerservice, relCoupon;
    private CheckBox cb_show_moerservice;

    /**
     * 切换时间区
     */
    private boolean isToday = true;
    /**
     * Together with isToday, decides the order kind in submitOrder: only today plus the first hour
     * slot counts as an immediate order. The time popup changes both.
     */
    private boolean isNow = true;
    private String today = "今天";
    private String tomorrow = "明天";
    private String other = "后天";
    /**
     * Day label chosen in the popup; submitOrder compares it with today and tomorrow to pick an
     * index into the date array, and the popup only ever stores one of the three labels above.
     */
    private String washDate = "今天";
    /**
     * Hour label appended after the date in the appointment time; it is replaced by an entry of
     * the hours array once the popup is used.
     */
    private String washTime = "上午(8点-12点)";

    /**
     * 服务项目区
     */
    private ListViewForScrollView lvServiceList;
    /**
     * Tracks whether the service list is expanded when its row is tapped; the checkbox listener
     * sets the list visibility as well.
     */
    private boolean isShowService = false;
    private boolean scrolling = false;

    private RadioGroup radioGPayChannel;
    private TextView tvTotalMoney;

    private TextView tvMobile, tvCarNumber, tvOrderDateTime, tvCouponMsg, tvCarAddress;
    private Button btnSubmit;
    /**
     * Optional services from the server; their indices must line up with the adapter's selection
     * map that resumServiceOrder reads.
     */
    private List<ServiceBean> serviceBeans = new ArrayList<ServiceBean>();
    /**
     * Rebuilt on every price recomputation; submitOrder joins the names of these services into one
     * string.
     */
    private List<ServiceBean> selServices = new ArrayList<ServiceBean>();
    private String mobile, carInfo, orderNo, mUNo, mCityNo, parkingCityNo, parkingCommmNo, parkingRegionNo, parkingAddress;
    private String phoneAuthcode, plate, mBrand, mModel, mColor, mCouponCode;
    /**
     * Set by either coupon path; discountPrice is subtracted from the total only while this is
     * true.
     */
    private boolean booUsedConpou = false;
    /**
     * washPrice and xcMoney start at 15.0 and are both replaced by the server price in
     * loadLoginedxc. totalPayMoney is washPrice plus appendPrice minus the coupon, never below
     * zero. The cost sent in submitOrder is xcMoney plus appendPrice, with no coupon.
     */
    private double appendPrice = 0, discountPrice = 0, totalPayMoney = 0, washPrice = 15.0, xcMoney = 15.0;
    /**
     * The default matches the radio group until the user picks another channel; CASHPAY skips
     * online payment in transOrder.
     */
    private String payChannel = TransConstant.WXPAY;
    private int orderType = TransConstant.HOMEORDER, kind = TransConstant.KIND_NOW;
    /**
     * Replaced by the code from loadLoginedxc and sent back as userstatus when the order is
     * created.
     */
    private String userstatus = "1";
    private int assignflag = 0;
    private String assignWno = "";

    /**
     * Built from the submitted request map after the server accepts the order; pay and
     * changePayStatus read it, so neither may run before transOrder succeeds.
     */
    private OrderBean mOrderBean;
    //微信支付
    private WXPayV3 wxPay;

    public Handler getHandler() {
        return handler;
    }

    /**
     * True from the moment the WXPayV3 flow starts until its callback fires; while it is true, the
     * home-key receiver asks the handler to query the payment result.
     */
    private boolean booHomeKeyPressedWXPay = false;
    /**
     * Created with the activity on the main thread, so both messages run there. The query branch
     * uses wxPay, which exists only after pay has taken the WXPayV3 path; the query message is
     * sent only from that path's callback or while the flag above is set.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            switch (msg.what) {
                case HANDLECODE_PAYING:
                    pay(mOrderBean);
                    break;

                case WXPAY_CALLBACK:
                    wxPay.queryPayResult();
                    break;
            }
        }
    };

    /**
     * Message codes for handler: 11 starts pay with mOrderBean, and 12 queries the WXPayV3 result.
     */
    public static final int HANDLECODE_PAYING = 11; //提交订单 马上支付
    public static final int WXPAY_CALLBACK = 12; //查询微信支付结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pre_wash_order);
        mActivity = this;
        mContext = this;
        // Registered before the fields are filled, so posted events reach the onEventMainThread
        // handlers at the end of the class; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        me = this;
        // initView must come first: initExtrasData writes to tvCouponMsg and tvTotalMoney, and
        // bindHisDataView writes to tvMobile, tvCarNumber and tvCarAddress, all of which are found
        // there.
        initView();
        initExtrasData();
        bindHisDataView();
        // Asynchronous: until the response arrives, the total is based on the default washPrice of
        // 15.0 and no services are listed.
        loadLoginedxc();
        // Only created here; registration happens in onResume, which runs after onCreate.
        receiver = new HomeKeyEventBroadCastReceiver();
    }

    /**
     * Reads the city and user numbers from the application, re-reads order type, assignment flag
     * and worker number from the intent extras, and applies a coupon left as a sticky event.
     */
    private void initExtrasData() {
        mCityNo = ECarApplication.getInstance().getCityNo();
        mUNo = ECarApplication.getInstance().getUno();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderType = bundle.getInt(TransConstant.ORDER_TYPE, TransConstant.HOMEORDER);
            assignflag = bundle.getInt(TransConstant.ASSIGNFLAG, 0);
            assignWno = bundle.getString(TransConstant.WNO);
        }

        // removeStickyEvent returns the stored CouponEvent and removes it, so a sticky coupon is
        // applied here once and is not delivered again. An empty money string counts as 0.0.
        CouponEvent couponEvent = EventBus.getDefault().removeStickyEvent(CouponEvent.class);
        if (couponEvent != null && couponEvent.getCouponBean()!= null) {
            booUsedConpou = true;
            CouponBean couponBean = couponEvent.getCouponBean();
            String couponPrice = couponBean.getMoney();
            discountPrice = Double.parseDouble(StringUtil.isNullOrEmpty(couponPrice) ? "0.0" : couponPrice);
            tvCouponMsg.setText("您享受优惠-" + discountPrice);
            mCouponCode = couponBean.getCode();
            // Uses resumOrder because no services are loaded yet; for example, washPrice 15.0 with
            // a 5.0 coupon shows ¥ 10.0.
            resumOrder();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_CLOSE_SYSTEM_DIALOGS is sent when the home or recent-apps key closes system
        // dialogs; the receiver uses it to query a pending payment.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created in onCreate, so this check passes whenever onCreate completed.
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttachedToWindow() {
        this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
        super.onAttachedToWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void changeFragment(BaseFragment targetFragment) {

    }

    /**
     * Fetches the base wash price and the optional service list for the current city. The order
     * type sent is always the home type, whatever orderType holds. The response is read from the
     * raw JSON because parseResponse returns null.
     */
    private void loadLoginedxc() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(TransConstant.CITY, mCityNo);
        map.put(TransConstant.UNO, mUNo);
        map.put(TransConstant.ORDERTYPE, TransConstant.HOMEORDER + "");

        final LoadingDialog pd = LoadingDialog.createDialog(mActivity);
        pd.setMessage(getResources().getString(R.string.loading));
        pd.show();
        ECarHttpClient.post(TransConstant.TRANSNAME_VIPLOGINEDXC, new RequestParams(map),
                new BaseJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                                          Object response) {
                        pd.dismiss();
                        JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
                        String code = JSONUtil.getString(jsonObject, "code");
                        // Kept even when it is not 1 or 2, and sent back with the order.
                        userstatus = code;
                        // A missing or empty price becomes 0.0; a non-numeric one makes
                        // parseDouble throw.
                        String xcPrice = StringUtil.isNullOrEmpty(JSONUtil.getString(jsonObject, TransConstant.XCPRICE))
                                ? "0.0" : JSONUtil.getString(jsonObject, TransConstant.XCPRICE) ;
                        xcMoney = Double.parseDouble(xcPrice);
                        washPrice = Double.parseDouble(xcPrice);
                        // Codes 1 and 2 load price and services. Any other code opens a dialog:
                        // confirm opens LocalCityActivity and cancel finishes this screen.
                        if (code.equals("1") | code.equals("2")) {
                            String data = JSONUtil.getString(jsonObject, "data");
                            if(!StringUtil.isNullOrEmpty(data)) {
                                Type type = new TypeToken<List<ServiceBean>>() {
                                }.getType();
                                serviceBeans = new Gson().fromJson(data, type);
                                // The list is shown only for home orders, but for every type the
                                // total is still computed from the selection map.
                                if (orderType == TransConstant.HOMEORDER) {
                                    refreshServiceView();
                                }
                                resumServiceOrder();
                            } else {
                                // With no service data, the total is washPrice minus any coupon.
                                resumOrder();
                            }
                        } else {
                            AlertDialog.Builder abuilder = new AlertDialog.Builder(mContext);
                            abuilder.setTitle(R.string.prompt);
                            abuilder.setMessage("亲,您所在城市尚未开展洗车服务，请重新选择你所在城市?");
                            abuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    skipActivity(mActivity,LocalCityActivity.class);
                                }
                            });
                            abuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            abuilder.create().show();  //创建对话框
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          String rawJsonData, Object response) {
                        pd.dismiss();
                        // Nothing in this class makes the submit button visible again, so a failed
                        // load blocks ordering from this screen.
                        btnSubmit.setVisibility(View.INVISIBLE);
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        return null;
                    }
                });
    }

    /**
     * Fills the phone from the stored user matching mUNo, and the car and parking fields from the
     * saved car history. carInfo joins plate, brand name, model name and color with single spaces;
     * for example, plate A123, brand B, empty model and color white give "A123 B  white".
     */
    private void bindHisDataView() {
        UserDao udao = new UserDao(this);
        // The result is used without a null check, so a user record must exist for mUNo.
        UserBean usrBean = udao.queryUserByUno(mUNo);
        mobile = usrBean.getNo();
        tvMobile.setText(mobile);

        CarHisDao cdao = new CarHisDao(mContext);
        CarHisBean carHisBean = cdao.getCar();
        if (!StringUtil.isNullOrEmpty(carHisBean)) {
            LogUtil.d("Order car", carHisBean.toString());
            plate = StringUtil.isNullOrEmpty(carHisBean.getPlate())  ? "" : carHisBean.getPlate();
            mBrand = carHisBean.getBrandcode();
            mModel = carHisBean.getModelcode();
            String brandStr = StringUtil.isNullOrEmpty(carHisBean.getBrandname()) ? "" : carHisBean.getBrandname();
            String modelStr = StringUtil.isNullOrEmpty(carHisBean.getModelname()) ? "" : carHisBean.getModelname();
            mColor = StringUtil.isNullOrEmpty(carHisBean.getColor()) ? "" : carHisBean.getColor();
            carInfo = plate + " " + brandStr + " " + modelStr + " " + mColor;

            // The car row stays empty when no plate is stored, and that empty text fails the car
            // check in submitOrder.
            if (!StringUtil.isNullOrEmpty(plate)) {
                tvCarNumber.setText(carInfo);
            }

            // Without history the parking codes stay null, and submitOrder rejects the order until
            // a ParkingEvent fills them.
            parkingAddress = carHisBean.getAddress();
            tvCarAddress.setText(parkingAddress);
            parkingRegionNo = carHisBean.getRegioncode();
            parkingCommmNo = carHisBean.getCommunitycode();
            parkingCityNo = carHisBean.getCitycode();
        }
    }

    /**
     * Finds all views, sets the title from the order type and the assigned worker, hides the
     * sections that do not apply, and wires the click and change listeners.
     */
    public void initView() {
        orderType = getIntent().getIntExtra(TransConstant.ORDER_TYPE, TransConstant.HOMEORDER);
        assignWno = getIntent().getStringExtra(TransConstant.WNO);
        topTitle = (TextView) findViewById(R.id.topTitle);
        rightBtn = (TextView) findViewById(R.id.rightBtn);

        // A worker number in the extras appends the worker's name to the title; the order-type
        // branches below can overwrite this title.
        if (!StringUtil.isNullOrEmpty(assignWno)) {
            topTitle.setText("上门洗车-" + getIntent().getStringExtra(TransConstant.WORKER_NAME));
        } else {
            topTitle.setText("上门洗车");
        }
        rightBtn.setOnClickListener(this);

        ScrollView sv = (ScrollView) findViewById(R.id.scrollOrder);
        sv.smoothScrollTo(0, 0);    //ScrollView 滚动到顶部

        rlSumMoney = (RelativeLayout) findViewById(R.id.rlSumMoney);
        layPayChanel = (LinearLayout) findViewById(R.id.layPayChanel);

        relOrderTelephone = (RelativeLayout) findViewById(R.id.relOrderTelephone);
        relOrderCarNumber = (RelativeLayout) findViewById(R.id.relOrderCarNumber);
        relCarParkingAddress = (RelativeLayout) findViewById(R.id.relCarParkingAddress);
        relOrderDateTime = (RelativeLayout) findViewById(R.id.relOrderDateTime);

        llService = (LinearLayout) findViewById(R.id.llService);
        relCoupon = (RelativeLayout) findViewById(R.id.relCoupon);

        //雨雪天除尘
        if (orderType == TransConstant.BADWEATHERORDER ) {
            // Bad-weather orders get a free title and hide the address, payment channel, total,
            // services and coupon rows.
            topTitle.setText("雨雪天除尘-免费");
            relCarParkingAddress.setVisibility(View.GONE);
            layPayChanel.setVisibility(View.GONE);
            rlSumMoney.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
            relCoupon.setVisibility(View.GONE);
        } else if (orderType == TransConstant.SHOPORDER) {//到店精洗
            // Shop orders reveal the cash-payment option and hide the address, services and coupon
            // rows, while keeping payment and total.
            topTitle.setText("到店精洗");
            findViewById(R.id.imgCashPay).setVisibility(View.VISIBLE);
            findViewById(R.id.tvCashPay).setVisibility(View.VISIBLE);
            findViewById(R.id.rbCashPay).setVisibility(View.VISIBLE);
            relCarParkingAddress.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
            relCoupon.setVisibility(View.GONE);
        }


        /**
         * 更多项目
         */
        relmoerservice = (RelativeLayout) findViewById(R.id.relmoerservice);
        cb_show_moerservice = (CheckBox) findViewById(R.id.cb_show_moerservice);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvMobile = (TextView) findViewById(R.id.tvMobile);
        tvCarNumber = (TextView) findViewById(R.id.tvCarNumber);
        tvCarAddress = (TextView) findViewById(R.id.tvCarAddress);
        tvOrderDateTime = (TextView) findViewById(R.id.tvOrderDateTime);
        tvCouponMsg = (TextView) findViewById(R.id.tvCouponMsg);
        tvTotalMoney = (TextView) findViewById(R.id.tvTotalMoney);

        lvServiceList = (ListViewForScrollView) findViewById(R.id.lvServiceList);
        radioGPayChannel = (RadioGroup) findViewById(R.id.radioGPayChannel);

        relmoerservice.setOnClickListener(this);

        // The checkbox only toggles list visibility; it changes no price.
        cb_show_moerservice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lvServiceList.setVisibility(View.VISIBLE);
                } else {
                    lvServiceList.setVisibility(View.GONE);
                }
            }
        });

        lvServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's ViewHolder comes from the view tag. Toggling it and writing its state
                // into the adapter's shared selection map by position keeps resumServiceOrder in
                // step with the checkboxes.
                ServiceListAdapter.ViewHolder holder = (ServiceListAdapter.ViewHolder) view.getTag();
                holder.cb.toggle();
                ServiceListAdapter.getSelStatus().put(position, holder.cb.isChecked());
                resumServiceOrder();
            }
        });

        // Re-enables the submit button, which transOrder disables once the server answers, so
        // choosing a channel allows submitting again.
        radioGPayChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int checkId) {
                if (!btnSubmit.isEnabled()) {
                    btnSubmit.setEnabled(true);
                }
                // Any id other than the two online channels, including the cash radio button,
                // selects CASHPAY.
                if (checkId == R.id.rbAliPay) {
                    payChannel = TransConstant.ALIPAY;
                } else if (checkId == R.id.rbWXPay) {
                    payChannel = TransConstant.WXPAY;
                } else {
                    payChannel = TransConstant.CASHPAY;
                }
            }
        });

        relOrderTelephone.setOnClickListener(this);
        relOrderCarNumber.setOnClickListener(this);
        relCarParkingAddress.setOnClickListener(this);
        relOrderDateTime.setOnClickListener(this);
        relCoupon.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Recomputes the total with no services: washPrice, minus discountPrice when a coupon is used,
     * clamped at zero. For example, 15.0 with a 20.0 coupon gives ¥ 0.0. Clearing selServices
     * makes submitOrder send the default service name.
     */
    private void resumOrder() {
        appendPrice = 0;
        totalPayMoney = washPrice;
        selServices.clear();
        totalPayMoney += appendPrice;
        if (booUsedConpou) {
            totalPayMoney -= discountPrice;
        }
        if (totalPayMoney < 0) {
            totalPayMoney = 0.0;
        }
        tvTotalMoney.setText("¥ " + totalPayMoney + "");
    }

    /**
     * Like resumOrder, but adds the line price of every selected service and records it in
     * selServices. For example, washPrice 15.0, selected services at 10 and 5, and a coupon of 8.0
     * give 15 + 15 − 8 = ¥ 22.0.
     */
    private void resumServiceOrder() {
        appendPrice = 0;
        totalPayMoney = washPrice;
        selServices.clear();
        HashMap<Integer, Boolean> mapstatus = ServiceListAdapter.getSelStatus();
        // Loops over indices 0 to size−1, so the selection map must hold exactly those keys, each
        // a valid index into serviceBeans, and each line price must parse as a double.
        for (int i = 0; i < mapstatus.keySet().size(); i++) {
            boolean sel = mapstatus.get(i);
            if (sel) {
                appendPrice += Double.parseDouble(serviceBeans.get(i).getLineprice());
                selServices.add(serviceBeans.get(i));
            }
        }
        totalPayMoney += appendPrice;
        if (booUsedConpou) {
            totalPayMoney -= discountPrice;
        }
        if (totalPayMoney < 0) {
            totalPayMoney = 0.0;
        }
        tvTotalMoney.setText("¥ " + totalPayMoney + "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            /**
             * 手机号码
             */
            case R.id.relOrderTelephone:
                // With no number shown, the login screen opens directly; otherwise a confirmation
                // dialog comes first.
                if(StringUtil.isNullOrEmpty(tvMobile.getText())) {
                    showActivity(mActivity, LoginActivity.class);
                } else {
                    AlertDialog.Builder abuilder = new AlertDialog.Builder(mContext);
                    abuilder.setTitle(R.string.prompt);
                    abuilder.setMessage("确认更换手机?");
                    abuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showActivity(mActivity, LoginActivity.class);
                        }
                    });
                    abuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    abuilder.create().show();  //创建对话框
                }
                break;
            /**
             * 爱车信息
             */
            case R.id.relOrderCarNumber:
                // The car, address and coupon screens open on top; the event handlers at the end
                // of this class update the fields when CarDesEvent, ParkingEvent or CouponEvent is
                // posted.
                showActivity(this, AddWashCarActivity.class);
                break;
            /**
             * 爱车停放地址
             */
            case R.id.relCarParkingAddress:
                showActivity(this, AddressAddActivity.class);
                break;
            /**
             * 时间切换
             */
            case R.id.relOrderDateTime:
                dateTimePopupW();
                break;

            /**
             * 更多项目
             */
            case R.id.relmoerservice:
                // Setting the checkbox also fires its listener, which sets the same list
                // visibility.
                if (isShowService == false) {
                    cb_show_moerservice.setChecked(true);
                    isShowService = true;
                    lvServiceList.setVisibility(View.VISIBLE);
                } else {
                    cb_show_moerservice.setChecked(false);
                    isShowService = false;
                    lvServiceList.setVisibility(View.GONE);
                }
                break;

            case R.id.relCoupon:

                showActivity(this, CouponsActivity.class);
                break;
            /**
             * 提交订单
             */
            case R.id.btn_submit:

                submitOrder();
                break;

            default:
                break;
        }
    }

    /**
     * 提交订单
     **/
    private void submitOrder() {
        // Checks the form, builds the create-order request map and passes it to transOrder.
        String carNumber = tvCarNumber.getText().toString().trim();
        String address = tvCarAddress.getText().toString().trim();
        String datetime = tvOrderDateTime.getText().toString().trim();
        // The date, the three parking codes, mobile and car text are required for every order
        // type; home orders also need the address text. Any empty value shows one toast and
        // aborts.
        if (StringUtil.isNullOrEmpty(datetime) |
                StringUtil.isNullOrEmpty(parkingCityNo) |
                StringUtil.isNullOrEmpty(parkingRegionNo) |
                StringUtil.isNullOrEmpty(parkingCommmNo) |
                StringUtil.isNullOrEmpty(mobile) |
                StringUtil.isNullOrEmpty(carNumber)) {
            Toast.makeText(mContext, "请检查您填写的信息", Toast.LENGTH_SHORT).show();
            return;
        } else if (orderType == TransConstant.HOMEORDER) {
            if (StringUtil.isNullOrEmpty(address)) {
                Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (orderType == TransConstant.BADWEATHERORDER) {
            if (StringUtil.isNullOrEmpty(mobile) | StringUtil.isNullOrEmpty(carNumber)) {
                Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Keys come from TransConstant except userstatus, parkdress and cost; transOrder later
        // maps these same keys onto OrderBean fields by name.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userstatus", userstatus);
        map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
        map.put(TransConstant.CITY, parkingCityNo);
        map.put(TransConstant.REGIONNO, parkingRegionNo);
        map.put(TransConstant.COMMUNITY, parkingCommmNo);
        map.put(TransConstant.DEVICEID, SPreferUtil.getAndroid_ID(mContext));
        map.put(TransConstant.ORDERTYPE, orderType + "");
        map.put(TransConstant.MOBILE, mobile);
        // phoneAuthcode is set only by a MobileEvent and is null otherwise.
        map.put(TransConstant.AUTHCODE, phoneAuthcode);
        map.put(TransConstant.PLATE, plate);
        map.put("parkdress", parkingAddress);

        // The immediate kind needs both flags; for example, today with the second hour slot gives
        // KIND_AFTER.
        if (isToday && isNow) {
            kind = TransConstant.KIND_NOW;
        } else {
            kind = TransConstant.KIND_AFTER;
        }
        map.put(TransConstant.KIND, kind + "");
        // washDate picks the entry: today gives index 0, tomorrow 1, anything else 2. The text
        // read from tvOrderDateTime served only the emptiness check and is replaced by this value.
        String dates[] = TimeTools.getDates(3);
        String day;
        if (washDate.equals(today)) {
            day = dates[0];
        } else if (washDate.equals(tomorrow)) {
            day = dates[1];
        } else {
            day = dates[2];
        }
        datetime = day + " " + washTime;
        map.put(TransConstant.APPOINTMENTTIME, datetime);
        map.put(TransConstant.CARTYPE, TransConstant.CARTYPE_NORMALL);
        map.put(TransConstant.ASSIGNFLAG, assignflag + "");
        map.put(TransConstant.SNO, "");
        map.put(TransConstant.WNO, assignWno);
        map.put(TransConstant.LONGITUDE, ECarApplication.getInstance().mLongitude + "");
        map.put(TransConstant.LATITUDE, ECarApplication.getInstance().mLatitude + "");

        double cost = 0.0;
        String services = "";

        //已选服务项目名称，逗号分隔
        for (int i = 0; i < selServices.size(); i++) {
            // The last name is appended without a trailing comma; for example, services A, B and C
            // give "A,B,C".
            if (i == selServices.size() - 1) {
                services += selServices.get(i).getPname();
                break;
            }
            services += selServices.get(i).getPname() + ",";
        }
        // With no selected service, the order type's own name is sent; any type other than home or
        // shop gets the bad-weather name.
        if (StringUtil.isNullOrEmpty(services)) {
            if (orderType == TransConstant.HOMEORDER) {
                services = "上门洗车";
            } else if (orderType == TransConstant.SHOPORDER){
                services = "到店精洗";
            } else {
                services = "雨雪天除尘";
            }
        }
        // cost leaves out the coupon, while money is the discounted total. For example, xcMoney
        // 15.0, services 10.0 and a coupon of 8.0 send cost 25.0 and money 17.0.
        cost = xcMoney + appendPrice;

        map.put(TransConstant.SMSERVICE, services);
        //上门洗车, 到店精洗服务项目的其它信息
        map.put(TransConstant.MONEY, String.valueOf(totalPayMoney));
        map.put("cost", cost + "");
        map.put(TransConstant.PAYMENT, payChannel);
        map.put("code", mCouponCode);
        map.put(TransConstant.BRAND, mBrand);
        map.put(TransConstant.MODEL, mModel);
        map.put(TransConstant.COLOR, mColor);
        transOrder(map);
    }

    /************************************
     * 创建订单
     **************************************/
    private void transOrder(final Map<String, String> map) {
        // Posts the create-order request. On acceptance it builds mOrderBean, saves user data
        // locally, and then either starts payment or opens the order detail.
        final LoadingDialog pd = LoadingDialog.createDialog(this);
        pd.setMessage("亲,您的订单马上就好!");
        pd.show();
        ECarHttpClient.post(TransConstant.TRANSNAME_VIPCREATEORDER, new RequestParams(map),
                new BaseJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                                          Object response) {
                        pd.dismiss();
                        // Disabled on every reply that reaches onSuccess and re-enabled only when
                        // the code is not 3, so an accepted order is not resubmitted unless the
                        // pay channel is changed.
                        btnSubmit.setEnabled(false);
                        JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
                        String code = JSONUtil.getString(jsonObject, "code");
                        if ("3".equals(code)) {
                            orderNo = JSONUtil.getString(jsonObject, "data");
                            Gson gson = new Gson();
                            // Round-tripping the map through JSON fills the OrderBean fields whose
                            // names match the map keys; the order number and atyflag 2 are then
                            // set by hand.
                            String json = gson.toJson(map);//从Map转换成Json适应方法
                            Type type = new TypeToken<OrderBean>() {
                            }.getType();
                            mOrderBean = gson.fromJson(json, type);
                            mOrderBean.setNo(orderNo);
                            mOrderBean.setAtyflag("2");
                            // Saves the user number, parking address and mobile first. If userinfo
                            // is present, the whole record is saved again, and its city, region
                            // and community are written to the user preferences file.
                            UserDao dao  = new UserDao(mContext);
                            Map<String, Object> saveMap = new HashMap<String, Object>();
                            saveMap.put("uno", mUNo);
                            saveMap.put("address", map.get("parkdress"));
                            saveMap.put("mobile", mobile);
                            dao.saveUser(saveMap);

                            String userinfo = JSONUtil.getString(jsonObject, "userinfo");
                            if (!StringUtil.isNullOrEmpty(userinfo)) {
                                Map<String, String> usermap = new Gson().fromJson(userinfo, HashMap.class);
                                dao.saveUser(userinfo);
                                String cityNo = usermap.get(TransConstant.CITY);
                                String regionno = usermap.get(TransConstant.REGIONNO);
                                String commity = usermap.get(TransConstant.COMMUNITY);
                                SPreferUtil.writeStr(mContext,SPreferUtil.FILE_USER,TransConstant.CITY_CODE,cityNo);
                                SPreferUtil.writeStr(mContext,SPreferUtil.FILE_USER,TransConstant.REGIONNO,regionno);
                                SPreferUtil.writeStr(mContext,SPreferUtil.FILE_USER,TransConstant.COMMUNITY,commity);
                            }

                            // Cash orders and totals of zero skip payment; otherwise paying is
                            // posted to the handler, which calls pay(mOrderBean) on the main
                            // thread.
                            if (payChannel.equals(TransConstant.CASHPAY) || totalPayMoney <= 0.0) {
                                skipToOrderDetailAty();
                            } else {
                                handler.sendMessage(handler.obtainMessage(HANDLECODE_PAYING)); //马上支付
                            }
                        } else {
                            // Lets the user retry and shows the server's message.
                            btnSubmit.setEnabled(true);
                            Toast.makeText(mContext, JSONUtil.getString(jsonObject, "msg"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          String rawJsonData, Object response) {
                        // A network failure leaves the button enabled, since it is disabled only
                        // in onSuccess.
                        pd.dismiss();
                        Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        return null;
                    }

                });
    }

    /**
     * Opens OrderDetailActivity with detail flag 2 and the current orderNo; every payment outcome
     * ends here.
     */
    private void skipToOrderDetailAty() {
        Bundle bb = new Bundle();
        bb.putInt(TransConstant.ORDERDETAIL_ATY_FLAG, 2);
        bb.putString(TransConstant.NO, orderNo);
        skipActivity(mActivity, OrderDetailActivity.class, bb);

    }

    /**
     * Reports the payment to the server by order number. Code 1 opens the detail screen; anything
     * else shows the server message and stays on this screen.
     */
    private void changePayStatus() {
        RequestParams params = new RequestParams();
        params.put(TransConstant.NO, mOrderBean.getNo());

        final LoadingDialog pd = LoadingDialog.createDialog(this);
        pd.setMessage(getResources().getString(R.string.loading));
        pd.show();
        ECarHttpClient.post(TransConstant.TRANSNAME_VIPCHANGEORDERSTATUS, params,
                new BaseJsonHttpResponseHandler<Object>() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, Object response) {
                        pd.dismiss();
                        JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
                        String code = JSONUtil.getString(jsonObject, "code");
                        String msg = JSONUtil.getString(jsonObject, "msg");
                        if ("1".equals(code)) {
                            skipToOrderDetailAty();
                        } else {
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, String rawJsonData, Object response) {
                        pd.dismiss();
                        Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected Object parseResponse(String rawJsonData,
                                                   boolean isFailure) throws Throwable {
                        return null;
                    }

                });
    }

    /**
     * Starts the payment flow chosen by payChannel for the given order. Each callback ends on the
     * detail screen, and goes through changePayStatus only when the result code marks success.
     */
    private void pay(OrderBean order) {
        Toast.makeText(mActivity, "亲,您正在支付,请稍等...", Toast.LENGTH_LONG).show();
        if (payChannel.equals(TransConstant.ALIPAY)) {
            AliPay aliPay = new AliPay(mActivity, order);
            aliPay.callback = new IAliPayCallBack() {
                @Override
                public void AliPayCB(int code, String msg) {
                    LogUtil.d("PayCB ali code", code + "");
                    // Only code 9000 updates the pay status; every other code still opens the
                    // order detail.
                    if (code == 9000) {
                        changePayStatus();
                    } else {
                        skipToOrderDetailAty();
                    }
                }
            };
            aliPay.paybyZFB();
        } else if (payChannel.equals(TransConstant.WXPAY)) {
            wxPay = new WXPayV3(mActivity, order);
            wxPay.callback = new IWXPayCallBack() {
                @Override
                public void WXPayCB(int code, String msg) {
                    LogUtil.d("PayCB wx", code + "-->" + msg);
                    // Cleared first, so the home-key receiver stops issuing queries once a result
                    // is in.
                    booHomeKeyPressedWXPay = false;
                    // Code 20 requests another query through the handler, 0 marks the order paid,
                    // and every other code opens the detail screen. The message toast is shown for
                    // every code except 20.
                    if (code == 20) {  //更新当前的支付状态
                        handler.sendMessage(handler.obtainMessage(WXPAY_CALLBACK));
                    } else {
                        if (code == 0) {
                            changePayStatus();
                        } else if (code != 0){
                            skipToOrderDetailAty();
                        }
                        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                    }
                }
            };
            // Set after wxPay is assigned, so a query triggered by the home key always finds a
            // WXPayV3 instance.
            booHomeKeyPressedWXPay = true;
            wxPay.paybyWX();
        }
    }

    /**
     * Shows a bottom popup with day and hour wheels. Wheel changes update washDate, washTime and
     * the shown text at once, while the Now and Confirm buttons decide when the popup closes.
     */
    private void dateTimePopupW() {
        LayoutInflater inflaterPPW = (LayoutInflater) mActivity
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflaterPPW.inflate(R.layout.popup_car_washtime, null);

        final PopupWindow pw = PopupWindowUtil.popup(mActivity, view, 3);

        pw.showAtLocation((View) view.findViewById(R.id.layoutTime), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        final WheelVerticalView dayWheel = (WheelVerticalView) view.findViewById(R.id.day);
        final WheelVerticalView hourWheel = (WheelVerticalView) view.findViewById(R.id.hour);

        // After 19 o'clock, today is dropped from the day wheel and isToday is cleared; both
        // adapters and the Confirm checks read this single hour value.
        final int curHour = DateUtil.getCurrent24Hour();
        if (curHour > 19) {
            isToday = false;
        }
        final DayArrayAdapter dayAdapter = new DayArrayAdapter(mActivity, curHour);
        dayWheel.setViewAdapter(dayAdapter);
        // Both wheels start at item 0, but the listeners fire only on change, so opening the popup
        // alone does not alter washDate or washTime.
        dayWheel.setCurrentItem(0);

        final HourAdapter hourAdapter = new HourAdapter(mActivity, curHour);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(0);

        dayWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                washDate = (String) dayAdapter.getItemText(dayWheel.getCurrentItem());
                washTime = (String) hourAdapter.getItemText(hourWheel.getCurrentItem());
                tvOrderDateTime.setText(washDate + " " + washTime);
                // isToday follows the selected day label; when today has been removed after 19
                // o'clock, it stays false.
                if (washDate.equals(today)) {
                    isToday = true;
                } else {
                    isToday = false;
                }
            }
        });

        hourWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                washDate = (String) dayAdapter.getItemText(dayWheel.getCurrentItem());
                washTime = (String) hourAdapter.getItemText(hourWheel.getCurrentItem());
                tvOrderDateTime.setText(washDate + " " + washTime);

                // isNow is true only for the first hour slot.
                if (hourWheel.getCurrentItem() == 0) {
                    isNow = true;
                } else {
                    isNow = false;
                }
            }
        });

        /**
         * 立即 按钮
         */
        final TextView now = (TextView) view.findViewById(R.id.btnNow);
        // Takes item 0 of both wheels, sets isNow and isToday so that submitOrder treats the order
        // as immediate, then closes the popup.
        now.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String dateStr = (String) dayAdapter.getItemText(0);
                String timeStr = (String) hourAdapter.getItemText(0);
                tvOrderDateTime.setText(" " + dateStr + " " + timeStr);
                washDate = dateStr;
                washTime = timeStr;

                isNow = true;
                isToday = true;
                pw.dismiss();

            }
        });

        /**
         * 确定 按钮
         */
        TextView confirm = (TextView) view.findViewById(R.id.btnConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String day = (String) dayAdapter.getItemText(dayWheel.getCurrentItem());
                washDate = day;
                washTime = (String) hourAdapter.getItemText(hourWheel.getCurrentItem());
                tvOrderDateTime.setText(washDate + " " + washTime);
                // isToday is only ever set to true here; moving the day wheel to a later day is
                // what clears it.
                if (day.equals(today)) {
                    isToday = true;
                }

                // For today, each slot has a cutoff hour: slot 2 after 19, slot 1 after 15 and
                // slot 0 after 9 show a toast and keep the popup open. For example, at 16 o'clock
                // slot 1 is refused but slot 2 closes the popup. washDate and washTime are updated
                // even when a slot is refused.
                if (isToday) {
                    if (hourWheel.getCurrentItem() == 2) {
                        if (curHour > 19) {
                            Toast.makeText(mContext, "亲，今天已经停止接单了，请选择其他时间", Toast.LENGTH_SHORT).show();
                        } else {
                            pw.dismiss();
                        }
                    } else if (hourWheel.getCurrentItem() == 1) {
                        if (curHour > 15) {
                            Toast.makeText(mContext, "亲，现在下单只能选择晚上时段了", Toast.LENGTH_SHORT).show();
                        } else {
                            pw.dismiss();
                        }
                    } else if (hourWheel.getCurrentItem() == 0) {
                        if (curHour > 9) {
                            Toast.makeText(mContext, "亲，现在下单只能选择下午或者晚上时段了", Toast.LENGTH_SHORT).show();
                        } else {
                            pw.dismiss();
                        }
                    }
                } else {
                    pw.dismiss();
                }
            }
        });
    }

    /**
     * 预约时间选择 --日期
     */
    private class DayArrayAdapter extends AbstractWheelTextAdapter {

        /**
         * Holds two labels after 19 o'clock (tomorrow and the day after) and three otherwise, so
         * index 0 means today only before that hour.
         */
        String days[];

        // Days names
        protected DayArrayAdapter(Context context, int curHour) {
            super(context, R.layout.city_holo_layout, NO_RESOURCE);
            if (curHour > 19) {
                days = new String[]{tomorrow, other};
            } else {
                days = new String[]{today, tomorrow, other};
            }
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {

            return days.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return days[index];
        }
    }

    /**
     * 预约时间选择 --时间
     */
    private class HourAdapter extends AbstractWheelTextAdapter {
        String hours[];

        // Hours names
        protected HourAdapter(Context context, int curHour) {
            super(context, R.layout.city_holo_layout, NO_RESOURCE);
            // Hour labels come from the hours array resource, and their order sets the slot
            // indices checked by Confirm.
            hours = context.getResources().getStringArray(R.array.hours);
            setItemTextResource(R.id.city_name);

        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {

            return hours.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return hours[index];
        }
    }

    /**
     * ---------------------EventBus回调------------------------------
     **/

    // This method will be called when a MobileEvent is posted
    public void onEventMainThread(MobileEvent mobileEvent) {
        // Stores the new number and its auth code; both are sent with the order.
        LogUtil.d("onEventMainThread", mobileEvent.getMobileBean().toString());
        MobileBean mb = mobileEvent.getMobileBean();
        mobile = mb.getMobileNo();
        phoneAuthcode = mb.getAuthcode();
        tvMobile.setText(mobile);
    }

    // This method will be called when a CarDesEvent is posted
    public void onEventMainThread(CarDesEvent carDesEvent) {

        // Replaces plate, brand, model and color, and rebuilds carInfo with the same space-joined
        // format bindHisDataView uses.
        CarBean car = carDesEvent.getCar();

        plate = car.getLiceplatno();
        mBrand = car.getBrand();
        mModel = car.getModelname();
        String brandStr = StringUtil.isNullOrEmpty(car.getBrandname())  ? "" : car.getBrandname();
        String modelStr = StringUtil.isNullOrEmpty(car.getModelname()) ? "" : car.getModelname();
        mColor = StringUtil.isNullOrEmpty(car.getColor()) ? "" : car.getColor();
        carInfo = plate + " " + brandStr + " " + modelStr + " " + mColor;
        tvCarNumber.setText(carInfo);
    }

    // This method will be called when a ParkingEvent is posted
    public void onEventMainThread(ParkingEvent parkingEvent) {
        // Overwrites the parking codes and mCityNo; the shown address is city, district, community
        // and detail joined with no separator.
        ParkingAddressBean pab = parkingEvent.getPa();
        parkingRegionNo = pab.getDistrictNo();
        parkingCommmNo = pab.getCommunityNo();
        parkingCityNo = pab.getCityNo();
        parkingAddress = pab.getCity() + pab.getDistrict() + pab.getCommunity() + pab.getDetail();
        mCityNo = pab.getCityNo();
        tvCarAddress.setText(parkingAddress);
    }

    // This method will be called when a CouponEvent is posted
    public void onEventMainThread(CouponEvent couponEvent) {
        // Applies a coupon picked while this screen is open, with an empty amount counting as 0.0.
        // resumServiceOrder keeps the selected services; for example, 15.0 plus 10.0 in services
        // with a 5.0 coupon shows ¥ 20.0.
        booUsedConpou = true;
        CouponBean couponBean = couponEvent.getCouponBean();
        String couponPrice = couponBean.getMoney();
        discountPrice = Double.parseDouble(StringUtil.isNullOrEmpty(couponPrice) ? "0.0" : couponPrice);
        tvCouponMsg.setText("您享受优惠-" + discountPrice);
        mCouponCode = couponBean.getCode();
        resumServiceOrder();
    }

    /**
     * 刷新适配器
     */
    private void refreshServiceView() {
        // A new adapter over the loaded list replaces the previous one each time the service
        // response arrives.
        ServiceListAdapter adapter = new ServiceListAdapter(mActivity, serviceBeans);
        lvServiceList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //监听home键，微信支付中离开时查询支付结果
    class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
        /**
         * Reason values are carried in the extra named reason; homekey, recentapps and assist each
         * trigger a query while the WXPayV3 payment flag is set.
         */
        static final String SYSTEM_REASON = "reason";
        static final String SYSTEM_HOME_KEY = "homekey";//home key
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";//锁屏
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";//long home key
        static final String SYSTEM_RECENT_APPS = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only close-system-dialog broadcasts that carry a reason are handled, and reasons
            // other than the three listed, such as lock, do nothing.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (reason != null) {
                    if (reason.equals(SYSTEM_HOME_KEY)) {
                        Log.d(SYSTEM_HOME_KEY,"home键被点击");
                            if (booHomeKeyPressedWXPay) {
                                handler.sendMessage(handler.obtainMessage(WXPAY_CALLBACK));
                            }
                    } else if (reason.equals(SYSTEM_RECENT_APPS)) {
                        Log.d("homekey", "长按home键");
                            if (booHomeKeyPressedWXPay) {
                                handler.sendMessage(handler.obtainMessage(WXPAY_CALLBACK));
                            }
                    } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                        if (booHomeKeyPressedWXPay) {
                            handler.sendMessage(handler.obtainMessage(WXPAY_CALLBACK));
                        }
                        Log.i("homekey", "assist");
                    }
                }
            }
        }
    }


}
