/*
 * Today follows the default time zone; 5 March 2026 gives 20260305.
 */
package com.codbking.calendar.c;

import java.util.Calendar;

/**
 * Stand-in for the calendar widget library's date helper: days as yyyyMMdd numbers.
 */
public class b_2 {
    /** Today. */
    public static long a() {
        Calendar today = Calendar.getInstance();
        return b(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** The given day; month is 1 to 12. */
    public static long b(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }
}
