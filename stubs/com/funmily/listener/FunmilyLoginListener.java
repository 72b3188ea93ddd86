/*
 * Stand-in for the Funmily SDK's login listener (the real sign-in SDK is not part of this project).
 */
package com.funmily.listener;

import java.util.TreeMap;

public interface FunmilyLoginListener
{
	public void onLoadingComplete();

	public void SendServerList(TreeMap<Integer, String> paramTreeMap, Boolean paramBoolean, int paramInt);

	public void onUserLogin(String openid, int sid, String login_time, String login_sign, String app_id);

	public void onError(String msg);
}
