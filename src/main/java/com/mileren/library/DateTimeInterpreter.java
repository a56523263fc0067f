/*
 * Declares conversions of dates, hours and weekdays into display strings.
 */
package com.mileren.library;

import java.util.Calendar;

public interface DateTimeInterpreter {
    String interpretDate(Calendar date);
    String interpretTime(int hour);
    String interpretWeek(int day);
}
