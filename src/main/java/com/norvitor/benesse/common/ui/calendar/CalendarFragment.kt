/*
 * Displays the stored calendar in a WebView, or shows the empty-state text when no calendar is
 * stored. On every resume it reads the title and the calendar pair from the activity-scoped
 * CalendarViewModel and builds a URL under Config.baseUrl. PDF files are opened through the
 * embedded Google Drive viewer, and other files are loaded directly.
 */
package com.norvitor.benesse.common.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norvitor.benesse.common.ui.TitleSetter
import com.norvitor.benesse.databinding.FragmentCalendarBinding
import com.norvitor.benesse.di.Config

/** Without a [titleSetter] (as when the fragment manager re-creates it), the host activity sets the title. */
class CalendarFragment(private val titleSetter: TitleSetter? = null) : Fragment() {

    private lateinit var binding: FragmentCalendarBinding
    /**
     * activityViewModels gives this fragment the same instance as the host activity.
     */
    private val viewModel: CalendarViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.getCalendarTitle()?.let {
            (titleSetter ?: requireActivity() as TitleSetter).setTitle(it)
        }
        viewModel.getCalendar()?.let {
            // For example, the pair ("pdf", "a.pdf") gives baseUrl + "/calendars/a.pdf".
            val resourceUrl = Config.baseUrl + "/calendars/${it.second}"
            var url = resourceUrl
            if (it.first == "pdf") {
                binding.webCalendar.settings.javaScriptEnabled = true
                url = "https://drive.google.com/viewerng/viewer?embedded=true&url=$resourceUrl"
            } else {
                binding.webCalendar.apply {
                    // Scale 1 with overview mode and a wide viewport opens the page zoomed out to
                    // fit its width.
                    setInitialScale(1)
                    settings.javaScriptEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                }
            }
            binding.webCalendar.loadUrl(url)
        } ?: run {
            binding.textEmpty.visibility = View.VISIBLE
        }

    }
}
