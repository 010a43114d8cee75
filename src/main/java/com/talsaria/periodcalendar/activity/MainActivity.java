/*
 * Shows the current month in the calendar view, each day drawn by CalendarCellAdapter, and offers
 * an About item that opens AboutUsActivity. onCreate only sets the adapter and the month; drawing
 * comes from onResume, which Android calls after onCreate and again on each return.
 */
package com.talsaria.periodcalendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.codbking.calendar.MonthView;
import com.talsaria.periodcalendar.R;
import com.talsaria.periodcalendar.calendar.CalendarCellAdapter;

import java.util.Calendar;

/**
 * The launcher: this month's calendar, and an options item that opens the About screen.
 */
public class MainActivity extends BaseActivity {
    /**
     * The About item's id; onOptionsItemSelected matches the selected item against it.
     */
    private static final int MENU_ABOUT = Menu.FIRST;

    private MonthView calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        calendar = findViewById(R.id.calendar);
        calendar.setAdapter(new CalendarCellAdapter(this));
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to give the 1 to 12 month that setMonth
        // takes; March gives 2 + 1 = 3.
        calendar.setMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on each return, so changed lengths and records show.
        calendar.redraw();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ABOUT) {
            startActivity(new Intent(this, AboutUsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
