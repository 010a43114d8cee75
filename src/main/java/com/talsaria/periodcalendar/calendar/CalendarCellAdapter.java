/*
 * Supplies day cells by implementing com.codbking.calendar.a.a_2. The constructor caches the cycle
 * length from CycleCalculator, the period length from preferences, and the text colours; a()
 * re-reads the two lengths. The three-argument a() inflates or reuses a cell and greys it out when
 * date.e is nonzero. Otherwise it asks CycleCalculator for the day's status type and
 * PeriodRepository for records, then picks the text colour and backgrounds per type, using predict
 * variants for predicted days.
 */
package com.talsaria.periodcalendar.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codbking.calendar.c.b_2;
import com.talsaria.periodcalendar.R;
import com.talsaria.periodcalendar.data.PeriodRepository;
import com.talsaria.periodcalendar.data.model.PeriodRecord;
import com.talsaria.periodcalendar.util.CycleCalculator;
import com.talsaria.periodcalendar.util.PreferenceUtils;

public final class CalendarCellAdapter implements com.codbking.calendar.a.a_2 {
    private Context context;

    private int cycleLength;
    private int periodLength;

    private int defaultTextColor;
    private int disabledTextColor;
    private ColorStateList fertileTextColor;
    private ColorStateList periodTextColor;

    public CalendarCellAdapter(Context context) {
        this.context = context;

        cycleLength = CycleCalculator.getCycleLength(this.context);
        // An unset PERIOD_LENGTH preference falls back to 4.
        periodLength = PreferenceUtils.getInt(this.context, "PERIOD_LENGTH", 4);

        defaultTextColor = Color.parseColor("#333333");
        disabledTextColor = Color.parseColor("#cccccc");
        fertileTextColor = this.context.getResources().getColorStateList(R.color.calendar_item_fertile_text_color);
        periodTextColor = this.context.getResources().getColorStateList(R.color.calendar_item_period_text_color);
    }

    @Override
    public final void a() {
        cycleLength = CycleCalculator.getCycleLength(context);
        periodLength = PreferenceUtils.getInt(context, "PERIOD_LENGTH", 4);
    }

    @Override
    public final View a(View convertView, ViewGroup parent, com.codbking.calendar.b.a_2 date) {
        if (convertView == null) {
            // A reused convertView keeps whatever the previous date set, so each branch below must
            // set every visibility and background it depends on.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, null);
        }
        TextView text = convertView.findViewById(R.id.text);
        View selectedBg = convertView.findViewById(R.id.selected_bg);
        View periodBg = convertView.findViewById(R.id.period_bg);
        View circleBg_stroke = convertView.findViewById(R.id.circle_bg_stroke);
        View note = convertView.findViewById(R.id.note);
        text.setText(String.valueOf(date.c));
        // A nonzero date.e takes this greyed branch, which hides the period, note and ring layers
        // and clears the selection background.
        if (date.e != 0) {
            text.setTextColor(disabledTextColor);
            periodBg.setVisibility(View.GONE);
            selectedBg.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            note.setVisibility(View.GONE);
            circleBg_stroke.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            periodBg.setVisibility(View.VISIBLE);

            // nowDate and today are compared directly, so b_2.a() and b_2.b() must return values
            // on the same scale.
            long today = b_2.a();
            long nowDate = b_2.b(date.a, date.b, date.c);

            CycleCalculator.CycleStatus status = CycleCalculator.getDayStatus(context, cycleLength, periodLength, nowDate);

            // Future dates, and past dates after the last record when none covers them, are drawn as predictions
            boolean isPredicted;
            if (nowDate > today) {
                isPredicted = true;
            } else {
                isPredicted = false;
            }

            // 99999999 is kept as recordTs when findRecord returns null. Example: with a record
            // timestamp of 100, nowDate 105 not after today, and daysBetweenToday -1, the cell
            // becomes predicted; with nowDate 95 it stays unpredicted.
            long recordTs = 99999999L;
            PeriodRecord lastRecord = PeriodRepository.getInstance(context).findRecord(nowDate);
            if (lastRecord != null) {
                recordTs = lastRecord.timestamp;
            }

            long daysBetweenToday = PeriodRepository.getInstance(context).getDaysBetweenToday(nowDate);
            // A past date, or today, becomes a prediction only when daysBetweenToday is -1 and
            // nowDate is later than the matched record's timestamp.
            if (nowDate <= today && daysBetweenToday == -1 && nowDate > recordTs) {
                isPredicted = true;
            }

            // The note marker is set on every non-greyed cell, so a reused view never keeps a
            // stale one.
            note.setVisibility(status.hasNote ? View.VISIBLE : View.GONE);

            // Types 0, 8 and 9 are drawn plain, 1 to 3 use the period drawables, 4 to 6 the
            // fertile drawables, and 7 the ovulation drawables with a ring; any other value
            // matches no case and leaves the views as they were.
            switch (status.type) {
                case 0:
                case 8:
                case 9:
                    text.setTextColor(defaultTextColor);
                    periodBg.setVisibility(View.GONE);
                    circleBg_stroke.setVisibility(View.GONE);
                    selectedBg.setBackgroundResource(R.drawable.calendar_item_bg_selected_default);
                    break;

                case 1:
                case 2:
                case 3:
                    // Predicted days keep the default text colour and differ from recorded ones in
                    // the selection background only by using the _predict drawable.
                    if (isPredicted) {
                        text.setTextColor(defaultTextColor);
                    } else {
                        text.setTextColor(periodTextColor);
                    }
                    circleBg_stroke.setVisibility(View.GONE);
                    selectedBg
                            .setBackgroundResource(isPredicted ? R.drawable.calendar_item_bg_selected_period_predict
                                    : R.drawable.calendar_item_bg_selected_period);

                    // Types 1, 2 and 3 select the start, normal and end period background
                    // drawables respectively.
                    if (status.type == 1) {
                        periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_start);
                    } else if (status.type == 2) {
                        periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_normal);
                    } else if (status.type == 3) {
                        periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_end);
                    }
                    break;


                case 4:
                case 5:
                case 6:
                    circleBg_stroke.setVisibility(View.GONE);
                    if (isPredicted) {
                        text.setTextColor(defaultTextColor);
                    } else {
                        text.setTextColor(fertileTextColor);
                    }
                    selectedBg
                            .setBackgroundResource(isPredicted ? R.drawable.calendar_item_bg_selected_fertile_predict
                                    : R.drawable.calendar_item_bg_selected_fertile);

                    // Types 4, 5 and 6 map to the fertile start, normal and end drawables in the
                    // same way.
                    if (status.type == 4) {
                        periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_fertile_start);
                    } else if (status.type == 5) {
                        periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_fertile_normal);
                    } else if (status.type == 6) {
                        periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_fertile_end);
                    }
                    break;

                case 7:
                    if (isPredicted) {
                        text.setTextColor(defaultTextColor);
                    } else {
                        text.setTextColor(fertileTextColor);
                    }
                    // Only type 7 shows the stroke ring, and its period background reuses the
                    // fertile normal drawable of type 5.
                    circleBg_stroke.setVisibility(View.VISIBLE);
                    periodBg.setBackgroundResource(R.drawable.calendar_item_bg_unselected_fertile_normal);
                    selectedBg
                            .setBackgroundResource(isPredicted ? R.drawable.calendar_item_bg_selected_ovulation_predict
                                    : R.drawable.calendar_item_bg_selected_ovulation);
                    circleBg_stroke
                            .setBackgroundResource(isPredicted ? R.drawable.calendar_item_bg_ovulation_predict_circle
                                    : R.drawable.calendar_item_bg_ovulation_circle);
                    break;
            }
        }
        return convertView;
    }
}
