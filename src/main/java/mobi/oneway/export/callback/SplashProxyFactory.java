/*
 * Splash variant of ProxyFactory that passes no ad type, so its error reports print null where the
 * type goes.
 */
package mobi.oneway.export.callback;

public class SplashProxyFactory {

    public static Object createProxy(Object listener, Class[] interfaces, boolean injected) {
        return ProxyFactory.createProxy(listener, interfaces, null, injected);
    }
}
