/*
 * Gson deserializer that builds a Calendar subtype which also supplies its own date format: it
 * creates a new instance of the given class, parses the JSON string with that instance's format
 * and sets the result as its time.
 */
package com.norvitor.benesse.help

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.mileren.library.DateFormatUtils
import java.lang.reflect.Type
import java.util.Calendar

class CalendarDeserializer<T>(
    private val mClazz: Class<T>
): JsonDeserializer<T>
where T: Calendar, T: DateFormatUtils.DateFormat {

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): T {
        val date = element.asString
        try {
            val cal = mClazz.newInstance()

            // A null parse result fails here through the !! and, like a failed instantiation, is
            // rethrown to Gson below.
            cal.time = cal.dateFormat.parse(date)!!

            return cal
        } catch (e: Exception) {
            throw JsonParseException(e.message, e)
        }

    }
}
