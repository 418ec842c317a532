/*
 * Maps a stored integer orientation preference to the Baidu SDK's orientation setting.
 */
package org.cocos2dx.sdk.baidu;

import android.content.Context;

import com.baidu.gamesdk.BDGameSDKSetting;

public class Utils {
	/**
     * 获取游戏横竖屏设置
     */
    public static BDGameSDKSetting.Orientation getOrientation(Context mContext) {
        int orientation = PreferenceHelper.getIntValue(mContext, "ORIENTATION", 0);
        BDGameSDKSetting.Orientation mOrientation = BDGameSDKSetting.Orientation.LANDSCAPE;
        // The value stored under "ORIENTATION" defaults to 0. The value 1 selects portrait, while
        // 0 and every other value, e.g. 2, fall back to landscape.
        switch (orientation) {
            case 0:
                // 横版
                mOrientation = BDGameSDKSetting.Orientation.LANDSCAPE;
                break;
            case 1:
                // 竖版
                mOrientation = BDGameSDKSetting.Orientation.PORTRAIT;
                break;
            default:
                mOrientation = BDGameSDKSetting.Orientation.LANDSCAPE;
                break;
        }
        return mOrientation;
    }
}
