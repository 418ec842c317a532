// Stand-in for the Baidu game SDK's answer callback; the real SDK is not served by any registry.
package com.baidu.gamesdk;

/**
 * Answer of an SDK call.
 */
public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
