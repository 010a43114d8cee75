/*
 * Shared base for the app's screens: onCreate applies an optional theme from the launch intent,
 * enables the up arrow, and starts analytics once per process. Both the toolbar home button and
 * the back key go through handleBackPress. That method pops the fragment back stack; when the
 * stack is empty, it either finishes the screen or relaunches MainActivity.
 */
package com.talsaria.periodcalendar.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.talsaria.periodcalendar.analytics.Analytics;

public abstract class BaseActivity extends AppCompatActivity {
    private int themeId;
    private static boolean analyticsStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            themeId = launchIntent.getIntExtra("EXTRA_THEME_ID", 0);
            // setTheme must come before super.onCreate to affect the views; a missing extra yields
            // 0 and keeps the manifest theme.
            if (themeId > 0) {
                setTheme(themeId);
            }
        }

        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
        }

        // The static flag lasts for the whole process, so only the first task-root activity
        // created starts analytics.
        if (isTaskRoot() && !analyticsStarted) {
            analyticsStarted = true;

            Analytics.init(this);
            Analytics.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackPress();
                break;
            default:
                break;
        }
        // Returns true for every item, so subclasses that defer here report unknown items as
        // handled.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBackPress returns true only after popping a fragment; otherwise the default
        // back-key handling in super also runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && handleBackPress()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean handleBackPress() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            // A non-main screen at the task root would leave the task empty, so MainActivity
            // starts in a cleared new task. CLEAR_TASK exists only from Honeycomb onward, hence
            // the explicit finish on older systems.
            if (!(this instanceof MainActivity) && isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    finish();
                }
            } else {
                finish();
            }
            return false;
        }
        return true;
    }
}
