/*
 * The states of an API call: initializing, loading, success with data, or failure.
 */
package com.jalvavia.stalker.api

sealed class ApiResult<out T> {
    object Initializing : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val message: String?) : ApiResult<Nothing>()
}
