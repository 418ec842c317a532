// Stand-in for the Baidu game SDK's settings; the real SDK is not served by any registry.
package com.baidu.gamesdk;

/**
 * Settings handed to BDGameSDK.init.
 */
public class BDGameSDKSetting {
	public enum Domain { DEBUG, RELEASE }

	public enum Orientation { LANDSCAPE, PORTRAIT }

	private int appID;
	private String appKey;
	private Domain domain;
	private Orientation orientation;

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
