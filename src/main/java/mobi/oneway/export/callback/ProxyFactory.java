/*
 * Builds a java.lang.reflect.Proxy over the given interfaces. Its handler forwards each call, by
 * name and parameter types, to the listener object, which need not implement those interfaces. A
 * failed lookup or invocation is reported through ErrorReporter with the ad type and stack trace,
 * and the call then returns null.
 */
package mobi.oneway.export.callback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import mobi.oneway.export.SdkClassLoader;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.report.ErrorReporter;
import mobi.oneway.export.util.StackTraces;

/**
 * Makes a proxy of the SDK's listener interfaces that hands each call to the game listener's
 * method of the same name and parameters.
 */
public class ProxyFactory {

    public static Object createProxy(final Object listener, Class[] interfaces, final AdType adType, boolean injected) {
        // With injected, the first interface's loader is used, and it must see all the interfaces.
        // Otherwise the loader SdkClassLoader came from is used. newProxyInstance throws if any
        // interface is not visible from the chosen loader.
        ClassLoader classLoader = injected ? interfaces[0].getClassLoader() : SdkClassLoader.getClassLoader();
        return Proxy.newProxyInstance(classLoader, interfaces, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                try {
                    // getMethod finds only public methods, inherited ones included, with exactly
                    // these parameter types. Object methods such as hashCode also come through
                    // here and resolve on the listener.
                    Method target = listener.getClass().getMethod(method.getName(), method.getParameterTypes());
                    target.setAccessible(true);
                    // A no-argument call passes null args, which invoke accepts. An exception
                    // thrown by the listener arrives wrapped in InvocationTargetException and is
                    // reported below.
                    return target.invoke(listener, args);
                } catch (Exception e) {
                    ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, adType + ": " + StackTraces.toText(e));
                    // Null is returned on every failure; for a primitive return type the proxy
                    // then throws NullPointerException to its caller.
                    return null;
                }
            }
        });
    }
}
