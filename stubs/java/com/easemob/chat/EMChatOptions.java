// Stand-in for the Easemob chat SDK's EMChatOptions: the chat settings of this device.
package com.easemob.chat;

public class EMChatOptions {

	private boolean notificationEnable = true;

	public void setNotificationEnable(boolean enable) {
		notificationEnable = enable;
	}
}
