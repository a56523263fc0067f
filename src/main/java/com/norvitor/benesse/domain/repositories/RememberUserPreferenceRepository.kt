/*
 * Saves one login made of email, password and user type, and reads it back as a nullable
 * RememberedUser.
 */
package com.norvitor.benesse.domain.repositories

import com.norvitor.benesse.model.RememberedUser

interface RememberUserPreferenceRepository {
    fun getRememberedUser(): RememberedUser?
    fun rememberUser(email: String, password: String, userType: String)
}
