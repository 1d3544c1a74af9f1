// Stand-in for the Easemob chat SDK's EMChat: initialised with the app's context, through which
// the SDK sends its broadcasts.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

	private static final EMChat INSTANCE = new EMChat();

	volatile Context appContext;

	public static EMChat getInstance() {
		return INSTANCE;
	}

	private EMChat() {
	}

	public void init(Context context) {
		appContext = context.getApplicationContext();
	}
}
