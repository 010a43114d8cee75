/*
 * Holds only the constructor's values.
 */
package com.codbking.calendar.b;

/**
 * Stand-in for the calendar widget library's day of the month grid.
 */
public class a_2 {
    /** Year. */
    public int a;
    /** Month, 1 to 12. */
    public int b;
    /** Day of the month. */
    public int c;
    /** 0 for a day of the shown month, -1 for the previous month's, 1 for the next month's. */
    public int e;

    public a_2(int year, int month, int day, int monthFlag) {
        a = year;
        b = month;
        c = day;
        e = monthFlag;
    }
}
