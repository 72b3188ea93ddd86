/*
 * Stand-in for the TalkingData virtual currency API: logs each call (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

/**
 * Only logs charge and reward calls; real TalkingData reports them.
 */
public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		TalkingDataGA.log("onChargeRequest", orderId, iapId, currencyAmount, currencyType,
				virtualCurrencyAmount, paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.log("onChargeSuccess", orderId);
	}

	public static void onReward(double virtualCurrencyAmount, String reason) {
		TalkingDataGA.log("onReward", virtualCurrencyAmount, reason);
	}
}
