/*
 * Lifecycle hooks that an adapter may add beside ISDKWarpper. SDKBridge tests each adapter with
 * instanceof and forwards these calls only to adapters that implement this interface.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity lifecycle calls that the app forwards to an SDK adapter.
 */
public interface IActivityOverrider
{
	/**
	 * SDKBridge.onCreate forwards this call. MainActivity calls that method right after
	 * SDKBridge.init, so the adapter is already initialised when it runs.
	 */
	public void onCreate(Activity act, Bundle savedInstanceState);

	public void onDestroy(Activity act);

	public void onPause(Activity act);

	public void onResume(Activity act);

	public void onStop(Activity act);

	public void onRestart(Activity act);

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

	public void onNewIntent(Activity act, Intent intent);

	public void onStart(Activity act);

	public void onSaveInstanceState(Activity act, Bundle outState);

	public void onConfigurationChanged(Activity act, Configuration newConfig);
}
