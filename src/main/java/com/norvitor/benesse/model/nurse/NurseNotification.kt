package com.norvitor.benesse.model.nurse

/**
 * Only message is non-nullable; every other field may be null and needs checking.
 */
data class NurseNotification (
    val message:String,
    val id:String?,
    val appuserid:String?,
    val facility_id:String?,
    val resident_id:String?,
    val nurse_id:String?,
    val image:String?,
    val status:String?,
    val status_description:String?,
    val created_at:String?,
    val updated_at:String?,
    val resident_name: String?,
    val facility_name: String?

){

}
