/*
 * Mutable data class with one message string that defaults to empty and twelve nullable string
 * fields that default to null, so it can be built with no arguments.
 */
package com.norvitor.benesse.model.nurse

data class NotificationModel (
    var message:String = "",
    var id:String? = null,
    var appuserid:String? = null,
    var facility_id:String? = null,
    var resident_id:String? = null,
    var nurse_id:String? = null,
    var image:String? = null,
    var status:String? = null,
    var status_description:String? = null,
    var created_at:String? = null,
    var updated_at:String? = null,
    var resident_name: String? = null,
    var facility_name: String? = null

){

}
