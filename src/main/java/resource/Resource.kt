/*
 * Pairs a value with its load status: success carries data, error carries a message and optional
 * data, and loading carries neither.
 */
package resource

enum class Status { SUCCESS, ERROR, LOADING }

data class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
