/*
 * Stand-in for the Meizu game center's offline plugin (another app, and a billing and
 * sign-in service, that are not here): it keeps what each call brought and pays nothing.
 */
package com.meizu.gameservice.offline;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class OfflinePluginService extends PluginGameCenterPlatform.Stub
{
  public final Map<String, Bundle> bundles = new HashMap<String, Bundle>();
  public final Map<String, PluginCallback> callbacks = new HashMap<String, PluginCallback>();

  public void init(Bundle bundle)
  {
    this.bundles.put("init", bundle);
  }

  public void singlePay(Bundle bundle, PluginCallback callback)
  {
    this.bundles.put("singlePay", bundle);
    this.callbacks.put("singlePay", callback);
  }

  public void orderQueryConfirm(PluginCallback callback)
  {
    this.callbacks.put("orderQueryConfirm", callback);
  }

  public void submitSMSPayoff(Bundle bundle)
  {
    this.bundles.put("submitSMSPayoff", bundle);
  }

  public void login(Bundle bundle, PluginCallback callback)
  {
    this.bundles.put("login", bundle);
    this.callbacks.put("login", callback);
  }

  public void logout(Bundle bundle, PluginCallback callback)
  {
    this.bundles.put("logout", bundle);
    this.callbacks.put("logout", callback);
  }

  public void onActivityCreate(Bundle bundle)
  {
    this.bundles.put("onActivityCreate", bundle);
  }
}
