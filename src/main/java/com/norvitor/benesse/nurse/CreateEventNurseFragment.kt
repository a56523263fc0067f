/*
 * Lets a nurse book a video chat by picking a free time slot on a week calendar, choosing a
 * resident and optionally a repeat rule, all through the activity-scoped NurseVideoChatViewModel.
 * Each requested month is fetched through loadTimeSlots, and the observer turns the returned slots
 * into WeekViewEvent lists in timeSlotEvents, keyed by month, before redrawing. The header date
 * picker and the day view keep each other and the date text in step. The resident dialog fills
 * residentId, residentName and selectedItem, and the add button reads these with selectedEvent to
 * post the event, then leaves the screen.
 */
package com.norvitor.benesse.nurse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvitor.benesse.R
import com.norvitor.benesse.common.ui.activities.CreateEventBaseFragment
import com.norvitor.benesse.databinding.FragmentCreateEventBinding
import com.norvitor.benesse.domain.entities.CreatedEvent
import com.norvitor.benesse.model.TimeSlot
import com.norvitor.benesse.model.TimeSlotResource
import com.norvitor.benesse.nurse.viewmodels.NurseVideoChatViewModel
import com.google.android.material.button.MaterialButtonToggleGroup
import com.mileren.library.WeekHeaderView
import com.mileren.library.WeekViewEvent
import java.text.SimpleDateFormat
import java.util.Calendar

class CreateEventNurseFragment : CreateEventBaseFragment() {
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentCreateEventBinding
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * its LiveData.
     */
    private lateinit var viewModel: NurseVideoChatViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container. The action bar is
        // hidden while this screen shows and is shown again by the back button.
        binding = FragmentCreateEventBinding.inflate(layoutInflater)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        return binding.root
    }

    /**
     * Read from the text field on each access, so it reflects the text at submit time.
     */
    override val description: String
        get() = binding.etDescription.text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutRepeat = binding.layoutRepeat.root
        layoutRepeat.visibility = View.VISIBLE
        // Shows today's date until the user picks another day.
        setDateText(Calendar.getInstance())
        // Must be set before the observers and click handlers below use it.
        viewModel =
            ViewModelProviders.of(requireActivity()).get(NurseVideoChatViewModel::class.java)
        // The fragment itself handles month changes, scrolling and slot taps for the day view.
        binding.weekdayview.setMonthChangeListener(this)
        binding.weekdayview.setScrollListener(this)
        binding.weekdayview.setOnEventClickListener(this)

        binding.weekheaderview.setDateSelectedChangeListener(object : WeekHeaderView.DateSelectedChangeListener {
            override fun onDateSelectedChange(oldDate: Calendar?, newDate: Calendar?) {
                // Moves the day view to the picked day. onSelectedDateChange syncs the other
                // direction.
                binding.weekdayview.goToDate(newDate)
                setDateText(newDate)
            }
        })
        binding.backImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (requireActivity() as AppCompatActivity).supportActionBar?.show()
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the parent
                // manager's back stack, not just this one.
                parentFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }

        })
        binding.layoutRepeat.toggleRepeat.addOnButtonCheckedListener(object : MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup?,
                checkedId: Int,
                isChecked: Boolean
            ) {
                // The listener also fires for the button being unchecked, so only the newly
                // checked button resets the picker.
                if (isChecked) {
                    // With "never" the picker is pinned to 0. Any other choice allows 1 to 99999
                    // and resets the count to 1, so switching buttons loses a count already
                    // picked.
                    if (checkedId == R.id.button_never) {
                        binding.layoutRepeat.recurringPicker.min = 0
                        binding.layoutRepeat.recurringPicker.max = 0
                        binding.layoutRepeat.recurringPicker.value = 0
                    } else {
                        binding.layoutRepeat.recurringPicker.min = 1
                        binding.layoutRepeat.recurringPicker.max = 99999
                        binding.layoutRepeat.recurringPicker.value = 1
                    }
                }

            }

        })
        viewModel.getAvailableTimeSlotsLiveData().observe(
            viewLifecycleOwner,
            object : Observer<TimeSlotResource> {
                override fun onChanged(t: TimeSlotResource) {
                    // Hidden on every response, including one with no slots.
                    binding.progressbar.visibility = View.GONE
                    val resource = t.resource

                    val keys = resource.keys
                    // Every slot in this response is filed under the first seven characters of the
                    // first key, so one response is taken to hold a single month; a month with no
                    // slots adds nothing.
                    val monthString = keys.firstOrNull()?.substring(0, 7) ?: return
                    val events = ArrayList<WeekViewEvent>()
                    val now = Calendar.getInstance()
                    // Each key is joined with a slot's start or end, as key + " " + start, and
                    // parsed with dateTimeFormat. A string that does not parse throws instead of
                    // being skipped.
                    resource.entries.forEach { entry ->
                        val key = entry.key
                        // Unchecked cast: the map values are assumed to be TimeSlot lists.
                        val timeSlots = entry.value as List<TimeSlot>
                        timeSlots.forEach { timeSlot ->
                            val startTime = Calendar.getInstance()
                            val startDate = key + " " + timeSlot.start
                            startTime.time = dateTimeFormat.parse(startDate)!!
                            // Slots that already started are not offered
                            if (now.after(startTime)) {
                                // Leaves only this slot's lambda, so it acts like continue and the
                                // remaining slots are still checked.
                                return@forEach
                            }
                            val endTime = Calendar.getInstance()
                            val endDate = key + " " + timeSlot.end
                            endTime.time = dateTimeFormat.parse(endDate)!!
                            val event = createTimeSlotEvent(startTime, endTime)
                            events.add(event)
                        }
                    }
                    // Replaces the month's whole list, so slots from an earlier response for the
                    // same month are dropped.
                    timeSlotEvents[monthString] = events
                    binding.weekdayview.notifyDatasetChanged()
                }

            }
        )
        binding.textSelectResidents.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Throws if the names have not been loaded yet.
                val lovedOnesNameList = viewModel.getLovedOnesFullNamesLiveData().value!!
                val list = lovedOnesNameList.toTypedArray()
                if (list.isNotEmpty()) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle(R.string.select_resident)
                    // -1 tells setSingleChoiceItems to show no item checked when the stored
                    // resident is not in the list.
                    var defaultPosition = -1
                    var selectedPosition = 0
                    // The stored name is matched by exact string equality against the full names.
                    val storedResident: String = prefs.getString("selectedResident", "")!!
                    for ((i, name) in list.withIndex()) {
                        if (name == storedResident) {
                            defaultPosition = i
                            break
                        }
                    }
                    // OK without a tap keeps the preselected resident.
                    if (defaultPosition >= 0) selectedPosition = defaultPosition
                    builder.setSingleChoiceItems(list, defaultPosition) { _, which ->
                        selectedItem = lovedOnesNameList[which]
                        selectedPosition = which
                    }
                    builder.setCancelable(false)
                    builder.setPositiveButton("ok") { _, _ ->
                        val residents = viewModel.getResidentsLiveData().value!!
                        // The residents list is indexed by the position from the names list, so
                        // both lists must have the same order and length.
                        residentId =
                            residents[selectedPosition].resident_id
                        residentName = viewModel.getLovedOnesFullNamesLiveData().value!![selectedPosition]
                        selectedItem = residentName
                        binding.textSelectResidents.text = selectedItem
                    }
                    builder.setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    Toast.makeText(requireActivity(), R.string.no_residents_found, Toast.LENGTH_LONG)
                        .show()
                }
            }
        })
        binding.addEvent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (validate()) {
                    // Blocks a second submit while the request is in flight. It is not turned back
                    // on here, because success leaves the screen.
                    binding.addEvent.isEnabled = false
                    val storedName = prefs.getString("FirstName", "")
                    // Works on a clone, so setting the facility time zone does not change the
                    // shared hourFormat.
                    val facilityHourFormat = hourFormat.clone() as SimpleDateFormat
                    facilityHourFormat.timeZone = facilityTimeZone
                    // Daily, weekly and monthly map to "day", "week" and "month". "Never", or no
                    // checked button, gives "".
                    val recurringType =
                        when (binding.layoutRepeat.toggleRepeat.checkedButtonId) {
                            R.id.button_daily -> {
                                "day"
                            }
                            R.id.button_monthly -> {
                                "month"
                            }
                            R.id.button_weekly -> {
                                "week"
                            }
                            else -> {
                                ""
                            }
                        }
                    // With no repeat type, no count is sent even though the picker reads 0.
                    val recurringAmount =  if(recurringType.isEmpty()) {
                        null
                    }else {
                        binding.layoutRepeat.recurringPicker.value
                    }
                    // Start and end hours are formatted in facilityTimeZone, while the date uses
                    // dateFormat as is. The !! on selectedEvent and residentId relies on validate
                    // having passed.
                    viewModel.createEvent(
                        "Video Chat with $selectedItem & $storedName",
                        description,
                        dateFormat.format(selectedEvent!!.startTime!!.time),
                        residentId!!,
                        facilityHourFormat.format(selectedEvent!!.startTime!!.time),
                        facilityHourFormat.format(selectedEvent!!.endTime!!.time),
                        recurringType,
                        recurringAmount
                    ).observe(viewLifecycleOwner, Observer<CreatedEvent> { createdEvent ->
                        Toast.makeText(requireActivity(), createdEvent.message, Toast.LENGTH_LONG).show()
                        // Refreshes the meeting list so the new event appears, then reuses the
                        // back button's handler to restore the action bar and pop the stack.
                        viewModel.loadVideoMeetings("")
                        binding.backImageView.callOnClick()
                    })
                }

            }

        })
    }


    /**
     * Only starts the request. The slots arrive through the observer set up in onViewCreated.
     */
    override fun loadTimeSlots(monthString: String) {
        viewModel.loadAvailableTimeSlots(monthString)
    }

    override fun onSelectedDateChange(selectedDate: Calendar?) {
        super.onSelectedDateChange(selectedDate)
        // Keeps the header's highlighted day in step with the day view's selection.
        binding.weekheaderview.selectedDay = selectedDate
    }

    override fun setDateText(selectedDate: Calendar?) {
        // A null date leaves the shown text unchanged.
        if (selectedDate?.time != null) {
            binding.tvDate.text = visibleDateFormat.format(selectedDate.time!!)
        }
    }

    override fun reload() {
        // Redraws the day view from whatever timeSlotEvents currently holds.
        binding.weekdayview.notifyDatasetChanged()
    }

}
