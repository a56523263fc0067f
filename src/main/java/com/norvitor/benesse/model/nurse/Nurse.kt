/*
 * Holds one nurse record as immutable values with no logic of its own. Dates and times, and
 * resident_ids, stay raw strings, and flags such as active and update_pass are plain Ints. Callers
 * must parse them.
 */
package com.norvitor.benesse.model.nurse

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, so two
 * records are equal only when all fields match.
 */
data class Nurse(

    val id : Int,
    val facility_id: Int,
    val resident_ids: String,
    val first_name: String,
    val last_name: String,
    val email: String,
    val password: String,
    val gender: String,
    val dob: String,
    val phone: String,
    val photo: String,
    val role_id: Int,
    val address_1: String,
    val address_2: String,
    val city: String,
    val state: String,
    val zipcode: String,
    val hire_date: String,
    val rewardpoint_check: Int,
    val position: String,
    val active: Int,
    val app_device_type: String,
    val mobile_token: String,
    val update_pass: Int,
    val app_last_login: String,
    val created_at: String,
    val updated_at: String,
    val reward_points: Float
)
