/*
 * Process-wide holder for the current account, created eagerly. Setter and getter synchronize on
 * the single instance, so a reader on any thread sees the latest account set.
 */
package com.meizu.gamesdk.utils;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public class AccountManager
{
	private static final AccountManager instance = new AccountManager();

	/**
	 * Null until setAccountInfo is first called, and null again whenever null is passed to it.
	 */
	private MzAccountInfo accountInfo;

	public static AccountManager getInstance()
	{
		return instance;
	}

	public synchronized void setAccountInfo(MzAccountInfo accountInfo)
	{
		this.accountInfo = accountInfo;
	}

	public synchronized MzAccountInfo getAccountInfo()
	{
		return this.accountInfo;
	}
}
