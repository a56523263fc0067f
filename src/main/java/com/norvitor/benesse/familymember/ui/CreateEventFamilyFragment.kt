/*
 * Lets a family member pick a free time slot in a week calendar, choose a resident and create a
 * video chat event through the shared view model. Slot data comes from the view model's available
 * time slots LiveData: each observed result becomes one month's list of WeekViewEvent entries in
 * the inherited timeSlotEvents map, and the week view is then told to redraw. The resident dialog
 * fills residentId, residentName and selectedItem, which the add button reads with selectedEvent
 * and description to call createEvent. The binding must exist before onViewCreated runs, so
 * onCreateView has to come first.
 */
package com.norvitor.benesse.familymember.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.norvitor.benesse.R
import com.norvitor.benesse.common.ui.activities.CreateEventBaseFragment
import com.norvitor.benesse.databinding.FragmentCreateEventBinding
import com.norvitor.benesse.familymember.viewmodel.FamilyVideoChatViewModel
import com.norvitor.benesse.model.TimeSlot
import com.mileren.library.WeekHeaderView
import com.mileren.library.WeekViewEvent
import java.util.Calendar

class CreateEventFamilyFragment : CreateEventBaseFragment() {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException because
     * the property is lateinit.
     */
    private lateinit var binding: FragmentCreateEventBinding

    private lateinit var familyVideoChatViewModel: FamilyVideoChatViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater, not the inflater parameter, and does not attach
        // to the container; the returned root is attached by the fragment system.
        binding = FragmentCreateEventBinding.inflate(layoutInflater)

        val act: AppCompatActivity = requireActivity() as AppCompatActivity
        // The action bar stays hidden on this screen; the back button handler below shows it again
        // before popping.
        act.supportActionBar?.hide()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region init vars

        setDateText(java.util.Calendar.getInstance())

        // Scoped to the activity, so this is the same instance other fragments of that activity
        // get, and data it has already loaded is kept.
        familyVideoChatViewModel = ViewModelProviders.of(requireActivity()).get(
            FamilyVideoChatViewModel::class.java
        )

        //endregion

        //region init events

        binding.weekdayview.setMonthChangeListener(this)
        binding.weekdayview.setScrollListener(this)
        binding.weekdayview.setOnEventClickListener(this)
        binding.weekheaderview.setDateSelectedChangeListener(object : WeekHeaderView.DateSelectedChangeListener {
            override fun onDateSelectedChange(date: Calendar, selectedDate: Calendar) {
                // A day tapped in the header moves the week view to that day and refreshes the
                // date label.
                binding.weekdayview.goToDate(selectedDate)

                setDateText(selectedDate)
            }
        })
        binding.backImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val act: AppCompatActivity = requireActivity() as AppCompatActivity
                act.supportActionBar?.show()

                // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
                // not only this fragment.
                parentFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        })

        //endregion

        //region observers

        familyVideoChatViewModel.availableTimeSlotsLiveData.observe(
            this.viewLifecycleOwner,
            { timeSlotResource ->

                binding.progressbar.visibility = View.GONE

                // Each key joined by a space to a slot's start or end text must match
                // dateTimeFormat; otherwise parse throws, and the !! throws if it returns null.
                val map: Map<String, List<TimeSlot>> = timeSlotResource.resource
                // Takes the month from the first key only, so a key starting "YYYY-MM" gives its
                // first seven characters; a month with no slots adds nothing.
                val strDate = map.keys.firstOrNull() ?: return@observe
                val month = strDate.substring(0, 7)

                val events = arrayListOf<WeekViewEvent>()
                val today = Calendar.getInstance()

                for (entry in map.entries) {

                    // Shadows the outer strDate, which only gave the month.
                    val strDate = entry.key
                    val slots: List<TimeSlot> = entry.value

                    for (slot in slots) {

                        val start = Calendar.getInstance()
                        start.time = dateTimeFormat.parse(strDate + " " + slot.start)!!

                        // A slot whose start is already past is dropped, even if it has not yet
                        // ended.
                        if (today.after(start)) continue

                        val end = Calendar.getInstance()
                        end.time = dateTimeFormat.parse(strDate + " " + slot.end)!!


                        events.add(
                            createTimeSlotEvent(start, end)
                        )
                    }

                }
                // Replaces the whole list for the month, so loading the same month again does not
                // add duplicate events.
                timeSlotEvents[month] = events
                binding.weekdayview.notifyDatasetChanged()
            }
        )

        //endregion

        //region event listeners

        binding.textSelectResidents.setOnClickListener {
            // The !! throws if the names have not been loaded yet.
            val residentsNameList: List<String> =
                familyVideoChatViewModel.lovedOnesFullNamesLiveData.value!!

            val items = residentsNameList.toTypedArray()

            if (items.isEmpty()) {
                Toast.makeText(requireActivity(), R.string.no_residents_found, Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            }

            // The preselected resident, or the first one when none is preselected, until an item
            // is tapped.
            var selectedId: Int = 0

            val builder: AlertDialog.Builder =
                AlertDialog.Builder(requireActivity())

            builder.setTitle(R.string.select_resident)

            var index = -1
            // The stored name is compared by exact text equality with each item.
            val lastResident: String = prefs.getString("selectedResident", "")!!

            for (i in items.indices) {
                if (items[i].equals(lastResident)) {
                    index = i
                    break
                }
            }
            if (index >= 0) selectedId = index

            // An index of -1 leaves no item checked, although selectedId still defaults to 0.
            builder.setSingleChoiceItems(
                items, index
            ) { _, which ->
                selectedItem = residentsNameList[which]
                // OK uses this index, not the name, to look up the resident.
                selectedId = which
            }

            builder.setCancelable(false)

            // set the positive button
            builder.setPositiveButton(
                "ok"
            ) { _, _ ->

                // update the selected item
                // which is selected from list
                // when ok Button is clicked
                residentId =
                    (familyVideoChatViewModel.lovedOnesLiveData.value!!)[selectedId].id

                // The same index is used for lovedOnesLiveData and for the full names list, so
                // both lists must be in the same order.
                residentName =
                    (familyVideoChatViewModel.lovedOnesFullNamesLiveData.value!!)[selectedId]
                selectedItem = residentName

                    binding.textSelectResidents.text = selectedItem
            }

            // set the negative button
            builder.setNegativeButton(
                "Cancel"
            ) { dialog, which ->
                // if the user click on the negative button
                // then the dialog will close
                dialog.dismiss()
            }

            // create and build the AlertDialog instance
            // with the AlertDialog builder instance
            val dialog = builder.create()

            // show the alert dialog when
            // the button is clicked
            dialog.show()
        }

        binding.addEvent.setOnClickListener {

            // Nothing is sent unless the inherited validate check passes.
            if (validate()) {
                val firstName: String? = prefs.getString("FirstName", "")
                val name = "Video Chat with $selectedItem & $firstName"

                // Date and hours come from the selected slot's start and end; residentId is set
                // only when OK was pressed in the resident dialog, otherwise the !! throws.
                familyVideoChatViewModel.createEvent(
                    name,
                    description,
                    dateFormat.format(selectedEvent!!.startTime!!.time),
                    residentId!!,
                    hourFormat.format(selectedEvent!!.startTime!!.time),
                    hourFormat.format(selectedEvent!!.endTime!!.time)
                ).observe(
                    this.viewLifecycleOwner,
                    {
                        // Runs on every emission of the returned LiveData: it shows the message,
                        // reloads the family member's events and leaves the screen through the
                        // back button handler.
                        Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG)
                            .show()

                        familyVideoChatViewModel.loadFamilyMemberEvents("")
                        binding.backImageView.callOnClick()
                    }
                )
            }

        }

        //endregion


    }

    /**
     * Read from the text field each time it is accessed, so it always reflects the current input.
     */
    override val description: String
        get() {
            return binding.etDescription.text.toString()
        }

    /**
     * Only forwards the month; the slots arrive through the availableTimeSlotsLiveData observer
     * set up in onViewCreated.
     */
    override fun loadTimeSlots(monthString: String) {
        familyVideoChatViewModel.loadAvailableTimeSlots(monthString)
    }

    override fun onSelectedDateChange(selectedDate: Calendar?) {
        super.onSelectedDateChange(selectedDate)
        // Keeps the week header's selected day in step with the date chosen in the calendar.
        binding.weekheaderview.setSelectedDay(selectedDate)
    }

    /**
     * A null date leaves the label unchanged.
     */
    override fun setDateText(selectedDate: Calendar?) {
        selectedDate?.time?.let {
            binding.tvDate.text = visibleDateFormat.format(it)
        }


    }

    /**
     * Only asks the week view to redraw from the events it already has; nothing is fetched.
     */
    override fun reload() {
        binding.weekdayview.notifyDatasetChanged()
    }


}
