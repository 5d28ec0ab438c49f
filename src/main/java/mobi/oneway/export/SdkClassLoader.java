package mobi.oneway.export;

/**
 * Loads the OneWay SDK core's classes from the class loader that the SDK comes in.
 */
public class SdkClassLoader {

    public static ClassLoader getClassLoader() {
        // The loader that loaded this class, so SDK classes are resolved alongside it.
        return SdkClassLoader.class.getClassLoader();
    }

    public static Class loadClass(String className) throws ClassNotFoundException {
        return getClassLoader().loadClass(className);
    }
}
