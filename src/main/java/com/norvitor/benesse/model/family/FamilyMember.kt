/*
 * Holds one family member's profile as immutable values, keeping dates, resident ids and photo as
 * plain strings rather than parsed types.
 */
package com.norvitor.benesse.model.family

/**
 * As a data class, equality, hashCode and copy cover all fourteen constructor properties.
 */
data class FamilyMember(
        val id: Int,
        val facility_id: Int,
        val resident_ids: String,
        val first_name: String,
        val last_name: String,
        val nick_name: String,
        val email: String,
        val password: String,
        val relationship_type: String,
        val gender: String,
        val dob: String,
        val phone: String,
        val photo: String,
        val appuser: String
)
