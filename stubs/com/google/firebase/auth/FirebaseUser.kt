// Stand-in for Firebase Authentication's user (not served): one in-memory account of FirebaseAuth.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val email: String?,
    internal var password: String?,
) {
    /** Live: true as soon as the address is verified, also before reload(). */
    @Volatile
    var isEmailVerified: Boolean = false
        internal set

    /** Succeeds while the account exists; the email itself goes nowhere. */
    fun sendEmailVerification(): Task<Void?> = whileRegistered { }

    /**
     * Fetches nothing, unlike the library's reload, because the fields here already reflect every
     * change.
     */
    fun reload(): Task<Void?> = whileRegistered { }

    /**
     * Never asks for a recent sign-in, as the library's updatePassword and delete may.
     */
    fun updatePassword(password: String): Task<Void?> =
        if (password.length < FirebaseAuth.MIN_PASSWORD_LENGTH) {
            FirebaseAuth.failure("The password must have at least ${FirebaseAuth.MIN_PASSWORD_LENGTH} characters.")
        } else {
            whileRegistered { this.password = password }
        }

    /** Removes the account; if it was the current user, no one is signed in afterwards. */
    fun delete(): Task<Void?> =
        if (auth.remove(this)) Tasks.forResult(null)
        else FirebaseAuth.failure("This account no longer exists.")

    private fun whileRegistered(action: () -> Unit): Task<Void?> {
        if (!auth.exists(this)) {
            return FirebaseAuth.failure("This account no longer exists.")
        }
        action()
        return Tasks.forResult(null)
    }
}
