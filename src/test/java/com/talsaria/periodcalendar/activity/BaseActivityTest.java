/*
 * Robolectric tests of behaviour every screen gets from BaseActivity: a theme id taken from the
 * intent, analytics started once per process, back on a lone About screen, and back with fragments
 * on the stack.
 */
package com.talsaria.periodcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.talsaria.periodcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * One key-down event serves all the tests and is passed straight to onKeyDown.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void themeFromTheIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_THEME_ID", R.style.AppTheme_NoActionBar);
        // With the NoActionBar theme from EXTRA_THEME_ID there is no action bar; without the
        // extra, the default theme gives one.
        assertNull(Robolectric.buildActivity(MainActivity.class, intent).setup().get().getSupportActionBar());
        assertNotNull(Robolectric.setupActivity(MainActivity.class).getSupportActionBar());
    }

    @Test
    public void analyticsStartOncePerProcess() throws Exception {
        Field started = BaseActivity.class.getDeclaredField("analyticsStarted");
        started.setAccessible(true);
        // The static flag is reset first, so that earlier tests in the same process cannot hide
        // the start.
        started.set(null, false);
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(AboutUsActivity.class);
        // Two screens are set up yet there is one Analytics log line, so the start ran once.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
    }

    @Test
    public void backFromAboutAsTaskRootRelaunchesMain() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        // Set up alone, the About screen is its task's root, so back must relaunch MainActivity in
        // a cleared new task, with exactly these flags.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void backPopsTheFragmentBackStack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(new Fragment(), "shown").addToBackStack(null).commit();
        // Executing the transaction puts the entry on the back stack before back is pressed.
        fm.executePendingTransactions();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        fm.executePendingTransactions();
        assertEquals(0, fm.getBackStackEntryCount());
        assertFalse(activity.isFinishing());
    }
}
