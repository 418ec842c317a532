// Stand-in for the Baidu game SDK (sign-in, billing, floating window): there is no Baidu server here.
package com.baidu.gamesdk;

import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Signs the stand-in's one account in and answers every payment as unpaid.
 */
public class BDGameSDK {
	private static int initCode = 0;
	private static int payCode = -31;
	private static String currentUid = "10001";
	private static String loginUid;
	private static String accessToken;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	/**
	 * Answers 0: there is no server to check the app id against.
	 */
	public static void init(Context context, BDGameSDKSetting setting, IResponse<Void> response) {
		response.onResponse(initCode, initCode == 0 ? "初始化成功" : "初始化失败", null);
	}

	/**
	 * Signs the current account in with a new access token.
	 */
	public static void login(IResponse<Void> response) {
		loginUid = currentUid;
		accessToken = UUID.randomUUID().toString();
		response.onResponse(0, "登录成功", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	/**
	 * Logs the order and hands it back; there is no payment service.
	 */
	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		Log.i("BDGameSDK", "pay " + order);
		response.onResponse(payCode, payCode == 0 ? "已支付" : "没有支付服务", order);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	/**
	 * Ends the session.
	 */
	public static void destroy() {
		loginUid = null;
		accessToken = null;
	}
}
