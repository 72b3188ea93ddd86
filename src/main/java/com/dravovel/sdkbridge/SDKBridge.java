/*
 * Fans each game call out to the adapters given to the constructor, in that order, and picks the
 * receivers with instanceof against the companion interfaces. init must run first, because it
 * stores the activity that login and pay pass on. Sign-in results come back through
 * OnAuthenticationSuccess and OnAuthenticationFailed, which store them for getAccountInfo and
 * getLoginError. Payment results go straight to the caller's callback and never pass through the
 * bridge.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * The game's one entry to the SDKs: hands each call to every adapter that implements its interface.
 */
public class SDKBridge {
	public static final String TAG = "SDKBridge";
	/**
	 * This is the caller's varargs array itself, not a copy. Its order fixes the order of every
	 * fan-out and decides which adapter wins when getSdkInfo meets a clashing key.
	 */
	private final ISDKWarpper[] mAdapters;
	/**
	 * Set only by init, so login or pay called before init hands adapters a null activity.
	 */
	private Activity mActivity;
	/**
	 * The signed-in account, null until an adapter reports a sign-in.
	 */
	private LoginAccountInfo mAccountInfo;
	/**
	 * The last sign-in error an adapter reported, null if none.
	 */
	private String mLoginError;

	public SDKBridge(ISDKWarpper... adapters) {
		mAdapters = adapters;
	}

	public void init(Activity act, SdkConfigInfo cfg) {
		mActivity = act;
		for (ISDKWarpper adapter : mAdapters)
			adapter.init(act, cfg);
	}

	public void onCreate(Activity act, Bundle savedInstanceState) {
		for (ISDKWarpper adapter : mAdapters)
			if (adapter instanceof IActivityOverrider)
				((IActivityOverrider) adapter).onCreate(act, savedInstanceState);
	}

	public void login(Map<String, String> loginInfo) {
		for (ISDKWarpper adapter : mAdapters)
			if (adapter instanceof IAuthenticationSDK)
				((IAuthenticationSDK) adapter).Login(loginInfo, mActivity, this);
	}

	/**
	 * Each success replaces the previous account. mLoginError is left untouched, so an old error
	 * can remain beside a newer account.
	 */
	public void OnAuthenticationSuccess(IAuthenticationSDK sdk, LoginAccountInfo accountInfo) {
		mAccountInfo = accountInfo;
		Log.d(TAG, "[LOGIN] " + accountInfo.prefix + " accountId:" + accountInfo.accountId
				+ " token:" + accountInfo.loginToken);
	}

	public void OnAuthenticationFailed(IAuthenticationSDK sdk, String msg) {
		mLoginError = msg;
		Log.d(TAG, "[LOGIN FAILED] " + msg);
	}

	public LoginAccountInfo getAccountInfo() {
		return mAccountInfo;
	}

	public String getLoginError() {
		return mLoginError;
	}

	public void setRoleInfo(Map<String, String> roleData) {
		for (ISDKWarpper adapter : mAdapters)
			if (adapter instanceof IAnalyticsSDK)
				((IAnalyticsSDK) adapter).setRoleInfo(roleData);
	}

	public void logEvent(String event, Map<String, String> eventData) {
		for (ISDKWarpper adapter : mAdapters)
			if (adapter instanceof IAnalyticsSDK)
				((IAnalyticsSDK) adapter).logEvent(event, eventData);
	}

	public void pay(Map<String, String> paymentInfo, IPaymentCallback callback) {
		// pay_init and pay run back to back for each adapter, and every adapter gets the same
		// callback, so with two payment adapters the callback can receive two results.
		for (ISDKWarpper adapter : mAdapters)
			if (adapter instanceof IPaymentSDK)
			{
				((IPaymentSDK) adapter).pay_init(mActivity, paymentInfo, callback);
				((IPaymentSDK) adapter).pay(mActivity, paymentInfo, callback);
			}
	}

	/**
	 * Every adapter's info in one map; an adapter with none is skipped.
	 */
	public Map<String, String> getSdkInfo() {
		// putAll lets a later adapter overwrite an earlier adapter's key. The TreeMap returns the
		// keys sorted, so bundleId comes before sdkname.
		Map<String, String> info = new TreeMap<String, String>();
		for (ISDKWarpper adapter : mAdapters)
		{
			Map<String, String> adapterInfo = adapter.get_sdk_info();
			if (adapterInfo != null)
				info.putAll(adapterInfo);
		}
		return info;
	}
}
