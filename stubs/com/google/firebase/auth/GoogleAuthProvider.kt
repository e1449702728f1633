// Stand-in for Firebase Authentication's Google provider (not served): the id token names the account.
package com.google.firebase.auth

object GoogleAuthProvider {
    /**
     * The access token is ignored; only the id token is kept.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
