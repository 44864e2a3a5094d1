package com.example.utils.crash;

import android.content.Context;

/**
 * The app's uncaught-exception handler (installed by MyApplication): CrashSaver, which only this
 * package can reach, writes the crash log, then the handler that was there before (on a device the
 * one that ends the process) takes the crash.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private AppCrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    /** Installs the handler once per process; a later call only hands it the new context. */
    public static void install(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof AppCrashHandler) {
            ((AppCrashHandler) current).context = context.getApplicationContext();
        } else {
            Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(context.getApplicationContext(), current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        CrashSaver.save(context, ex, true);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }
}
