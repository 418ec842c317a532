// Stand-in for the cocos2d-x engine's activity; the engine is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Engine activity that keeps itself as the game's context.
 */
public class Cocos2dxActivity extends Activity {
	private static Context sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only stores the context; cocos2d-x also starts its engine here.
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}
}
