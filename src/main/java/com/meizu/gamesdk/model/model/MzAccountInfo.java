package com.meizu.gamesdk.model.model;

public class MzAccountInfo
{
	private final String name;
	private final String uid;
	private final String token;

	public MzAccountInfo(String paramName, String paramUid, String paramToken)
	{
		this.name = paramName;
		this.uid = paramUid;
		this.token = paramToken;
	}

	public String getName()
	{
		return this.name;
	}

	public String getUid()
	{
		return this.uid;
	}

	public String getToken()
	{
		return this.token;
	}
}
