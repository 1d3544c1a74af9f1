// Stand-in for the Easemob chat SDK's EMContactManager: the signed-in user's contacts and contact
// requests, kept by the in-memory ChatService. A request waits with its reason until the invitee's
// SDK accepts it; the contact listener hears of new contacts on the main looper.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.easemob.EMContactListener;
import com.easemob.exceptions.EaseMobException;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();

	private final ChatService service = ChatService.INSTANCE;
	private volatile EMContactListener contactListener;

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
			service.invite(u, toAddUsername, reason);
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

	public void setContactListener(EMContactListener listener) {
		contactListener = listener;
	}

	void contactAdded(final String username) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				EMContactListener l = contactListener;
				if (l != null) {
					l.onContactAdded(Collections.singletonList(username));
				}
			}
		});
	}
}
