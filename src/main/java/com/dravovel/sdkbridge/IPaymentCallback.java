/*
 * Receives one payment outcome: a result code, a message and the order's data.
 */
package com.dravovel.sdkbridge;

import java.util.Map;

/**
 * Hears the result of a payment; the game's code hands it in.
 */
public interface IPaymentCallback
{
	public void OnPaymentResult(int result, String msg, Map<String, String> paymentInfo);
}
