/*
 * Logs the caller of logMethod at VERBOSE: in a fresh Throwable's stack, frame 0 is logMethod and
 * frame 1 its caller, and nothing is built unless loggable.
 */
package net.syvodor.snap.util.log;

import android.util.Log;

/**
 * Traces SDK calls: logMethod logs the class and method that called it.
 */
public class Logger {

    private static final String TAG = "GalleroSDK";

    public void logMethod() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.v(TAG, caller.getClassName() + "." + caller.getMethodName());
        }
    }
}
