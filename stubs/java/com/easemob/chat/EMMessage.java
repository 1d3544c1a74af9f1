// Stand-in for the Easemob chat SDK's EMMessage: one chat message (sender, recipient, body, time).
package com.easemob.chat;

import java.util.UUID;

/**
 * Type offers only TXT here, whereas the Easemob SDK also has IMAGE, VOICE, VIDEO, LOCATION, FILE
 * and CMD.
 */
public class EMMessage {

	public enum Type {
		TXT
	}

	public enum Direct {
		SEND, RECEIVE
	}

	private final Type type;
	private String msgId = UUID.randomUUID().toString();
	private String from;
	private String to;
	private MessageBody body;
	private long msgTime = System.currentTimeMillis();
	public Direct direct = Direct.SEND;
	public boolean unread;

	private EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type);
	}

	EMMessage copy() {
		EMMessage m = new EMMessage(type);
		m.msgId = msgId;
		m.from = from;
		m.to = to;
		m.body = body;
		m.msgTime = msgTime;
		return m;
	}

	public String getMsgId() {
		return msgId;
	}

	public Type getType() {
		return type;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}
}
