// Stand-in for the Easemob chat SDK's EMConnectionListener: told when this device's connection to
// the chat server is made or lost.
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	/** error is an EMError code, e.g. CONNECTION_CONFLICT when the account logged in elsewhere. */
	void onDisconnected(int error);
}
