/*
 * Replaces the process-wide default uncaught-exception handler with a CrashHandler given the
 * earlier handler and the application context; the earlier handler may be null if none was set.
 */
package com.evletra.docscanner;

import android.app.Application;
import android.content.Context;

import unnamed.CrashHandler;

/** Installs a crash handler that wraps the previous default handler. */
public final class ShellApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous, context));
    }
}
