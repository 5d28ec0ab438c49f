/*
 * Installs plugin APKs into the app cache directory and keeps a registry of loaded plugins, their
 * metadata, source files and class loaders. init creates the maps, copies every .apk from the
 * asset folder plugins to cache/plugins and installs each one; copyAndInstall(String, byte[]) does
 * the same for bytes supplied at runtime. installFile records the file and runs DexInstall, then
 * loadPlugin reads plugin.xml from the archive, creates the named class, fills the maps, adds the
 * APK to the app's AssetManager and notifies PluginListeners. Lookups by name use plugins and
 * pluginFiles, lookups by Plugin use pluginInfos and classloaders, so init must run before any of
 * them.
 */
package com.wb.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

public class PluginManager {

    /**
     * Created eagerly when the class loads, so getInstance's null check only matters if this field
     * is set to null; the maps inside stay null until init runs.
     */
    private static PluginManager mInstance = new PluginManager();

    private static final String TAG = PluginManager.class.getName();

    public static PluginManager getInstance() {
        if (mInstance == null) {
            mInstance = new PluginManager();
        }
        return mInstance;
    }

    /**
     * Set by init and used for the cache, files and assets directories, so it must be non-null
     * before any install path runs.
     */
    public Context context = null;

    /**
     * Keyed by the file name lower-cased and without .apk, e.g. MyAd.apk is stored as myad;
     * installFile skips a name already present here.
     */
    private Map<String, Plugin> plugins;

    private Map<Plugin, PluginInfo> pluginInfos;

    /**
     * Filled before a plugin is loaded, so an entry can exist here for a plugin whose load failed
     * and never reached plugins.
     */
    private Map<String, File> pluginFiles;

    /**
     * One loader per loaded plugin, built over the plugin APK with the files directory as
     * optimized directory and the context class loader as parent.
     */
    private Map<Plugin, PluginClassLoader> classloaders;

    private ClassLoader parentClassLoader;

    /**
     * Copy-on-write sets let a listener add or remove itself while an event loop runs, since each
     * loop walks a snapshot.
     */
    private Set<PluginListener> pluginListeners = new CopyOnWriteArraySet<PluginListener>();

    private Set<PluginManagerListener> pluginManagerListeners = new CopyOnWriteArraySet<PluginManagerListener>();

    private PluginManager() {
    }

    /**
     * Each call builds new maps, so a second init drops the earlier registry without firing
     * destroyed events; pluginsMonitored fires only after every bundled APK was tried.
     */
    public void init(Context context) {
        this.context = context;
        plugins = new ConcurrentHashMap<String, Plugin>();
        pluginInfos = new HashMap<Plugin, PluginInfo>();
        pluginFiles = new HashMap<String, File>();
        classloaders = new HashMap<Plugin, PluginClassLoader>();
        parentClassLoader = this.context.getClassLoader();
        copyAndInstall();
        firePluginsMonitored();
    }

    private void copyAndInstall() {
        try {
            String apkDirPath = context.getCacheDir().getAbsolutePath() + "/" + "plugins" + "/";
            // An IOException from list or open ends the whole loop in the catch below, so later
            // assets in the folder are not installed.
            for (String assetFile : context.getAssets().list("plugins")) {
                if (assetFile.endsWith(".apk")) {
                    InputStream inputStream = context.getAssets().open("plugins" + "/" + assetFile);
                    String apkPath = apkDirPath + assetFile;
                    boolean result = FileUtil.copyFile(inputStream, apkPath);
                    // Only a successful copy is installed; a false result skips this file and the
                    // loop goes on.
                    if (result) {
                        installFile(apkPath);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void copyAndInstall(String fileName, byte[] data) {
        String apkDirPath = context.getCacheDir().getAbsolutePath() + "/" + "plugins" + "/";
        if (fileName.endsWith(".apk")) {
            String apkPath = apkDirPath + fileName;
            // Rejects names that resolve outside the plugin directory, e.g. ../x.apk canonicalises
            // to the cache directory itself and fails the prefix test.
            if (!isInsideDir(apkDirPath, apkPath)) {
                Log.e(TAG, "Plugin file name outside plugin directory: " + fileName);
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            boolean result = FileUtil.copyFile(inputStream, apkPath);
            if (result) {
                installFile(apkPath);
            }
        }
    }

    /**
     * Compares canonical paths so . and .. segments and symbolic links are resolved first; the
     * trailing separator keeps a sibling such as plugins2/a.apk from matching the prefix plugins.
     * An IOException counts as outside.
     */
    private static boolean isInsideDir(String dirPath, String filePath) {
        try {
            String dir = new File(dirPath).getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(dir);
        } catch (IOException e) {
            return false;
        }
    }

    private void installFile(String path) {
        File pluginFile = new File(path);
        // Cuts the last four characters and lower-cases the rest; both callers pass only names
        // ending in .apk, so the cut is that suffix.
        String pluginName = pluginFile.getName().substring(0, pluginFile.getName().length() - 4)
                .toLowerCase();
        if (!plugins.containsKey(pluginName)) {
            // Must be registered before loadPlugin, which finds plugin.xml through getPluginInfo
            // and that looks the file up here by the same name.
            pluginFiles.put(pluginName, pluginFile);
            DexInstall.install(context, pluginFile);
            loadPlugin(pluginFile);
        }
    }

    /**
     * Each loaded plugin gets a destroyed event before the maps are cleared; listeners stay
     * registered and copied files stay in the cache directory.
     */
    public void shutdown() {
        for (Map.Entry<String, Plugin> entry : plugins.entrySet()) {
            firePluginDestroyedEvent(entry.getKey(), entry.getValue());
        }
        plugins.clear();
        pluginInfos.clear();
        pluginFiles.clear();
        classloaders.clear();
    }

    public Collection<Plugin> getPlugins() {
        // A read-only view over the live map: plugins added later show up in it, and callers can't
        // remove entries through it.
        return Collections.unmodifiableCollection(plugins.values());
    }

    public Collection<PluginClassLoader> getPluginClassLoaders(){
        return Collections.unmodifiableCollection(classloaders.values());
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public PluginInfo getPluginInfo(Plugin plugin) {
        return pluginInfos.get(plugin);
    }

    public File getPluginFile(String name) {
        return pluginFiles.get(name);
    }

    private void loadPlugin(File pluginFile) {
        try {
            String pluginName = pluginFile.getName()
                    .substring(0, pluginFile.getName().length() - 4).toLowerCase();
            String path = pluginFile.getAbsolutePath();
            String optimizedDirectory = context.getFilesDir().getAbsolutePath();

            ClassLoader parent = context.getClassLoader();

            // Depends on the pluginFiles entry made by installFile; a null result makes the next
            // statement throw, and the catch logs it before any map is touched.
            PluginInfo pluginMetadata = getPluginInfo(pluginName);

            // The class is resolved through the context class loader, not the new
            // PluginClassLoader, and needs a public no-argument constructor for newInstance.
            Plugin plugin = (Plugin) parent.loadClass(pluginMetadata.getClassName().trim())
                    .newInstance();

            // The maps are filled only after the instance exists, so a failed load leaves no entry
            // in any of these three.
            this.plugins.put(pluginName, plugin);
            this.pluginInfos.put(plugin, pluginMetadata);
            this.classloaders.put(plugin, new PluginClassLoader(path, optimizedDirectory, parent));

            addAssetManager(path);
            firePluginCreatedEvent(pluginName, plugin);

        } catch (Throwable e) {
            // Catching Throwable also takes class-loading errors such as NoClassDefFoundError, so
            // one broken APK does not stop the others from installing.
            Log.e(TAG, "Error loading plugin: " + pluginFile, e);
        }
    }


    /**
     * Calls the hidden addAssetPath on the app's own AssetManager so resources packed in the
     * plugin APK become reachable through it; a failure is printed and the same AssetManager is
     * still returned.
     */
    public AssetManager addAssetManager(String filePath) {
        AssetManager am = null;
        try {
            am = this.context.getAssets();
            Method method = null;
            try {
                method = AssetManager.class.getDeclaredMethod("addAssetPath",
                        String.class);
                method.invoke(am, filePath);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return am;
    }


    private void firePluginCreatedEvent(String name, Plugin plugin) {
        for (PluginListener pluginListener : pluginListeners) {
            pluginListener.pluginCreated(name, plugin);
        }
    }

    private void firePluginsMonitored() {
        for (PluginManagerListener pluginManagerListener : pluginManagerListeners) {
            pluginManagerListener.pluginsMonitored();
        }
    }

    private void firePluginDestroyedEvent(String name, Plugin plugin) {
        for (PluginListener pluginListener : pluginListeners) {
            pluginListener.pluginDestroyed(name, plugin);
        }
    }

    public Class loadClass(Plugin plugin, String name) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        // The plugin must have come through loadPlugin, since classloaders.get gives null for any
        // other Plugin and this call then throws NullPointerException.
        return classloaders.get(plugin).loadClass(name);
    }

    public String getName(Plugin plugin) {
        return pluginInfos.get(plugin).getName();
    }

    public String getDescription(Plugin plugin) {
        return pluginInfos.get(plugin).getDescription();
    }

    public String getAuthor(Plugin plugin) {
        return pluginInfos.get(plugin).getAuthor();
    }

    public String getVersion(Plugin plugin) {
        return pluginInfos.get(plugin).getVersion();
    }


    public String getMinServerVersion(Plugin plugin) {
        return pluginInfos.get(plugin).getMinServerVersion();
    }

    public PluginClassLoader getPluginClassloader(Plugin plugin) {
        return classloaders.get(plugin);
    }


    /**
     * Asks each plugin loader in map iteration order and returns the first whose
     * findClassInPlugins gives a class; an exception from one loader is printed and the search
     * goes on, and null means none had it.
     */
    public PluginClassLoader getPluginClassloader(String className) {
        for (PluginClassLoader classLoader : getPluginClassLoaders()) {
            try {
                Class clazz = classLoader.findClassInPlugins(className);
                if(clazz != null){
                    return classLoader;
                }
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
        }
        return null;
    }


    /**
     * Same scan as getPluginClassloader(String), but returns the found class instead of its
     * loader.
     */
    public Class loadClass(String name) {
        for (PluginClassLoader classLoader : getPluginClassLoaders()) {
            try {
                Class clazz = classLoader.findClassInPlugins(name);
                if(clazz != null){
                    return clazz;
                }
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
        }
        return null;
    }

    /**
     * Returns null when no file is registered under the name or the archive has no plugin.xml; on
     * a parse error the partly filled PluginInfo is returned.
     */
    public PluginInfo getPluginInfo(String pluginName) {
        PluginInfo pluginInfo = null;
        File pluginFile = this.pluginFiles.get(pluginName);
        if (pluginFile == null) {
            return null;
        }
        try (ZipFile zipFile = new ZipFile(pluginFile)) {
            ZipEntry zipEntry = zipFile.getEntry("plugin.xml");
            if (zipEntry != null) {
                InputStream inputStream = zipFile.getInputStream(zipEntry);


                XmlPullParser pullParser = Xml.newPullParser();
                pullParser.setInput(inputStream, "UTF-8");
                int eventType = pullParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            // START_DOCUMENT is the parser's first event, so the object exists
                            // before any START_TAG is handled.
                            pluginInfo = new PluginInfo();
                            break;
                        case XmlPullParser.START_TAG:
                            if (pullParser.getName().equals("class")) {
                                // next() moves onto the text inside the element and getText reads
                                // it; only the class name is trimmed, the other fields keep their
                                // whitespace.
                                eventType = pullParser.next();
                                pluginInfo.setClassName(pullParser.getText().trim());
                            } else if (pullParser.getName().equals("name")) {
                                eventType = pullParser.next();
                                pluginInfo.setName(pullParser.getText());
                            } else if (pullParser.getName().equals("description")) {
                                eventType = pullParser.next();
                                pluginInfo.setDescription(pullParser.getText());
                            } else if (pullParser.getName().equals("author")) {
                                eventType = pullParser.next();
                                pluginInfo.setAuthor(pullParser.getText());
                            } else if (pullParser.getName().equals("version")) {
                                eventType = pullParser.next();
                                pluginInfo.setVersion(pullParser.getText());
                            } else if (pullParser.getName().equals("date")) {
                                eventType = pullParser.next();
                                pluginInfo.setDate(pullParser.getText());
                            } else if (pullParser.getName().equals("url")) {
                                eventType = pullParser.next();
                                pluginInfo.setUrl(pullParser.getText());
                            } else if (pullParser.getName().equals("minServerVersion")) {
                                eventType = pullParser.next();
                                pluginInfo.setMinServerVersion(pullParser.getText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                    }
                    // After a field was read above, this steps from its text to the closing tag,
                    // which the next pass ignores.
                    eventType = pullParser.next();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return pluginInfo;
    }

    /**
     * Removes children depth first, "lib" before the rest, and stops at the first child that can't
     * be deleted, returning false and leaving the remaining entries.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            List<String> fileList = new ArrayList<String>(Arrays.asList(children));
            // "lib" is deleted first, the rest in name order
            Collections.sort(fileList, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    if (a.equals("lib")) {
                        return -1;
                    }
                    if (b.equals("lib")) {
                        return 1;
                    }
                    return a.compareTo(b);
                }
            });
            for (String file : fileList) {
                boolean success = deleteDir(new File(dir, file));
                if (!success) {
                    Log.d(TAG, "PluginManager: Plugin removal: could not delete: " + new File(dir,
                            file));
                    return false;
                }
            }
        }

        boolean deleted = true;

        if (dir.exists()) {
            deleted = dir.delete();
        }
        // A path that no longer exists counts as deleted; the pluginFiles entry named after the
        // directory's own name is then dropped.
        if (deleted) {
            pluginFiles.remove(dir.getName());
        }
        return deleted;
    }

    public void addPluginListener(PluginListener pluginListener) {
        pluginListeners.add(pluginListener);
    }

    public void removePluginListener(PluginListener pluginListener) {
        pluginListeners.remove(pluginListener);
    }

    public void addPluginManagerListener(PluginManagerListener pluginManagerListener) {
        pluginManagerListeners.add(pluginManagerListener);
    }

    public void removePluginManagerListener(PluginManagerListener pluginManagerListener) {
        pluginManagerListeners.remove(pluginManagerListener);
    }
}
