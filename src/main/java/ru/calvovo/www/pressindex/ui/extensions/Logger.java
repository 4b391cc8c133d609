/*
 * Routes log messages to android.util.Log under the single tag PRESSINDEX, with one static wrapper
 * per level and an overload that also takes a Throwable. Every call is gated by IS_DEBUG: when it
 * is true the message is passed on and the Log result is returned, and when it is false nothing is
 * written and the int-returning methods give 0.
 */
package ru.calvovo.www.pressindex.ui.extensions;

import android.util.Log;

public class Logger {
    public static final String LOG_TAG = "PRESSINDEX";
    /**
     * Compile-time constant that gates every wrapper, so setting it to false silences all levels,
     * including errors.
     */
    public static final boolean IS_DEBUG = true;

    public static void e(String msg) {
        if (IS_DEBUG) {
            Log.e(LOG_TAG, msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (IS_DEBUG) {
            Log.e(LOG_TAG, msg, tr);
        }
    }

    public static int d(String msg) {
        if (IS_DEBUG) {
            return Log.d(LOG_TAG, msg);
        } else {
            return 0;
        }
    }

    public static int d(String msg, Throwable tr) {
        if (IS_DEBUG) {
            return Log.d(LOG_TAG, msg, tr);
        } else {
            return 0;
        }
    }

    public static int v(String msg) {
        if (IS_DEBUG) {
            return Log.v(LOG_TAG, msg);
        } else {
            return 0;
        }
    }

    public static int v(String msg, Throwable tr) {
        if (IS_DEBUG) {
            return Log.v(LOG_TAG, msg, tr);
        } else {
            return 0;
        }
    }

    public static int i(String msg) {
        if (IS_DEBUG) {
            return Log.i(LOG_TAG, msg);
        } else {
            return 0;
        }
    }

    public static int i(String msg, Throwable tr) {
        if (IS_DEBUG) {
            return Log.i(LOG_TAG, msg, tr);
        } else {
            return 0;
        }
    }

    public static int w(String msg) {
        if (IS_DEBUG) {
            return Log.w(LOG_TAG, msg);
        } else {
            return 0;
        }
    }

    public static int w(String msg, Throwable tr) {
        if (IS_DEBUG) {
            return Log.w(LOG_TAG, msg, tr);
        } else {
            return 0;
        }
    }

    /**
     * Logs only the throwable's stack trace at warning level, with no message text.
     */
    public static int w(Throwable tr) {
        if (IS_DEBUG) {
            return Log.w(LOG_TAG, tr);
        } else {
            return 0;
        }
    }
}
