/*
 * One value for a call's outcome: success holds data, error holds only a message, and loading
 * holds neither.
 */
package com.zallator.isha.models

/** A server call's state with its answer (on success) or its error message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String? = null) {
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)
        fun <T> error(message: String?) = Resource<T>(Status.ERROR, null, message)
        fun <T> loading() = Resource<T>(Status.LOADING, null)
    }
}
