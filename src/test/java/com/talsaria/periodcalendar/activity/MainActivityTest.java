/*
 * Robolectric tests that store periods and notes through TestDb, launch MainActivity and read
 * cells via Launcher.describe(). They check the drawn type of chosen days, the redraw on resume
 * and the About menu item.
 */
package com.talsaria.periodcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;

import com.codbking.calendar.c.b_2;
import com.talsaria.periodcalendar.R;
import com.talsaria.periodcalendar.data.TestDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The cell of a day of the shown month, or of the grid's last cell when day is 0. */
    private static String cell(ViewGroup month, int day) {
        // The leading cells hold the previous month's days 23 or later, so the first text starting
        // with 1: is the 1st of the shown month.
        int first = 0;
        while (!Launcher.describe(month.getChildAt(first)).startsWith("1:")) {
            first++;
        }
        // Cell 41 always belongs to the next month, since at most 6 leading days plus 31 fill only
        // 37 cells.
        return Launcher.describe(month.getChildAt(day == 0 ? 41 : first + day - 1));
    }

    @Test
    public void calendarDrawsEachDayByItsPlaceInTheCycle() {
        long today = b_2.a();
        // Stepping back the day of the month minus one reaches the 1st: on the 17th, today minus
        // 16.
        long first = TestDb.plus(today, 1 - Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // A period recorded 28 days before this month: its predicted cycle fills days 1 to 28.
        TestDb.store(context, new long[]{TestDb.plus(first, -28)}, TestDb.plus(first, 14));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup month = controller.get().findViewById(R.id.calendar);
        assertEquals("1:selected_period_predict", cell(month, 1));
        assertEquals("10:selected_fertile_predict", cell(month, 10));
        // Day d has i = d - 1 in the 28-day cycle, so ovulation at i = 14 is day 15 (which also
        // has the note), and the window opens on day 10; day 22 lies past the window.
        assertEquals("15:selected_ovulation_predict+ovulation_predict_circle+note", cell(month, 15));
        assertEquals("22:selected_default", cell(month, 22));
        // The last cell belongs to the next month and draws grey; digits are removed because its
        // day number varies.
        assertEquals(":grey", cell(month, 0).replaceAll("\\d", ""));

        // Today, a day after the last record in its predicted period, and then recorded.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Today is 29 days after this start, and 29 mod 28 gives i = 1, a predicted period day.
        TestDb.store(context, new long[]{TestDb.plus(today, -29)});
        // Pausing and resuming calls onResume, which redraws with the new data.
        controller.pause().resume();
        assertEquals(day + ":selected_period_predict", cell(month, day));
        TestDb.store(context, new long[]{today});
        controller.pause().resume();
        assertEquals(day + ":selected_period", cell(month, day));
    }

    @Test
    public void aboutItemOpensTheAboutScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("About", menu.getItem(0).getTitle());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
