package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.synedex.horse.AppTest;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.ui.order.LoginActivity;

public class LoginTest extends AppTest {

	@Test
	public void logsInWithTheSmsCode() throws Exception {
		LoginActivity login = login("13800000001");
		waitFor(() -> login.isFinishing());
		assertEquals("100001", ECarApplication.getInstance().getUno());
	}
}
