/*
 * Mood entry whose moodTypeId is read by Gson from the mood_type_id key.
 */
package com.norvitor.benesse.model

import com.google.gson.annotations.SerializedName

data class Mood(
    val id: Int,
    val name: String,
    @SerializedName("mood_type_id")
    val moodTypeId: Int
)
