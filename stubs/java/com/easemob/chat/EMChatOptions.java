// Stand-in for the Easemob chat SDK's EMChatOptions: the chat settings of this device. As in the
// SDK, contact invitations are accepted automatically unless the app turns that off.
package com.easemob.chat;

public class EMChatOptions {

	private boolean notificationEnable = true;
	private boolean acceptInvitationAlways = true;

	public void setNotificationEnable(boolean enable) {
		notificationEnable = enable;
	}

	public boolean getAcceptInvitationAlways() {
		return acceptInvitationAlways;
	}
}
