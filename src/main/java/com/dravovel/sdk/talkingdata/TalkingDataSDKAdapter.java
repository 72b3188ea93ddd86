/*
 * Sends the game's analytics events to TalkingData Game Analytics. init starts TalkingDataGA with
 * the channel id from the config. logEvent matches the event name and turns known names into
 * account, level, charge, mission, reward and item calls, and sends any other name to the generic
 * onEvent with its whole map. The only state kept between calls is the account set by the account
 * events, which SetLevel needs. Login, the lifecycle hooks and the rest do nothing, and
 * get_sdk_info returns null.
 */
package com.dravovel.sdk.talkingdata;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dravovel.sdkbridge.IActivityOverrider;
import com.dravovel.sdkbridge.IAnalyticsSDK;
import com.dravovel.sdkbridge.IAuthenticationSDK;
import com.dravovel.sdkbridge.ISDKWarpper;
import com.dravovel.sdkbridge.SDKBridge;
import com.dravovel.sdkbridge.SdkConfigInfo;
import com.dravovel.sdkbridge.SdkProviderInfo;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class TalkingDataSDKAdapter implements ISDKWarpper, IAnalyticsSDK,IAuthenticationSDK,IActivityOverrider {
	public static final String TAG = "TDGA_Adapter";
	private final SdkProviderInfo _providerInfo = new SdkProviderInfo("TALKINGDATA","TalkingData_GameAnalytics",0,false);
	/**
	 * Assigned by "AccountCreate" and "AccountLogon". "SetLevel" is dropped while it is null.
	 */
	private TDGAAccount _TDAccount = null;

	@Override
	public void onCreate(Activity act, Bundle savedInstanceState) {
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
	public void Login(Map<String, String> loginInfo, Activity act,
			SDKBridge cb) {
		//irrelevant to talkingdata
	}

	@Override
	public void logout() {
	}

	@Override
	public void setRoleInfo(Map<String, String> roleData) {
		// irrelevant to TD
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
	public void logEvent(String event, Map<String, String> eventData){
		// Names must match exactly, including case, and the first match wins; a null event throws
		// a NullPointerException here.
		if(event.equals("AccountCreate"))
        {
           // AccountCreate and AccountLogon are handled the same way: both replace the current
           // account with the one for AccountId.
           String accountId = eventData.get("AccountId");
           _TDAccount = TDGAAccount.setAccount(accountId);
        }
        else if(event.equals("AccountLogon"))
        {
            String accountId = eventData.get("AccountId");
            _TDAccount = TDGAAccount.setAccount(accountId);
        }
		else if(event.equals("SetLevel"))
		{
			// The value is parsed before the account check, so a missing or non-integer Level
			// throws even when no account is set; "12" becomes 12.
			int level = Integer.parseInt(eventData.get("Level"));
            if(_TDAccount != null)
                _TDAccount.setLevel(level);
		}
		else if(event.equals("PaymentRequest"))
		{
			String orderId = eventData.get("orderId");
            String iapId = eventData.get("iapId");
            // Both amounts are parsed as doubles, e.g. "6" becomes 6.0; a missing key makes
            // parseDouble throw a NullPointerException.
            double amount = Double.parseDouble(eventData.get("currencyAmount"));
            double vcAmount = Double.parseDouble(eventData.get("virtualCurrencyAmount"));
            String paymentType = eventData.get("paymentType");
            TDGAVirtualCurrency.onChargeRequest(orderId, iapId, amount, "", vcAmount, paymentType);
		}
		else if(event.equals("PaymentSuccess"))
		{
			String orderId = eventData.get("orderId");
			// Only the order id is read; the other payment fields are used only by PaymentRequest.
			TDGAVirtualCurrency.onChargeSuccess(orderId);
		}
		else if(event.equals("BeginMission"))
		{
			// BeginMission and CompletedMission both take the mission id from the "GuideStep" key.
			String step = eventData.get("GuideStep");
			TDGAMission.onBegin(step);
		}
		else if(event.equals("CompletedMission"))
		{
			String step = eventData.get("GuideStep");
			TDGAMission.onCompleted(step);
		}
		else if(event.equals("RewardMoney"))
		{
			// Amount is parsed as a double, so "50" is reported as 50.0 together with the Reason
			// text.
			double amount = Double.parseDouble(eventData.get("Amount"));
			String reason = eventData.get("Reason");
			TDGAVirtualCurrency.onReward(amount, reason);
		}
		else if(event.equals("RewardItem"))
		{
			String item = eventData.get("Item");						
			// A RewardItem event is reported as an item purchase, with Number parsed as an int and
			// Price as a double.
			int num = Integer.parseInt(eventData.get("Number"));						
			double vcPrice = Double.parseDouble(eventData.get("Price"));
			TDGAItem.onPurchase(item, num, vcPrice);
		}
		else if(event.equals("ConsumeItem"))
		{
			String item = eventData.get("Item");						
			// Number must be an integer string, or parseInt throws NumberFormatException.
			int num = Integer.parseInt(eventData.get("Number"));					
			TDGAItem.onUse(item, num);
		}
		else
			TalkingDataGA.onEvent(event, eventData);
	}

	@Override
	public boolean init(Activity ctx, SdkConfigInfo cfg) {
		// Reads cfg.channelId, so a null cfg throws; otherwise it always returns true.
		TalkingDataGA.init(ctx, "YOUR_TALKINGDATA_APP_ID", cfg.channelId);
		Log.d(TAG, "init talkingdata, channelId:"+cfg.channelId);
		return true;
	}

	@Override
	public Map<String, String> get_sdk_info() {
		// Returns null, so callers must check for null before using the result.
		return null;
	}

	@Override
	public void confirmExit(Activity ctx, SDKBridge callback) {
		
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
		return this._providerInfo;
	}
}
