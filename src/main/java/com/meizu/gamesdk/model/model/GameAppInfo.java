package com.meizu.gamesdk.model.model;

public class GameAppInfo
{
	private final String appId;
	private final String appKey;

	public GameAppInfo(String paramAppId, String paramAppKey)
	{
		this.appId = paramAppId;
		this.appKey = paramAppKey;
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
