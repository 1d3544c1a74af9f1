/*
 * Shows nearby users as a paged pull-to-refresh list and opens a detail screen for the one tapped.
 * onCreate builds the views and requests page 1. Each response from the friend-search transaction
 * is parsed with Gson into Friend objects, appended to mListData, and drawn by the adapter. The
 * list_page counter is shared by the loader and the refresh listener: a pull-down clears the rows
 * and starts again at page 1, and a pull-up asks for the current list_page. After every successful
 * response, setRefreshMode turns pull-up on only while the row count is a non-zero multiple of
 * PAGE_SIZE.
 */
package com.synedex.horse.ui.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 附近车友
 *         车友页面-附近车友
 */
public class NearFriendListAty extends BaseActivity implements
        PullToRefreshBase.OnLastItemVisibleListener, View.OnClickListener {
    private Context mContext;
    private Activity mActivity;
    private PullToRefreshListView mPullRefreshListView;
    private TextView topTitle;
    private TextView rightBtn;
    private CommonAdapter adapter;

    /**
     * Next page to request: starts at 1, goes up only when a response brings at least one friend,
     * and goes back to 1 on pull-down.
     */
    private int list_page = 1; // 记录页数
    private boolean pauseOnScroll = false;
    private boolean pauseOnFling = false;
    /**
     * Rows handed to the adapter; the loader appends to it and the pull-down listener clears it,
     * each followed by notifyDataSetChanged.
     */
    private List<Friend> mListData = new ArrayList<Friend>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        mActivity=this;
        setContentView(R.layout.activity_carclub_nearfriend);
        initView();
        // Must run before loadNearFriends, because the response callbacks use adapter and
        // mPullRefreshListView.
        initPullRefreshListView();
        loadNearFriends(list_page);
    }
    private  void initView(){
        topTitle=(TextView)findViewById(R.id.topTitle);
        rightBtn=(TextView)findViewById(R.id.rightBtn);
        topTitle.setText("附近车友");
        rightBtn.setOnClickListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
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
    }
    @Override
    public void changeFragment(BaseFragment targetFragment) {

    }
    /**
     * 加载附近车友
     */
    private void loadNearFriends(final int page) {
        // Request fields are the application's city number, an empty query string and the page
        // number as a decimal string.
        Map<String, String> map = new HashMap<String, String>();
        map.put(TransConstant.CITY, ECarApplication.getInstance().getCityNo());
        map.put(TransConstant.QUERYSTR, "");
        map.put(TransConstant.PAGE, page + "");

        LogUtil.d("NearFriendList2 post",map.toString());
        ECarHttpClient.post(TransConstant.TRANSNAME_VIPSEARCHFRIEND,
                new RequestParams(map),
                new BaseJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, Object response) {
                        LogUtil.d("NearFriendList2 rev", rawJsonResponse);
                        // Only code "1" adds rows; any other code leaves the list as it was but
                        // still runs the three steps below.
                        JSONObject json = JSONUtil.getJSONObject(rawJsonResponse);
                        String code = JSONUtil.getString(json, "code");
                        if ("1".equals(code)) {
                            String data = JSONUtil.getString(json, "data");
                            Type type = new TypeToken<List<Friend>>() {
                            }.getType();
                            List<Friend> friends = new Gson().fromJson(data,type);
                            // Each non-empty page is appended and advances the page; a
                            // pull-down has cleared the list before page 1.
                            if (friends != null && friends.size() > 0) {
                                list_page++;
                                mListData.addAll(friends);
                            }
                        }
                        // Order matters: redraw the rows, stop the refresh indicator, then pick
                        // the mode from the new row count.
                        adapter.notifyDataSetChanged();
                        mPullRefreshListView.onRefreshComplete();
                        setRefreshMode();
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          String rawJsonData, Object errorResponse) {
                        // A failure leaves list_page and the mode unchanged, so the next pull-up
                        // asks for the same page again.
                        mPullRefreshListView.onRefreshComplete();
                        Toast.makeText(mContext,
                                getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    protected Object parseResponse(String rawJsonData,
                                                   boolean isFailure) throws Throwable {
                        // Returning null makes the response argument of onSuccess null, so
                        // onSuccess parses rawJsonResponse itself.
                        return null;
                    }
                });
    }

    /**
     * 初始化ListView控件
     */
    private void initPullRefreshListView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
        registerForContextMenu(mPullRefreshListView.getRefreshableView());

        // Adding the adapter to the list
        adapter = new CommonAdapter<Friend>(this, mListData, R.layout.activity_carclub_nearfriend_item) {
            @Override
            public void convert(final ViewHolder holder, final Friend itemData) {
                holder.setText(R.id.tvFriendName, itemData.getNickname());
                holder.setText(R.id.tvCarBrandName, itemData.getBrandname());
                holder.setText(R.id.tvCarNumber, itemData.getLiceplatno());
                // The distance string is shown in m up to 1000 and in Km above it; for example
                // "2345" becomes 2.345 and shows "2.345 Km", "850" shows "850.0 m", and exactly
                // "1000" shows "1000.0 m".
                String distance=itemData.getDistance();
                if(!StringUtil.isNullOrEmpty(distance)){
                    double dis = Double.parseDouble(distance);
                    if(dis>1000){
                        dis = dis/1000;
                        dis = StringUtil.roundTo3Decimals(dis);
                        holder.setText(R.id.tvDistance,dis+" Km");
                    }else
                    {
                        holder.setText(R.id.tvDistance,dis+" m");
                    }
                }
                // The round avatar is a bitmap loaded from the app's assets and chosen by the
                // friend's brand value.
                holder.setRoundImageViewByBitmap(R.id.imgFriendLogo, BitmapCreate.bitmapFromAssets(mContext, itemData.getBrand()));
            }
        };
        mPullRefreshListView.getRefreshableView().setAdapter(adapter);
        mPullRefreshListView.setOnLastItemVisibleListener(this);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up through the list view's own adapter with the clicked
                // position.
                Friend friend=(Friend) parent.getItemAtPosition(position);
                //如果是好友可以聊天
               if (ECarApplication.getInstance().getContactList().containsKey(friend.getNo())) {
                    startActivity(new Intent(NearFriendListAty.this, FriendDetailActivity.class).putExtra(TransConstant.USERID, friend.getNo())
                            .putExtra(TransConstant.FRIENDUNO, friend.getUno()));
               }else {
                   //陌生人只查看详情
                    Intent intent = new Intent(mActivity, NotFriendDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole Friend goes through as a Serializable under "user", the key
                    // NotFriendDetailActivity reads.
                    bundle.putSerializable("user", friend);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase refreshView) {
                        // 清空内容
                        mListData.clear();
                        adapter.notifyDataSetChanged();
                        // Reset before the request so that page 1 is asked for and a non-empty
                        // reply moves the counter to 2.
                        list_page = 1;
                        // 重新加载
                        loadNearFriends(list_page);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase refreshView) {
                        // list_page has already moved past the last page received, so this fetches
                        // the next one.
                        loadNearFriends(list_page);
                    }
                });
        // The last-updated label is set only here, at setup, with the current date and time in
        // abbreviated form.
        String label = DateUtils.formatDateTime(getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

    }

    /**
     * <p>
     * 设置刷新模式
     * <p/>
     */
    private void setRefreshMode() {
        // For example, a row count of two full pages gives BOTH, and two full pages plus a partial
        // one gives pull-down only, because a short last page means no more data.
        int size = mListData.size();
        if (size == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (size % (TransConstant.PAGE_SIZE) == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onLastItemVisible() {
        // The mode is PULL_FROM_START when the list is empty or its last page was short, so the
        // toast says there is no more data.
        if (mPullRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rightBtn:


            default:
                break;
        }

    }
}
