/*
 * Tests the plugin manager singleton on in-memory apks. A zip holding a plugin.xml that names a
 * main class, and optionally a name, author and version, is copied in and installed as a plugin
 * keyed by the lower-case file name without its extension. Listeners record each manager and
 * plugin event so their order can be checked, and are removed after each test because the
 * singleton outlives it. The second test covers a name that climbs out with .., an apk without
 * plugin.xml, and shutdown.
 */
package com.wb.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    // a plugin's main class: on this host it can't come from the apk's dex
    public static class DemoPlugin implements Plugin {
    }

    private final List<String> events = new ArrayList<String>();
    private final PluginManager manager = PluginManager.getInstance();

    private final PluginListener pluginListener = new PluginListener() {
        public void pluginCreated(String name, Plugin plugin) {
            events.add("created " + name);
        }

        public void pluginDestroyed(String name, Plugin plugin) {
            events.add("destroyed " + name);
        }
    };

    private final PluginManagerListener managerListener = new PluginManagerListener() {
        public void pluginsMonitored() {
            events.add("monitored");
        }
    };

    @Before
    public void setUp() {
        manager.addPluginListener(pluginListener);
        manager.addPluginManagerListener(managerListener);
        manager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        manager.removePluginListener(pluginListener);
        manager.removePluginManagerListener(managerListener);
    }

    /**
     * Given plugin.xml text, the zip holds that one entry; given null, it holds only an empty
     * classes.dex, which is an apk with no plugin description.
     */
    private static byte[] apk(String pluginXml) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry(pluginXml == null ? "classes.dex" : "plugin.xml"));
        zip.write((pluginXml == null ? "" : pluginXml).getBytes("UTF-8"));
        zip.close();
        return bytes.toByteArray();
    }

    // the process's open files on one path
    private static int handlesOn(String path) throws Exception {
        // Counts the entries of /proc/self/fd whose target resolves to the given path, which works
        // only where the Linux proc filesystem exists.
        int count = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            count += path.equals(fd.getCanonicalPath()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void installsADownloadedPlugin() throws Exception {
        // The class name is padded with spaces inside its tag, so the manager must trim it before
        // loading the class.
        manager.copyAndInstall("Demo.apk", apk("<plugin><class> " + DemoPlugin.class.getName()
                + " </class><name>Demo</name><author>wb</author><version>1.2</version></plugin>"));

        Plugin plugin = manager.getPlugin("demo");
        assertTrue(plugin instanceof DemoPlugin);
        assertEquals("Demo", manager.getName(plugin));
        assertEquals("wb", manager.getAuthor(plugin));
        assertEquals("1.2", manager.getVersion(plugin));
        // init alone reports monitored; installing then reports created under the plugin's key.
        assertEquals("[monitored, created demo]", events.toString());
        assertTrue(manager.getPluginFile("demo").isFile());
        assertNotNull(manager.getPluginClassloader(plugin));
        assertEquals(1, manager.getPluginClassLoaders().size());
    }

    @Test
    public void refusalsAndShutdown() throws Exception {
        assertEquals("[monitored]", events.toString());

        // A name climbing out with .. installs nothing, and no Evil.apk appears in the cache
        // directory.
        manager.copyAndInstall("../Evil.apk", apk("<plugin><class>" + DemoPlugin.class.getName() + "</class></plugin>"));
        assertTrue(manager.getPlugins().isEmpty());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "Evil.apk").exists());

        // Without plugin.xml, the file is still stored but yields no plugin.
        manager.copyAndInstall("Bare.apk", apk(null));
        assertNull(manager.getPlugin("bare"));
        // looking in the apk for plugin.xml leaves it open nowhere
        assertEquals(0, handlesOn(manager.getPluginFile("bare").getCanonicalPath()));

        manager.copyAndInstall("Demo.apk", apk("<plugin><class>" + DemoPlugin.class.getName() + "</class></plugin>"));
        // Shutdown destroys the loaded plugin, reporting it, and drops all plugins and class
        // loaders.
        manager.shutdown();
        assertEquals("[monitored, created demo, destroyed demo]", events.toString());
        assertTrue(manager.getPlugins().isEmpty());
        assertTrue(manager.getPluginClassLoaders().isEmpty());
    }
}
