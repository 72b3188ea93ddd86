/*
 * Plain mutable holder; SDKBridge keeps the same reference that an adapter passes to
 * OnAuthenticationSuccess.
 */
package com.dravovel.sdkbridge;

/**
 * The account that a sign-in SDK reports to the bridge.
 */
public class LoginAccountInfo {
	public String accountId;
	public String prefix;
	public String time;
	public String isNewAccount;
	public String loginToken;
}
