/*
 * Holds a comment linked by id to an activity and a mood type; SerializedName maps the snake_case
 * keys.
 */
package com.norvitor.benesse.model

import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Int,
    val name: String,

    @SerializedName("facility_id")
    val facilityId: Int,

    @SerializedName("activity_id")
    val activityId: Int,

    @SerializedName("mood_type_id")
    val moodTypeId: Int
)
