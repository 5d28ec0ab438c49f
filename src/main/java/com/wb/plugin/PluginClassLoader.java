package com.wb.plugin;

import dalvik.system.DexClassLoader;

/**
 * The class loader over one plugin's apk.
 */
public class PluginClassLoader extends DexClassLoader {

    public PluginClassLoader(String dexPath, String optimizedDirectory, ClassLoader parent) {
        // No native library path; lookups ask the parent first.
        super(dexPath, optimizedDirectory, null, parent);
    }

    // a class from this plugin's own dex only, not from the parent
    public Class findClassInPlugins(String name) throws ClassNotFoundException {
        return findClass(name);
    }
}
