/*
 * Checks BDSdkUtils and its activities against the Baidu SDK and Lua bridge under Robolectric.
 * Each test resets the SDK's statics, then reaches the game the way the app does: launch intent,
 * WelcomeActivity, then a fresh GameActivity. Results are read from what those classes leave
 * behind. The last log line for a tag gives the last Lua or payment call, the latest toast gives
 * what the user saw, and the static listener fields give the callbacks that were registered.
 */
package org.cocos2dx.sdk.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;

import java.util.List;

import org.cocos2dx.lua.GameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's jobs, started as the launcher and the Lua scripts start them.
 */
@RunWith(RobolectricTestRunner.class)
public class BDSdkUtilsTest {
	/**
	 * Prefix of the pay log line. Braces are escaped because matches takes a regex, and the serial
	 * is any 36 lowercase hex-or-dash characters, such as a UUID string.
	 */
	private static final String ORDER = "pay PayOrderInfo\\{serial=[-0-9a-f]{36}, ";

	private BDSdkUtils sdk;

	/** Resets the SDK stand-in, whose statics outlive a test. */
	@Before
	public void resetSdk() {
		// These values match the fields' own initialisers: init succeeds, payment answers -31, and
		// 10001 is the signed-in account.
		setStaticField(BDGameSDK.class, "initCode", 0);
		setStaticField(BDGameSDK.class, "payCode", -31);
		setStaticField(BDGameSDK.class, "currentUid", "10001");
		setStaticField(BDGameSDK.class, "changeAccountListener", null);
		setStaticField(BDGameSDK.class, "sessionInvalidListener", null);
	}

	/** Launches the app's launcher activity from the manifest. */
	private static Activity launchWelcome() {
		Context app = RuntimeEnvironment.getApplication();
		// Uses the manifest's launcher entry rather than a hand-built intent, so the welcome
		// screen starts as it would from the home screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("org.cocos2dx.lua");
		return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
	}

	/** Follows WelcomeActivity into a fresh GameActivity and its own BDSdkUtils. */
	private ActivityController<GameActivity> startGame() {
		Intent next = shadowOf(launchWelcome()).getNextStartedActivity();
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, next);
		// Cleared and repointed before setup, because GameActivity.onCreate calls getInstance and
		// init; otherwise the instance from an earlier test would be reused.
		setStaticField(BDSdkUtils.class, "instance", null);
		setStaticField(BDSdkUtils.class, "mContext", game.get());
		game.setup();
		sdk = BDSdkUtils.getInstance();
		return game;
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Null when the tag has no entries yet, which lets a test check that no Lua call was made
		// at all.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private static String lastLuaCall() {
		return lastLog("Cocos2dxLuaJavaBridge");
	}

	private static IResponse<Void> sdkListener(String name) {
		return getStaticField(BDGameSDK.class, name);
	}

	@Test
	public void welcomeStartsGame() {
		Activity welcome = launchWelcome();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void gameActivityInitialisesSdk() {
		startGame();
		// The SDK's init keeps no state of its own, so these two registered listeners are the only
		// trace that init ran.
		assertNotNull(sdkListener("changeAccountListener"));
		assertNotNull(sdkListener("sessionInvalidListener"));
	}

	@Test
	public void failedInitShowsToastAndFinishes() {
		// Set before launching, because the failure already shows during WelcomeActivity's setup.
		setStaticField(BDGameSDK.class, "initCode", -1);
		Activity welcome = launchWelcome();
		assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
		assertTrue(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void loginCallsLuaOrSwitchesAccount() {
		startGame();
		sdk.login();
		assertNull(lastLuaCall());
		sdk.setLuaFuncLoginSuccessCallback(7);
		sdk.login();
		// The token is read after login because each login makes a new one.
		assertEquals("callLuaFunctionWithString 7 " + BDGameSDK.getLoginAccessToken(), lastLuaCall());
		// A new uid makes the next login report an account switch to Lua instead of calling the
		// callback.
		setStaticField(BDGameSDK.class, "currentUid", "20002");
		sdk.login();
		assertEquals("callLuaGlobalFunctionWithString switchAccount 20002", lastLuaCall());
	}

	@Test
	public void paySendsOrderAndShowsAnswer() {
		startGame();
		sdk.pay("{\"productName\":\"gem\",\"customInfo\":\"c1\",\"amount\":\"6\"}");
		// Amount 6 becomes 600 cents with ratio 10, and customInfo becomes extInfo. Result -31 is
		// shown as a failure toast carrying its description.
		assertTrue(lastLog("BDGameSDK").matches(ORDER + "productName=gem, totalPriceCent=600, ratio=10, extInfo=c1\\}"));
		assertEquals("支付失败：没有支付服务", ShadowToast.getTextOfLatestToast());
		sdk.pay("{\"productName\":\"gem\",\"customInfo\":\"c1\",\"amount\":\"6.5\"}");
		// A non-integer amount such as 6.5 leaves every field unset, not only the price.
		assertTrue(lastLog("BDGameSDK").matches(ORDER + "productName=null, totalPriceCent=0, ratio=0, extInfo=null\\}"));
		setStaticField(BDGameSDK.class, "payCode", 0);
		sdk.pay("{}");
		assertTrue(lastLog("BDGameSDK").matches(ORDER + "productName=null, totalPriceCent=0, ratio=0, extInfo=null\\}"));
		assertEquals("支付成功:已支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void floatingWindowChangesAccount() {
		startGame();
		sdk.login();
		// switchAccount is sent here even though the uid is still 10001, whereas login sends it
		// only when the uid changes.
		sdkListener("changeAccountListener").onResponse(0, "", null);
		assertEquals("callLuaGlobalFunctionWithString switchAccount 10001", lastLuaCall());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		sdkListener("changeAccountListener").onResponse(-21, "", null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invalidSessionSwitchesAccount() {
		startGame();
		sdk.login();
		sdkListener("sessionInvalidListener").onResponse(0, "", null);
		assertEquals("callLuaGlobalFunctionWithString switchAccount 10001", lastLuaCall());
	}

	@Test
	public void closedAdPageContinuesGame() {
		startGame();
		// The ad page shows nothing, so its stored listener is fetched by reflection and closed by
		// hand.
		ActivityAdPage page = getField(sdk, "mActivityAdPage");
		((ActivityAdPage.Listener) getField(page, "listener")).onClose();
		assertEquals("继续游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void destroyedGameEndsSession() {
		ActivityController<GameActivity> game = startGame();
		sdk.login();
		game.pause().stop().destroy();
		// The SDK's destroy clears the uid, so null shows that the activity's destroy reached the
		// SDK.
		assertNull(BDGameSDK.getLoginUid());
	}

	@Test
	public void orientationComesFromPreferences() {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, Utils.getOrientation(app));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ORIENTATION", 1).commit();
		assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, Utils.getOrientation(app));
	}
}
