/*
 * Carries one nurse's profile, contact, employment and app-session data as an immutable value with
 * field-by-field equality.
 */
package com.norvitor.benesse.domain.entities

/**
 * Every property accepts null except rewardPoints, a Float that must be supplied even when the
 * other fields are missing.
 */
data class Nurse(
        val id: Int?,
        val facilityId: Int?,
        val residentIds: String?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val password: String?,
        val dob: String?,
        val phone: String?,
        val photo: String?,
        val roleId: Int?,
        val address_1: String?,
        val address_2: String?,
        val city: String?,
        val state: String?,
        val zipcode: String?,
        val hireDate: String?,
        val rewardpointCheck: Int?,
        val position: String?,
        val active: Int?,
        val appDeviceType: String?,
        val mobileToken: String?,
        val update_pass: Int?,
        val appLastLogin: String?,
        val createdAt: String?,
        val updatedAt: String?,
        val rewardPoints: Float
)
