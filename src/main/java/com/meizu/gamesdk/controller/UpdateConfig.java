package com.meizu.gamesdk.controller;

/**
 * A process-wide static, empty until assigned; nothing here resets it.
 */
public final class UpdateConfig
{
	// set by the game where it has one
	public static String updatePath = "";
}
