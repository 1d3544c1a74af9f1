/*
 * Extends the chat helper with an in-memory contact map that is built lazily from the local user
 * table through UserDao. Whatever changes the stored contacts (a server sync after login, or the
 * SDK reporting new contacts) first writes the table and then calls reset, so the next
 * getContactList reads fresh rows. A connection conflict stops push, marks the app user as logged
 * out and starts the home screen with a conflict flag.
 */
package com.easemob.im;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMContactListener;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.im.domain.User;
import com.synedex.horse.config.Constant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.utils.SPreferUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本应用的环信封装：在 HXSDKHelper 之上管理好友列表（内存里的 map，登录后从本地库 uers 表读出）
 */
public class ECarHXSDKHelper extends HXSDKHelper {

	/**
	 * Null means not loaded; getContactList fills it on demand.
	 */
	private Map<String, User> contactList;

	/**
	 * 初始化时注册好友监听：新加的好友存进本地库 uers，好友 map 随后从库里重新读出
	 */
	@Override
	public synchronized void onInit(Context context) {
		// super.onInit must run first because it sets appContext, which the listener needs to open
		// UserDao.
		super.onInit(context);
		EMContactManager.getInstance().setContactListener(new EMContactListener() {

			@Override
			public void onContactAdded(List<String> usernames) {
				UserDao dao = new UserDao(appContext);
				for (String username : usernames) {
					dao.saveContact(contact(username, null));
				}
				reset();
			}
		});
	}

	/**
	 * 登录聊天服务器后：载入群组和会话，服务器上的好友连同"申请与通知""群聊"两项存进本地库 uers，
	 * 好友 map 随后从库里读出（header 由 UserDao 按昵称或用户名生成）
	 */
	public void loadContactsFromServer() throws EaseMobException {
		// An EaseMobException from any step goes to the caller. Steps that ran before it, such as
		// writing the table, are not undone.
		EMGroupManager.getInstance().loadAllGroups();
		EMChatManager.getInstance().loadAllConversations();
		List<User> users = new ArrayList<User>();
		for (String username : EMContactManager.getInstance().getContactUserNames()) {
			users.add(contact(username, null));
		}
		// The two fixed entries are stored like contacts, with a nick so that they show as labels.
		users.add(contact(Constant.NEW_FRIENDS_USERNAME, "申请与通知"));
		users.add(contact(Constant.GROUP_USERNAME, "群聊"));
		new UserDao(appContext).saveContactList(users);
		reset();
		EMGroupManager.getInstance().getGroupsFromServer();
	}

	/**
	 * Only username and nick are set; nick may be null and header is left empty.
	 */
	private static User contact(String username, String nick) {
		User user = new User();
		user.setUsername(username);
		user.setNick(nick);
		return user;
	}

	/**
	 * 获取内存中好友 map；还没有时从本地库读，未登录时为空 map
	 */
	public synchronized Map<String, User> getContactList() {
		if (contactList == null) {
			// The empty map is made fresh and not cached, so a call after login still loads from
			// the table. Writing into this empty map changes nothing stored.
			if (!isLogined() || appContext == null) {
				return new HashMap<String, User>();
			}
			contactList = new UserDao(appContext).getContactList();
		}
		return contactList;
	}

	/**
	 * 设置好友 map（登录时由环信好友列表生成）
	 */
	public synchronized void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	@Override
	protected synchronized void reset() {
		// Only the cache is dropped; the table rows stay.
		contactList = null;
	}

	/**
	 * 被挤下线：停掉推送、记为未登录，在当前界面之上打开首页显示下线通知（首页再退出登录）
	 */
	@Override
	protected void onConnectionConflict() {
		// appContext is the application context, not an activity, so FLAG_ACTIVITY_NEW_TASK is
		// needed to start an activity from it. CLEAR_TOP finishes any activities above an existing
		// home screen in that task.
		PushService.actionStop(appContext);
		SPreferUtil.writeBoo(appContext, SPreferUtil.FILE_USER, Constant.IS_LOGINED, false);
		Intent intent = new Intent(appContext, HomeFrameActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(Constant.KEY_CONFLICT, true);
		appContext.startActivity(intent);
	}
}
