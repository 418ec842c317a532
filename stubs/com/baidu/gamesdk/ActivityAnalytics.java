// Stand-in for the Baidu game SDK's analytics: there is no analytics service here.
package com.baidu.gamesdk;

import android.app.Activity;

/**
 * User analytics of an activity.
 */
public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
