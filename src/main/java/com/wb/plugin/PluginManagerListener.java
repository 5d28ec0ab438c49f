/*
 * Has a single no-argument callback, pluginsMonitored, for listeners of plugin monitoring.
 */
package com.wb.plugin;

public interface PluginManagerListener {

    void pluginsMonitored();
}
