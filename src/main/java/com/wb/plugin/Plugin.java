package com.wb.plugin;

/**
 * The type of a plugin's main class, named in its plugin.xml.
 */
public interface Plugin {
}
