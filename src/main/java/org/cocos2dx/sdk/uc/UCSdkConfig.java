package org.cocos2dx.sdk.uc;

/**
 * UC SDK初始化数据配置文件
 */
public class UCSdkConfig {

	/** UC分配的CP标识 */
	public static int cpId = 0;
	/** UC分配的游戏标识 */
	public static int gameId = 0;
	/** 服务器标识 */
	public static int serverId = 0;
	/** SDK调试模式 */
	public static boolean debugMode = false;
}
