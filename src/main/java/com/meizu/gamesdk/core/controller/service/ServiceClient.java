/*
 * Binds to a service found by action and package and returns it as the caller's interface type.
 * getService blocks its thread on a latch until onServiceConnected hands over the binder or five
 * seconds pass. It then passes the binder to the resolver and casts the result to T unchecked.
 * disconnect unbinds the stored connection. Another getService without disconnect replaces that
 * field, so disconnect then unbinds only the latest one.
 */
package com.meizu.gamesdk.core.controller.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceClient<T>
{
	private static final long CONNECT_TIMEOUT_SECONDS = 5;

	public interface BinderResolver
	{
		Object resolve(IBinder binder);
	}

	private final Context context;
	private final BinderResolver resolver;
	private final String action;
	private final String servicePackage;
	private final String callerPackage;
	private ServiceConnection connection;
	/**
	 * volatile because the connection callbacks write it on the main thread while the thread
	 * waiting in getService reads it.
	 */
	private volatile IBinder binder;

	public ServiceClient(Context context, BinderResolver resolver, String action, String servicePackage, String callerPackage)
	{
		this.context = context.getApplicationContext();
		this.resolver = resolver;
		this.action = action;
		this.servicePackage = servicePackage;
		this.callerPackage = callerPackage;
	}

	// binds and waits for the connection: call it off the main thread
	@SuppressWarnings("unchecked")
	public T getService()
	{
		final CountDownLatch latch = new CountDownLatch(1);
		// Cleared first, so a timeout returns null instead of a binder from an earlier binding.
		this.binder = null;
		this.connection = new ServiceConnection()
		{
			public void onServiceConnected(ComponentName name, IBinder binder) {
				// Releases the waiting getService; with a count of one, later reconnects only
				// update the field.
				ServiceClient.this.binder = binder;
				latch.countDown();
			}

			public void onServiceDisconnected(ComponentName name) {
				ServiceClient.this.binder = null;
			}
		};
		Intent intent = new Intent(this.action);
		// The explicit package makes the intent resolve only to that app's service, as newer
		// Android rejects implicit service intents.
		intent.setPackage(this.servicePackage);
		Log.d("ServiceClient", "bind " + this.action + " for " + this.callerPackage);
		try
		{
			// False means the system found nothing to bind; a SecurityException lands in the catch
			// instead.
			if (!this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE))
				return null;
			// The await result is ignored: after a timeout binder is still null and null is
			// returned, and a later binder is only stored. Called from the main thread, the
			// connect callback can't run until the wait ends, so the result is null after five
			// seconds.
			latch.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
		}
		catch (Exception e)
		{
			Log.w("ServiceClient", e);
			return null;
		}
		return this.binder == null ? null : (T)this.resolver.resolve(this.binder);
	}

	public void disconnect()
	{
		// Nothing to unbind before the first getService or after an earlier disconnect.
		if (this.connection == null)
			return;
		try
		{
			this.context.unbindService(this.connection);
		}
		catch (Exception e)
		{
			// unbindService throws IllegalArgumentException for a connection that isn't
			// registered; the error is logged and the field is still cleared.
			Log.w("ServiceClient", e);
		}
		this.connection = null;
	}
}
