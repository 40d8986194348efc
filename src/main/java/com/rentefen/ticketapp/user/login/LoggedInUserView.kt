/*
 * Holds a logged-in user's display name; @Keep stops code shrinking from removing it.
 */
package com.rentefen.ticketapp.user.login

import androidx.annotation.Keep

@Keep
data class LoggedInUserView(
    val displayName: String
)
