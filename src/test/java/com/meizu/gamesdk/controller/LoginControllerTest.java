/*
 * Exercises the login controller against a simulated game-center package in Robolectric, where the
 * path depends on the installed package's version code and on whether its auth service can be
 * bound. Each path ends in one listener call, recorded as "code message", and the account it hands
 * over is checked against the account singleton. Setup seeds that singleton with an account so
 * that failures can be seen clearing it. Because the answer comes from a background thread, each
 * login pumps the main looper until a result arrives.
 */
package com.meizu.gamesdk.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.meizu.auth.AuthCallback;
import com.meizu.gamecenter.service.GameCenterAuthService;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.GameAppInfo;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.utils.AccountManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginControllerTest
{
	private static final String GAME_CENTER = "com.meizu.gamecenter.service";

	private final List<String> results = new ArrayList<String>();
	private MzAccountInfo account;
	private Activity activity;

	private final MzLoginListener listener = new MzLoginListener()
	{
		public void onLoginResult(int code, MzAccountInfo info, String message) {
			account = info;
			results.add(code + " " + message);
		}
	};

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AccountManager.getInstance().setAccountInfo(new MzAccountInfo("old", "0", "t"));
	}

	/**
	 * Registers a package info under the game-center name with the given version code; with
	 * withService, a bindService for the account auth action aimed at that package is answered by
	 * an in-process GameCenterAuthService.
	 */
	private void installGameCenter(int versionCode, boolean withService)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = GAME_CENTER;
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = GAME_CENTER;
		shadowOf(activity.getPackageManager()).installPackage(info);
		if (withService)
			shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
					new Intent("com.meizu.account.auth.service").setPackage(GAME_CENTER),
					new ComponentName(GAME_CENTER, "AuthService"), new GameCenterAuthService());
	}

	// the service is reached from a background thread: run the main looper until an answer is in
	private void login(String appId, int requestType) throws InterruptedException
	{
		new LoginController(activity, listener, new GameAppInfo(appId, "key")).start(requestType);
		awaitResult();
	}

	private void awaitResult() throws InterruptedException
	{
		// At most 300 rounds, each advancing the looper 50 ms and sleeping 10 ms, so roughly 3 s
		// of real waiting before giving up with an empty list, which the assertions then report.
		for (int i = 0; i < 300 && results.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	@Test
	public void logsInThroughTheAccountService() throws Exception
	{
		installGameCenter(42, true);
		login("1001", 1);
		assertEquals("[0 null]", results.toString());
		// The service answers with a uid built from the app id, and the listener receives the same
		// account object that the singleton now holds.
		assertEquals("uid_1001", account.getUid());
		assertSame(account, AccountManager.getInstance().getAccountInfo());
	}

	@Test
	public void otherPathsOfTheLogin() throws Exception
	{
		// At this version, with no service, the controller starts a transfer screen instead; the
		// test answers in that screen's place through the AuthCallback binder passed in its
		// extras.
		installGameCenter(4008005, false);
		login("1001", 1);
		Intent transfer = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.meizu.account.login.TransferActivity", transfer.getComponent().getClassName());
		Bundle answer = new Bundle();
		answer.putString("accountName", "n");
		answer.putString("accountUid", "u");
		answer.putString("authToken", "t");
		AuthCallback.Stub.asInterface(transfer.getExtras().getBinder("binder_response")).onResponse(answer);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[0 null]", results.toString());
		assertEquals("u", account.getUid());

		results.clear();
		// Reinstalling replaces the package, switching back to the service path at version 42.
		installGameCenter(42, true);
		login("", 1);
		assertEquals("[101 appid or appkey is empty]", results.toString());
		assertNull(AccountManager.getInstance().getAccountInfo());

		results.clear();
		login("1001", 5);
		assertEquals("[102 魅族游戏框架版本过低]", results.toString());
	}

	@Test
	public void noServiceRetriesOnceThenFails() throws Exception
	{
		installGameCenter(42, false);
		login("1001", 1);
		assertEquals("[100 游戏服务发生异常]", results.toString());
		shadowOf(Looper.getMainLooper()).idle();
		// Two unbound connections after idling mean the bind was tried twice and each attempt was
		// released.
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
		assertNull(AccountManager.getInstance().getAccountInfo());
	}

	@Test
	public void transferScreenBeforeTheBind() throws Exception
	{
		installGameCenter(43, true);
		LoginController controller = new LoginController(activity, listener, new GameAppInfo("1001", "key"));
		controller.start(1);
		// Starting twice before the broadcast must still leave a single receiver, which waits for
		// the game-center run action before the bind goes ahead.
		controller.start(1);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		activity.sendBroadcast(new Intent("com.meizu.gamecenter.service.run"));
		awaitResult();
		assertEquals("[0 null]", results.toString());
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());

		// no transfer screen to start: the login fails, and leaves no receiver behind
		results.clear();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		login("1001", 2);
		assertEquals("[100 游戏服务发生异常]", results.toString());
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}
}
