/*
 * Tracks one picked image through an upload: the picker's LocalMedia, the upload TransferState,
 * its progress and the remote URL once set. Equality and hashing use only localMedia, so state
 * changes never change an item's identity.
 */
package com.rentefen.ticketapp.user

import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.cos.xml.transfer.TransferState
import java.io.Serializable

@Keep
data class ImageUploadItem(
    var remoteUrl: String? = null,
    var uploadState: TransferState = TransferState.UNKNOWN,
    var progress: Float = 0f,
    val localMedia: LocalMedia? = null,
    ): Serializable {

    /**
     * 仅以 localMedia 判断两个上传项是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class comparison means a subclass instance never equals an ImageUploadItem.
        if (other?.javaClass != ImageUploadItem::class.java) return false

        other as ImageUploadItem

        if (localMedia != other.localMedia) return false
        return true
    }
    override fun hashCode(): Int {
        // Two items with null localMedia are equal and both hash to 0.
        return localMedia?.hashCode() ?: 0
    }

}
