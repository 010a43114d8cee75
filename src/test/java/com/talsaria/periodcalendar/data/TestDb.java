/*
 * Lets tests set the database contents. store() empties both tables and inserts through the
 * repository's own helper, so the singleton reads the new rows at once; plus() moves a yyyyMMdd
 * day by whole days.
 */
package com.talsaria.periodcalendar.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.codbking.calendar.c.b_2;

import java.util.Calendar;

/** Writes periods and notes into the repository's database, and counts days for the tests. */
public final class TestDb {
    /** Replaces the stored period starts and notes. */
    public static void store(Context context, long[] starts, long... noteDays) {
        SQLiteDatabase db = PeriodRepository.getInstance(context).helper.getWritableDatabase();
        db.delete("period", null, null);
        db.delete("note", null, null);
        for (long start : starts) {
            // A repeated start breaks the primary key and makes execSQL throw.
            db.execSQL("INSERT INTO period (start) VALUES (?)", new Object[]{start});
        }
        for (long day : noteDays) {
            db.execSQL("INSERT INTO note (day, content) VALUES (?, ?)", new Object[]{day, "note"});
        }
    }

    /** The yyyyMMdd day that lies the given days after the day. */
    public static long plus(long day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set((int) (day / 10000), (int) (day / 100 % 100) - 1, (int) (day % 100));
        // Calendar rolls over months and years: plus(20260301, -1) gives 20260228.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return b_2.b(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
