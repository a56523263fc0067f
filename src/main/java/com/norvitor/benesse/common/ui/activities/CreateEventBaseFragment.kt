/*
 * A base fragment for creating an event by picking a time slot on a WeekDayView calendar.
 * Subclasses supply the description, load slots for a month, set the date text and redraw.
 * onCreate must run first, because it sets the preferences, the user preferences and every format
 * that uses the facility's time zone. Slots are cached per month in timeSlotEvents. onMonthChange
 * serves that cache or asks loadTimeSlots for a missing current or later month. A click stores the
 * slot and triggers reload, and the next onMonthChange highlights it; validate then checks the
 * description, the resident and the slot in turn.
 */
package com.norvitor.benesse.common.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.graphics.RectF
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvitor.benesse.R
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl
import com.mileren.library.WeekDayView
import com.mileren.library.WeekViewEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

abstract class CreateEventBaseFragment  : Fragment(),
    WeekDayView.MonthChangeListener,
    WeekDayView.ScrollListener,
    WeekDayView.EventClickListener {

    /**
     * Opened in private mode under the name in R.string.shared_pref. Reading it before onCreate
     * throws.
     */
    lateinit var prefs : SharedPreferences
        protected set

    private lateinit var userPrefs: UserPreferencesRepository

    var residentId : String? = null
    /**
     * The chosen resident's label. validate rejects null, an empty label, or one containing
     * "Select Resident".
     */
    var selectedItem: String? = null
    abstract val description: String

    lateinit var residentName: String

    /**
     * Uses the device locale and default time zone, unlike the formats set in onCreate, which use
     * the facility's zone.
     */
    protected val visibleDateFormat: SimpleDateFormat = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault())


    var selectedEvent : WeekViewEvent? = null
        protected set

    /**
     * Keyed by monthFormat's "yyyy-MM" string. onMonthChange only reads entries and replaces them,
     * so a month missing here is requested through loadTimeSlots.
     */
    protected var timeSlotEvents : HashMap<String, ArrayList<WeekViewEvent>> = HashMap()
    lateinit var dateFormat: DateFormat
        protected set
    protected lateinit var monthFormat: DateFormat
    lateinit var hourFormat: DateFormat
        protected set
    protected lateinit var dateTimeFormat: DateFormat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = requireActivity().getSharedPreferences(resources.getString(R.string.shared_pref), Context.MODE_PRIVATE)
        userPrefs = UserPreferencesRepositoryImpl(requireContext())

        // These formats are fixed to Locale.US, except monthFormat, and all use the facility zone,
        // so their strings don't depend on the device's zone.
        dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).also {
            it.timeZone = facilityTimeZone
        }
        monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault()).also {
            it.timeZone = facilityTimeZone
        }
        dateTimeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).also {
            it.timeZone = facilityTimeZone
        }
        hourFormat = SimpleDateFormat("HH:mm", Locale.US).also {
            it.timeZone = facilityTimeZone
        }
    }

    /**
     * Read from userPrefs on each access, and userPrefs is set in onCreate.
     */
    val facilityTimeZone: TimeZone
        get() {
            return userPrefs.facilityTimezone
        }

    /**
     * The id is the start in milliseconds, and the title is formatted in the facility zone, so
     * 9:00 to 9:30 gives "9:00 AM - 9:30 AM". The status is "unoccupied".
     */
    protected fun createTimeSlotEvent(startCalendar: Calendar, endCalendar: Calendar): WeekViewEvent {
        val dtFormat: DateFormat = SimpleDateFormat("h:mm a", Locale.US).also { it.timeZone = facilityTimeZone }
        val startTime: String = dtFormat.format(startCalendar.time)
        val endTime: String = dtFormat.format(endCalendar.time)

        return WeekViewEvent(startCalendar.timeInMillis, startCalendar, endCalendar, "$startTime - $endTime", null, "",
            0, "unoccupied", null, null, null, null, null, null)
    }

    /**
     * function to check all the user inputs are validated
     */
    fun validate(): Boolean {
        // The checks run in order and return at the first failure, so the user sees only one toast
        // at a time.
        if (description.isEmpty()) {
            Toast.makeText(requireActivity(), "Please Enter Event Description", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedItem == null || selectedItem!!.isEmpty() || selectedItem!!.contains("Select Resident")) {
            Toast.makeText(requireActivity(), "Please Select Resident", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedEvent == null) {
            Toast.makeText(requireActivity(), "Please select a time slot", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    override fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewEvent> {
        val selectedMonth = Calendar.getInstance()
        // Mid-month, so that neither a shorter month (from the 31st) nor the facility's zone moves it into another month
        selectedMonth.set(Calendar.DAY_OF_MONTH, 15)
        selectedMonth.set(Calendar.YEAR, newYear)

        // Month
        selectedMonth.set(Calendar.MONTH, newMonth - 1)
        val monthString: String = monthFormat.format(selectedMonth.time)

        // For a month not in the cache, this call returns an empty list even when loading is
        // started.
        if (!timeSlotEvents.keys.contains(monthString)) {
            // Only fetch the current or a later month
            val now = Calendar.getInstance()
            // "Now" uses the device zone. With now in month 5 and month 4 of the same year
            // selected, nothing is loaded, so past months stay empty.
            if (now[Calendar.YEAR] < selectedMonth[Calendar.YEAR] ||
                (now[Calendar.YEAR] == selectedMonth[Calendar.YEAR] && now[Calendar.MONTH] <= selectedMonth[Calendar.MONTH])){
                loadTimeSlots(monthString)
            }
        } else {
            var selectedTimeSlot: WeekViewEvent? = null
            val slotsForMonth = timeSlotEvents[monthString]
            // Check if there's a timeslot that is also in the selected timeslots
            if (slotsForMonth != null) {
                // Slots are matched by start time in milliseconds. If no event is selected,
                // nothing matches and the cached colours stay as they are.
                selectedTimeSlot = slotsForMonth.find { c ->
                    val selectedTime = selectedEvent?.startTime?.time
                    selectedTime != null && selectedTime == c.startTime?.time
                }
            }
            if (selectedTimeSlot != null) {
                // The month's list is rebuilt from copies: the match gets event_color_03 and every
                // other slot gets color 0, which clears an earlier highlight.
                timeSlotEvents[monthString] = ArrayList(slotsForMonth!!.map { e -> colorizeSlot(e, selectedTimeSlot) })
            }
        }
        return (timeSlotEvents[monthString] ?: emptyList<WeekViewEvent>().toMutableList())
    }

    abstract fun loadTimeSlots(monthString : String)

    private fun colorizeSlot(original: WeekViewEvent, selected: WeekViewEvent) : WeekViewEvent {
        // The copy is recoloured and returned, and original == selected relies on WeekViewEvent's
        // equals.
        val newColorEvent = original.copy()
        if (original == selected) {
            newColorEvent.color = ContextCompat.getColor(requireContext(), R.color.event_color_03)
        } else {
            newColorEvent.color = 0
        }
        return newColorEvent
    }


    override fun onSelectedDateChange(selectedDate: Calendar?) {
       setDateText(selectedDate)
    }

    abstract fun setDateText(selectedDate: Calendar?)


    // Scroll listener
    override fun onFirstVisibleDayChanged(newFirstVisibleDay: Calendar?, oldFirstVisibleDay: Calendar?) = Unit


    // Click listener
    override fun onEventClick(event: WeekViewEvent, eventRect: RectF) {
        // Only stores the click. The highlight is applied when reload leads WeekDayView to call
        // onMonthChange again.
        selectedEvent = event
        reload()
    }

    abstract fun reload()




}
