// Stand-in for Firebase Authentication's extra sign-in information (not served).
package com.google.firebase.auth

/**
 * Only isNewUser; the library's class also gives the provider id, profile and username.
 */
class AdditionalUserInfo internal constructor(
    /** True when the sign-in created the account. */
    val isNewUser: Boolean,
)
