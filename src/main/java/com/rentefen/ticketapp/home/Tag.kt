/*
 * Holds a tag's name and url; @Keep shields it from code shrinking.
 */
package com.rentefen.ticketapp.home

import androidx.annotation.Keep

@Keep
data class Tag(var name: String, var url: String)
