/*
 * Outcome wrapper that holds either a non-null success value or the thrown exception.
 */
package com.rentefen.ticketapp.basic.entity

import androidx.annotation.Keep

@Keep
sealed class Result<out T> {

    @Keep
    data class Success<out T : Any>(val data: T) : Result<T>()

    @Keep
    data class Error(val exception: Throwable) : Result<Nothing>()

    /**
     * The when needs no else branch because the class is sealed with exactly these two subclasses.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
