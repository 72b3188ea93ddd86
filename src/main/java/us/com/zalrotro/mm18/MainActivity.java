/*
 * Builds the bridge in onCreate, configures it and forwards the lifecycle call to it. getSDKBridge
 * then exposes the bridge, and the tests fetch it through that method after activity setup.
 */
package us.com.zalrotro.mm18;

import android.app.Activity;
import android.os.Bundle;

import com.dravovel.sdk.funmily.FunmilyAdapter;
import com.dravovel.sdk.talkingdata.TalkingDataSDKAdapter;
import com.dravovel.sdkbridge.SDKBridge;
import com.dravovel.sdkbridge.SdkConfigInfo;

/**
 * The app's start: joins the SDK adapters in one SDKBridge and hands it to the game's code.
 */
public class MainActivity extends Activity {
	private SDKBridge mSDKBridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order of the adapters here sets the order in which the bridge calls them.
		mSDKBridge = new SDKBridge(new FunmilyAdapter(), new TalkingDataSDKAdapter());
		SdkConfigInfo cfg = new SdkConfigInfo();
		// The channel that the Funmily adapter reports.
		cfg.channelId = "funmily";
		// init must come before onCreate, so that the adapters are set up and the bridge holds its
		// activity before any lifecycle hook runs.
		mSDKBridge.init(this, cfg);
		mSDKBridge.onCreate(this, savedInstanceState);
	}

	public SDKBridge getSDKBridge() {
		return mSDKBridge;
	}
}
