/*
 * SDKBridge.pay calls pay_init and then pay on each implementing adapter, passing the bridge's
 * activity and the caller's own map and callback.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;

import java.util.Map;

/**
 * Payment through an SDK: pay_init runs before pay, and the result comes back to the callback.
 */
public interface IPaymentSDK
{
	public void pay_init(Activity act, Map<String, String> paymentInfo, IPaymentCallback callback);

	public void pay(Activity act, Map<String, String> paymentInfo, IPaymentCallback callback);
}
