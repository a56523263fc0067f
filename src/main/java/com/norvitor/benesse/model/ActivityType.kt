/*
 * Holds an activity type read from JSON, with its full list of nested Activity records.
 */
package com.norvitor.benesse.model

import com.google.gson.annotations.SerializedName

data class ActivityType(
    val id: Int,
    val name: String,

    @SerializedName("facility_id")
    val facilityId: Int,

    val status: Int,

    val activities: List<Activity>
)
