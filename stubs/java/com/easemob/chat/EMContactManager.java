// Stand-in for the Easemob chat SDK's EMContactManager: the signed-in user's contacts and contact
// requests, kept by the in-memory ChatService. A request waits with its reason until the invitee
// accepts it.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.easemob.exceptions.EaseMobException;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();

	private final ChatService service = ChatService.INSTANCE;

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	private EMContactManager() {
	}

	private String user() throws EaseMobException {
		return EMChatManager.getInstance().requireUser();
	}

	public List<String> getContactUserNames() throws EaseMobException {
		String u = user();
		synchronized (service) {
			return new ArrayList<String>(service.contactsOf(u));
		}
	}

	/** Sends a contact request with its reason to the given user. */
	public void addContact(String toAddUsername, String reason) throws EaseMobException {
		String u = user();
		if (toAddUsername == null || toAddUsername.length() == 0) {
			throw new EaseMobException("no user given");
		}
		if (u.equals(toAddUsername)) {
			throw new EaseMobException("cannot add yourself");
		}
		synchronized (service) {
			if (service.contactsOf(u).contains(toAddUsername)) {
				throw new EaseMobException(toAddUsername + " is already a contact");
			}
			service.requestsTo(toAddUsername).put(u, reason);
		}
	}

	/** Removes the contact on both sides. */
	public void deleteContact(String username) throws EaseMobException {
		String u = user();
		synchronized (service) {
			if (!service.contactsOf(u).remove(username)) {
				throw new EaseMobException(username + " is not a contact");
			}
			service.contactsOf(username).remove(u);
		}
	}

	/** Requests waiting for the signed-in user: inviter -> reason. */
	public Map<String, String> getPendingRequests() throws EaseMobException {
		String u = user();
		synchronized (service) {
			return new LinkedHashMap<String, String>(service.requestsTo(u));
		}
	}

	/** Accepts the inviter's request: both become contacts of each other. */
	public void acceptInvitation(String username) throws EaseMobException {
		String u = user();
		synchronized (service) {
			if (service.requestsTo(u).remove(username) == null) {
				throw new EaseMobException("no request from " + username);
			}
			service.contactsOf(u).add(username);
			service.contactsOf(username).add(u);
		}
	}
}
