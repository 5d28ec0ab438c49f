/*
 * Runs an account-auth request against the external game service package by one of two routes:
 * launching its transfer activity with a parcelled callback binder, or binding its auth service
 * and calling it from a background task. start picks the route from requestType, the SDK level and
 * the installed service's version code. Subclasses supply request content through createBundle and
 * callService, and receive outcomes through onResult, onServiceError and onServiceException.
 * Result and error callbacks from the remote side are reposted to the main looper, so those hooks
 * run on the main thread. When the bound service is unavailable, the inherited retry flow is used
 * if active, and onRetryComplete binds again.
 */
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
	/**
	 * Set by start and again by startBind; subclasses read it to shape request bundles and to
	 * interpret results.
	 */
	protected int requestType;

	protected Activity activity;

	/**
	 * Created anew by each startBind; bindService reads the service from it and disconnects it
	 * once each call attempt ends.
	 */
	ServiceClient<AccountAuthService> serviceClient;

	protected GameAppInfo appInfo;

	/**
	 * Non-null only while waiting for the service-run broadcast; startBind unregisters any earlier
	 * receiver before replacing it, so at most one is registered.
	 */
	BroadcastReceiver serviceReceiver;

	/**
	 * Bound to the activity's main looper; runOnMainThread posts through it.
	 */
	private Handler handler;

	public BaseController(Activity activity, GameAppInfo appInfo)
	{
		this.activity = activity;
		this.handler = new Handler(this.activity.getMainLooper());
		this.appInfo = appInfo;
		if (this.activity == null)
			throw new IllegalArgumentException("activity cant be null!");
	}

	/**
	 * Called on the AsyncTask worker thread with a non-null service and must hand the callback to
	 * it; a RemoteException becomes onServiceException on the main thread.
	 */
	protected abstract void callService(AccountAuthService service, AuthCallback callback)
		throws RemoteException;

	protected abstract void onServiceException();

	protected abstract void onServiceError(int code, String message);

	protected abstract void onResult(Bundle result);

	/**
	 * Example: type 6 binds at once; type 1 on SDK 18 or later with a service version code of at
	 * least 4008005 launches the transfer activity; type 1 with a lower version code falls through
	 * to startBind. SDK 18 is needed because Bundle.putBinder was added there.
	 */
	public final void start(int requestType)
	{
		this.requestType = requestType;
		// only these request types may go through the game center's transfer activity
		switch (requestType)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
				break;
			default:
				startBind(requestType);
				return;
		}
		if ((Build.VERSION.SDK_INT >= 18) && (AppUtils.getVersionCode("com.meizu.gamecenter.service", this.activity) >= 4008005))
			try
			{
				Intent intent = new Intent();
				intent.setComponent(new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity"));
				Bundle bundle = createBundle();
				// Subclasses may return null; an empty bundle replaces it.
				if (bundle == null)
					bundle = new Bundle();
				putSystemUiVisibility(bundle);
				// The transfer activity reports back through this binder; onLaunchIntent starts
				// the Intent under "intent" directly on the binder thread and ignores bundles
				// without that key.
				bundle.putBinder("binder_response", new AuthCallback.Stub()
				{
					public final void onResponse(final Bundle result) throws RemoteException {
						BaseController.this.runOnMainThread(new Runnable() {
							public final void run() {
								BaseController.this.onResult(result);
							}
						});
					}

					public final void onError(final int code, final String message) throws RemoteException {
						BaseController.this.runOnMainThread(new Runnable() {
							public final void run() {
								BaseController.this.onServiceError(code, message);
							}
						});
					}

					public final void onLaunchIntent(Bundle bundle) throws RemoteException {
						if (bundle.containsKey("intent"))
							BaseController.this.launchActivity((Intent)bundle.getParcelable("intent"));
					}
				});
				intent.putExtras(bundle);
				launchActivity(intent);
				return;
			}
			catch (Exception e)
			{
				Log.w("BaseController", e);
				runOnMainThread(new Runnable()
				{
					public final void run() {
						BaseController.this.onServiceError(6, "start Request exception!");
					}
				});
				return;
			}
		startBind(requestType);
	}

	protected Bundle createBundle()
	{
		return new Bundle();
	}

	/**
	 * Binds the auth service action in the game service package, tagged with this app's package
	 * name.
	 */
	private void startBind(int requestType)
	{
		this.serviceClient = new ServiceClient<>(this.activity, new ServiceClient.BinderResolver()
		{
			public Object resolve(IBinder binder) {
				return AccountAuthService.Stub.asInterface(binder);
			}
		}
		, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", this.activity.getApplication().getPackageName());
		this.requestType = requestType;
		// Example: version code 50 with type 2 takes the broadcast path; version code 50 with type
		// 3, or version code 40 with type 1, binds immediately.
		if ((AppUtils.getVersionCode("com.meizu.gamecenter.service", this.activity) >= 43) && ((requestType == 1) || (requestType == 2)))
		{
			IntentFilter filter = new IntentFilter("com.meizu.gamecenter.service.run");
			if (this.serviceReceiver != null)
				this.activity.getApplicationContext().unregisterReceiver(this.serviceReceiver);
			this.serviceReceiver = new BroadcastReceiver()
			{
				// Unregisters itself after binding, so one broadcast triggers exactly one bind.
				public final void onReceive(Context context, Intent intent) {
					BaseController.this.bindService();
					BaseController.this.activity.getApplicationContext().unregisterReceiver(BaseController.this.serviceReceiver);
					BaseController.this.serviceReceiver = null;
				}
			};
			this.activity.getApplicationContext().registerReceiver(this.serviceReceiver, filter);
			// If the launch fails, the receiver is removed so no later broadcast binds, then the
			// failure is reported.
			this.activity.runOnUiThread(new Runnable()
			{
				public final void run() {
					try {
						ComponentName component = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setComponent(component);
						BaseController.this.activity.startActivity(intent);
					} catch (Exception e) {
						Log.w("BaseController", e);
						BaseController.this.activity.getApplicationContext().unregisterReceiver(BaseController.this.serviceReceiver);
						BaseController.this.serviceReceiver = null;
						BaseController.this.onServiceException();
					}
				}
			});
		}
		else {
			bindService(); 
		}
	}

	/**
	 * Runs connect off the main thread; onPostExecute then disconnects the client on the main
	 * thread whatever the call's outcome.
	 */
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
				AccountAuthService service = BaseController.this.serviceClient.getService();
				if (service != null)
					try
					{
						BaseController.this.callService(service, new AuthCallback.Stub(){

							@Override
							public void onLaunchIntent(Bundle bundle) throws RemoteException
							{
								if (bundle.containsKey("intent")){
									BaseController.this.launchActivity((Intent)bundle.getParcelable("intent"));
								}
							}

							@Override
							public void onError(final int code, final String message)
									throws RemoteException
							{
								BaseController.this.runOnMainThread(new Runnable()
								{
									public final void run() {
										BaseController.this.onServiceError(code, message);
									}
								});
							}
							@Override
							public void onResponse(final Bundle result) throws RemoteException
							{
								BaseController.this.runOnMainThread(new Runnable()
								{
									public final void run() {
										BaseController.this.onResult(result);
									}
								});
							}});
					}
					catch (RemoteException e)
					{
						Log.w("BaseController", e);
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
		.execute();
	}

	/**
	 * May run on a binder thread; a failed launch is reported on the main thread.
	 */
	private void launchActivity(Intent intent)
	{
		try
		{
			this.activity.startActivity(intent);
		}
		catch (Exception e)
		{
			Log.w("BaseController", e);
			runOnMainThread(new Runnable()
			{
				public final void run() {
					BaseController.this.onServiceException();
				}
			});
		}
	}

	private void runOnMainThread(Runnable runnable)
	{
		this.handler.post(runnable);
	}

	/**
	 * Rebinds with the serviceClient made by the last startBind.
	 */
	protected final void onRetryComplete()
	{
		Log.i("BaseController", "retry bind service");
		bindService();
	}

	/**
	 * Copies the decor view's current system UI flags so the remote screen can match them.
	 */
	protected final void putSystemUiVisibility(Bundle bundle)
	{
		bundle.putInt("systemUiVisibility", this.activity.getWindow().getDecorView().getSystemUiVisibility());
	}

}
