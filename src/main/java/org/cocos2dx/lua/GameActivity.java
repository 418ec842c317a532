/*
 * Runs the game's activity and passes each lifecycle step to the BDSdkUtils singleton. onCreate
 * initialises the SDK, and resume, pause, stop and destroy are forwarded in turn.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.sdk.baidu.BDSdkUtils;

/**
 * The game's activity, which hands its lifecycle on to the Baidu SDK.
 */
public class GameActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The context exists now, as BDSdkUtils needs it when it loads.
		BDSdkUtils.getInstance().init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each SDK call follows the super call, so the engine finishes its own step before the SDK
		// sees it.
		BDSdkUtils.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		BDSdkUtils.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		BDSdkUtils.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BDSdkUtils.getInstance().onDestroy();
	}
}
