/*
 * Supplies a new ImageListAdapter each time it is invoked.
 */
package com.rentefen.ticketapp.ticket

import unnamed.ImageListAdapter

internal object ImageAdapterProvider : () -> ImageListAdapter {

    override fun invoke(): ImageListAdapter {
        return ImageListAdapter()
    }
}
