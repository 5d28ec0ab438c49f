/*
 * Holds the game's app id and app key, set once in the constructor and only read after that.
 */
package com.meizu.gamesdk.model.model;

public class GameAppInfo
{
	private final String appId;
	private final String appKey;

	public GameAppInfo(String appId, String appKey)
	{
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppId()
	{
		return this.appId;
	}

	public String getAppKey()
	{
		return this.appKey;
	}
}
