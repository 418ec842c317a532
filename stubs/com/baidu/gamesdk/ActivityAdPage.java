// Stand-in for the Baidu game SDK's ad page: there is no ad to show, so it keeps its listener.
package com.baidu.gamesdk;

import android.app.Activity;

/**
 * Activity ad page, closed by its user.
 */
public class ActivityAdPage {
	/**
	 * Called when the page is closed.
	 */
	public interface Listener {
		void onClose();
	}

	private final Listener listener;

	public ActivityAdPage(Activity activity, Listener listener) {
		this.listener = listener;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
