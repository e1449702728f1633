// Stand-in for Firebase Authentication's credential (not served): made by GoogleAuthProvider.
package com.google.firebase.auth

/**
 * Holds only an id token, with no provider or sign-in method as the library's has.
 */
class AuthCredential internal constructor(
    internal val idToken: String?,
)
