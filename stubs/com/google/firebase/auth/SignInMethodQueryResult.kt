// Stand-in for Firebase Authentication's answer to fetchSignInMethodsForEmail (not served).
package com.google.firebase.auth

class SignInMethodQueryResult internal constructor(
    /** How the email can sign in ("password"); empty for an email with no account. */
    val signInMethods: List<String>?,
)
