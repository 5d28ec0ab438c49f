/*
 * Stand-in for the Meizu game center app's account service (another app and a sign-in
 * service that are not here): it answers an account made from the request's appid.
 */
package com.meizu.gamecenter.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.auth.AccountAuthService;
import com.meizu.auth.AuthCallback;

public class GameCenterAuthService extends AccountAuthService.Stub
{
	public static final int ERROR_BAD_APP = 1;

	public void dispatchOne(Bundle bundle, AuthCallback callback) throws RemoteException
	{
		String appId = bundle.getString("appid");
		String appKey = bundle.getString("appkey");
		if (appId == null || appId.length() == 0 || appKey == null || appKey.length() == 0)
		{
			callback.onError(ERROR_BAD_APP, "appid or appkey is empty");
			return;
		}
		Bundle account = new Bundle();
		account.putString("accountName", "player_" + appId);
		account.putString("accountUid", "uid_" + appId);
		account.putString("authToken", "token_" + appId + "_" + System.currentTimeMillis());
		callback.onResponse(account);
	}
}
