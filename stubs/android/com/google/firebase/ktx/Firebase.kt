// Stand-in for the Firebase Kotlin entry object (the service can't be reached here).
package com.google.firebase.ktx

object Firebase
