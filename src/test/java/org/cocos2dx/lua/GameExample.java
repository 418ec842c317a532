/*
 * Drives one session by hand under Robolectric. It starts WelcomeActivity, follows the intent that
 * activity launches into GameActivity, then uses the BDSdkUtils singleton to register Lua callback
 * 1, log in and pay. Logs go to stdout, so the Lua bridge and SDK calls can be read there, and the
 * last toast is printed at the end.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.sdk.baidu.BDSdkUtils;
import org.cocos2dx.sdk.baidu.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game and plays the Lua scripts' part: login, then pay for -Dorder.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Robolectric.buildActivity(GameActivity.class, next).setup();
		BDSdkUtils sdk = BDSdkUtils.getInstance();
		sdk.setLuaFuncLoginSuccessCallback(1);
		sdk.login();
		// Without the order property an empty JSON object is paid, which the tests show becomes an
		// order with a null name and zero price.
		sdk.pay(System.getProperty("order", "{}"));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
