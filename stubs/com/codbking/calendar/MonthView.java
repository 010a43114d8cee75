/*
 * Lays its cells out as squares a seventh of its width, seven to a row. redraw() calls the adapter
 * at once, so setAdapter() must come first. A returned view other than the old cell replaces it at
 * the same index.
 */
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.codbking.calendar.a.a_2;

import java.util.Calendar;

/**
 * Stand-in for the calendar widget library's month view: one month as six rows of seven days,
 * weeks starting on Sunday, led and trailed by the neighbouring months' days. Every cell is drawn
 * by the adapter, which gets back its cell views on each redraw.
 */
public class MonthView extends ViewGroup {
    private static final int CELLS = 42;

    private a_2 adapter;
    private int year;
    private int month;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
    }

    /** Shows the month (1 to 12) of the year; redraw() draws it. */
    public void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public void redraw() {
        adapter.a();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Days of the previous month lead the grid up to the first day's weekday.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < CELLS; i++) {
            int cellYear = calendar.get(Calendar.YEAR);
            int cellMonth = calendar.get(Calendar.MONTH) + 1;
            int flag = Integer.signum(cellYear * 12 + cellMonth - (year * 12 + month));
            com.codbking.calendar.b.a_2 day = new com.codbking.calendar.b.a_2(cellYear, cellMonth,
                    calendar.get(Calendar.DAY_OF_MONTH), flag);
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.a(old, this, day);
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec) / 7;
        int cellSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(size * 7, size * CELLS / 7);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % 7 * size;
            int top = i / 7 * size;
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
