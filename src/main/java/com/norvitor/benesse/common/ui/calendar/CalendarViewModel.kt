/*
 * Reads the calendar name and resource from UserPreferencesRepository, which Koin injects lazily,
 * so CalendarFragment can read them again on every resume.
 */
package com.norvitor.benesse.common.ui.calendar

import androidx.lifecycle.ViewModel
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import org.koin.java.KoinJavaComponent

class CalendarViewModel : ViewModel() {

    private val userPreferencesRepository: UserPreferencesRepository by KoinJavaComponent.inject(
        UserPreferencesRepository::class.java
    )

    fun getCalendarTitle(): String? {
        return userPreferencesRepository.getCalendarName()
    }

    /**
     * first is the type compared with "pdf", and second is the file name that goes after
     * /calendars/.
     */
    fun getCalendar(): Pair<String,String>? {
        return userPreferencesRepository.getCalendarResource()
    }
}
