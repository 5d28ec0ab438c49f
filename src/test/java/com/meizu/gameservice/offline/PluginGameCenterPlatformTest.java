/*
 * Checks the plugin platform's binder interface end to end. Calls made on a Proxy wrapped around a
 * local OfflinePluginService must reach that service with each bundle and callback, recorded by
 * method name, and asInterface must choose between the local object and a Proxy.
 */
package com.meizu.gameservice.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginGameCenterPlatformTest
{
  private static Bundle bundle(String value)
  {
    Bundle bundle = new Bundle();
    bundle.putString("key", value);
    return bundle;
  }

  @Test
  public void callsThroughTheProxyReachThePlugin() throws Exception
  {
    OfflinePluginService plugin = new OfflinePluginService();
    PluginCallback callback = new PluginCallback.Stub() {};
    // Going through the Proxy rather than calling the plugin object directly means every argument
    // must make it across the binder path intact.
    PluginGameCenterPlatform proxy = new PluginGameCenterPlatform.Stub.Proxy(plugin);

    proxy.init(bundle("init"));
    proxy.singlePay(bundle("pay"), callback);
    proxy.orderQueryConfirm(callback);
    proxy.submitSMSPayoff(bundle("sms"));
    proxy.login(null, callback);
    proxy.logout(bundle("logout"), null);
    proxy.onActivityCreate(bundle("create"));

    assertEquals("init", plugin.bundles.get("init").getString("key"));
    assertEquals("pay", plugin.bundles.get("singlePay").getString("key"));
    assertEquals("sms", plugin.bundles.get("submitSMSPayoff").getString("key"));
    assertEquals("logout", plugin.bundles.get("logout").getString("key"));
    assertEquals("create", plugin.bundles.get("onActivityCreate").getString("key"));
    // A null bundle still records a login entry, with null as its value, and a null callback
    // arrives as null.
    assertTrue(plugin.bundles.containsKey("login"));
    assertNull(plugin.bundles.get("login"));
    assertSame(callback, plugin.callbacks.get("singlePay"));
    assertSame(callback, plugin.callbacks.get("orderQueryConfirm"));
    assertSame(callback, plugin.callbacks.get("login"));
    assertNull(plugin.callbacks.get("logout"));
  }

  @Test
  public void asInterfaceByBinder()
  {
    OfflinePluginService plugin = new OfflinePluginService();
    // Null yields null, the plugin itself is returned as is, and a plain Binder without that
    // interface gets wrapped in a Proxy.
    assertNull(PluginGameCenterPlatform.Stub.asInterface(null));
    assertSame(plugin, PluginGameCenterPlatform.Stub.asInterface(plugin));
    assertTrue(PluginGameCenterPlatform.Stub.asInterface(new Binder()) instanceof PluginGameCenterPlatform.Stub.Proxy);
  }
}
