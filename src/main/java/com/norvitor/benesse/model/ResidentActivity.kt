/*
 * Holds one resident activity record, with every id and timestamp kept as a String.
 */
package com.norvitor.benesse.model

/**
 * Only name, emoji_url and nurse_name accept null; every other property needs a non-null String at
 * construction.
 */
data class ResidentActivity(
        val name: String?,
        val type: String,
        val created_at: String,
        val updated_at: String,
        val id: String,
        val facility_id: String,
        val resident_id: String,
        val nurse_id: String,
        val activity: String,
        val mood_status: String,
        val mood_type: String,
        val mood: String,
        val comments: String,
        val emoji_url: String?,
        val nurse_name: String?

)
