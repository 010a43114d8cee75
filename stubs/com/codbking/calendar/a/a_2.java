/*
 * Returning convertView keeps that cell in place.
 */
package com.codbking.calendar.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the calendar widget library's cell adapter: the month view calls a() once before
 * it draws, then a(convertView, parent, day) for each day of the grid.
 */
public interface a_2 {
    void a();

    View a(View convertView, ViewGroup parent, com.codbking.calendar.b.a_2 day);
}
