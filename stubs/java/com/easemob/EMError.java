// Stand-in for the Easemob chat SDK's EMError: error codes handed to the app's listeners.
package com.easemob;

public class EMError {
	/** The account has logged in on another device, which ended this device's session. */
	public static final int CONNECTION_CONFLICT = -1014;
}
