/*
 * Holds one contact account name, set once in the constructor and read through getUsername.
 */
package com.synedex.horse.event;

/**
 * 通讯录联系人变化(添加、删除)时发出；username 为变化的联系人账号
 */
public class ContactUserEvent {

	private String username;

	public ContactUserEvent(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
