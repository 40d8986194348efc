/*
 * Models an outcome as Success with data, Error with an exception, or the Loading singleton, each
 * with a short toString label.
 */
package com.rentefen.baselib

import androidx.annotation.Keep

@Keep
sealed class Result<out R> {
    @Keep
    data class Success<out T>(val data: T) : Result<T>()
    @Keep
    data class Error(val exception: Exception) : Result<Nothing>()
    @Keep
    object Loading : Result<Nothing>()

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        Loading -> "Loading"
    }

    companion object
}
