/*
 * City picker that lists three fixed cities, filters them as the user types, and shows a located
 * city name received over the EventBus. onCreate registers for events and starts a service by the
 * action "com.baidumap.MapService", limited to this app's package; onDestroy unregisters and stops
 * it. Picking a city saves it with SPreferUtil, sends a CHOOSE_CITY message to HomeFrameActivity's
 * handler and closes the screen.
 */
package com.synedex.horse.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.synedex.horse.R;
import com.synedex.horse.adapter.LocalCityAdapter;
import com.synedex.horse.bean.CityBean;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.LogUtil;
import com.utils.SPreferUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页当前城市类
 */
public class LocalCityActivity extends BaseActivity {

    private Context mContext;
    private TextView topTitle;
    private String TAG = "LocalCityActivity";
    private EditText query;
    private ListView listView;
    private LocalCityAdapter mAdapter;
    /**
     * Backing list handed to the adapter; loadData clears and refills this same instance, and the
     * adapter picks up the change after notifyDataSetChanged.
     */
    private List<CityBean> mListData = new ArrayList<CityBean>();
    private ImageButton clearSearch;
    private TextView tvLocalCity;
    private Intent serviceIntent;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registering before the service starts lets a String event posted by it reach
        // onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(R.layout.aty_localcity);

        initView();
        initListView();
        serviceIntent = new Intent("com.baidumap.MapService");
        // Restricting the intent to this package makes the action resolve only to a service inside
        // this app.
        serviceIntent.setPackage(getPackageName());
        mContext.startService(serviceIntent);

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(String message) {
        LogUtil.d("MapService", message);

        tvLocalCity.setText(message);
        tvLocalCity.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on each resume, for example after returning from another screen.
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopService(serviceIntent);
    }

    private void initView() {
        topTitle = (TextView) findViewById(R.id.topTitle);
        tvLocalCity = (TextView) findViewById(R.id.tvLocalCity);
        topTitle.setText("选择城市");
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listView);
        mAdapter = new LocalCityAdapter(mContext, R.layout.listview_item_name, mListData);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getNo() is parsed to an int, so "197" becomes 197, which is saved back as the
                // string "197" with the name and sent as arg1 with the name as obj.
                // HomeFrameActivity.me must be set for the handler lookup to work.
                CityBean bean = (CityBean) listView.getItemAtPosition(i);
                Handler handler = HomeFrameActivity.me.getHandler();
                int code = Integer.parseInt(bean.getNo());
                SPreferUtil.saveCity(mContext, bean.getName(), code + "");
                handler.sendMessage(handler.obtainMessage(HomeFrameActivity.CHOOSE_CITY, code, 0, bean.getName()));
                finish();
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the list still scrolls and receives item clicks after the
                // keyboard is hidden.
                hideSoftKeyboard();
                return false;
            }
        });

        query = (EditText) findViewById(R.id.query);
        clearSearch = (ImageButton)findViewById(R.id.search_clear);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes through the adapter's Filter; the clear button shows only while
                // the query is non-empty.
                mAdapter.getFilter().filter(s);

                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty query, which resets the
                // filter and hides the button; the list is then rebuilt.
                query.getText().clear();
                hideSoftKeyboard();
                loadData();
            }
        });
    }

    private void loadData() {
        // Clearing first stops the three cities from being appended again on every resume.
        mListData.clear();
        List<CityBean> tempData = new ArrayList<CityBean>();
        CityBean bean1 = new CityBean();
        bean1.setNo("197");
        bean1.setName("长沙");

        CityBean bean2 = new CityBean();
        bean2.setNo("25");
        bean2.setName("上海");

        CityBean bean3 = new CityBean();
        bean3.setNo("2");
        bean3.setName("北京");

        tempData.add(bean1);
        tempData.add(bean2);
        tempData.add(bean3);
        mListData.addAll(tempData);
        mAdapter.notifyDataSetChanged();

    }

    void hideSoftKeyboard() {
        // Hides the keyboard only when the window's soft input mode is not STATE_HIDDEN and a view
        // has focus, since the window token is taken from the focused view.
        if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if(getCurrentFocus()!=null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void changeFragment(BaseFragment targetFragment) {
    }

}
