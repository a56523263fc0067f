/*
 * Draws the week of the selected day as seven cells, each showing a short weekday name and a day
 * number, with a filled circle behind the selected day. dayAt derives every cell from selectedDay,
 * so changing that single field moves the whole row. A tap on a different cell replaces
 * selectedDay and passes the old and new days to the listener.
 */
package com.mileren.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The week of the selected day as seven cells (weekday and day of month). Tapping another cell
 * selects that day and reports the change; setSelectedDay only moves the selection.
 */
public class WeekHeaderView extends View {

    public interface DateSelectedChangeListener {
        void onDateSelectedChange(Calendar oldDate, Calendar newDate);
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
    /**
     * Kept at midnight through WeekDayView.dayOf, so equals against dayAt results matches on the
     * day.
     */
    private Calendar selectedDay = WeekDayView.dayOf(Calendar.getInstance());
    private DateSelectedChangeListener listener;

    public WeekHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(0xFF9FC6E7);
    }

    public void setDateSelectedChangeListener(DateSelectedChangeListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(Calendar day) {
        selectedDay = WeekDayView.dayOf(day);
        invalidate();
    }

    /** Column 0 is the locale's first day of the week. */
    private Calendar dayAt(int column) {
        Calendar c = (Calendar) selectedDay.clone();
        // The offset is the number of days since the week start, and + 7 keeps it non-negative.
        // For example, with a Monday start (2) and Sunday selected (1), (7 + 1 - 2) % 7 = 6, so
        // column 0 is six days back.
        c.add(Calendar.DATE, column - (7 + c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek()) % 7);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 56 dp unless the parent's spec forces or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        float h = getHeight();
        for (int i = 0; i < 7; i++) {
            Calendar c = dayAt(i);
            float x = w * i + w / 2;
            // dayAt copies selectedDay and only adds days, so only the selected cell compares
            // equal.
            if (c.equals(selectedDay)) canvas.drawCircle(x, h * 0.68f, Math.min(w, h) * 0.25f, selectedPaint);
            canvas.drawText(dayName.format(c.getTime()), x, h * 0.35f, textPaint);
            // Moving down a third of the text size roughly centers the digits on the circle at 68%
            // of the height.
            canvas.drawText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), x, h * 0.68f + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The column is x in sevenths of the width; min 6 keeps a touch at x equal to the
            // width in range.
            Calendar day = dayAt(Math.min(6, (int) (event.getX() * 7 / getWidth())));
            if (!day.equals(selectedDay)) {
                Calendar old = selectedDay;
                selectedDay = day;
                invalidate();
                // Called only when the day changes, so a listener must be set before a tap on
                // another cell.
                listener.onDateSelectedChange(old, day);
            }
        }
        // Returning true for every action keeps the gesture coming, including its up event.
        return true;
    }
}
