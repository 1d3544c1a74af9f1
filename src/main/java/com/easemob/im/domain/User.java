/*
 * Plain holder for a contact: username is the chat id, nick an optional display name, and header a
 * grouping label that stays null until someone sets it.
 */
package com.easemob.im.domain;

/**
 * 好友（联系人）：环信 id、昵称和通讯录里的首字母 header
 */
public class User {
	private String username;
	private String nick;
	private String header;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
