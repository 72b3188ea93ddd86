/*
 * Checks how the TalkingData adapter translates bridge calls. Each test compares the exact
 * sequence of lines that the TalkingDataGA stub logs under its tag against the expected call
 * names, with the arguments written in Arrays.toString form.
 */
package us.com.zalrotro.mm18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dravovel.sdkbridge.SDKBridge;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Tests of the TalkingData adapter, each through the bridge of a started MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkingDataSDKAdapterTest {
	private final SDKBridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getSDKBridge();

	@Test
	public void startInitsWithTheAppsChannel() {
		// The init made during setup sends the app id and MainActivity's funmily channel in one
		// call.
		assertEquals(Arrays.asList("init [YOUR_TALKINGDATA_APP_ID, funmily]"),
				FunmilyAdapterTest.logs(TalkingDataGA.TAG));
	}

	@Test
	public void namedEventsMapOntoTalkingDataCalls() {
		// Clearing the log drops setup's init line, so only the lines from these events are
		// compared.
		ShadowLog.clear();
		bridge.logEvent("AccountLogon", Collections.singletonMap("AccountId", "a1"));
		bridge.logEvent("SetLevel", Collections.singletonMap("Level", "7"));
		bridge.logEvent("PaymentRequest", FunmilyAdapterTest.map("orderId", "o1", "iapId", "gem_60",
				"currencyAmount", "6", "virtualCurrencyAmount", "60", "paymentType", "card"));
		bridge.logEvent("RewardItem", FunmilyAdapterTest.map("Item", "sword", "Number", "2", "Price", "30"));
		bridge.logEvent("OpenShop", Collections.singletonMap("from", "menu"));

		// The adapter parses numbers: "6" is logged as 6.0 and "2" as 2. The missing currency type
		// is logged as an empty string. An unknown name such as OpenShop falls through to onEvent
		// together with its map.
		assertEquals(Arrays.asList("setAccount [a1]", "setLevel [a1, 7]",
				"onChargeRequest [o1, gem_60, 6.0, , 60.0, card]", "onPurchase [sword, 2, 30.0]",
				"onEvent [OpenShop, {from=menu}]"), FunmilyAdapterTest.logs(TalkingDataGA.TAG));
	}

	@Test
	public void levelGoesToTheCreatedAccountAndIsDroppedWithoutOne() {
		ShadowLog.clear();
		bridge.logEvent("SetLevel", Collections.singletonMap("Level", "3"));
		bridge.logEvent("AccountCreate", Collections.singletonMap("AccountId", "a2"));
		bridge.logEvent("SetLevel", Collections.singletonMap("Level", "4"));

		// The first SetLevel comes before any account exists and logs nothing. After
		// AccountCreate, level 4 goes to account a2.
		assertEquals(Arrays.asList("setAccount [a2]", "setLevel [a2, 4]"), FunmilyAdapterTest.logs(TalkingDataGA.TAG));
	}

	@Test
	public void nonNumericLevelReachesTheCaller() {
		bridge.logEvent("AccountLogon", Collections.singletonMap("AccountId", "a1"));
		// The adapter parses the level without catching the error, so the NumberFormatException
		// passes through the bridge to the caller.
		assertThrows(NumberFormatException.class,
				() -> bridge.logEvent("SetLevel", Collections.singletonMap("Level", "seven")));
	}
}
