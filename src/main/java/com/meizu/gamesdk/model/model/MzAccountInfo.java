/*
 * Holds an account's name, uid and token in final fields. The constructor sets them, the getters
 * read them, and no setters exist.
 */
package com.meizu.gamesdk.model.model;

public class MzAccountInfo
{
	private final String name;
	private final String uid;
	private final String token;

	public MzAccountInfo(String name, String uid, String token)
	{
		this.name = name;
		this.uid = uid;
		this.token = token;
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
