/*
 * Holds a list of NurseReward entries in one resource property.
 */
package com.norvitor.benesse.model.nurse

data class NurseRewardResource (val resource:List<NurseReward>){

}
