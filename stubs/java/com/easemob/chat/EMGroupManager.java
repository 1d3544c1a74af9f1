// Stand-in for the Easemob chat SDK's EMGroupManager. The in-memory chat service keeps no groups,
// so there are none to load; fetching them needs a signed-in user.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

public class EMGroupManager {

	private static final EMGroupManager INSTANCE = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	private EMGroupManager() {
	}

	public void loadAllGroups() {
	}

	public void getGroupsFromServer() throws EaseMobException {
		EMChatManager.getInstance().requireUser();
	}
}
