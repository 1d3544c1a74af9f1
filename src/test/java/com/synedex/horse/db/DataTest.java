/*
 * Checks the app's DAOs and property lookup against the Robolectric application context. Users and
 * cars are saved from JSON strings and read back by their uno, and a second save with the same key
 * must replace the row rather than add one. The area and brand dictionaries must already hold
 * known rows without any save here. One test holds a readable database from DbOpenHelper's shared
 * instance while FriendActionDao saves, and checks that connection is still open. PropertiesUtil
 * maps codes to labels and back, with fallbacks for unknown input.
 */
package com.synedex.horse.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.synedex.horse.bean.UserBean;
import com.utils.PropertiesUtil;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * Every DAO in these tests is built over this one application context; each test makes its own
	 * DAO instances.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void daosWriteAndReadHorseDbAndReadTheDictionary() {
		UserDao userDao = new UserDao(context);
		userDao.saveUser("{\"uno\":\"9001\",\"no\":\"13700000001\",\"nickname\":\"阿明\",\"city\":\"197\"}");
		assertEquals("阿明", userDao.queryUserByUno("9001").getNickname());
		// An uno that was never saved yields null rather than an empty user.
		assertNull(userDao.queryUserByUno("9002"));

		CarDao carDao = new CarDao(context);
		carDao.save("{\"no\":\"C9001\",\"uno\":\"9001\",\"brand\":\"2\",\"liceplatno\":\"湘A12345\"}");
		assertEquals("湘A12345", carDao.getCarByUno("9001").getLiceplatno());

		// Nothing in these tests writes areas or brands, so these rows must exist before any test
		// runs.
		assertEquals("197", new AreaDao(context).getCityNoByCityName("长沙"));
		assertEquals("大众", new KbnMasterDao(context).getBrandName("1"));
	}

	@Test
	public void savingACarAgainUpdatesThatCarsRow() {
		CarDao carDao = new CarDao(context);
		carDao.save("{\"no\":\"C9101\",\"uno\":\"9101\",\"liceplatno\":\"湘A11111\"}");
		carDao.save("{\"no\":\"C9102\",\"uno\":\"9102\",\"liceplatno\":\"湘B22222\"}");
		// The car no C9102 is saved twice: the later plate must win for uno 9102, while 9101's
		// row, saved first, stays as it was.
		carDao.save("{\"no\":\"C9102\",\"uno\":\"9102\",\"liceplatno\":\"湘B33333\"}");
		assertEquals("湘B33333", carDao.getCarByUno("9102").getLiceplatno());
		assertEquals("湘A11111", carDao.getCarByUno("9101").getLiceplatno());
	}

	@Test
	public void savingAPushedActionLeavesTheSharedConnectionOpen() {
		// another DAO, e.g. on a chat worker thread, is reading when a push message is saved
		SQLiteDatabase db = DbOpenHelper.getInstance(context).getReadableDatabase();
		// The handle from the shared helper is taken before the save, so isOpen below turns false
		// if saving closes that shared connection.
		FriendActionDao actions = new FriendActionDao(context);
		actions.save("{\"name\":\"阿明\",\"alert\":\"请求添加您为好友\",\"type\":\"1\"}");
		assertTrue(db.isOpen());
	}

	@Test
	public void savingAUserAgainUpdatesItsRow() {
		UserDao userDao = new UserDao(context);
		userDao.saveUser("{\"uno\":\"9003\",\"no\":\"13700000003\",\"nickname\":\"旧名\"}");
		// Same uno, new nickname: the asserts check that the nickname changed and that the
		// unchanged no was kept.
		userDao.saveUser("{\"uno\":\"9003\",\"no\":\"13700000003\",\"nickname\":\"新名\"}");
		UserBean user = userDao.queryUserByUno("9003");
		assertEquals("新名", user.getNickname());
		assertEquals("13700000003", user.getNo());
	}

	@Test
	public void propertiesMapStatusAndOrderTypeCodes() {
		assertEquals("已完成", PropertiesUtil.getCHByKeyValue("status", "5"));
		assertEquals("上门洗车", PropertiesUtil.getCHByKeyValue("ordertype", "1"));
		// An unknown status code comes back as itself, "99", not as null or empty.
		assertEquals("99", PropertiesUtil.getCHByKeyValue("status", "99"));
		// The reverse lookup returns the key as type_code, here "status_5"; a label that has no
		// entry gives "".
		assertEquals("status_5", PropertiesUtil.getCodeByCh("已完成"));
		assertEquals("", PropertiesUtil.getCodeByCh("已付款"));
	}
}
