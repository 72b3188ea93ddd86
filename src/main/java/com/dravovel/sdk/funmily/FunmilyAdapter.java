/*
 * Connects the Funmily framework to the SDK bridge's login, role, payment and info interfaces.
 * Login hands a listener to Funmilyframework.Init, and that listener turns onUserLogin into a
 * LoginAccountInfo with a JSON login token for the SDKBridge. Payment is split in two: pay_init
 * registers a recharge listener that reports to the IPaymentCallback, and pay starts a recharge,
 * so pay_init has to run first for results to be delivered. onCreate stores the activity that
 * get_sdk_info reads, so it must also run first. The analytics and most lifecycle hooks do
 * nothing.
 */
package com.dravovel.sdk.funmily;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.funmily.listener.FunmilyLoginListener;
import com.funmily.listener.FunmilyRechargeListener;
import com.funmily.main.Funmilyframework;
import com.dravovel.sdkbridge.IActivityOverrider;
import com.dravovel.sdkbridge.IAnalyticsSDK;
import com.dravovel.sdkbridge.IAuthenticationSDK;
import com.dravovel.sdkbridge.IPaymentCallback;
import com.dravovel.sdkbridge.IPaymentSDK;
import com.dravovel.sdkbridge.ISDKWarpper;
import com.dravovel.sdkbridge.LoginAccountInfo;
import com.dravovel.sdkbridge.SDKBridge;
import com.dravovel.sdkbridge.SdkConfigInfo;
import com.dravovel.sdkbridge.SdkProviderInfo;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;

public class FunmilyAdapter implements IPaymentSDK, IActivityOverrider,ISDKWarpper,IAuthenticationSDK,IAnalyticsSDK {
	public static final String TAG = "FUNMILY_ADAPTER";
	/**
	 * One provider description shared by every instance and handed out by getProviderInfo.
	 */
	private static final SdkProviderInfo SDK_PROVIDER_INFO = new SdkProviderInfo(
			"FUNMILY","funmily adapter", 100, true);
	/**
	 * Set only in onCreate; get_sdk_info dereferences it, so calling that method before onCreate
	 * throws a NullPointerException.
	 */
	private Activity mActivity;

	@Override
	public void setRoleInfo(Map<String, String> roleData) {
		// A missing key yields null, which is still passed on to CreateCharacter; the third
		// argument is always "1".
		String accountId = roleData.get("account_id");
		String roleName = roleData.get("name");
		Log.d(TAG,"Set Role Info, accountId"+accountId+" name:"+roleName);
		Funmilyframework.CreateCharacter(roleName, accountId, "1");
	}

	@Override
	public void onCreateAccount(String account, Map<String, String> accountData) {
		
	}

	@Override
	public void onLoginAccount(String account, Map<String, String> accountData) {
		
	}

	@Override
	public void onCreateRole(String serverId, String roleName, String roleId,
			int roleCreateTime) {
		
	}

	@Override
	public void onEnterGame(String serverId, String roleName) {
		
	}

	@Override
	public void onQuestUpdate(String questType, String questId,
			QuestState state, String comment) {
		
	}

	@Override
	public void onCurrencyGain(String currencyType, String reason, int amount) {
		
	}

	@Override
	public void onCurrencyConsume(String currencyType, String reason, int amount) {
		
	}
	
	@Override
	public void logEvent(String event, Map<String, String> eventData) {
	}
	
	/**
	 * Init starts the flow, and success arrives only through onUserLogin. onError and an exception
	 * from Init reach cb as a failure.
	 */
	@Override
	public void Login(Map<String, String> loginInfo,final Activity act,final SDKBridge cb) {
		// Captured so the anonymous listener can pass the adapter itself, not the listener, to the
		// callbacks.
		final FunmilyAdapter adapter = this;
		FunmilyLoginListener RunupListener = new  FunmilyLoginListener(){

			@Override
			public void onLoadingComplete() {
			}

			@Override
			public void SendServerList(TreeMap<Integer, String> paramTreeMap,
					Boolean paramBoolean, int paramInt) {
								
			}

			@Override
			public void onUserLogin(String openid, int sid, String login_time,
					String login_sign,String app_id) {		

				// The server id is fixed at "1" whatever sid the login reported; sid only ends up
				// in the token.
				Funmilyframework.SetActionServerId(act, "1");

				LoginAccountInfo accountInfo = new LoginAccountInfo();
				accountInfo.accountId = openid;
				accountInfo.prefix = "funmily";
				accountInfo.time = login_time;
				// Always "0", so no login through this adapter is reported as a new account.
				accountInfo.isNewAccount="0";
				
				// Login token: [app_id, openid, sid, login_time, login_sign]
				JSONArray jsonArray = new JSONArray();
				jsonArray.put(app_id);
				jsonArray.put(openid);
				// sid is an int and goes in as a JSON number while the rest are strings, so openid
				// "u1" with sid 3 gives a token like ["app","u1",3,"time","sign"].
				jsonArray.put(sid);
				jsonArray.put(login_time);
				jsonArray.put(login_sign);
		
				accountInfo.loginToken = jsonArray.toString();	
				
				Log.d(TAG,"[LOGIN SUCCESS] accountId:"+openid);				
				
				// This is the only place that reports success.
				cb.OnAuthenticationSuccess(adapter, accountInfo);
			}

			@Override
			public void onError(String msg) {
				Log.d(TAG,"login error:"+msg);
				cb.OnAuthenticationFailed(adapter, msg);
			}
			
		};
		try
		{
			// Init only starts the flow, and the result comes later through the listener; only an
			// exception thrown synchronously is caught below.
			Funmilyframework.Init(act, RunupListener);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			cb.OnAuthenticationFailed(adapter, e.toString());
		}
	}
	
	
	@Override
	public void logout() {
				
	}

	@Override
	public boolean init(Activity ctx, SdkConfigInfo cfg) {
		// Needs no setup and always returns true.
		return true;
	}

	@Override
	public Map<String, String> get_sdk_info() {
		// A TreeMap, so the keys come out sorted.
		Map<String, String> retVal = new TreeMap<String, String>();
		String bundleId = mActivity.getApplicationContext().getPackageName();
		retVal.put("bundleId", bundleId);
		String sdkname = "funmily";
		String channel = "funmily";
		retVal.put("sdkname", sdkname);
		retVal.put("userPlatform", channel);	
		
		retVal.put("login", "1");

		Log.d(TAG, "[SDK INFO]sdkname:"+sdkname+" userPlatform:"+channel);		
		return retVal;
	}

	@Override
	public void confirmExit(final Activity ctx, final SDKBridge callback) {
		
	}

	@Override
	public void onGameCheckVersionBegin() {
	}

	@Override
	public void onGameCheckVersionEnd() {
	}

	@Override
	public void onEnterLoginView(SDKBridge callback) {
	}

	@Override
	public SdkProviderInfo getProviderInfo() {
		return SDK_PROVIDER_INFO;
	}


	@Override
	public void onCreate(Activity act, Bundle savedInstanceState) {
		mActivity=act;
	}

	@Override
	public void onDestroy(Activity act) {
		
	}

	@Override
	public void onPause(Activity act) {
		
	}

	@Override
	public void onResume(Activity act) {
		
	}

	@Override
	public void onStop(Activity act) {
		
	}

	@Override
	public void onRestart(Activity act) {
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode,
			Intent data) {
		
	}

	@Override
	public void onNewIntent(Activity act, Intent intent) {
		
	}

	@Override
	public void onStart(Activity act) {
		
	}
	
	@Override
	public void onSaveInstanceState(Activity act,Bundle outState) {
		
	}
	
	@Override
	public void onConfigurationChanged(Activity act,Configuration newConfig) {
	}

	@Override
	public void pay_init(final Activity act, final Map<String, String> paymentInfo,
			final IPaymentCallback callback)
	{

        // The listener captures this call's paymentInfo and callback, so results go back with the
        // map from the pay_init call that registered it.
        FunmilyRechargeListener RunupRechListener = new FunmilyRechargeListener() {
           public void onRecharge(int ActionCode) {

				// Only ActionCode 1 counts as success and yields code 0 with the original
				// paymentInfo; any other code yields -1, a fixed message and an empty map.
				if(ActionCode == 1)
				{
					Log.d(TAG,"[PAY SUCCESS]");
					callback.OnPaymentResult(0, "", paymentInfo);
				}
				else
				{
					Log.d(TAG,"[PAY FAILED]"+ActionCode);
					callback.OnPaymentResult(-1, "\u05a7\ufffd\ufffd\u02a7\ufffd\ufffd", new TreeMap<String, String>());			
				}		
				
			}			
		};
		// Recharges started later by pay report through this listener.
		Funmilyframework.register_recharge_listener(RunupRechListener);
	}
	
	@Override
	public void pay(final Activity act, final Map<String, String> paymentInfo,
			final IPaymentCallback callback)
	{
		// The keys are case-sensitive ("gameOrderId", "ProductId"); a missing key gives null,
		// which is passed on as is.
		String gameOrderId = paymentInfo.get("gameOrderId");
		String productId = paymentInfo.get("ProductId");
		Log.d(TAG, "[SDK INFO] pay productId:"+productId);
		// Returns right away with no result; the outcome arrives through the listener that
		// pay_init registered.
		Funmilyframework.Recharge(gameOrderId,productId,act);
	}	
}
