// Stand-in for the Easemob chat service (the server side), kept in memory: accounts with passwords,
// the device that holds each account's session, contacts, pending contact requests with their
// reasons, nicknames and each user's conversations. loginOnAnotherDevice and sendOnAnotherDevice
// are the other phone; its SDK, like this device's by default, accepts invitations automatically.
// Seed: 13800000001, 13800000002 and 13800000003 (password = user name, as the app logs in with the
// mobile number), contacts of each other, each holding one text message from another.
package com.easemob.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ChatService {

	static final ChatService INSTANCE = new ChatService();

	final Map<String, String> passwords = new HashMap<String, String>();
	/** user -> the device holding the session: this device's EMChatManager, or another phone */
	final Map<String, Object> sessions = new HashMap<String, Object>();
	final Map<String, String> nicks = new HashMap<String, String>();
	final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
	/** invitee -> (inviter -> reason) */
	final Map<String, Map<String, String>> requests = new HashMap<String, Map<String, String>>();
	/** owner -> (peer -> conversation) */
	final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();

	private ChatService() {
		String[] seed = { "13800000001", "13800000002", "13800000003" };
		for (String u : seed) {
			register(u, u);
		}
		for (String a : seed) {
			for (String b : seed) {
				if (!a.equals(b)) {
					contactsOf(a).add(b);
				}
			}
		}
		deliver(text("13800000002", "13800000001", "你好，周末一起去洗车吗？"));
		deliver(text("13800000003", "13800000002", "车已经洗好了，谢谢！"));
		deliver(text("13800000001", "13800000003", "明天上午有空吗？"));
	}

	private static EMMessage text(String from, String to, String body) {
		EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
		m.addBody(new TextMessageBody(body));
		m.setFrom(from);
		m.setReceipt(to);
		return m;
	}

	/**
	 * Another phone logs in to the account with its password. Its session replaces this device's,
	 * which is told that the account logged in elsewhere. False when the password is wrong.
	 */
	public static boolean loginOnAnotherDevice(String user, String password) {
		Object previous;
		synchronized (INSTANCE) {
			if (password == null || !password.equals(INSTANCE.passwords.get(user))) {
				return false;
			}
			previous = INSTANCE.sessions.put(user, new Object());
			INSTANCE.acceptRequestsTo(user);
		}
		if (previous instanceof EMChatManager) {
			((EMChatManager) previous).sessionTaken(user);
		}
		return true;
	}

	/** The other phone, signed in as from, sends a text; false when from is not signed in there. */
	public static boolean sendOnAnotherDevice(String from, String to, String body) {
		synchronized (INSTANCE) {
			Object device = INSTANCE.sessions.get(from);
			if (device == null || device instanceof EMChatManager) {
				return false;
			}
			INSTANCE.deliver(text(from, to, body));
		}
		return true;
	}

	/** Stores an invitation; an invitee signed in on another phone accepts it at once. */
	synchronized void invite(String inviter, String invitee, String reason) {
		requestsTo(invitee).put(inviter, reason);
		Object device = sessions.get(invitee);
		if (device != null && !(device instanceof EMChatManager)) {
			acceptRequestsTo(invitee);
		}
	}

	/** The invitee accepts every waiting invitation; this device is told when its user gains a contact. */
	synchronized void acceptRequestsTo(String invitee) {
		for (String inviter : requestsTo(invitee).keySet()) {
			contactsOf(invitee).add(inviter);
			contactsOf(inviter).add(invitee);
			if (sessions.get(inviter) instanceof EMChatManager) {
				EMContactManager.getInstance().contactAdded(invitee);
			}
			if (sessions.get(invitee) instanceof EMChatManager) {
				EMContactManager.getInstance().contactAdded(inviter);
			}
		}
		requestsTo(invitee).clear();
	}

	synchronized void register(String user, String password) {
		passwords.put(user, password);
	}

	synchronized Set<String> contactsOf(String user) {
		Set<String> s = contacts.get(user);
		if (s == null) {
			s = new LinkedHashSet<String>();
			contacts.put(user, s);
		}
		return s;
	}

	synchronized Map<String, String> requestsTo(String user) {
		Map<String, String> m = requests.get(user);
		if (m == null) {
			m = new LinkedHashMap<String, String>();
			requests.put(user, m);
		}
		return m;
	}

	synchronized Map<String, EMConversation> conversationsOf(String user) {
		Map<String, EMConversation> m = conversations.get(user);
		if (m == null) {
			m = new LinkedHashMap<String, EMConversation>();
			conversations.put(user, m);
		}
		return m;
	}

	synchronized EMConversation conversation(String owner, String peer) {
		Map<String, EMConversation> m = conversationsOf(owner);
		EMConversation c = m.get(peer);
		if (c == null) {
			c = new EMConversation(peer);
			m.put(peer, c);
		}
		return c;
	}

	/**
	 * Stores a sent message in the sender's conversation and, as unread, in the recipient's; a
	 * recipient signed in on this device hears of it.
	 */
	synchronized void deliver(EMMessage sent) {
		sent.direct = EMMessage.Direct.SEND;
		conversation(sent.getFrom(), sent.getTo()).addMessage(sent);
		EMMessage received = sent.copy();
		received.direct = EMMessage.Direct.RECEIVE;
		received.unread = true;
		conversation(sent.getTo(), sent.getFrom()).addMessage(received);
		Object device = sessions.get(sent.getTo());
		if (device instanceof EMChatManager) {
			((EMChatManager) device).announce(received);
		}
	}
}
