/*
 * Returns defValue when the key was never stored; CycleCalculator and PeriodRepository read their
 * lengths with the defaults 28 and 4.
 */
package com.talsaria.periodcalendar.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads settings from the app's default SharedPreferences.
 */
public final class PreferenceUtils {
    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
