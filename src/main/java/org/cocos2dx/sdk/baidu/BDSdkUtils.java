/*
 * Wraps the Baidu game SDK for the Lua game as one shared object reached through getInstance. init
 * builds the analytics and ad-page helpers and registers the floating-window account-change and
 * session-invalid listeners. The activity's lifecycle calls are then forwarded through onResume,
 * onPause, onStop and onDestroy. On a successful login, login either hands the access token to a
 * Lua function whose handle was stored by setLuaFuncLoginSuccessCallback, or calls the global Lua
 * function switchAccount when a different user has logged in. pay builds an order from a JSON
 * string and shows the payment result as a toast.
 */
package org.cocos2dx.sdk.baidu;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.GameActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class BDSdkUtils {
	
	private static BDSdkUtils instance = null;
	/**
	 * Read once, when the class is loaded, so the game activity's context must already exist by
	 * the first use of this class; the instance field below casts it to GameActivity.
	 */
	private static Context mContext = GameActivity.getContext();
	private GameActivity mActivity = (GameActivity)mContext;
	
	private ActivityAnalytics mActivityAnalytics; // 百度用户统计类
	private ActivityAdPage mActivityAdPage; // 活动广告页类

	private int mLuaFuncLoginSuccessCallback = 0;
	private String mUID = "";
	/**
	 * 是否登录
	 */
	private Boolean mIsLogined = false;
	
	/**
	 * Creates the instance lazily on the first call, with no locking; later calls return the same
	 * object, so login state such as mUID persists between calls.
	 */
	public static BDSdkUtils getInstance(){
		if(instance == null){
			instance = new BDSdkUtils();
		}
		return instance;
	}
	
	public BDSdkUtils(){
		
	}
	
	/**
	 * Must run before the lifecycle forwarders below, because they call the ad-page and analytics
	 * objects created here.
	 */
	public void init(){
        
        mActivityAnalytics = new ActivityAnalytics(this.mActivity);
        mActivityAdPage = new ActivityAdPage(this.mActivity, new ActivityAdPage.Listener() {
            public void onClose() {
                
                Toast.makeText(mActivity.getApplicationContext(), "继续游戏", Toast.LENGTH_LONG).show();
            }
        });
        setSuspendWindowChangeAccountListener();
        setSessionInvalidListener();
	}
	
	/**
	 * 登录
	 * */
	public void login(){
        BDGameSDK.login(new IResponse<Void>() {
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				Log.d("login", "this resultCode is " + resultCode);
                switch (resultCode) {
                case 0:
                    
                    String curUID = BDGameSDK.getLoginUid();
                    
                    // An empty mUID means no earlier login in this process, so the first success
                    // goes to the Lua callback. A later success with a new uid, e.g. mUID "A" and
                    // curUID "B", goes to switchAccount instead, and the same uid again takes the
                    // callback path.
                    if (!mUID.equals(curUID) && !mUID.equals("")){
                    	mIsLogined = true;
                    	Log.d("login", "switchAcount" + curUID);
                    	
                    	switchAccount();
                    }else{
                    	Log.d("login", "noarml" + curUID + ", " + mLuaFuncLoginSuccessCallback);
                    	// A handle of 0 means no Lua callback has been set, so the access token is
                    	// not delivered.
                    	if(mLuaFuncLoginSuccessCallback != 0){
    						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLuaFuncLoginSuccessCallback, BDGameSDK.getLoginAccessToken());
    					}
                    }
                    // Recorded after the branch so the comparison above sees the previous login's
                    // uid on the next success.
                    mUID = curUID;
                    break;
                default:
                    break;
                }
            }
        });
        
	}
	
	/**
	 * 注销
	 */
	public void logout(){
		mIsLogined = false;
	}
	
	/**
	 * 提交额外参数
	 */
	public void submitExtendData(String extraData){

	}
	
	/**
	 * 切换账号
	 */
	public void switchAccount(){
		// Calls the global Lua function switchAccount with the uid the SDK now reports; used by
		// login and by both SDK listeners.
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("switchAccount", BDGameSDK.getLoginUid());
	}
	
	/**
	 * 支付
	 */
	public void pay(String extraData){
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		// A random UUID gives each order its own cooperator serial.
		String cpOrderId = UUID.randomUUID().toString();
		payOrderInfo.setCooperatorOrderSerial(cpOrderId);
		
		try {
			JSONObject jsonExData= new JSONObject(extraData);
			String productName = jsonExData.getString("productName");
			String customInfo = jsonExData.getString("customInfo");
			// The amount arrives as a string inside the JSON and is multiplied by 100 for the cent
			// price, so "6" becomes 600.
			Long amount = Long.parseLong(jsonExData.getString("amount"));

	        payOrderInfo.setProductName(productName);
	        payOrderInfo.setTotalPriceCent(amount * 100);
	        payOrderInfo.setRatio(10);
	        payOrderInfo.setExtInfo(customInfo);
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}

		
		if (payOrderInfo != null) {
	        BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
	            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
	                
	                String resultStr = "";
	                // Result codes not listed here leave resultStr empty, and the toast below then
	                // shows empty text.
	                switch (resultCode) {
	                case 0:
	                    
	                    resultStr = "支付成功:" + resultDesc;
	                    break;
	                case -31:
	                    resultStr = "支付失败："+resultDesc;
	                    break;
	                case -30:
	                    resultStr = "取消支付";
	                    break;
	                case -32:
	                    resultStr = "订单已经提交，支付结果未知";
	                    break;
	                default:
	                    break;
	                }
	                Toast.makeText(mActivity.getApplicationContext(), resultStr, Toast.LENGTH_LONG).show();
	            }
	        });
	    }
	}
	
	public void onResume(){
        mActivityAdPage.onResume();
        mActivityAnalytics.onResume();
	}
	
	public void onStop(){
		mActivityAdPage.onStop();
	}
	
	public void onPause(){
        mActivityAdPage.onPause();
        mActivityAnalytics.onPause();
	}
	
	public void onDestroy(){
		mActivityAdPage.onDestroy();
		BDGameSDK.destroy();
	}

	
	public int getLuaFuncLoginSuccessCallback() {
		return mLuaFuncLoginSuccessCallback;
	}

	public void setLuaFuncLoginSuccessCallback(int mLuaFuncLoginSuccessCallback) {
		this.mLuaFuncLoginSuccessCallback = mLuaFuncLoginSuccessCallback;
	}

	private void setSuspendWindowChangeAccountListener() {
		
        // A successful account change from the SDK's floating window is passed to Lua through
        // switchAccount before the success toast.
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void data) {
                switch (resultCode) {
                case 0:
                	
                	switchAccount();
                	
                    Toast.makeText(mActivity.getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();
                    break;
                case -21:
                    Toast.makeText(mActivity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
                }

            }
        });
    }
	
    private void setSessionInvalidListener() {
        
        // When the SDK reports an invalid session with code 0, the game is sent to switchAccount
        // with the uid the SDK currently reports.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {

                if (resultCode == 0) {
                	switchAccount();
                }
            }
        });
    }
}
