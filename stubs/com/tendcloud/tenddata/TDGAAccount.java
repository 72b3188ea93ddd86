/*
 * Stand-in for the TalkingData account API: logs each call (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
	private final String mAccountId;

	private TDGAAccount(String accountId) {
		mAccountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.log("setAccount", accountId);
		return new TDGAAccount(accountId);
	}

	public void setLevel(int level) {
		TalkingDataGA.log("setLevel", mAccountId, level);
	}
}
