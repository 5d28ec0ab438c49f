package mobi.oneway.export.proxy;

import android.app.Activity;

/**
 * Gives the Activity that the SDK is to use.
 */
public class ActivityContextProvider {

    private static final ActivityContextProvider instance = new ActivityContextProvider();

    public static ActivityContextProvider getInstance() {
        return instance;
    }

    /**
     * Returns the activity unchanged, typed as Object.
     */
    public Object getContext(Activity activity) {
        return activity;
    }
}
