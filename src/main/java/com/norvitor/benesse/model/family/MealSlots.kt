/*
 * Groups slot resources with a timezone; Gson reads timezoneName from the timezone_name key.
 */
package com.norvitor.benesse.model.family

import com.google.gson.annotations.SerializedName

data class MealSlots(
    val resource: List<Resource>,
    val timezone: String,
    @SerializedName("timezone_name")
    val timezoneName: String
)
