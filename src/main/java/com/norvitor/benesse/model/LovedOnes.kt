/*
 * Holds one person's name parts, photo, ids and selected value; every field except resident_id may
 * be null.
 */
package com.norvitor.benesse.model

data class LovedOnes(
    val facility_id: Int?,
    val first_name: String?,
    val id: Int?,
    val last_name: String?,
    val maiden_name: String?,
    val middle_name: String?,
    val nick_name: String?,
    val photo: String?,
    val selected: Int?,
    val resident_id: Int
)
