/*
 * Base for controllers that retry after a pause: startRetry clears active and schedules
 * onRetryComplete on the activity's main thread one second later.
 */
package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.os.Handler;

public abstract class ServiceRetryController
{
	private static final long RETRY_DELAY = 1000L;

	// true while a retry is still to come
	protected boolean active = true;

	protected final void startRetry(Activity activity)
	{
		// Cleared before the callback is posted; nothing in this class sets it back to true.
		this.active = false;
		new Handler(activity.getMainLooper()).postDelayed(new Runnable()
		{
			public final void run() {
				ServiceRetryController.this.onRetryComplete();
			}
		}, RETRY_DELAY);
	}

	protected abstract void onRetryComplete();
}
