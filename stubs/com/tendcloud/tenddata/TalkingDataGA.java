/*
 * Stand-in for the TalkingData game analytics SDK, not the real SDK: each call writes one log line
 * with its arguments, under the tag TalkingData, in place of sending it.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class TalkingDataGA {
	public static final String TAG = "TalkingData";

	static void log(String call, Object... args) {
		Log.d(TAG, call + " " + Arrays.toString(args));
	}

	public static void init(Context ctx, String appId, String channelId) {
		log("init", appId, channelId);
	}

	public static void onEvent(String eventId, Map<String, String> eventData) {
		log("onEvent", eventId, eventData);
	}
}
