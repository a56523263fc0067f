/*
 * Declares a suspending logout for one app user, with the outcome returned as a Boolean.
 */
package com.norvitor.benesse.domain.service

interface CommonService {
    suspend fun logout(appUserId: String): Boolean
}
