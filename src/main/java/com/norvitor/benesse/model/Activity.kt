/*
 * Holds one activity as read from JSON by Gson; SerializedName binds snake_case keys to camelCase
 * properties.
 */
package com.norvitor.benesse.model

import com.norvitor.benesse.model.family.MoodType
import com.google.gson.annotations.SerializedName

/**
 * Each activity carries its own list of MoodType entries.
 */
data class Activity(
    val id: Int,
    val name: String,

    @SerializedName("facility_id")
    val facilityId: Int,

    @SerializedName("type_id")
    val typeId: Int,

    @SerializedName("mood_types")
    val moodTypes: List<MoodType>
)
