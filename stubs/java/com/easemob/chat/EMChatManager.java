// Stand-in for the Easemob chat SDK's EMChatManager: sign-in and messaging against the in-memory
// ChatService. login succeeds for a known account with its password and registers an unknown one
// on the spot, and accepts the invitations waiting for it unless the options say otherwise; a login
// on another device ends this session and tells the connection listeners; an arriving message is
// announced by the new-message broadcast; callbacks arrive on the main looper.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.exceptions.EaseMobException;

public class EMChatManager {

	/** onError code: wrong password. */
	public static final int ERROR_INVALID_PASSWORD = 202;
	/** onError code: a call that needs a signed-in user. */
	public static final int ERROR_NOT_LOGGED_IN = 201;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private final ChatService service = ChatService.INSTANCE;
	private volatile String currentUser;
	private EMChatOptions chatOptions = new EMChatOptions();
	private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	private EMChatManager() {
	}

	public void login(final String username, final String password, final EMCallBack callback) {
		int code = 0;
		String message = null;
		if (username == null || username.length() == 0 || password == null || password.length() == 0) {
			code = ERROR_INVALID_PASSWORD;
			message = "user name and password are needed";
		} else {
			synchronized (service) {
				String known = service.passwords.get(username);
				if (known == null) {
					service.register(username, password);
				} else if (!known.equals(password)) {
					code = ERROR_INVALID_PASSWORD;
					message = "invalid password";
				}
				if (code == 0) {
					service.sessions.put(username, this);
				}
			}
		}
		if (code == 0) {
			currentUser = username;
			if (chatOptions.getAcceptInvitationAlways()) {
				service.acceptRequestsTo(username);
			}
		}
		final int c = code;
		final String m = message;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (c == 0) {
					callback.onSuccess();
					for (EMConnectionListener l : connectionListeners) {
						l.onConnected();
					}
				} else {
					callback.onError(c, m);
				}
			}
		});
	}

	public void logout() {
		String u = currentUser;
		if (u != null) {
			synchronized (service) {
				service.sessions.remove(u, this);
			}
		}
		currentUser = null;
	}

	/** A listener is added once, however often it is handed in. */
	public void addConnectionListener(EMConnectionListener listener) {
		if (!connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg";
	}

	/** A message reached the signed-in user: the app hears of it by a broadcast with its sender and id. */
	void announce(EMMessage received) {
		Context context = EMChat.getInstance().appContext;
		if (context == null) {
			return;
		}
		Intent intent = new Intent(getNewMessageBroadcastAction()).setPackage(context.getPackageName());
		intent.putExtra("from", received.getFrom());
		intent.putExtra("msgid", received.getMsgId());
		context.sendBroadcast(intent);
	}

	/** The server gave the user's session to another device: this one is logged out and told so. */
	void sessionTaken(String user) {
		if (!user.equals(currentUser)) {
			return;
		}
		currentUser = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (EMConnectionListener l : connectionListeners) {
					l.onDisconnected(EMError.CONNECTION_CONFLICT);
				}
			}
		});
	}

	public void logout(final EMCallBack callback) {
		logout();
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					callback.onSuccess();
				}
			});
		}
	}

	/** The signed-in user name, or null. */
	public String getCurrentUser() {
		return currentUser;
	}

	String requireUser() throws EaseMobException {
		String u = currentUser;
		if (u == null) {
			throw new EaseMobException("not logged in");
		}
		return u;
	}

	/** Conversations live in the service here, so there is nothing to load from a local store. */
	public void loadAllConversations() {
	}

	/** Sets the signed-in user's nickname; false when nobody is signed in. */
	public boolean updateCurrentUserNick(String nick) {
		String u = currentUser;
		if (u == null) {
			return false;
		}
		synchronized (service) {
			service.nicks.put(u, nick);
		}
		return true;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public void setChatOptions(EMChatOptions options) {
		chatOptions = options;
	}

	/** The app came to the front; this stand-in shows no notifications, so nothing to clear. */
	public void activityResumed() {
	}

	/** Sends from the signed-in user to the message's receipt; stores it for both sides. */
	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		String error = null;
		String u = currentUser;
		if (u == null) {
			error = "not logged in";
		} else if (message.getTo() == null || message.getBody() == null) {
			error = "message needs a receipt and a body";
		} else {
			message.setFrom(u);
			service.deliver(message);
		}
		if (callback == null) {
			return;
		}
		final String e = error;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (e == null) {
					callback.onSuccess();
				} else {
					callback.onError(ERROR_NOT_LOGGED_IN, e);
				}
			}
		});
	}

	/** The signed-in user's conversation with the given peer (empty when nobody is signed in). */
	public EMConversation getConversation(String username) {
		String u = currentUser;
		if (u == null) {
			return new EMConversation(username);
		}
		return service.conversation(u, username);
	}
}
