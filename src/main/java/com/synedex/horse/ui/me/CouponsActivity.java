/*
 * Shows the user's coupons in a list, with animated figures for the coupon count and total value,
 * and lets the user redeem a coupon code. onCreate reads the launch flag, builds the views, then
 * calls loadData. loadData posts the user id and page to the coupon-list transaction, rebuilds
 * couponBeans and allPrice, refreshes the adapter and starts the animations. Redeeming runs from
 * onClick to exChange, which calls loadData again when the server returns a success code. Tapping
 * a coupon publishes it as a CouponEvent on the default EventBus, then either opens
 * HomeOrderLoginedActivity or closes this screen, depending on the flag.
 */
package com.synedex.horse.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.CouponBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.event.CouponEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.NoticeMsgUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;
import com.widget.risenumber.RiseNumberTextView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class CouponsActivity extends BaseActivity implements View.OnClickListener {
    private TextView topTitle, rightBtn;
    private RiseNumberTextView riseTvCount, riseTvMoney;
    private TextView tvExchange;
    private EditText etCode;
    private ListView lvCoupon;
    private CommonAdapter adapter;
    /**
     * Backing list shared with the adapter; it is refilled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();
    /**
     * Sent as the PAGE parameter; starts at 1 and is not changed anywhere in this class.
     */
    private int pageIndex = 1;
    private Activity mActivity;
    private String mUno;
    /**
     * Sum of the money values of the loaded coupons; it is reset and rebuilt on each successful
     * load and feeds the money animation.
     */
    private float allPrice = 0.0f;
    /**
     * Returned by the adapter's isEnabled and areAllItemsEnabled, so list rows accept taps only
     * while this is true.
     */
    private boolean enableItemClick = true;
    /**
     * Launch flag from the intent, defaulting to 0; the value 1 makes a coupon tap open the order
     * screen instead of finishing.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        mActivity = this;
        // Captured once and used for exchange requests, while loadData reads the uno from the
        // application again on each call.
        mUno = ECarApplication.getInstance().getUno();
        flag = getIntent().getIntExtra(TransConstant.ACTIITY_FLAG, 0);
        initView();
        // initView must run first, because the load response handler uses the adapter and the rise
        // views that it creates.
        loadData();
    }

    private void initView() {
        topTitle = (TextView)findViewById(R.id.topTitle);
        rightBtn = (TextView)findViewById(R.id.rightBtn);
        topTitle.setText("优惠券");
        rightBtn.setOnClickListener(this);
        riseTvCount = (RiseNumberTextView) findViewById(R.id.riseTvCount);
        riseTvMoney = (RiseNumberTextView) findViewById(R.id.riseTvMoney);
        tvExchange = (TextView) findViewById(R.id.tvExchange);
        etCode = (EditText) findViewById(R.id.etCode);
        lvCoupon = (ListView) findViewById(R.id.lvCoupon);
        tvExchange.setOnClickListener(this);

        adapter = new CommonAdapter<CouponBean>(this, couponBeans, R.layout.activity_coupons_item) {
            @Override
            public void convert(ViewHolder holder, CouponBean couponBean) {
                holder.setText(R.id.tvName, "洗车优惠券");
                holder.setText(R.id.tvPeriod, "于" + couponBean.getLimited() + "到期");
                // An empty or null money value shows as ¥0 instead of printing "null".
                holder.setText(R.id.tvPrice, "¥" + (StringUtil.isNullOrEmpty(couponBean.getMoney()) ? 0 : couponBean.getMoney()));
                String type = couponBean.getKind();
                // Chooses the row background by kind: "1" and "2" get their own drawables, and any
                // other value, null included, gets the third one; calling equals on the literal
                // keeps a null kind from throwing.
                if ("1".equals(type)) {
                    holder.setBackgroundResource(R.id.rlCoupon, R.drawable.bg_wash_coupon);
                } else if ("2".equals(type)) {
                    holder.setBackgroundResource(R.id.rlCoupon, R.drawable.bg_clean_coupon);
                } else {
                    holder.setBackgroundResource(R.id.rlCoupon, R.drawable.bg_repair_coupon);
                }
            }

            @Override
            public boolean isEnabled(int position) {
                return enableItemClick;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return enableItemClick;
            }
        };
        lvCoupon.setAdapter(adapter);

        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Reads the bean from the list view, so the position maps directly onto
                // couponBeans.
                CouponBean bean = (CouponBean)lvCoupon.getItemAtPosition(position);
                CouponEvent couponEvent = new CouponEvent(bean);
                // The normal post reaches subscribers that are already registered; the sticky post
                // is kept for a subscriber that registers later, such as the order screen started
                // here.
                EventBus.getDefault().post(couponEvent);
                if (flag == 1) {
                    EventBus.getDefault().postSticky(couponEvent);
                    showActivity(mActivity, HomeOrderLoginedActivity.class);
                } else {
                    // Without the flag, the coupon is only handed back through the event and this
                    // screen closes.
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvExchange:
                // The code is trimmed first, so input made only of spaces counts as empty and
                // sends no request.
                if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    Toast.makeText(mActivity, "请输入优惠码", Toast.LENGTH_LONG).show();
                } else {
                    tvExchange.setFocusable(true);
                    Map<String, String> params = new HashMap<>();
                    params.put(TransConstant.UNO, mUno);
                    params.put(TransConstant.COUPON, etCode.getText().toString().trim());
                    exChange(params);
                }
                break;
        }
    }

    private void animateTotals() {
        // Both figures count up from zero: for example, three coupons worth 10, empty and 5.5
        // animate to 3 and 15.5.
        riseTvCount.withNumber(0, couponBeans.size()).start();
        riseTvMoney.withNumber(0.0f, allPrice).start();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
        params.put(TransConstant.PAGE, String.valueOf(pageIndex));
        LogUtil.d("Coupon post", params.toString());

        // The dialog is dismissed in both onSuccess and onFailure, so it closes whatever way the
        // request ends.
        final LoadingDialog pd = LoadingDialog.createDialog(this);
        pd.setMessage(getResources().getString(R.string.loading));
        pd.show();

        ECarHttpClient.post(TransConstant.TRANSNAME_VIPMYCOUPONLIST, new RequestParams(params),
                new BaseJsonHttpResponseHandler<Object>() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, Object response) {
                        pd.dismiss();
                        LogUtil.d("Coupon rev", rawJsonResponse);
                        JSONObject jsonOBJ = JSONUtil.getJSONObject(rawJsonResponse);
                        String code = JSONUtil.getString(jsonOBJ, "code");
                        // Any code other than "1" leaves the current list and totals untouched and
                        // shows no message.
                        if ("1".equals(code)) {
                            String data = JSONUtil.getString(jsonOBJ, "data");
                            Type type = new TypeToken<List<CouponBean>>() {
                            }.getType();
                            List<CouponBean> beans = new Gson().fromJson(data, type);
                            // No data, e.g. for a user without coupons, is an empty list.
                            if (beans == null) {
                                beans = new ArrayList<>();
                            }
                            // Total value of all coupons
                            allPrice = 0.0f;
                            // Empty or null money counts as "0": for example, "10", "" and "5.5"
                            // give 0 + 10 + 0 + 5.5 = 15.5.
                            for (CouponBean bean : beans) {
                                allPrice += Float.parseFloat(StringUtil.isNullOrEmpty(bean.getMoney()) ? "0" : bean.getMoney());
                            }
                            // Clearing and refilling the shared list, then notifying, replaces the
                            // shown rows with exactly the new page.
                            couponBeans.clear();
                            couponBeans.addAll(beans);
                            adapter.notifyDataSetChanged();
                            animateTotals();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, String rawJsonData, Object response) {
                        pd.dismiss();
                        Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_LONG).show();
                    }

                    // The handler's parsed object is always null; both callbacks read
                    // rawJsonResponse through JSONUtil instead.
                    @Override
                    protected Object parseResponse(String arg0, boolean arg1)
                            throws Throwable {
                        return null;
                    }
                });
    }

    private void exChange(Map<String, String> params) {
        final LoadingDialog pd = LoadingDialog.createDialog(this);
        pd.setMessage(getResources().getString(R.string.loading));
        pd.show();

        ECarHttpClient.post(TransConstant.TRANSNAME_VIPEXCHANGECOUPON, new RequestParams(params),
                new BaseJsonHttpResponseHandler<Object>() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, Object response) {
                        pd.dismiss();
                        JSONObject jsonOBJ = JSONUtil.getJSONObject(rawJsonResponse);
                        String code = JSONUtil.getString(jsonOBJ, "code");
                        String msg = JSONUtil.getString(jsonOBJ, "msg");
                        // After a successful exchange, the full list is fetched again, so the new
                        // coupon and the totals both refresh.
                        if ("1".equals(code)) {
                            loadData();
                        } else {
                            // On a rejected code the input is cleared and the server's msg text is
                            // shown to the user.
                            etCode.setText("");
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, String rawJsonData, Object response) {
                        pd.dismiss();
                        Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    protected Object parseResponse(String arg0, boolean arg1)
                            throws Throwable {
                        return null;
                    }
                });
    }

    private void notice(int n) {
        // Maps codes 1 to 5 to fixed messages: 1 uses the info style centred, 2 the custom style
        // at the bottom, and 3 to 5 the custom style centred; other values show nothing.
        switch (n) {
            case 1:
                NoticeMsgUtil.showAppMsg(CouponsActivity.this, Gravity.CENTER, NoticeMsgUtil.STYLE_INFO, "兑换成功");
                break;
            case 2:
                NoticeMsgUtil.showAppMsg(CouponsActivity.this, Gravity.BOTTOM, NoticeMsgUtil.STYLE_CUSTOM, "注册时间在邀请码生成事前");
                break;
            case 3:
                NoticeMsgUtil.showAppMsg(CouponsActivity.this, Gravity.CENTER, NoticeMsgUtil.STYLE_CUSTOM, "注册事前在邀请码生成一个月后");
                break;
            case 4:
                NoticeMsgUtil.showAppMsg(CouponsActivity.this, Gravity.CENTER, NoticeMsgUtil.STYLE_CUSTOM, "邀请码已经被使用过");
                break;
            case 5:
                NoticeMsgUtil.showAppMsg(CouponsActivity.this, Gravity.CENTER, NoticeMsgUtil.STYLE_CUSTOM, "已经使用过一次邀请码");
                break;
        }
    }

    /**
     * Does nothing here; this screen swaps no fragments.
     */
    @Override
    public void changeFragment(BaseFragment targetFragment) {
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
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
