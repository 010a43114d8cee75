/*
 * Keeps period start days and per-day notes in SQLite, both keyed by yyyyMMdd numbers. These
 * numbers sort in date order, so range queries find the neighbouring records. One instance per
 * process is built from the application context. Each lookup goes through queryDay, which binds
 * the day as a text argument and reads the first column of the first row.
 */
package com.talsaria.periodcalendar.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.codbking.calendar.c.b_2;
import com.talsaria.periodcalendar.data.model.PeriodRecord;
import com.talsaria.periodcalendar.util.CycleCalculator;
import com.talsaria.periodcalendar.util.PreferenceUtils;

/**
 * The recorded periods' first days and the notes by day, in SQLite. Days are yyyyMMdd numbers.
 */
public final class PeriodRepository {
    private static PeriodRepository instance;

    private final Context context;
    /**
     * Package-visible so that TestDb, in this package, writes into the same database the
     * repository reads.
     */
    final SQLiteOpenHelper helper;

    private PeriodRepository(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "periods.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // start is the primary key, so a day holds at most one period start.
                db.execSQL("CREATE TABLE period (start INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE note (day INTEGER PRIMARY KEY, content TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized PeriodRepository getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and only its application context, so the
            // static field keeps no activity alive.
            instance = new PeriodRepository(context.getApplicationContext());
        }
        return instance;
    }

    /** The latest record that starts on or before the day, or null. */
    public PeriodRecord findRecord(long day) {
        // With starts 20260301 and 20260401, day 20260315 gives 20260301.
        Long start = queryDay("SELECT start FROM period WHERE start <= ? ORDER BY start DESC LIMIT 1", day);
        return start == null ? null : new PeriodRecord(start);
    }

    /** The first record that starts after the day, or null. */
    public PeriodRecord findNextRecord(long day) {
        Long start = queryDay("SELECT start FROM period WHERE start > ? ORDER BY start LIMIT 1", day);
        return start == null ? null : new PeriodRecord(start);
    }

    public boolean hasNote(long day) {
        return queryDay("SELECT day FROM note WHERE day = ?", day) != null;
    }

    /**
     * -1 when no recorded period covers the day, else the days from that record's first day to
     * today.
     */
    public long getDaysBetweenToday(long day) {
        PeriodRecord record = findRecord(day);
        int periodLength = PreferenceUtils.getInt(context, "PERIOD_LENGTH", 4);
        // A record covers the day only while fewer than periodLength days have passed: with the
        // default 4, start 20260301 covers days up to 20260304, and 20260305 gives -1.
        if (record == null || CycleCalculator.daysBetween(record.timestamp, day) >= periodLength) {
            return -1;
        }
        return CycleCalculator.daysBetween(record.timestamp, b_2.a());
    }

    private Long queryDay(String sql, long day) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(day)});
        try {
            // An empty result gives null rather than 0, and the cursor is closed even if reading
            // fails.
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }
}
