/*
 * Base type that every adapter passed to SDKBridge must have. The bridge calls init once per
 * adapter and merges each get_sdk_info map, and it tests the other interfaces with instanceof.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;

import java.util.Map;

/**
 * What every SDK adapter offers the bridge.
 */
public interface ISDKWarpper
{
	/**
	 * SDKBridge.init ignores this result, so a false return does not stop the remaining adapters
	 * from being initialised.
	 */
	public boolean init(Activity ctx, SdkConfigInfo cfg);

	/**
	 * The adapter's info for the game, or null when it has none.
	 */
	public Map<String, String> get_sdk_info();

	public void confirmExit(Activity ctx, SDKBridge callback);

	public void onGameCheckVersionBegin();

	public void onGameCheckVersionEnd();

	public void onEnterLoginView(SDKBridge callback);

	public SdkProviderInfo getProviderInfo();
}
