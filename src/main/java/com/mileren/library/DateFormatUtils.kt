package com.mileren.library

import java.text.SimpleDateFormat

/**
 * Holder for the date format definitions used by the components of this library.
 */
object DateFormatUtils {

    /**
     *  Interface to define different DateFormat.
     */
    interface DateFormat {
        /**
         * Returns a SimpleDateFormat instance for the DateFormat item.
         */
        val dateFormat: SimpleDateFormat
    }

}
