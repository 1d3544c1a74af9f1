/*
 * Builds a personal account screen: it inflates a fixed layout, looks up its views once the host
 * activity exists, and on every resume fills the nickname, a car summary and a brand image from
 * local database tables keyed by the application's uno. A conflict flag read from the host
 * activity is saved with instance state, and a restore that carries the flag skips the view
 * lookup. The head image and each tappable row share one click handler. That handler sends a user
 * who is not logged in to the login screen and otherwise opens the matching screen, some with
 * extras in a bundle.
 */
package com.synedex.horse.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.me.AddressAddActivity;
import com.synedex.horse.ui.me.CarDetailActivity;
import com.synedex.horse.ui.me.CouponsActivity;
import com.synedex.horse.ui.order.LoginActivity;
import com.synedex.horse.ui.order.OrderListActivity;
import com.synedex.horse.ui.order.OrderListFinishedActivity;
import com.synedex.horse.ui.setting.AccountActivity;
import com.synedex.horse.ui.setting.SettingsActivity;
import com.utils.StringUtil;
import com.widget.RoundImageView;

/**
 * 我的 条目
 *
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    private RoundImageView roundImgAccountHead;

    private RelativeLayout unfinishedOrder;
    private RelativeLayout finishedOrder;
    private RelativeLayout mycar;
    private RelativeLayout coupons;
    private RelativeLayout actons;
    private RelativeLayout setting;
    /**
     * Built at construction from the six fields, which are still null then; initView fills each
     * slot by index from ids, so ids needs at least as many entries as this array.
     */
    private RelativeLayout[] actionBtns = {unfinishedOrder, finishedOrder, mycar, coupons,
            actons, setting};
    private TextView tvUnFinishOrderTip;// 未完成订单提示
    private TextView tvInterTip;// 互动提示
    private TextView txt_name;// 昵称
    private TextView tvCarNum;// 车牌
    private Context mContext;
    /**
     * The click handler dispatches on view id, so the order of these ids does not change which
     * screen a row opens.
     */
    private int[] ids={R.id.rel_order_unfinished, R.id.rel_order_finished, R.id.mycar, R.id.coupons, R.id.rel_actions, R.id.rel_setting};
    private UserBean userBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view; container only supplies layout
        // parameters.
        return inflater.inflate(R.layout.frag_my, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast assumes the host is HomeFrameActivity; the key is written only when the flag is
        // set, so a missing key reads as false in onActivityCreated.
        if (((HomeFrameActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // onResume calls bindViewData, which uses the views found here, so initView has to run
        // before it.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isConflict", false)) {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in initView shows a nickname or car changed on another
        // screen as soon as the user returns.
        bindViewData();
    }

    /**
     * Read only in initView, so the unfinished-order badge is not refreshed on resume.
     */
    private int orderCount = 0;

    /**
     * When logged out it only hides the car line and leaves the name and head image untouched;
     * when logged in, the car summary needs both a stored user and a car row for the same uno.
     */
    private void bindViewData() {
        if (!ECarHXSDKHelper.getInstance().isLogined()) {
            tvCarNum.setVisibility(View.GONE);
        } else {
            tvCarNum.setVisibility(View.VISIBLE);
            UserDao dao = new UserDao(mContext);
            userBean = dao.queryUserByUno(ECarApplication
                    .getInstance().getUno());
            if (!StringUtil.isNullOrEmpty(userBean)) {
                txt_name.setText(userBean.getNickname());
                CarDao carDao = new CarDao(mContext);
                CarBean carBean = carDao.getCarByUno(ECarApplication
                        .getInstance().getUno());
                if (!StringUtil.isNullOrEmpty(carBean)) {
                    String lNum;
                    String brandname;
                    String modelname;
                    // Each part becomes empty when missing; plate P1, brand B and model M give " /
                    // P1 B M", and with no plate the text starts with a space, " B M".
                    if (StringUtil.isNullOrEmpty(carBean.getLiceplatno())) {
                        lNum = "";
                    } else {
                        lNum = " / " + carBean.getLiceplatno();
                    }
                    if (StringUtil.isNullOrEmpty(carBean.getBrandname())) {
                        brandname = "";
                    } else {
                        brandname = carBean.getBrandname();
                    }
                    if (StringUtil.isNullOrEmpty(carBean.getModelname())) {
                        modelname = "";
                    } else {
                        modelname = carBean.getModelname();
                    }
                    tvCarNum.setText(lNum + " " + brandname + " "
                            + modelname);
                    // The car's brand value selects the image loaded through
                    // BitmapCreate.bitmapFromAssets.
                    roundImgAccountHead.setImageBitmap(BitmapCreate
                            .bitmapFromAssets(mContext, carBean.getBrand()));
                }
            }
        }
    }

    private int interCount = 0;

    /**
     * getView() is non-null only after onCreateView has returned, which is why this runs from
     * onActivityCreated.
     */
    private void initView() {
        View mView = getView();
        roundImgAccountHead = (RoundImageView) mView
                .findViewById(R.id.roundImgAccountHead);
        roundImgAccountHead.setOnClickListener(this);

        tvUnFinishOrderTip = (TextView) mView
                .findViewById(R.id.tvUnFinishOrderTip);
        tvInterTip = (TextView) mView.findViewById(R.id.tvInterTip);
        txt_name = (TextView) mView.findViewById(R.id.txt_name);
        tvCarNum = (TextView) mView.findViewById(R.id.tvCarNum);
        // The badge shows only for a logged-in user with a count above zero; otherwise it keeps
        // the visibility set in the layout.
        if (ECarHXSDKHelper.getInstance().isLogined()) {
            FriendActionDao actionDao = new FriendActionDao(mContext);
            // 未完成订单提示
            orderCount = actionDao.queryNewOrder(ECarApplication.getInstance()
                    .getUno());
            if (orderCount > 0) {
                tvUnFinishOrderTip.setText(orderCount + "");
                tvUnFinishOrderTip.setVisibility(View.VISIBLE);
            }
        }
        // 互动提示
        if (interCount > 0) {
            tvInterTip.setText(interCount + "");
            tvInterTip.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < actionBtns.length; i++) {
            actionBtns[i] = (RelativeLayout) mView.findViewById(ids[i]);
            actionBtns[i].setOnClickListener(this);
        }
    }

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	@Override
	public void openActivity(Class<? extends BaseActivity> target) {
		// A null bundle opens the target with no extras.
		openActivity(target, null);
	}

	@Override
	public void onClick(View v) {
		// Each listed id first checks login, so a logged-out user always reaches LoginActivity
		// instead of the tapped screen.
		switch (v.getId()) {
		case R.id.roundImgAccountHead:
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				openActivity(LoginActivity.class);
			} else {
				openActivity(AccountActivity.class);
			}
			break;
		case R.id.rel_order_unfinished:
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				openActivity(LoginActivity.class);
			} else {
				Bundle bundle=new Bundle();
				// Appending to an empty string sends the status constant as a String, not an int.
				bundle.putString(TransConstant.ORDER_STATUS, TransConstant.ORDER_STATUS_ALL+"");
				openActivity(OrderListActivity.class,bundle);
			}
			break;
		case R.id.rel_order_finished:
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				openActivity(LoginActivity.class);
			} else {
				Bundle bundle=new Bundle();
				bundle.putString(TransConstant.ORDER_STATUS, TransConstant.ORDER_STATUS_FINISHED+"");
				openActivity(OrderListFinishedActivity.class,bundle);
			}

			break;
		case R.id.mycar:
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				openActivity(LoginActivity.class);
			} else {
				openActivity(CarDetailActivity.class);
			}
			break;
        case R.id.coupons:
            if (!ECarHXSDKHelper.getInstance().isLogined()) {
                openActivity(LoginActivity.class);
            } else {
                Bundle bundle=new Bundle();
                bundle.putInt(TransConstant.ACTIITY_FLAG, 1);
                openActivity(CouponsActivity.class,bundle);
            }

            break;
		case R.id.rel_actions:
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				openActivity(LoginActivity.class);
			} else {
				openActivity(AddressAddActivity.class);
			}
			break;
		case R.id.rel_setting:
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				openActivity(LoginActivity.class);
			} else {
				openActivity(SettingsActivity.class);
			}
			break;
		default:
			break;
		}
	}
}
