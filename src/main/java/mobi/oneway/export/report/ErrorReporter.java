/*
 * Reports plugin errors to the Android error log under one fixed tag, formatted as the type name,
 * a colon and the message.
 */
package mobi.oneway.export.report;

import android.util.Log;

import mobi.oneway.export.enums.PluginErrorType;

public class ErrorReporter {

    private static final String TAG = "OnewayShell";

    public static void report(PluginErrorType type, String message) {
        Log.e(TAG, type + ": " + message);
    }
}
