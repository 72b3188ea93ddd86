/*
 * One public field; MainActivity sets channelId to funmily before it calls SDKBridge.init.
 */
package com.dravovel.sdkbridge;

/**
 * Settings the bridge hands to each adapter's init.
 */
public class SdkConfigInfo {
	public String channelId;
}
