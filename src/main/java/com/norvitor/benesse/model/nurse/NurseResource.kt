/*
 * Holds a list of Nurse records in one resource property.
 */
package com.norvitor.benesse.model.nurse

data class NurseResource (val resource: List<Nurse>) {

}
