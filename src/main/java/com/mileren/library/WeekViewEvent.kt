package com.mileren.library

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A model class representing an event on the WeekView attendances.
 */

data class WeekViewEvent (
        var id: Long = 0,
        /**
         * The starting time of the event.
         */

        var startTime: Calendar? = null,
        /**
         * The ending time of the event.
         */
    var endTime: Calendar? = null,

    /**
     * The name of the event.
     */
    var name: String? = "",
    var zoom: String? = "",

    /**
     * The nurse id of the event.
     */
    var nurseId: String = "",

    /**
     * The color of the event as an integer.
     */
    var color: Int = 0,
    /**
     * The current status of the event
     */
    var showStatus: String = "",
    /**
     * The status string of the event
     */
    var statusString : String? = "",
    /**
     * The date of the attendances
     */
    var date: String? = "",
    /**
     * The starting time of the attendances
     */
    var eventStartString: String? = "",
    /**
     * The ending time of the attendances
     */
    var eventEndString: String? = "",
    /**
     * The detailed information of the attendances
     */
    var details: String? = null,
    /**
     * The resident id of the attendances
     */

    var residentId: String? = null
) : Serializable, Cloneable {
    /** The formatted date information.
     *
     */
    val formattedDate: String

    /** The formatted starting time.
     *
     */
    val formattedStart: String

    /** The formatted ending time.
     *
     */
    val formattedEnd: String

    /**
     * Returns a shallow copy of this instance; the Calendar objects are shared with the original.
     */
    public override fun clone(): Any {
        // Works because the class is Cloneable; init does not rerun, so the formatted strings are
        // copied unchanged.
        return super.clone()
    }

    /**
     * Returns a new [WeekViewEvent] created by [clone].
     */
    fun quickCopy(): WeekViewEvent {
        return clone() as WeekViewEvent
    }

    /**
     * These formatters are shared by every instance; SimpleDateFormat is not thread-safe, so
     * format from one thread at a time.
     */
    companion object {
        /**
         * A [SimpleDateFormat] instance which formats the full date (day of week, month, day, year).
         */
        val visibleDateFormat = SimpleDateFormat("EEEE, MMMM d, yyyy")

        /**
         * A [SimpleDateFormat] instance which formats hour of a day (hh:mm AM/PM).
         */
        val hourFormat = SimpleDateFormat("hh:mm a")

    }


    /**
     * Both times are dereferenced here, so constructing with the null defaults throws
     * NullPointerException. The strings are fixed at construction; later changes to startTime or
     * endTime leave them stale.
     */
    init {
        formattedDate = visibleDateFormat.format(startTime!!.time)
        // hourFormat renders 13:05 as "01:05 PM" under an English default locale.
        formattedStart = hourFormat.format(startTime!!.time)
        formattedEnd = hourFormat.format(endTime!!.time)
    }
}
