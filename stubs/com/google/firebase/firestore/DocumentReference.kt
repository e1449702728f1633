// Stand-in for Cloud Firestore's document reference (not served): reads and writes one document of the
// in-memory database. Whole numbers are kept as Long and lists as ArrayList copies, as Firestore hands them back.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    private val collection: String,
    private val id: String,
) {
    /** A snapshot of the document as it is now; later writes do not change it. */
    fun get(): Task<DocumentSnapshot> = if (!db.networkEnabled) {
        Tasks.forException(Exception("Failed to get document because the client is offline."))
    } else db.inCollection(collection) { documents ->
        Tasks.forResult(DocumentSnapshot(documents[id]?.let { storedFields(it) }))
    }

    /** Replaces the whole document, creating it if needed. */
    fun set(data: Map<String, Any?>): Task<Void?> = db.inCollection(collection) { documents ->
        documents[id] = storedFields(data)
        // Writes apply and complete at once, even with the network disabled. The library's write
        // tasks complete only once the server acknowledges them.
        Tasks.forResult(null)
    }

    /** With SetOptions.merge() the given fields overwrite their namesakes and the others stay. */
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void?> = db.inCollection(collection) { documents ->
        val existing = documents[id]
        if (options.merge && existing != null) {
            // Nested maps are replaced whole here, where the library's merge also merges the
            // fields inside them.
            existing.putAll(storedFields(data))
        } else {
            documents[id] = storedFields(data)
        }
        Tasks.forResult(null)
    }

    /** Changes one field; fails when the document does not exist, as the real service does. */
    fun update(field: String, value: Any?): Task<Void?> = db.inCollection(collection) { documents ->
        val existing = documents[id]
        if (existing == null) {
            Tasks.forException<Void?>(Exception("NOT_FOUND: No document to update: $collection/$id"))
        } else {
            existing[field] = storedValue(value)
            Tasks.forResult(null)
        }
    }

    /** Removes the document; deleting a missing document also succeeds. */
    fun delete(): Task<Void?> = db.inCollection(collection) { documents ->
        documents.remove(id)
        Tasks.forResult(null)
    }
}

private fun storedFields(fields: Map<*, *>): HashMap<String, Any?> =
    fields.entries.associateTo(HashMap()) { (key, value) -> key.toString() to storedValue(value) }

private fun storedValue(value: Any?): Any? = when (value) {
    is Int -> value.toLong()
    is Short -> value.toLong()
    is Byte -> value.toLong()
    is Float -> value.toDouble()
    is List<*> -> value.mapTo(ArrayList()) { storedValue(it) }
    is Map<*, *> -> storedFields(value)
    else -> value
}
