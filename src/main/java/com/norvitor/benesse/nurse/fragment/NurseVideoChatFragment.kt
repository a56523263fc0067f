/*
 * Builds the nurse's week calendar from three sources held by an activity-scoped view model and
 * the base fragment: video meetings, meal slots and custom slots. onCreate starts the loads;
 * onViewCreated observes each LiveData, stores the value in a field and refreshes the calendar
 * view; onMonthChange turns the stored meetings plus the month's meal slots into events. The
 * dialog buttons for an event are chosen from its status strings and times, and an accept or
 * decline goes to the view model, whose result message triggers a fresh meeting load.
 */
package com.norvitor.benesse.nurse.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvitor.benesse.R
import com.norvitor.benesse.common.ui.fragment.VideoChatBaseFragment
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel
import com.norvitor.benesse.nurse.CreateEventNurseFragment
import com.norvitor.benesse.nurse.viewmodels.NurseVideoChatViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mileren.library.WeekDayView
import com.mileren.library.WeekViewEvent
import java.util.Calendar

/**
 * The nurse's video meetings and meal slots by day. An open meeting the nurse may approve is
 * accepted or declined from its dialog, an approved one is joined once it has started.
 */
class NurseVideoChatFragment : VideoChatBaseFragment() {

    private lateinit var viewModel: NurseVideoChatViewModel
    /**
     * Null until the first meetings arrive; until then onMonthChange adds only meal slots.
     */
    private var meetings: List<NurseInviteVideoModel>? = null

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        // Scoped to the activity, so CreateEventNurseFragment finds the residents loaded here.
        viewModel = ViewModelProviders.of(requireActivity())
            .get(NurseVideoChatViewModel::class.java)
        // Loads start here, before a view exists; LiveData keeps the last value, so the observers
        // attached in onViewCreated still receive it.
        viewModel.loadVideoMeetings("")
        viewModel.loadMealSlots()
        viewModel.loadResidents("1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FloatingActionButton>(R.id.floatingButton_event).setOnClickListener {
            // add, not replace, keeps this fragment under the new one, and the back stack entry
            // lets back return to it.
            parentFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.content_frame, CreateEventNurseFragment())
                .commit()
        }

        viewModel.getVideoMeetingsLiveData().observe(viewLifecycleOwner, Observer { meetings ->
            setNotice()
            // The spinner is hidden only when meetings arrive, not when meal or custom slots do.
            requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
            this.meetings = meetings
            // Opens the meeting requested by the launching intent once it is in the list
            meetings.firstOrNull { it.event_id?.toLong() == intentEventId }?.let {
                // Cleared before opening, so later emissions, such as the reload after an
                // approval, do not open the same meeting again.
                intentEventId = null
                onEventClick(it.toWeekViewEvent(), null)
            }
            reload()
        })
        viewModel.getMealUpdateLiveData().observe(viewLifecycleOwner, Observer {
            // The facility's zone name arrives with the meal slots.
            setNotice()
            mealSlots = it
            reload()
        })
        baseViewModel.customSlotsLiveData.observe(viewLifecycleOwner, Observer {
            customSlots = it
            reload()
        })
        viewModel.getVideoChatResultLiveData().observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(requireContext(), message ?: "Something went wrong", Toast.LENGTH_SHORT).show()
            // A null message shows the fallback text and leaves the list as it is; any message
            // reloads the meetings so the new status shows.
            if (message != null) viewModel.loadVideoMeetings("")
        })
    }

    private fun reload() {
        requireView().findViewById<WeekDayView>(R.id.weekdayview).notifyDatasetChanged()
    }

    /**
     * Three cases: a past meeting hides the button; an approved one shows Join; an open one with
     * show_status "1" shows Accept. hasStarted is checked again at click time, so a dialog opened
     * just before the start joins once the start has passed, though its background was chosen
     * earlier.
     */
    override fun getPositiveButtonBehavior(event: WeekViewEvent): ButtonBehavior {
        val isApproved = event.statusString == ACTION_ACCEPT
        val isVisible = !event.hasPassed() && (isApproved || event.showStatus == "1")
        val onClick = View.OnClickListener {
            closeDialog()
            when {
                !isApproved -> viewModel.approveVideoChat(event.residentId!!, event.id.toString(), ACTION_ACCEPT)
                // Opens the meeting link in whatever app handles that URI.
                event.hasStarted() -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.zoom)))
                else -> Toast.makeText(context, getString(R.string.join_toast), Toast.LENGTH_SHORT).show()
            }
        }
        // An approved meeting uses the hide_radius_corner_button background until it starts,
        // matching the click that only shows a toast; every other visible case is green.
        val background = if (isApproved && !event.hasStarted()) {
            R.drawable.hide_radius_corner_button
        } else {
            R.drawable.corner_radius_green
        }
        val text = if (isApproved) R.string.join_meeting else R.string.button_accept
        return ButtonBehavior(isVisible, background = background, text = text, listener = onClick)
    }

    /**
     * An open meeting the nurse may approve can be declined instead.
     */
    override fun getNegativeButtonBehavior(event: WeekViewEvent): ButtonBehavior =
        ButtonBehavior(!event.hasPassed() && event.statusString != ACTION_ACCEPT && event.showStatus == "1",
            background = R.drawable.corner_radius_red, text = R.string.button_decline,
            listener = View.OnClickListener {
                closeDialog()
                // A decline sends status "0"; this button shows in exactly the case where the
                // positive button reads Accept, so both appear together.
                viewModel.approveVideoChat(event.residentId!!, event.id.toString(), "0")
            })

    /**
     * Approved meetings and open ones get different colours; meal slots of the month come last.
     */
    override fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewEvent> {
        val events = mutableListOf<WeekViewEvent>()
        // Meetings are not filtered by newYear or newMonth here; each call adds every stored
        // meeting.
        meetings?.forEach {
            val event = it.toWeekViewEvent()
            event.color = ContextCompat.getColor(
                requireContext(),
                if (event.statusString == ACTION_ACCEPT) R.color.event_color_03 else R.color.event_color_04
            )
            events.add(event)
        }
        events.addAll(getMealSlots(newYear, newMonth))
        return events
    }

    /**
     * event_status becomes the status string ("1" approved), show_status the show status ("1" the
     * nurse may approve).
     */
    private fun NurseInviteVideoModel.toWeekViewEvent(): WeekViewEvent {
        val calendarStartTime = Calendar.getInstance()
        // Date and time are joined with one space, so dateTimeFormat must expect that shape; a
        // null part enters the text as null and makes the parse fail.
        calendarStartTime.time = dateTimeFormat.parse("$date $event_start")

        val calendarEndTime = Calendar.getInstance()
        calendarEndTime.time = dateTimeFormat.parse("$date $event_end")

        return WeekViewEvent(
            id = event_id!!.toLong(),
            startTime = calendarStartTime,
            endTime = calendarEndTime,
            name = event_name,
            zoom = zoomLink,
            showStatus = show_status,
            statusString = event_status,
            date = date,
            eventStartString = event_start,
            eventEndString = event_end,
            details = event_description,
            residentId = residents
        )
    }
}
