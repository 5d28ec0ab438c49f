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

	public LoginController(Activity paramActivity, MzLoginListener paramLoginListener, GameAppInfo paramGameAppInfo)
	{
		super(paramActivity, paramGameAppInfo);
		this.listener = paramLoginListener;
		if (this.listener == null)
			throw new IllegalArgumentException("MzLoginListener cant be null!");
	}

	protected final void onResult(Bundle paramBundle)
	{
		if ((paramBundle.containsKey("accountName")) && (paramBundle.containsKey("accountUid")) && (paramBundle.containsKey("authToken")))
		{
			String str1 = paramBundle.getString("accountName");
			String str2 = paramBundle.getString("accountUid");
			String str3 = paramBundle.getString("authToken");
			MzAccountInfo localMzAccountInfo = new MzAccountInfo(str1, str2, str3);
			if ((this.requestType == 5) && (AppUtils.getVersionCode("com.meizu.gamecenter.service", this.activity) < 4005000))
			{
				AccountManager.getInstance().setAccountInfo((com.meizu.gamesdk.model.model.MzAccountInfo)null);
				this.listener.onLoginResult(102, null, "魅族游戏框架版本过低");
			}
			else
			{
				AccountManager.getInstance().setAccountInfo(localMzAccountInfo);
				this.listener.onLoginResult(0, localMzAccountInfo, null);
			}
		}
		else if (paramBundle.containsKey("retry"))
		{
			start(1);
		}
		else
		{
			AccountManager.getInstance().setAccountInfo((com.meizu.gamesdk.model.model.MzAccountInfo)null);
			this.listener.onLoginResult(101, null, "未知异常");
		}
	}

	protected final void onServiceError(int paramInt, String paramString)
	{
		Log.e("LoginController", "service error : " + paramString + " , " + paramInt);
		AccountManager.getInstance().setAccountInfo((com.meizu.gamesdk.model.model.MzAccountInfo)null);
		this.listener.onLoginResult(LoginResultCode.fixCode(paramInt), null, paramString);
	}

	protected final void onServiceException()
	{
		Log.e("LoginController", "service exception");
		AccountManager.getInstance().setAccountInfo((com.meizu.gamesdk.model.model.MzAccountInfo)null);
		this.listener.onLoginResult(100, null, "游戏服务发生异常");
	}

	protected final void callService(AccountAuthService paramAccountAuthService, AuthCallback paramAuthCallback) throws RemoteException
	{
		Bundle localBundle = new Bundle();
		if (this.requestType == 5)
			localBundle.putBoolean("is_pay_game", true);
		String str = this.activity.getPackageName();
		localBundle.putString("packageName", str);
		localBundle.putString("appid", this.appInfo.getAppId());
		localBundle.putString("appkey", this.appInfo.getAppKey());
		localBundle.putString("vc", String.valueOf(AppUtils.getVersionCode(str, this.activity)));
		localBundle.putString("vn", String.valueOf(AppUtils.getVersionName(str, this.activity)));
		localBundle.putString("update_path", UpdateConfig.updatePath);
		localBundle.putInt("login_request_type", this.requestType);
		putSystemUiVisibility(localBundle);
		paramAccountAuthService.dispatchOne(localBundle, paramAuthCallback);
	}

	protected final Bundle createBundle()
	{
		Bundle localBundle = new Bundle();
		localBundle.putInt("transaction_type", 10001);
		if (this.requestType == 5)
			localBundle.putBoolean("is_pay_game", true);
		String str = this.activity.getPackageName();
		localBundle.putString("packageName", str);
		localBundle.putString("appid", this.appInfo.getAppId());
		localBundle.putString("appkey", this.appInfo.getAppKey());
		localBundle.putString("vc", String.valueOf(AppUtils.getVersionCode(str, this.activity)));
		localBundle.putString("vn", String.valueOf(AppUtils.getVersionName(str, this.activity)));
		localBundle.putString("update_path", UpdateConfig.updatePath);
		localBundle.putInt("login_request_type", this.requestType);
		return localBundle;
	}
}
