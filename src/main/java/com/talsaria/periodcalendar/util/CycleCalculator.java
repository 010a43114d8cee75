/*
 * getDayStatus asks PeriodRepository for the note, the latest start on or before the day and the
 * next start after it. It then turns the day's offset i into a code in the order of the if-chain:
 * 1 for the first period day, 2 for a middle one, 3 for the last, 7 for ovulation, 4 and 6 for the
 * window's first and last days, 5 between them, and 8 before or 9 after the window. Without an
 * earlier start the code stays 0.
 */
package com.talsaria.periodcalendar.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.talsaria.periodcalendar.data.PeriodRepository;
import com.talsaria.periodcalendar.data.model.PeriodRecord;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Places a day in its cycle: the period first, then the fertile window around the ovulation day,
 * 14 days before the cycle's end. After the last record, cycles of cycleLength days are predicted.
 */
public final class CycleCalculator {
    public static class CycleStatus {
        public int type;
        public boolean hasNote;
    }

    public static int getCycleLength(Context context) {
        return PreferenceUtils.getInt(context, "CYCLE_LENGTH", 28);
    }

    public static CycleStatus getDayStatus(Context context, int cycleLength, int periodLength, long day) {
        PeriodRepository repository = PeriodRepository.getInstance(context);
        CycleStatus status = new CycleStatus();
        status.hasNote = repository.hasNote(day);
        PeriodRecord record = repository.findRecord(day);
        if (record == null) {
            return status;
        }
        PeriodRecord next = repository.findNextRecord(day);
        long i = daysBetween(record.timestamp, day);
        long length = cycleLength;
        if (next != null) {
            length = daysBetween(record.timestamp, next.timestamp);
        } else {
            // Without a next start the offset wraps: with cycleLength 28, a day 30 days after the
            // last start gets i = 2, a period day.
            i %= cycleLength;
        }
        // A 31-day gap puts ovulation at i = 17 and the window from 12 to 21; a 16-day gap gives
        // 2, which the period tests claim first.
        long ovulation = length - 14;
        if (i == 0) {
            status.type = 1;
        } else if (i == periodLength - 1) {
            status.type = 3;
        } else if (i < periodLength - 1) {
            status.type = 2;
        } else if (i == ovulation) {
            status.type = 7;
        } else if (i == ovulation - 5) {
            status.type = 4;
        } else if (i == ovulation + 4) {
            status.type = 6;
        } else if (i > ovulation - 5 && i < ovulation + 4) {
            status.type = 5;
        } else {
            status.type = i < ovulation ? 8 : 9;
        }
        return status;
    }

    /** Days from one yyyyMMdd day to another. */
    public static long daysBetween(long from, long to) {
        return epochDay(to) - epochDay(from);
    }

    private static long epochDay(long day) {
        // UTC has no daylight-saving shifts, so every day is exactly DAY_IN_MILLIS long and the
        // division gives whole days.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set((int) (day / 10000), (int) (day / 100 % 100) - 1, (int) (day % 100));
        return calendar.getTimeInMillis() / DateUtils.DAY_IN_MILLIS;
    }
}
