/*
 * Holds a user type, email and password; implementing Serializable lets Java serialization write
 * instances.
 */
package com.norvitor.benesse.model

import java.io.Serializable

data class RememberedUser(val userType: String, val email: String, val password: String) :
        Serializable
{
}
