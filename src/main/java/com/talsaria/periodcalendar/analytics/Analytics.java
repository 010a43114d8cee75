/*
 * Keeps the application context passed to init(), and start() logs the package name under the tag
 * Analytics, so init() must run first.
 */
package com.talsaria.periodcalendar.analytics;

import android.content.Context;
import android.util.Log;

/**
 * No analytics service is here: a session start is reported to the log.
 */
public final class Analytics {
    private static Context context;

    public static void init(Context context) {
        Analytics.context = context.getApplicationContext();
    }

    public static void start() {
        Log.i("Analytics", "session started: " + context.getPackageName());
    }
}
