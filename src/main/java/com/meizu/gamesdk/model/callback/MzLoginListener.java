/*
 * Receives a login's outcome: a result code, account info and a message.
 */
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public interface MzLoginListener
{
	void onLoginResult(int code, MzAccountInfo accountInfo, String message);
}
