/*
 * Robolectric tests of CycleCalculator.getDayStatus and PeriodRepository lookups on periods stored
 * through TestDb, with a period length of 4 throughout and no stored settings.
 */
package com.talsaria.periodcalendar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.codbking.calendar.c.b_2;
import com.talsaria.periodcalendar.util.CycleCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CycleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The types of the days from the first one on, a digit each. */
    private String types(int cycleLength, long from, int days) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < days; i++) {
            // Each type is one digit, so a run of days reads as a string indexed by offset.
            types.append(CycleCalculator.getDayStatus(context, cycleLength, 4, TestDb.plus(from, i)).type);
        }
        return types.toString();
    }

    @Test
    public void recordedAndPredictedCycles() {
        TestDb.store(context, new long[]{20260301, 20260401});
        // Recorded: 31 days, ovulation on day 17.
        assertEquals("1223888888884555575556999999999", types(28, 20260301, 31));
        // Predicted after the last record: every 28 days from 1 April, so again from 29 April.
        assertEquals("1223888884555575556999999999", types(28, 20260429, 28));
    }

    @Test
    public void shortCycleWindowMeetsThePeriod() {
        TestDb.store(context, new long[]{20260301, 20260317});
        // The 16-day gap puts ovulation at offset 2, inside the period, so the period codes win;
        // the window's last day, offset 6, still gets 6.
        assertEquals("1223556999999999", types(28, 20260301, 16));
    }

    @Test
    public void dayBeforeAnyRecordAndDaysBetweenToday() {
        long today = b_2.a();
        // The note falls on the day before the first record.
        TestDb.store(context, new long[]{20260301, TestDb.plus(today, -2)}, 20260228);
        CycleCalculator.CycleStatus status = CycleCalculator.getDayStatus(context, 28, 4, 20260228);
        assertEquals(0, status.type);
        assertTrue(status.hasNote);
        assertFalse(CycleCalculator.getDayStatus(context, 28, 4, 20260301).hasNote);
        PeriodRepository repository = PeriodRepository.getInstance(context);
        assertNull(repository.findRecord(20260228));
        assertEquals(20260301L, (long) repository.findRecord(20260315).timestamp);
        // Without a stored PERIOD_LENGTH the default 4 holds, and 20260305 is 4 days after
        // 20260301, so no period covers it.
        assertEquals(-1, repository.getDaysBetweenToday(20260305));
        // Yesterday lies one day into the period that started two days ago, and the count runs
        // from that start to today: 2.
        assertEquals(2, repository.getDaysBetweenToday(TestDb.plus(today, -1)));
        assertEquals(-1, repository.getDaysBetweenToday(TestDb.plus(today, 2)));
    }
}
