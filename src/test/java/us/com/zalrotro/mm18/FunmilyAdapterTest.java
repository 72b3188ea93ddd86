/*
 * Drives the Funmily adapter only through SDKBridge and checks its effects in two places. The
 * first is the log lines that the Funmilyframework stub writes, read back through ShadowLog. The
 * second is the values handed back to the bridge or to a recording callback. Tests that need a
 * listener's answer reach the stub's private static listener fields by reflection and call the
 * listener directly.
 */
package us.com.zalrotro.mm18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravovel.sdkbridge.IPaymentCallback;
import com.dravovel.sdkbridge.LoginAccountInfo;
import com.dravovel.sdkbridge.SDKBridge;
import com.funmily.listener.FunmilyLoginListener;
import com.funmily.listener.FunmilyRechargeListener;
import com.funmily.main.Funmilyframework;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Tests of the Funmily adapter, each through the bridge of a started MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FunmilyAdapterTest {
	/**
	 * JUnit creates a new instance for each test, so every test starts its own MainActivity, and
	 * that activity's setup runs init and onCreate on the bridge.
	 */
	private final SDKBridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getSDKBridge();
	private int lastResult;
	private String lastMsg;
	private Map<String, String> lastPaymentInfo;
	/**
	 * Keeps only the latest payment answer, in the three fields that the asserts read.
	 */
	private final IPaymentCallback callback = new IPaymentCallback() {
		@Override
		public void OnPaymentResult(int result, String msg, Map<String, String> paymentInfo) {
			lastResult = result;
			lastMsg = msg;
			lastPaymentInfo = paymentInfo;
		}
	};

	static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			msgs.add(item.msg);
		return msgs;
	}

	/**
	 * Reads the arguments as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException
	 * at the last key; map("a","1","b"), for example, would throw.
	 */
	static Map<String, String> map(String... keysAndValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	@Test
	public void loginReportsTheGuestAccountWithItsToken() throws Exception {
		bridge.login(map());

		LoginAccountInfo info = bridge.getAccountInfo();
		// The test takes the first line under the stub's tag to be Init's line, which holds the
		// guest openid, login time and sign that the account must match.
		String init = logs(Funmilyframework.TAG).get(0);
		// For "Init guest openid:X login_time:T sign:S" the split gives ["Init guest ", X, T, S],
		// so parts 1 to 3 are the openid, the time and the sign.
		String[] parts = init.split("openid:| login_time:| sign:");
		assertEquals("funmily", info.prefix);
		assertEquals("0", info.isNewAccount);
		assertEquals(parts[1], info.accountId);
		assertEquals(parts[2], info.time);
		// The token is a five-element JSON array: the package name, the openid, server id 1 as a
		// number, the login time and the sign.
		JSONArray token = new JSONArray(info.loginToken);
		assertEquals(5, token.length());
		assertEquals("us.com.zalrotro.mm18", token.get(0));
		assertEquals(parts[1], token.get(1));
		assertEquals(Integer.valueOf(1), token.get(2));
		assertEquals(parts[2], token.get(3));
		assertEquals(parts[3], token.get(4));
		assertTrue(logs(Funmilyframework.TAG).contains("SetActionServerId 1"));
	}

	@Test
	public void loginErrorReachesTheBridge() throws Exception {
		bridge.login(map());
		// Init stored the adapter's listener in this static field. Calling onError on it makes a
		// failed sign-in reach the bridge without a real service.
		Field listener = Funmilyframework.class.getDeclaredField("sLoginListener");
		listener.setAccessible(true);
		((FunmilyLoginListener) listener.get(null)).onError("network down");

		assertEquals("network down", bridge.getLoginError());
	}

	@Test
	public void roleInfoCreatesTheCharacter() {
		bridge.setRoleInfo(map("account_id", "a1", "name", "Hero"));

		assertTrue(logs(Funmilyframework.TAG).contains("CreateCharacter Hero, a1, 1"));
	}

	@Test
	public void unpaidRechargeFailsWithAnEmptyMap() {
		bridge.pay(map("gameOrderId", "o1", "ProductId", "gem_60"), callback);

		assertTrue(logs(Funmilyframework.TAG).contains("Recharge o1, gem_60"));
		// The stub's Recharge always answers UNPAID, so the adapter reports -1 with an empty map
		// instead of the order.
		assertEquals(-1, lastResult);
		assertEquals(new TreeMap<String, String>(), lastPaymentInfo);
	}

	@Test
	public void paidRechargeSucceedsWithThePaidMap() throws Exception {
		Map<String, String> order = map("gameOrderId", "o1", "ProductId", "gem_60");
		bridge.pay(order, callback);
		// Only a test makes the stand-in's answer paid: it calls the listener that pay_init registered.
		Field listener = Funmilyframework.class.getDeclaredField("sRechargeListener");
		listener.setAccessible(true);
		((FunmilyRechargeListener) listener.get(null)).onRecharge(1);

		assertEquals(0, lastResult);
		assertEquals("", lastMsg);
		assertSame(order, lastPaymentInfo);
	}

	@Test
	public void sdkInfoMergesTheAdaptersAndSkipsTalkingData() {
		// TalkingData adds no keys, so only the Funmily entries remain. assertEquals compares the
		// contents of the maps, not their order.
		Map<String, String> expected = new TreeMap<String, String>();
		expected.put("bundleId", "us.com.zalrotro.mm18");
		expected.put("login", "1");
		expected.put("sdkname", "funmily");
		expected.put("userPlatform", "funmily");
		assertEquals(expected, bridge.getSdkInfo());
	}
}
