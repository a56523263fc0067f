/*
 * Draws one scrollable day of events. layoutEvents fetches the month's events through the listener
 * whenever the month key changes, keeps the events that start on the shown day, sorts them and
 * fills the parallel shown and rects lists. onDraw paints from those lists and the tap handler
 * searches them. A single GestureDetector changes scrollY or day and then invalidates, so the next
 * draw recomputes the layout. The current day, scrollY, and the cached month list with its key are
 * the state these methods share.
 */
package com.mileren.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One day as an hour grid with the events of its month, asked from the MonthChangeListener (month
 * one-based, January = 1) when the month changes or after notifyDatasetChanged. Dragging scrolls
 * the hours, a sideways fling moves one day, a tap on an event reports it.
 */
public class WeekDayView extends View {

    public interface MonthChangeListener {
        List<WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }

    public interface ScrollListener {
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);

        void onSelectedDateChange(Calendar selectedDate);
    }

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Sixty dp per hour makes the whole grid 24 * 60 = 1440 dp tall, and scrolling is clamped
     * against that height.
     */
    private final float hourHeight = 60 * density;
    /**
     * Left strip for the hour labels; the event columns share the rest of the width.
     */
    private final float timeWidth = 48 * density;
    private final Paint linePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventPaint = new Paint();
    private final GestureDetector gestures;
    /** The shown day's events, by start, and their rects in view coordinates. */
    private final List<WeekViewEvent> shown = new ArrayList<>();
    private final List<RectF> rects = new ArrayList<>();
    /**
     * The list last returned by the listener for the month in loadedMonth; layoutEvents filters it
     * down to the shown day.
     */
    private List<WeekViewEvent> events = new ArrayList<>();
    /**
     * Month key year * 12 + zero-based month; -1 matches no real month, so it forces a reload.
     */
    private int loadedMonth = -1;
    private Calendar day = dayOf(Calendar.getInstance());
    /**
     * Pixels scrolled from midnight; the view starts with 08:00 at the top.
     */
    private float scrollY = 8 * hourHeight;
    private MonthChangeListener monthChangeListener;
    private ScrollListener scrollListener;
    private EventClickListener eventClickListener;

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        eventTextPaint.setColor(Color.WHITE);
        eventTextPaint.setTextSize(12 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector report the later scroll, fling and tap
                // of the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is positive when the finger moves up, which brings later hours into view.
                // When the view is taller than the grid the inner bound goes negative and the
                // outer max pins scrollY to 0.
                scrollY = Math.max(0, Math.min(scrollY + dy, 24 * hourHeight - getHeight()));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Mostly vertical flings leave the day alone; for example vx 300 and vy 900
                // returns false.
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                Calendar old = day;
                // A fresh Calendar is built so that old, which is passed to the listener, keeps
                // the previous date.
                day = (Calendar) old.clone();
                // A leftward fling (negative vx) moves to the next day and a rightward one to the
                // previous day.
                day.add(Calendar.DATE, vx < 0 ? 1 : -1);
                invalidate();
                // Both callbacks run with no null check, so a ScrollListener must be set before
                // any sideways fling.
                scrollListener.onFirstVisibleDayChanged(day, old);
                scrollListener.onSelectedDateChange(day);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Rects are rebuilt first so they match the current scroll and width.
                layoutEvents();
                // Searching from the end picks the event drawn last, which is the one on top where
                // rects overlap. An EventClickListener must be set before an event is tapped.
                for (int i = rects.size() - 1; i >= 0; i--) {
                    if (rects.get(i).contains(e.getX(), e.getY())) {
                        eventClickListener.onEventClick(shown.get(i), rects.get(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setMonthChangeListener(MonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnEventClickListener(EventClickListener listener) {
        eventClickListener = listener;
    }

    public void goToDate(Calendar date) {
        // Only the day changes here. The month check in layoutEvents loads new events if needed,
        // and no ScrollListener is called.
        day = dayOf(date);
        invalidate();
    }

    public void notifyDatasetChanged() {
        // Clearing the key makes the next draw ask the listener again, even for the same month.
        loadedMonth = -1;
        invalidate();
    }

    /**
     * Returns a midnight copy and leaves the caller's Calendar unchanged; WeekHeaderView uses it
     * too, so both views compare days at midnight.
     */
    static Calendar dayOf(Calendar date) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private float yOf(Calendar time) {
        boolean sameDay = time.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && time.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
        // A time on another day, such as an end after midnight, maps to 24:00 at the bottom of the
        // grid. For example, 9:30 on the shown day gives 9.5 * hourHeight - scrollY.
        float hours = sameDay ? time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60f : 24;
        return hours * hourHeight - scrollY;
    }

    /** Overlapping events share the width in columns. */
    private void layoutEvents() {
        // One key per month: March 2024 gives 2024 * 12 + 2 = 24290.
        int month = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        if (month != loadedMonth) {
            loadedMonth = month;
            // The listener must be set before the first layout, and the list it returns is
            // iterated below, so it must not be null.
            events = monthChangeListener.onMonthChange(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        }
        shown.clear();
        rects.clear();
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DATE, 1);
        for (WeekViewEvent e : events) {
            // Only events that start in [midnight, next midnight) are kept, so an event that began
            // the day before is not drawn.
            if (!e.getStartTime().before(day) && e.getStartTime().before(next)) shown.add(e);
        }
        // Column packing below relies on start order.
        Collections.sort(shown, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        int[] columns = new int[shown.size()];
        List<Calendar> columnEnds = new ArrayList<>();
        Calendar groupEnd = null;
        int first = 0;
        // The loop runs one step past the end, and that extra step with e null lays out the last
        // group.
        for (int i = 0; i <= shown.size(); i++) {
            WeekViewEvent e = i < shown.size() ? shown.get(i) : null;
            // An event that starts at or after the latest end so far opens a new group, so the
            // finished group is laid out across its column count. Example: A 9-10, B 9:30-11, C
            // 10-10:30, D 11-12. A takes column 0, B column 1, and C reuses column 0. D starts at
            // groupEnd 11, so A, B and C each get half the width, and D later gets the full width.
            if (e == null || (groupEnd != null && !e.getStartTime().before(groupEnd))) {
                // With no events the column count is 0, but the inner loop then runs zero times.
                float width = (getWidth() - timeWidth) / columnEnds.size();
                for (int j = first; j < i; j++) {
                    // Rects are appended in shown order, so rects.get(i) always belongs to
                    // shown.get(i).
                    float left = timeWidth + columns[j] * width;
                    rects.add(new RectF(left, yOf(shown.get(j).getStartTime()), left + width,
                            yOf(shown.get(j).getEndTime())));
                }
                columnEnds.clear();
                groupEnd = null;
                first = i;
                if (e == null) break;
            }
            // Picks the first column whose last end is not after this start; an end equal to the
            // start counts as free.
            int c = 0;
            while (c < columnEnds.size() && columnEnds.get(c).after(e.getStartTime())) c++;
            if (c == columnEnds.size()) columnEnds.add(e.getEndTime());
            else columnEnds.set(c, e.getEndTime());
            columns[i] = c;
            // groupEnd holds the latest end in the group, which is not always the last event's
            // end.
            if (groupEnd == null || e.getEndTime().after(groupEnd)) groupEnd = e.getEndTime();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recomputed here so the rects use the new width.
        layoutEvents();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int h = 0; h < 24; h++) {
            // Uses the same offset as yOf; lines above the top fall off the canvas.
            float y = h * hourHeight - scrollY;
            canvas.drawLine(timeWidth, y, getWidth(), y, linePaint);
            // The baseline sits one text size below the line, so each label appears just under its
            // hour line.
            canvas.drawText(String.format(Locale.getDefault(), "%02d:00", h), 4 * density,
                    y + textPaint.getTextSize(), textPaint);
        }
        // Rebuilt on every frame so the rects follow scrollY and any reload.
        layoutEvents();
        for (int i = 0; i < shown.size(); i++) {
            WeekViewEvent e = shown.get(i);
            RectF r = rects.get(i);
            // A color of 0 counts as unset and gets the default light blue.
            eventPaint.setColor(e.getColor() != 0 ? e.getColor() : 0xFF9FC6E7);
            // The 1 px inset leaves a gap between adjacent events.
            canvas.drawRect(r.left + 1, r.top + 1, r.right - 1, r.bottom - 1, eventPaint);
            if (e.getName() != null) {
                canvas.save();
                // Clipping keeps long names inside the box; save and restore remove the clip
                // afterward.
                canvas.clipRect(r);
                canvas.drawText(e.getName(), r.left + 4 * density, r.top + eventTextPaint.getTextSize() + 2 * density,
                        eventTextPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, which calls the handlers above.
        return gestures.onTouchEvent(event);
    }
}
