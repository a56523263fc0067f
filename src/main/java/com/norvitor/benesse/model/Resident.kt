/*
 * Holds a resident's numeric id and facility id, first and last name, and photo string.
 */
package com.norvitor.benesse.model

data class Resident(val resident_id: Int, val first_name: String, val facility_id: Int, val last_name: String,
                    val photo: String)
{
}
