/*
 * Gives static access to int settings kept in the default shared preferences of the given
 * context's app.
 */
package org.cocos2dx.sdk.baidu;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the game's settings from the app's preferences.
 */
public class PreferenceHelper {
	/**
	 * Returns the int stored under key, or defValue when there is none.
	 */
	public static int getIntValue(Context context, String key, int defValue) {
		// getInt throws ClassCastException when the key holds a value of another type, such as a
		// string.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}
}
