/*
 * Turns BaseController's account-auth flow into login results for an MzLoginListener. createBundle
 * serves the transfer-activity route and callService the bound-service route; both send the same
 * app identity and version fields. Each success or failure updates the shared AccountManager
 * account before notifying the listener: a complete account is stored, any failure clears it. A
 * result carrying "retry" restarts the flow instead.
 */
package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.auth.AccountAuthService;
import com.meizu.auth.AuthCallback;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.GameAppInfo;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.utils.AccountManager;
import com.meizu.gamesdk.utils.AppUtils;

public final class LoginController extends BaseController
{
	private MzLoginListener listener;

	public LoginController(Activity activity, MzLoginListener listener, GameAppInfo appInfo)
	{
		super(activity, appInfo);
		this.listener = listener;
		if (this.listener == null)
			throw new IllegalArgumentException("MzLoginListener cant be null!");
	}

	/**
	 * Success needs all three keys accountName, accountUid and authToken. With request type 5 and
	 * a game service version code below 4005000, the account is cleared and
	 * LOGIN_ERROR_VERSION_LOW is reported even though account data arrived.
	 */
	protected final void onResult(Bundle result)
	{
		if ((result.containsKey("accountName")) && (result.containsKey("accountUid")) && (result.containsKey("authToken")))
		{
			String name = result.getString("accountName");
			String uid = result.getString("accountUid");
			String token = result.getString("authToken");
			MzAccountInfo accountInfo = new MzAccountInfo(name, uid, token);
			if ((this.requestType == 5) && (AppUtils.getVersionCode("com.meizu.gamecenter.service", this.activity) < 4005000))
			{
				AccountManager.getInstance().setAccountInfo(null);
				this.listener.onLoginResult(LoginResultCode.LOGIN_ERROR_VERSION_LOW, null, "魅族游戏框架版本过低");
			}
			else
			{
				AccountManager.getInstance().setAccountInfo(accountInfo);
				this.listener.onLoginResult(LoginResultCode.LOGIN_SUCCESS, accountInfo, null);
			}
		}
		else if (result.containsKey("retry"))
		{
			// Restarts as request type 1 whatever the original type was; the listener gets no call
			// for this result.
			start(1);
		}
		else
		{
			AccountManager.getInstance().setAccountInfo(null);
			this.listener.onLoginResult(LoginResultCode.LOGIN_ERROR_UNKNOWN, null, "未知异常");
		}
	}

	/**
	 * The remote code is mapped through LoginResultCode.fixCode; the message is passed on
	 * unchanged.
	 */
	protected final void onServiceError(int code, String message)
	{
		Log.e("LoginController", "service error : " + message + " , " + code);
		AccountManager.getInstance().setAccountInfo(null);
		this.listener.onLoginResult(LoginResultCode.fixCode(code), null, message);
	}

	protected final void onServiceException()
	{
		Log.e("LoginController", "service exception");
		AccountManager.getInstance().setAccountInfo(null);
		this.listener.onLoginResult(LoginResultCode.LOGIN_ERROR_SERVICE_EXCEPTION, null, "游戏服务发生异常");
	}

	/**
	 * Request type 5 adds is_pay_game; vc and vn are this app's own version code and name as
	 * strings, and login_request_type carries requestType.
	 */
	protected final void callService(AccountAuthService service, AuthCallback callback) throws RemoteException
	{
		Bundle bundle = new Bundle();
		if (this.requestType == 5)
			bundle.putBoolean("is_pay_game", true);
		String packageName = this.activity.getPackageName();
		bundle.putString("packageName", packageName);
		bundle.putString("appid", this.appInfo.getAppId());
		bundle.putString("appkey", this.appInfo.getAppKey());
		bundle.putString("vc", String.valueOf(AppUtils.getVersionCode(packageName, this.activity)));
		bundle.putString("vn", String.valueOf(AppUtils.getVersionName(packageName, this.activity)));
		bundle.putString("update_path", UpdateConfig.updatePath);
		bundle.putInt("login_request_type", this.requestType);
		putSystemUiVisibility(bundle);
		service.dispatchOne(bundle, callback);
	}

	/**
	 * Same fields as callService plus transaction_type 10001, but without system UI flags, which
	 * start adds itself; changes to request fields belong in both methods.
	 */
	protected final Bundle createBundle()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("transaction_type", 10001);
		if (this.requestType == 5)
			bundle.putBoolean("is_pay_game", true);
		String packageName = this.activity.getPackageName();
		bundle.putString("packageName", packageName);
		bundle.putString("appid", this.appInfo.getAppId());
		bundle.putString("appkey", this.appInfo.getAppKey());
		bundle.putString("vc", String.valueOf(AppUtils.getVersionCode(packageName, this.activity)));
		bundle.putString("vn", String.valueOf(AppUtils.getVersionName(packageName, this.activity)));
		bundle.putString("update_path", UpdateConfig.updatePath);
		bundle.putInt("login_request_type", this.requestType);
		return bundle;
	}
}
