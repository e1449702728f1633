// Stand-in for Firebase Authentication's sign-in result (not served).
package com.google.firebase.auth

/**
 * Lacks the credential that the library's result also carries.
 */
class AuthResult internal constructor(
    val user: FirebaseUser?,
    val additionalUserInfo: AdditionalUserInfo?,
)
