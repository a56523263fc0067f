/*
 * Wraps a list of NotificationModel entries in one resource property.
 */
package com.norvitor.benesse.model.nurse

data class NurseNotificationResource (val resource:List<NotificationModel>){

}
