/*
 * Immutable record pairing a resident's id and name with a family id and name.
 */
package com.norvitor.benesse.model.nurse

data class NurseMessage(

    val resident_id : Int,
    val resident_name: String,
    val family_id: Int,
    val family_name: String
)
