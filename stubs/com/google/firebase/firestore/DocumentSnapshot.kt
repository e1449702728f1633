// Stand-in for Cloud Firestore's document snapshot (not served): the fields of one document at read time.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    private val fields: Map<String, Any?>?,
) {
    fun exists(): Boolean = fields != null

    /** The field's value, or null when the field or the document is missing. */
    operator fun get(field: String): Any? = fields?.get(field)

    fun getString(field: String): String? = typed<String>(field)

    fun getBoolean(field: String): Boolean? = typed<Boolean>(field)

    fun getLong(field: String): Long? = typed<Number>(field)?.toLong()

    /**
     * A dotted name is one literal key here, where the library reads it as a path into nested
     * maps.
     */
    private inline fun <reified T : Any> typed(field: String): T? = when (val value = get(field)) {
        null -> null
        is T -> value
        else -> throw RuntimeException("Field '$field' is not a ${T::class.java.simpleName}")
    }
}
