/*
 * Family member record tied to facilityId; residentIds, nickName, phone and photo are its only
 * nullable fields.
 */
package com.norvitor.benesse.domain.entities

data class FamilyMember(
    val id: Int,
    val facilityId: Int,
    val residentIds: String?,
    val firstName: String,
    val lastName: String,
    val nickName: String?,
    val email: String,
    val password: String,
    val relationshipType: String,
    val gender: String,
    val dob: String,
    val phone: String?,
    val photo: String?,
    val appuser: String
)
