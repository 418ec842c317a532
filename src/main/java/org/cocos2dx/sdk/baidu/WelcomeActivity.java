/*
 * Starts the Baidu SDK before the game. onCreate builds the analytics and ad-page helpers, then
 * initializes the SDK with a fixed portrait orientation and the release domain. The init callback
 * decides the next step: on result 0 it opens GameActivity and closes this screen, and on any
 * other result it shows a failure toast and closes without starting the game. The lifecycle
 * overrides forward to the helpers, which exist by then because onCreate creates them first.
 */
package org.cocos2dx.sdk.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;

import org.cocos2dx.lua.GameActivity;

public class WelcomeActivity extends Activity{
	
	private ActivityAnalytics mActivityAnalytics; // 百度用户统计类
	private ActivityAdPage mActivityAdPage; // 活动广告页类
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The helpers are created before SDK initialization, so the lifecycle forwarders that run
        // after onCreate find them set.
        this.init();
        this.initBDGameSDK();
	}
	
	@Override
    protected void onResume() {
        
        super.onResume();
        mActivityAdPage.onResume();
        mActivityAnalytics.onResume();
    }

	@Override
    protected void onPause() {
        
        super.onPause();
        mActivityAdPage.onPause();
        mActivityAnalytics.onPause();
    }
    
    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        mActivityAdPage.onDestroy();
    }

    @Override
    protected void onStop() {
        
        super.onStop();
        mActivityAdPage.onStop();
    }
    
    private void init(){
    	
        mActivityAnalytics = new ActivityAnalytics(this);
        mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {
            public void onClose() {
                
                Toast.makeText(getApplicationContext(), "继续游戏", Toast.LENGTH_LONG).show();
            }
        });
    }
    
    private void initBDGameSDK(){
    	BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
        mBDGameSDKSetting.setAppID(0);// 设置appId，请更改成自己的app id
        mBDGameSDKSetting.setAppKey("YOUR_APP_KEY");// 设置appKey，请更改成自己的app key
        
        // 使用正式环境
        mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        // 游戏启动横竖屏设置
        mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        
        // 设置参数，如果失败，则不再进行后续的操作
        BDGameSDK.init(WelcomeActivity.this, mBDGameSDKSetting, new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                case 0:
                    Intent intent = new Intent(WelcomeActivity.this, GameActivity.class);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so pressing back in the game
                    // does not return here.
                    finish();
                    break;
                default:
                    Toast.makeText(WelcomeActivity.this, "启动失败", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
    }
}
