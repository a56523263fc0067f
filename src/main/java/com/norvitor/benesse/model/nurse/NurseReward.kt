/*
 * Holds one reward entry that ties nurse, resident and facility ids to counts and totals.
 */
package com.norvitor.benesse.model.nurse

/**
 * Every field is nullable, so any value left out stays null.
 */
data class NurseReward (val created_at:String?, val description: String?, val facility_id: Int?, val message_update: Int?, val nurse_id:Int?, val nursename: String?, val resident_id:Int?, val residentimg: String?,
                        val residentname: String?, val total:Int?, val video_chat:Int?, val wellbeing_update:Int?){

}
