// Stand-in for the Baidu platform SDK's order; the real SDK is not served by any registry.
package com.baidu.platformsdk;

/**
 * Order handed to BDGameSDK.pay.
 */
public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private String productName;
	private long totalPriceCent;
	private int ratio;
	private String extInfo;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	@Override
	public String toString() {
		return "PayOrderInfo{serial=" + cooperatorOrderSerial + ", productName=" + productName
				+ ", totalPriceCent=" + totalPriceCent + ", ratio=" + ratio + ", extInfo=" + extInfo + "}";
	}
}
