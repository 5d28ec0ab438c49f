package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.auth.AccountAuthService;
import com.meizu.auth.AuthCallback;
import com.meizu.gamesdk.core.controller.service.ServiceClient;
import com.meizu.gamesdk.model.model.GameAppInfo;
import com.meizu.gamesdk.utils.AppUtils;

public abstract class BaseController extends ServiceRetryController
{
	protected int requestType;

	protected Activity activity;

	ServiceClient<AccountAuthService> serviceClient;

	protected GameAppInfo appInfo;

	BroadcastReceiver serviceReceiver;

	private Handler handler;

	public BaseController(Activity paramActivity, GameAppInfo paramGameAppInfo)
	{
		this.activity = paramActivity;
		this.handler = new Handler(this.activity.getMainLooper());
		this.appInfo = paramGameAppInfo;
		if (this.activity == null)
			throw new IllegalArgumentException("activity cant be null!");
	}

	protected abstract void callService(AccountAuthService paramAccountAuthService, AuthCallback paramAuthCallback)
		throws RemoteException;

	protected abstract void onServiceException();

	protected abstract void onServiceError(int paramInt, String paramString);

	protected abstract void onResult(Bundle paramBundle);

	public final void start(int paramInt)
	{
		this.requestType = paramInt;
		// only these request types may go through the game center's transfer activity
		switch (paramInt)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
				break;
			default:
				startBind(paramInt);
				return;
		}
		if ((Build.VERSION.SDK_INT >= 18) && (AppUtils.getVersionCode("com.meizu.gamecenter.service", this.activity) >= 4008005))
			try
			{
				Intent localIntent = new Intent();
				localIntent.setComponent(new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity"));
				Bundle localBundle = createBundle();
				if (localBundle == null)
					localBundle = new Bundle();
				putSystemUiVisibility(localBundle);
				localBundle.putBinder("binder_response", new AuthCallback.Stub()
				{
					public final void onResponse(final Bundle paramBundle) throws RemoteException {
						BaseController.this.runOnMainThread(new Runnable() {
							public final void run() {
								BaseController.this.onResult(paramBundle);
							}
						});
					}

					public final void onError(final int paramInt, final String paramString) throws RemoteException {
						BaseController.this.runOnMainThread(new Runnable() {
							public final void run() {
								BaseController.this.onServiceError(paramInt, paramString);
							}
						});
					}

					public final void onLaunchIntent(Bundle paramBundle) throws RemoteException {
						if (paramBundle.containsKey("intent"))
							BaseController.this.launchActivity((Intent)paramBundle.getParcelable("intent"));
					}
				});
				localIntent.putExtras(localBundle);
				launchActivity(localIntent);
				return;
			}
			catch (Exception localException1)
			{
				Log.w("BaseController", localException1);
				runOnMainThread(new Runnable()
				{
					public final void run() {
						BaseController.this.onServiceError(6, "start Request exception!");
					}
				});
				return;
			}
		startBind(paramInt);
	}

	protected Bundle createBundle()
	{
		return new Bundle();
	}

	private void startBind(int paramInt)
	{
		this.serviceClient = new ServiceClient<>(this.activity, new ServiceClient.BinderResolver()
		{
			public Object resolve(IBinder paramBinder) {
				return AccountAuthService.Stub.asInterface(paramBinder);
			}
		}
		, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", this.activity.getApplication().getPackageName());
		this.requestType = paramInt;
		if ((AppUtils.getVersionCode("com.meizu.gamecenter.service", this.activity) >= 43) && ((paramInt == 1) || (paramInt == 2)))
		{
			IntentFilter localIntentFilter = new IntentFilter("com.meizu.gamecenter.service.run");
			this.serviceReceiver = new BroadcastReceiver()
			{
				public final void onReceive(Context paramContext, Intent paramIntent) {
					BaseController.this.bindService();
					BaseController.this.activity.getApplicationContext().unregisterReceiver(BaseController.this.serviceReceiver);
				}
			};
			this.activity.getApplicationContext().registerReceiver(this.serviceReceiver, localIntentFilter);
			this.activity.runOnUiThread(new Runnable()
			{
				public final void run() {
					try {
						ComponentName localComponentName = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
						Intent localIntent = new Intent();
						localIntent.setFlags(268435456);
						localIntent.setComponent(localComponentName);
						BaseController.this.activity.startActivity(localIntent);
					} catch (Exception localException) {
						Log.w("BaseController", localException);
					}
				}
			});
		}
		else {
			bindService(); 
		}
	}

	final void bindService()
	{
		new AsyncTask(){

			@Override
			protected Object doInBackground(Object[] params)
			{
				return connect();
			}
			
			@Override
			protected void onPostExecute(Object result) {
				BaseController.this.serviceClient.disconnect();
			}
			
			private Void connect(){
				AccountAuthService localAccountAuthService = (AccountAuthService)BaseController.this.serviceClient.getService();
				if (localAccountAuthService != null)
					try
					{
						BaseController.this.callService(localAccountAuthService, new AuthCallback.Stub(){

							@Override
							public void onLaunchIntent(Bundle paramBundle) throws RemoteException
							{
								if (paramBundle.containsKey("intent")){
									BaseController.this.launchActivity((Intent)paramBundle.getParcelable("intent"));
								}
							}

							@Override
							public void onError(final int paramInt, final String paramString)
									throws RemoteException
							{
								BaseController.this.runOnMainThread(new Runnable()
								{
									public final void run() {
										BaseController.this.onServiceError(paramInt, paramString);
									}
								});
							}
							@Override
							public void onResponse(final Bundle paramBundle) throws RemoteException
							{
								BaseController.this.runOnMainThread(new Runnable()
								{
									public final void run() {
										BaseController.this.onResult(paramBundle);
									}
								});
							}});
					}
					catch (RemoteException localRemoteException)
					{
						Log.w("BaseController", localRemoteException);
						BaseController.this.runOnMainThread(new Runnable()
						{
							public final void run() {
								BaseController.this.onServiceException();
							}
						});
					}
				else
					BaseController.this.runOnMainThread(new Runnable()
					{
						public final void run() {
							if (BaseController.this.active)
								BaseController.this.startRetry(BaseController.this.activity);
							else
								BaseController.this.onServiceException();
						}
					});
				return null;
			}}
		.execute(new Void[0]);
	}

	private void launchActivity(Intent paramIntent)
	{
		try
		{
			this.activity.startActivity(paramIntent);
		}
		catch (Exception localException)
		{
			Log.w("BaseController", localException);
			runOnMainThread(new Runnable()
			{
				public final void run() {
					BaseController.this.onServiceException();
				}
			});
		}
	}

	private void runOnMainThread(Runnable paramRunnable)
	{
		this.handler.post(paramRunnable);
	}

	protected final void onRetryComplete()
	{
		Log.i("BaseController", "retry bind service");
		bindService();
	}

	protected final void putSystemUiVisibility(Bundle paramBundle)
	{
		paramBundle.putInt("systemUiVisibility", this.activity.getWindow().getDecorView().getSystemUiVisibility());
	}

}
