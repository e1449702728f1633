// Stand-in for Firebase Authentication (not served): accounts kept in memory for the whole process;
// nothing leaves the device and no email is really sent.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Tasks here come back already complete, and failures are plain Exceptions carrying a message. The
 * library's tasks finish later and fail with FirebaseAuthException or FirebaseNetworkException
 * subclasses.
 */
class FirebaseAuth private constructor() {

    // Accounts made with an email and password, by normalized email.
    private val passwordAccounts = HashMap<String, FirebaseUser>()

    // Accounts made by Google sign-in, by the Google id token that names them.
    private val googleAccounts = HashMap<String, FirebaseUser>()

    /** The user last signed in or created; null again once that user's account is deleted. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> {
        if (!networkAvailable) return failure(NETWORK_ERROR)
        // Lists only "password" and never finds Google accounts, where the library also names the
        // "google.com" method for an address used with Google.
        val methods = if (normalize(email) in passwordAccounts) listOf(PASSWORD_SIGN_IN_METHOD) else emptyList()
        return Tasks.forResult(SignInMethodQueryResult(methods))
    }

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = normalize(email)
        return when {
            !networkAvailable -> failure(NETWORK_ERROR)
            // Any non-empty text passes as an address here. The library rejects a badly formatted
            // one, and an empty email or password makes it throw IllegalArgumentException at once
            // instead of failing the task.
            key.isEmpty() -> failure("An email address is needed to create an account.")
            password.length < MIN_PASSWORD_LENGTH ->
                failure("The password must have at least $MIN_PASSWORD_LENGTH characters.")
            key in passwordAccounts -> failure("An account already exists for $email.")
            else -> {
                val user = FirebaseUser(this, email.trim(), password)
                passwordAccounts[key] = user
                signIn(user, isNewUser = true)
            }
        }
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (!networkAvailable) return failure(NETWORK_ERROR)
        val user = passwordAccounts[normalize(email)]
        return when {
            user == null -> failure("There is no account for $email.")
            user.password != password -> failure("The password is wrong for $email.")
            else -> signIn(user, isNewUser = false)
        }
    }

    /** A Google credential signs in to the account named by its id token, made on first use. */
    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (!networkAvailable) return failure(NETWORK_ERROR)
        val idToken = credential.idToken ?: return failure("The credential has no id token.")
        val existing = googleAccounts[idToken]
        if (existing != null) {
            return signIn(existing, isNewUser = false)
        }
        // Google has already checked the address of a Google account.
        val user = FirebaseUser(this, email = null, password = null)
        user.isEmailVerified = true
        googleAccounts[idToken] = user
        return signIn(user, isNewUser = true)
    }

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void?> =
        if (!networkAvailable) failure(NETWORK_ERROR)
        else if (normalize(email) in passwordAccounts) Tasks.forResult(null)
        else failure("There is no account for $email.")

    /** Ends the session on this device; the account stays. */
    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun exists(user: FirebaseUser): Boolean =
        user in passwordAccounts.values || user in googleAccounts.values

    @Synchronized
    internal fun remove(user: FirebaseUser): Boolean {
        val removed = passwordAccounts.values.remove(user) || googleAccounts.values.remove(user)
        if (currentUser === user) {
            currentUser = null
        }
        return removed
    }

    @Synchronized
    private fun markVerified(email: String) {
        val user = requireNotNull(passwordAccounts[normalize(email)]) { "There is no account for $email." }
        user.isEmailVerified = true
    }

    private fun signIn(user: FirebaseUser, isNewUser: Boolean): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user, AdditionalUserInfo(isNewUser)))
    }

    private fun normalize(email: String): String = email.trim().lowercase()

    companion object {
        private const val PASSWORD_SIGN_IN_METHOD = "password"
        private const val NETWORK_ERROR = "A network error has occurred."
        internal const val MIN_PASSWORD_LENGTH = 6

        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /**
         * Hook for runs and tests: does what following the link of the verification email would,
         * marking the email-and-password account of [email] verified. Throws
         * IllegalArgumentException when no such account exists.
         */
        @JvmStatic
        fun markEmailVerified(email: String) {
            instance.markVerified(email)
        }

        /** Hook for runs and tests: while false, requests to the service fail as with no connection. */
        @Volatile
        @JvmStatic
        var networkAvailable = true

        internal fun <T> failure(message: String): Task<T> = Tasks.forException(Exception(message))
    }
}
