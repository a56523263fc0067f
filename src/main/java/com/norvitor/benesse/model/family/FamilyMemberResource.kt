/*
 * Wraps a list of family members in a single resource field.
 */
package com.norvitor.benesse.model.family

data class FamilyMemberResource(val resource: List<FamilyMember>)
