/*
 * Drives a scheduling screen built from a week header and a day view, leaving subclasses to supply
 * each month's events and the two buttons of the event dialog. The lifecycle order matters:
 * onCreate builds the date formats and asks the activity-scoped view model for custom slots, and
 * onCreateView then sets binding. Only after that can onViewCreated wire the calendar listeners.
 * Meal slots from mealSlots and customSlots are expanded into one gray, non-clickable event per
 * slot per day of the month, built in the facility's time zone. The header, the day view and
 * tvDate are kept in step through the selection callbacks.
 */
package com.norvitor.benesse.common.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.norvitor.benesse.R
import com.norvitor.benesse.common.viewmodel.VideoChatBaseViewModel
import com.norvitor.benesse.databinding.ActivityScheduleVideoChatBinding
import com.norvitor.benesse.databinding.EditEventDialogBinding
import com.norvitor.benesse.domain.repositories.UserPreferencesRepository
import com.norvitor.benesse.model.family.MealSlots
import com.norvitor.benesse.model.family.Resource
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl
import com.mileren.library.WeekDayView
import com.mileren.library.WeekHeaderView
import com.mileren.library.WeekViewEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.TimeZone

abstract class VideoChatBaseFragment : Fragment(), WeekDayView.EventClickListener,
    WeekDayView.ScrollListener, WeekDayView.MonthChangeListener {

    companion object {
        const val ACTION_ACCEPT = "1"
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached, so this must not be
     * read before then.
     */
    private val userPrefs: UserPreferencesRepository by lazy {
        UserPreferencesRepositoryImpl(requireContext())
    }

    /**
     * Read from preferences on every access, but the formats built in onCreate keep the zone they
     * saw at that moment.
     */
    protected val facilityTimeZone: TimeZone
        get() = userPrefs.facilityTimezone

    /**
     * While null, getMealSlots yields an empty list and customSlots are ignored too.
     */
    protected var mealSlots: MealSlots? = null

    private lateinit var binding: ActivityScheduleVideoChatBinding
    private var dialog: AlertDialog? = null
    private lateinit var dateFormat: DateFormat
    protected lateinit var dateTimeFormat: DateFormat
    private lateinit var timeFormat: DateFormat
    /**
     * Null only when there are no arguments; a bundle lacking "id" gives 0 from getLong.
     */
    protected var intentEventId: Long? = null

    protected var customSlots: List<Resource>? = null

    protected lateinit var baseViewModel: VideoChatBaseViewModel
    lateinit var sharedPref: SharedPreferences
        protected set

    /**
     * Uses the device's locale and zone, unlike the facility-zone formats below.
     */
    private val visibleDateFormat: SimpleDateFormat = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref =
            requireActivity().getSharedPreferences(resources.getString(R.string.shared_pref), Context.MODE_PRIVATE)

        intentEventId = arguments?.getLong("id")

        // Date part only, so each day string names the facility's calendar day rather than the
        // device's.
        dateFormat = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = facilityTimeZone }
        // The pattern is 12-hour with AM/PM, so resource start and end values must look like
        // "07:30 PM" or parse() throws. Locale.US keeps the AM/PM markers English whatever the
        // device locale.
        dateTimeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).apply { timeZone = facilityTimeZone }
        timeFormat = SimpleDateFormat("hh:mm a", Locale.US).apply { timeZone = facilityTimeZone }

        // Scoped to the activity, so this view model is shared with other fragments of the same
        // activity and survives this fragment's recreation.
        baseViewModel = ViewModelProviders.of(requireActivity()).get(VideoChatBaseViewModel::class.java)
        baseViewModel.getCustomSlots()
    }

    protected fun setNotice() {
        binding.tvWarning.text = getString(R.string.timezone_notice).format(userPrefs.timezoneName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityScheduleVideoChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows today's date before the user selects any day.
        setDateText(Calendar.getInstance())

        binding.weekdayview.setMonthChangeListener(this)
        binding.weekdayview.setScrollListener(this)
        binding.weekdayview.setOnEventClickListener(this)

        binding.weekheaderview.setDateSelectedChangeListener(object :
            WeekHeaderView.DateSelectedChangeListener {
            override fun onDateSelectedChange(previousDate: Calendar?, selectedDate: Calendar?) {
                // Keeps the day view and the header in step. onSelectedDateChange handles the
                // reverse direction.
                binding.weekdayview.goToDate(selectedDate)
                setDateText(selectedDate)
            }
        })
    }

    override fun onEventClick(event: WeekViewEvent, eventRect: RectF?) {
        // Meal slots are informational only and open no dialog
        if (event.statusString != "meal") {
            showEventDialog(event)
        }
    }

    /**
     * Subclasses return the events for the requested month, and may include getMealSlots(newYear,
     * newMonth) in them.
     */
    abstract override fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewEvent>
    override fun onFirstVisibleDayChanged(newFirstVisibleDay: Calendar?, oldFirstVisibleDay: Calendar?) {}

    protected fun getMealSlots(newYear: Int, newMonth: Int): ArrayList<WeekViewEvent> {
        // In the facility's zone, as dateFormat reads it, and from the 1st, so that a shorter month
        // is not rolled into the next one.
        val monthCalendar = Calendar.getInstance(facilityTimeZone)
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        monthCalendar[Calendar.YEAR] = newYear
        // newMonth is one-based (January = 1), Calendar.MONTH zero-based.
        monthCalendar[Calendar.MONTH] = newMonth - 1

        return getMealSlots(monthCalendar)
    }

    private fun getMealSlots(monthCalendar: Calendar): ArrayList<WeekViewEvent> {
        // Taken after the month is set, e.g. 29 for February 2024 and 31 for March.
        val noOfDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val mealSlots = ArrayList<WeekViewEvent>()

        // One event per slot for every day of the month
        this.mealSlots?.resource?.let {
            // Custom slots are appended after the standard ones and expanded the same way.
            val list = if (customSlots != null) it + customSlots!! else it

            for (resource in list) {
                if (resource.type == "non_working") continue

                // For February 2024, j runs 1..29. With start "07:30 AM" on day 5, the text
                // "2024-02-05 07:30 AM" is parsed as 07:30 in the facility's zone.
                for (j in 1..noOfDays) {
                    monthCalendar[Calendar.DAY_OF_MONTH] = j

                    val startTime = dateFormat.format(monthCalendar.time) + " ${resource.start}"
                    val endTime = dateFormat.format(monthCalendar.time) + " ${resource.end}"

                    // The Calendar takes the device zone, but it holds the parsed instant, so the
                    // absolute time stays correct.
                    val startMealTime = Calendar.getInstance().apply { time = dateTimeFormat.parse(startTime) }
                    val endMealTime = Calendar.getInstance().apply { time = dateTimeFormat.parse(endTime) }

                    // Falls back to the slot type when the resource has no name.
                    val startText = resource.name ?: resource.type
                    val mealSlot = WeekViewEvent(
                        Random().nextInt().toLong(),
                        startMealTime, endMealTime,
                        startText, statusString = "meal"
                    ).apply {
                        color = ContextCompat.getColor(requireContext(), R.color.colorDarkGray)
                    }
                    mealSlots.add(mealSlot)
                }
            }
        }

        return mealSlots
    }

    /**
     * Reverse of the header listener: a date chosen in the day view is pushed to the header and
     * the date text.
     */
    override fun onSelectedDateChange(selectedDate: Calendar?) {
        binding.weekheaderview.setSelectedDay(selectedDate)
        setDateText(selectedDate)
    }

    private fun setDateText(selectedDate: Calendar?) {
        // A null date leaves the text unchanged.
        selectedDate?.time?.let { binding.tvDate.text = visibleDateFormat.format(it) }
    }

    private fun showEventDialog(event: WeekViewEvent) {
        // Local binding for the dialog's own layout, shadowing the fragment's binding.
        val binding: EditEventDialogBinding =
            EditEventDialogBinding.inflate(LayoutInflater.from(context))
        binding.event = event

        binding.buttonPositive.setBehavior(getPositiveButtonBehavior(event))
        binding.buttonCancel.setBehavior(getNegativeButtonBehavior(event))

        // Only the most recently shown dialog is kept, so closeDialog can dismiss that one alone.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(event.name)
            .setView(binding.root)
            .show()
    }

    abstract fun getPositiveButtonBehavior(event: WeekViewEvent): ButtonBehavior
    abstract fun getNegativeButtonBehavior(event: WeekViewEvent): ButtonBehavior

    /**
     * Does nothing if no dialog has been shown.
     */
    fun closeDialog() {
        dialog?.dismiss()
    }

    private fun Button.setBehavior(buttonBehavior: ButtonBehavior) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the dialog.
        visibility = if (buttonBehavior.isVisible) View.VISIBLE else View.GONE
        setBackgroundResource(buttonBehavior.background)
        text = getString(buttonBehavior.text)
        // A disabled button only shows its message.
        setOnClickListener(if (buttonBehavior.isEnabled) buttonBehavior.listener else View.OnClickListener {
            Toast.makeText(context, buttonBehavior.disabledMessage, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * background, text and disabledMessage are resource ids; disabledMessage is shown only when
     * isEnabled is false.
     */
    data class ButtonBehavior(
        val isVisible: Boolean,
        val isEnabled: Boolean = true,
        val disabledMessage: Int = 0,
        val background: Int,
        val text: Int,
        val listener: View.OnClickListener
    )

    /**
     * Compares instants, so zones do not matter; an event whose end is exactly now has not passed.
     */
    protected fun WeekViewEvent.hasPassed(): Boolean = Calendar.getInstance().after(endTime)
    /**
     * Strictly after the start, so at the exact start instant this is still false.
     */
    protected fun WeekViewEvent.hasStarted(): Boolean = Calendar.getInstance().after(startTime)
}
