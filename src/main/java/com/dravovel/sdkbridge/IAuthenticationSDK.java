/*
 * Interface for an authentication provider that logs in with key-value info, an Activity and the
 * bridge, and logs out.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;

import java.util.Map;

public interface IAuthenticationSDK
{

	public void Login(Map<String, String> loginInfo,Activity act,SDKBridge sdkbridge);
	
	public void logout();

}
