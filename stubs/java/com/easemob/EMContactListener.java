// Stand-in for the Easemob chat SDK's EMContactListener: told when the signed-in user's contacts
// change on the chat server.
package com.easemob;

import java.util.List;

public interface EMContactListener {
	/** The users became contacts, e.g. when an invitation was accepted on either side. */
	void onContactAdded(List<String> usernames);
}
