/*
 * Robolectric tests that set up AboutUsActivity and check what it shows and starts. They cover the
 * version text, two link spans that each open a page, an options menu left empty, the home item
 * finishing the screen, and a feedback mail whose subject names the app, the device model and the
 * version.
 */
package com.talsaria.periodcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.talsaria.periodcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void aboutScreenShowsVersionAndLinks() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("Version 1.0.7.2", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        TextView links = activity.findViewById(R.id.id_terms_privacy);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] words = {"Terms of Use", "Privacy Policy"}, pages = {"terms", "privacy"};
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // Clicking a span should start an ACTION_VIEW intent; getNextStartedActivity takes it
            // off the queue, so each turn of the loop reads its own intent.
            spans[i].onClick(links);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://www.app-site.example/" + pages[i] + ".html", intent.getDataString());
        }

        RoboMenu menu = new RoboMenu(activity);
        // An item added beforehand must be gone afterwards, so onCreateOptionsMenu is expected to
        // clear the menu, not just add nothing.
        menu.add("stale");
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(0, menu.size());
        // android.R.id.home is the action bar's up button; selecting it should finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackTapMailsNameDeviceAndVersion() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        activity.findViewById(R.id.feedback).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:feedback@app-site.example", intent.getDataString());
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        // The subject is passed as the failure message, so a mismatch shows it.
        assertTrue(subject, subject.startsWith("Feedback on Period Calendar")
                && subject.contains(Build.MODEL) && subject.contains("1.0.7.2"));
    }
}
