/*
 * Groups a list of NurseVideoEventData entries under one non-null date string.
 */
package com.norvitor.benesse.model.nurse

data class NurseVideoEvent (val date: String, val events: List<NurseVideoEventData>) {

}
