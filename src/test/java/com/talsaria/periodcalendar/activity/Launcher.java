/*
 * Walks the calendar view's children in grid order and prints one text per cell, seven to a line,
 * such as 15:selected_ovulation_predict+ovulation_predict_circle+note. MainActivityTest reads
 * cells through describe() as well.
 */
package com.talsaria.periodcalendar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsaria.periodcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity as Android does (created, started, resumed,
 * visible) and prints its title and each day of the month with the background it is drawn with.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder screen = new StringBuilder(activity.getTitle() + "\n");
        ViewGroup month = activity.findViewById(R.id.calendar);
        for (int i = 0; i < month.getChildCount(); i++) {
            // Indexes 6, 13, 20 and so on are the last day of a week, so those cells end the line.
            screen.append(describe(month.getChildAt(i))).append(i % 7 == 6 ? "\n" : "  ");
        }
        System.out.print(screen);
    }

    static String describe(View cell) {
        String text = ((TextView) cell.findViewById(R.id.text)).getText().toString();
        // A cell reads as its day, then the selected_bg drawable's name, then the stroke's name
        // and the note, each only when that view is visible.
        String background = name(cell.findViewById(R.id.selected_bg));
        if (cell.findViewById(R.id.circle_bg_stroke).getVisibility() == View.VISIBLE) {
            background += "+" + name(cell.findViewById(R.id.circle_bg_stroke));
        }
        if (cell.findViewById(R.id.note).getVisibility() == View.VISIBLE) {
            background += "+note";
        }
        return text + ":" + background;
    }

    private static String name(View view) {
        Drawable drawable = view.getBackground();
        // The shadow reports the resource a drawable was loaded from; no drawable, or no resource
        // id, reads as grey.
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        // The common prefix is dropped, so calendar_item_bg_selected_default reads as
        // selected_default.
        return id > 0 ? view.getResources().getResourceEntryName(id).replace("calendar_item_bg_", "") : "grey";
    }
}
