/*
 * Forwards splash ad calls to the SDK class OWSplashAd, which the static block loads through
 * SdkClassLoader and inject can replace. Both show methods return early without an ad class,
 * otherwise they resolve the matching show overload by reflection, create a new SDK instance and
 * invoke it with a context from ActivityContextProvider, the container and a listener proxy from
 * SplashProxyFactory. Errors are reported to ErrorReporter and not thrown.
 */
package mobi.oneway.export.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.SdkClassLoader;
import mobi.oneway.export.report.ErrorReporter;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.util.StackTraces;
import mobi.oneway.export.callback.SplashProxyFactory;
import mobi.oneway.export.proxy.ActivityContextProvider;

public class SplashAdBridge {

    private static Class listenerClass;

    private static boolean injected = false;

    private static Class adClass;

    static {
        try {
            // A failed lookup leaves adClass null, so both show methods return without doing
            // anything until inject sets it.
            adClass = SdkClassLoader.loadClass("mobi.oneway.sdk.OWSplashAd");
            listenerClass = SdkClassLoader.loadClass("mobi.oneway.sdk.OWSplashAdListener");
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectClass, StackTraces.toText(e));
        }
    }

    // Wraps the listener in a proxy implementing the SDK's listener interface; null on failure
    private static Object createListenerProxy(OWSplashAdListener listener) {
        if (listener == null) return null;
        Object proxy = null;
        try {
            // Unlike the other bridges, no ad type is passed; SplashProxyFactory gets only the
            // listener, the interface and the injected flag.
            proxy = SplashProxyFactory.createProxy(listener, new Class[]{listenerClass}, injected);
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectClass, StackTraces.toText(e));
        }
        return proxy;
    }

    public static void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        try {
            if (adClass == null) return;
            // The listener comes last and is supplied on each show call, so there is no separate
            // init or setListener step.
            Method show = adClass.getMethod("show", Activity.class, ViewGroup.class, listenerClass);
            Object instance = adClass.newInstance();
            // Because show was resolved with an Activity parameter, invoke accepts this context
            // only if it is an Activity; otherwise the failure is reported.
            Object context = ActivityContextProvider.getInstance().getContext(activity);
            show.invoke(instance, context, container, createListenerProxy(listener));
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
    }

    public static void showWithTimeout(Activity activity, ViewGroup container, OWSplashAdListener listener, long timeout) {
        try {
            if (adClass == null) return;
            // Resolved with a primitive long parameter; invoke boxes timeout and the SDK method
            // receives it as a long.
            Method show = adClass.getMethod("show", Activity.class, ViewGroup.class, listenerClass, long.class);
            Object instance = adClass.newInstance();
            Object context = ActivityContextProvider.getInstance().getContext(activity);
            show.invoke(instance, context, container, createListenerProxy(listener), timeout);
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
    }

    // Replaces the reflected SDK classes and marks them as injected
    public static void inject(Class adClass, Class listenerClazz) {
        // Both classes are replaced together, so later lookups and proxies use the same listener
        // type.
        SplashAdBridge.adClass = adClass;
        SplashAdBridge.listenerClass = listenerClazz;
        injected = true;
    }

}
