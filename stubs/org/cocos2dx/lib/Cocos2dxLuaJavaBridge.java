// Stand-in for the cocos2d-x Lua bridge: there is no Lua VM here, so each call is only logged.
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Calls from Java into the game's Lua scripts.
 */
public class Cocos2dxLuaJavaBridge {
	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		// Only logs; cocos2d-x calls the Lua function itself.
		Log.i("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString " + luaFunctionId + " " + value);
		return 0;
	}

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Cocos2dxLuaJavaBridge", "callLuaGlobalFunctionWithString " + luaFunctionName + " " + value);
		return 0;
	}
}
