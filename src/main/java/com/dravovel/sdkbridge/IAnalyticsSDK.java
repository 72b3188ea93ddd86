/*
 * Analytics calls that an adapter may implement beside ISDKWarpper. SDKBridge finds such adapters
 * with instanceof and forwards setRoleInfo and logEvent to each of them, in the order the adapters
 * were given to its constructor.
 */
package com.dravovel.sdkbridge;

import java.util.Map;

/**
 * Game events and role data handed to an analytics SDK.
 */
public interface IAnalyticsSDK
{
	public enum QuestState
	{
	}

	/**
	 * SDKBridge hands the same map instance to every analytics adapter, so a change one adapter
	 * makes to it is seen by the next.
	 */
	public void setRoleInfo(Map<String, String> roleData);

	public void onCreateAccount(String account, Map<String, String> accountData);

	public void onLoginAccount(String account, Map<String, String> accountData);

	public void onCreateRole(String serverId, String roleName, String roleId, int roleCreateTime);

	public void onEnterGame(String serverId, String roleName);

	public void onQuestUpdate(String questType, String questId, QuestState state, String comment);

	public void onCurrencyGain(String currencyType, String reason, int amount);

	public void onCurrencyConsume(String currencyType, String reason, int amount);

	/**
	 * Takes a named event with its data as a string map.
	 */
	public void logEvent(String event, Map<String, String> eventData);
}
