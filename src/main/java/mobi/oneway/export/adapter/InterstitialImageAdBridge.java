/*
 * Forwards interstitial image ad calls to the SDK class OWInterstitialImageAd, which the static
 * block loads through SdkClassLoader and inject can replace. Every public method returns early
 * when no ad class is set, otherwise it resolves the method by reflection on adClass, creates a
 * new instance and invokes it, reporting any failure to ErrorReporter. Listeners are wrapped by
 * ProxyFactory for listenerClass, and the injected flag set by inject is passed along to it. init
 * hands the SDK a context from ActivityContextProvider instead of the activity itself.
 */
package mobi.oneway.export.adapter;

import android.app.Activity;

import java.lang.reflect.Method;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.SdkClassLoader;
import mobi.oneway.export.report.ErrorReporter;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.util.StackTraces;
import mobi.oneway.export.callback.ProxyFactory;
import mobi.oneway.export.proxy.ActivityContextProvider;

public class InterstitialImageAdBridge {

    private static Class listenerClass;

    private static boolean injected = false;

    private static Class adClass;

    static {
        try {
            // If either lookup throws, the error is reported and adClass stays unset unless inject
            // supplies it later.
            adClass = SdkClassLoader.loadClass("mobi.oneway.sdk.OWInterstitialImageAd");
            listenerClass = SdkClassLoader.loadClass("mobi.oneway.sdk.OWInterstitialImageAdListener");
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectClass, StackTraces.toText(e));
        }
    }

    public static void show(Activity activity) {
        try {
            if (adClass == null) return;
            Method show = adClass.getMethod("show", Activity.class);
            Object instance = adClass.newInstance();
            // The instance is created per call, so nothing from an earlier call is kept on the
            // bridge side.
            show.invoke(instance, activity);
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
    }

    public static void showWithPlacement(Activity activity, String placementId) {
        try {
            if (adClass == null) return;
            Method showWithPlacement = adClass.getMethod("show", Activity.class, String.class);
            Object instance = adClass.newInstance();
            showWithPlacement.invoke(instance, activity, placementId);
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
    }

    public static void init(Activity activity, OWInterstitialImageAdListener listener) {
        try {
            if (adClass == null) return;
            Method init = adClass.getMethod("init", Activity.class, listenerClass);
            Object instance = adClass.newInstance();
            // The method was resolved with an Activity parameter, so invoke accepts this value
            // only if it is an Activity; otherwise invoke throws and the error is reported.
            Object context = ActivityContextProvider.getInstance().getContext(activity);
            init.invoke(instance, context, createListenerProxy(listener));
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
    }

    // Replaces the reflected SDK classes and marks them as injected
    public static void inject(Class adClass, Class listenerClazz){
        // Runs after the static block, so these classes override whatever SdkClassLoader found,
        // and every later call looks methods up on them.
        InterstitialImageAdBridge.adClass = adClass;
        InterstitialImageAdBridge.listenerClass = listenerClazz;
        // From now on createListenerProxy tells ProxyFactory the classes were injected.
        injected = true;
    }

    public static void setListener(OWInterstitialImageAdListener listener) {
        try {
            if (adClass == null) return;
            // Reflects on the current listenerClass, so after inject the proxy type and this
            // parameter type come from the same class.
            Method setListener = adClass.getMethod("setListener", listenerClass);
            Object instance = adClass.newInstance();
            setListener.invoke(instance, createListenerProxy(listener));
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
    }

    public static boolean isReady() {
        boolean ready = false;
        try {
            if (adClass == null) return false;
            Method isReady = adClass.getMethod("isReady");
            Object instance = adClass.newInstance();
            // A null or failing lookup, construction or call all end with false.
            ready = (boolean) isReady.invoke(instance);
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, StackTraces.toText(e));
        }
        return ready;
    }

    // Wraps the listener in a proxy implementing the SDK's listener interface; null on failure
    static Object createListenerProxy(OWInterstitialImageAdListener listener) {
        if (listener == null) return null;
        Object proxy = null;
        try {
            // Uses the interstitialimage ad type and the injected flag current at call time.
            proxy = ProxyFactory.createProxy(listener, new Class[]{listenerClass}, AdType.interstitialimage, injected);
        } catch (Exception e) {
            ErrorReporter.report(PluginErrorType.shell_error_reflectClass, StackTraces.toText(e));
        }
        return proxy;
    }
}
