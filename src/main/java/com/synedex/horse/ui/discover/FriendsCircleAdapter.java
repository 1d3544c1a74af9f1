/*
 * Binds each FriendActionBean to a feed row: name, a relative or absolute time, alert and items
 * text, a brand image, and a car line made of the plate plus a brand or model name. The names come
 * from the owning activity's kbnDao. Tapping the reply view opens ChatActivity for that friend
 * through the activity's showActivity.
 */
package com.synedex.horse.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easemob.im.activity.ChatActivity;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.FriendActionBean;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.utils.DateUtil;
import com.utils.StringUtil;
import com.utils.TimeTools;

import java.util.List;

class FriendsCircleAdapter extends CommonAdapter<FriendActionBean>{

    /**
     * Kept so rows can reach kbnDao, the activity field and showActivity.
     */
    final FriendsCircleActivity friendsActivity;

    FriendsCircleAdapter(FriendsCircleActivity mactivity,Context context, List<FriendActionBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.friendsActivity = mactivity;
    }

    @Override
    public void convert(ViewHolder holder, final FriendActionBean bean) {

        holder.setText(R.id.tv_friend_nickname,bean.getName());

        //时间计算
        if(!StringUtil.isNullOrEmpty(bean.getCdate())){
            // The diff is compared with 12 * 3600 = 43200: a diff of 18000 stays relative and
            // shows getHour(18000) followed by "前", while 50000 shows the date and time without
            // seconds. When cdate is null or empty, the time view is not set.
            long time = DateUtil.getDiff(DateUtil.getCurrentTime(), bean.getCdate());
            //超过12小时显示具体时间
            if(time >12 * 3600
                    ){
                holder.setText(R.id.tvPassedTime, TimeTools.getDateTimeNoSec(bean.getCdate()));
            }else{
                holder.setText(R.id.tvPassedTime, DateUtil.getHour(time)+" 前");
            }

        }

        holder.setText(R.id.tvAlert,bean.getAlert());

        holder.setText(R.id.tvItems,bean.getItems());
        //画像
        holder.setRoundedImageByBitmap(R.id.img_friend_face,  BitmapCreate.bitmapFromAssets(mContext, bean.getBrand()));
        
        
        //车牌 + 品牌or车系
		String CarInfo = "";
		String brandName = "";
		String modelName = "";
		// Brand takes priority: the model name is looked up only when the brand is empty, so at
		// most one name is non-empty.
		if(!StringUtil.isNullOrEmpty(bean.getBrand())){
			brandName = friendsActivity.kbnDao.getBrandName(bean.getBrand());
		}else if(!StringUtil.isNullOrEmpty(bean.getModel())){
			modelName = friendsActivity.kbnDao.getModelName(bean.getModel());
		}

		// With a brand, the text is plate, a space, the brand name and a trailing space; with
		// neither brand nor model, it is the plate followed by two spaces.
		CarInfo = bean.getLiceplatno()+" "+ brandName +" "+modelName;
        holder.setText(R.id.tv_car_info,  CarInfo);


        TextView tvToAsk = holder.getView(R.id.tv_replycount);
        // Set on every bind, so a recycled row's listener always uses the bean captured for its
        // current position.
        tvToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动聊天界面
                Intent intent  = new Intent(mContext, ChatActivity.class);
                intent.putExtra(TransConstant.USERID,bean.getHno() );
                intent.putExtra("chatType", 1);
                friendsActivity.showActivity(friendsActivity.activity, intent);

            }
        });
    }
}
