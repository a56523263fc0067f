package com.norvitor.benesse.familymember.ui.fragment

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
import com.norvitor.benesse.familymember.ui.CreateEventFamilyFragment
import com.norvitor.benesse.familymember.viewmodel.FamilyVideoChatViewModel
import com.norvitor.benesse.help.KotlinUtils
import com.norvitor.benesse.model.EventUpdateResponse
import com.norvitor.benesse.model.InvitationSubModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mileren.library.WeekDayView
import com.mileren.library.WeekViewEvent

import java.util.Calendar

class FamilyVideoChatFragment : VideoChatBaseFragment() {

    private lateinit var viewModel: FamilyVideoChatViewModel
    private var familyEvents: List<InvitationSubModel>? = null
    private var pendingEventList: List<InvitationSubModel>? = null

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        // The view model is scoped to the activity, so a fresh instance of this fragment reuses it
        // and reloads through it.
        viewModel = ViewModelProviders.of(requireActivity())
            .get(FamilyVideoChatViewModel::class.java)
        viewModel.loadFamilyMemberEvents("")
        viewModel.loadPendingEvents()
        viewModel.loadMealSlots()
        viewModel.loadLovedOnesForUser("2")

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form is added over this fragment and put on the back stack, so Back returns to the
        // calendar.
        requireView().findViewById<FloatingActionButton>(R.id.floatingButton_event).setOnClickListener {
            parentFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.content_frame, CreateEventFamilyFragment())
                .commit()
        }

        // Each emission replaces all four lists together, so the week view never redraws with one
        // list updated and the others stale.
        KotlinUtils
            .zipQuadrupleLiveData(
                viewModel.familyEventsLiveData,
                viewModel.pendingEventsLiveData,
                viewModel.mealSlotsLiveData,
                baseViewModel.customSlotsLiveData
            )
            .observe(
                viewLifecycleOwner,
                Observer { quadruple ->
                    setNotice()
                    requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                    this.familyEvents = quadruple.first
                    this.pendingEventList = quadruple.second
                    this.mealSlots = quadruple.third
                    this.customSlots = quadruple.fourth

                    // Open the event requested by the launching intent, looking in pending events first
                    intentEventId?.let {
                        // Pending events are searched before family events. The id is cleared only
                        // on a match, so a later emission can still open an event that was missing
                        // from earlier lists.
                        var data = pendingEventList?.firstOrNull { it.eventId == intentEventId }
                        if (data != null) {
                            intentEventId = null
                            onEventClick(
                                event =data.toWeekViewEvent(),
                                eventRect = null
                            )
                        }else{
                            data = familyEvents?.firstOrNull { it.eventId == intentEventId }
                            if (data != null){
                                intentEventId = null
                                onEventClick(
                                    event = data.toWeekViewEvent(),
                                    eventRect = null
                                )
                            }
                        }
                    }
                    requireView().findViewById<WeekDayView>(R.id.weekdayview).notifyDatasetChanged()
                })
    }

    override fun getPositiveButtonBehavior(event: WeekViewEvent): ButtonBehavior {
        // An accepted event shows the button only once it has started. Every other status always
        // shows it.
        val isVisible = event.statusString != "Accepted" || event.hasStarted()
        // toastMsg is 0 only when the status is not "Accepted", and then isVisible is true, so the
        // toast branch never calls getString(0).
        val toastMsg = if (event.statusString == "Accepted") R.string.join_toast else 0
        // The button takes clicks only before the event has passed, and only for accepted or
        // waiting events.
        val isClickable =
            !event.hasPassed() && (event.statusString == "Accepted" || event.statusString == "Waiting for family member")
        val buttonMsg =
            if (event.statusString == "Waiting for family member") R.string.button_accept else R.string.join_meeting
        val background = if (isVisible) {
            R.drawable.corner_radius_green
        } else {
            R.drawable.hide_radius_corner_button
        }
        val onClick = View.OnClickListener {
            // The dialog closes before any action runs, including the toast for an accepted event
            // that has not started.
            closeDialog()
            when {
                isVisible -> when {
                    event.statusString == "Waiting for family member" -> {
                        // Accepting sends "1" together with the event's nurse id.
                        viewModel.requestEventUpdate(event.nurseId, event.id.toString(), "1")
                            .observe(viewLifecycleOwner, Observer { eventUpdateResponse ->
                                eventUpdate(eventUpdateResponse)
                            })
                    }
                    event.statusString == "Accepted" -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(event.zoom)
                        startActivity(intent)
                    }
                    else -> {}
                }
                else -> Toast.makeText(context, getString(toastMsg), Toast.LENGTH_SHORT).show()
            }
        }
        return ButtonBehavior(isClickable, isVisible, toastMsg, background, buttonMsg, onClick)
    }

    override fun getNegativeButtonBehavior(event: WeekViewEvent): ButtonBehavior {
        val isVisible =
            !event.hasPassed() && event.statusString != "Declined" && event.statusString != "Finished"
        val onClick = View.OnClickListener {
            // Declining sends "0" with an empty nurse id.
            viewModel.requestEventUpdate("", event.id.toString(), "0")
                .observe(viewLifecycleOwner, Observer { eventUpdateResponse ->
                    eventUpdate(eventUpdateResponse)
                })
            closeDialog()
        }
        return ButtonBehavior(
            isVisible,
            true,
            0,
            R.drawable.corner_radius_red,
            R.string.button_decline,
            onClick
        )
    }

    /**
     * On success the fragment is replaced with a new instance so onCreate reloads every list.
     * commitNow runs the swap at once. A null response only shows a generic toast.
     */
    fun eventUpdate(event: EventUpdateResponse?) {
        when {
            event != null -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                parentFragmentManager.beginTransaction()
                    .replace(R.id.content_frame,FamilyVideoChatFragment())
                    .commitNow()
            }
            else -> Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Family events are coloured by status and pending events always use one colour. Meal slots
     * for the requested month are appended last.
     */
    override fun onMonthChange(newYear: Int, newMonth: Int): List<WeekViewEvent> {
        val events = mutableListOf<WeekViewEvent>()
        familyEvents?.forEach {
            val event = it.toWeekViewEvent()
            event.color = ContextCompat.getColor(
                requireContext(), when (event.statusString) {
                    "Accepted" -> R.color.event_color_03
                    "Declined" -> R.color.event_color_02
                    else -> R.color.blue
                }
            )

            events.add(event)
        }
        pendingEventList?.forEach {
            val event = it.toWeekViewEvent()
            event.color =
                ContextCompat.getColor(requireContext(), R.color.event_color_04)
            events.add(event)

        }

        events.addAll(getMealSlots(newYear, newMonth))

        return events
    }

    /**
     * Start and end are both parsed against the same date with dateTimeFormat. A null nurse id
     * becomes an empty string.
     */
    private fun InvitationSubModel.toWeekViewEvent(): WeekViewEvent {
        val startDate = dateTimeFormat.parse("$date $event_start")
        val endDate = dateTimeFormat.parse("$date $event_end")

        val calendarStartTime = Calendar.getInstance()
        calendarStartTime.time = startDate

        val calendarEndTime = Calendar.getInstance()
        calendarEndTime.time = endDate

        return WeekViewEvent(
            id = eventId,
            nurseId = nurseId ?: "",
            name = event_name,
            zoom = zoomLink,
            date = date,
            eventStartString = event_start,
            eventEndString = event_end,
            showStatus = statusString,
            startTime = calendarStartTime,
            endTime = calendarEndTime,
            statusString = statusString,
            details = event_description
        )
    }
}
