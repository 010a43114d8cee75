/*
 * Reads the label afresh on every call.
 */
package com.fw.basemodules.a;

import android.content.Context;

/**
 * Stand-in for the base-module SDK's helper class (not served by any registry): only the member
 * the app calls.
 */
public class a_2 {
    /**
     * The app's name, as the package manager labels the application.
     */
    public static String c(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
