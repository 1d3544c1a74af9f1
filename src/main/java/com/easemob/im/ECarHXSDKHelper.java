package com.easemob.im;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.im.domain.User;
import com.synedex.horse.db.UserDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 本应用的环信封装：在 HXSDKHelper 之上管理好友列表（内存里的 map，登录后从本地库 uers 表读出）
 */
public class ECarHXSDKHelper extends HXSDKHelper {

	private Map<String, User> contactList;

	/**
	 * 获取内存中好友 map；还没有时从本地库读，未登录时为空 map
	 */
	public synchronized Map<String, User> getContactList() {
		if (contactList == null) {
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
		contactList = null;
	}
}
