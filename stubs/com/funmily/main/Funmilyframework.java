/*
 * Stand-in for the Funmily SDK (sign-in and billing service), not the real SDK: Init signs in a
 * local guest account, Recharge always answers unpaid, and the other calls only log what they got.
 */
package com.funmily.main;

import android.app.Activity;
import android.util.Log;

import com.funmily.listener.FunmilyLoginListener;
import com.funmily.listener.FunmilyRechargeListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Funmilyframework {
	public static final String TAG = "Funmilyframework";
	private static final int SERVER_ID = 1;
	/**
	 * Any code but 1: the stand-in takes no payment.
	 */
	private static final int UNPAID = 0;
	private static final String GUEST_OPENID = "guest-" + UUID.randomUUID();
	private static FunmilyRechargeListener sRechargeListener;
	private static FunmilyLoginListener sLoginListener;

	/**
	 * Signs in the guest account and reports it to the listener, which is kept for later answers.
	 */
	public static void Init(Activity act, FunmilyLoginListener listener) throws NoSuchAlgorithmException {
		sLoginListener = listener;
		String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
		byte[] digest = MessageDigest.getInstance("MD5").digest(
				(GUEST_OPENID + SERVER_ID + loginTime).getBytes(StandardCharsets.UTF_8));
		String sign = String.format("%032x", new BigInteger(1, digest));
		Log.d(TAG, "Init guest openid:" + GUEST_OPENID + " login_time:" + loginTime + " sign:" + sign);
		listener.onUserLogin(GUEST_OPENID, SERVER_ID, loginTime, sign, act.getPackageName());
	}

	public static void SetActionServerId(Activity act, String serverId) {
		Log.d(TAG, "SetActionServerId " + serverId);
	}

	public static void CreateCharacter(String name, String accountId, String serverId) {
		Log.d(TAG, "CreateCharacter " + name + ", " + accountId + ", " + serverId);
	}

	public static void register_recharge_listener(FunmilyRechargeListener listener) {
		sRechargeListener = listener;
	}

	public static void Recharge(String gameOrderId, String productId, Activity act) {
		Log.d(TAG, "Recharge " + gameOrderId + ", " + productId);
		sRechargeListener.onRecharge(UNPAID);
	}
}
