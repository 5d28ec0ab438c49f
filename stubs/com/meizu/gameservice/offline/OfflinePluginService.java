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

  public void init(Bundle paramBundle)
  {
    this.bundles.put("init", paramBundle);
  }

  public void singlePay(Bundle paramBundle, PluginCallback paramPluginCallback)
  {
    this.bundles.put("singlePay", paramBundle);
    this.callbacks.put("singlePay", paramPluginCallback);
  }

  public void orderQueryConfirm(PluginCallback paramPluginCallback)
  {
    this.callbacks.put("orderQueryConfirm", paramPluginCallback);
  }

  public void submitSMSPayoff(Bundle paramBundle)
  {
    this.bundles.put("submitSMSPayoff", paramBundle);
  }

  public void login(Bundle paramBundle, PluginCallback paramPluginCallback)
  {
    this.bundles.put("login", paramBundle);
    this.callbacks.put("login", paramPluginCallback);
  }

  public void logout(Bundle paramBundle, PluginCallback paramPluginCallback)
  {
    this.bundles.put("logout", paramBundle);
    this.callbacks.put("logout", paramPluginCallback);
  }

  public void onActivityCreate(Bundle paramBundle)
  {
    this.bundles.put("onActivityCreate", paramBundle);
  }
}
