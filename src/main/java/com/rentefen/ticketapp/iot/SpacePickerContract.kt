/*
 * Wraps SelectSpaceContract. A null input becomes 0, and any result other than RESULT_OK gives
 * null without asking the delegate to parse it.
 */
package com.rentefen.ticketapp.iot

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.rentefen.ticketapp.database.SpaceEntity
import unnamed.SelectSpaceContract

/** Opens the place picker (as SelectSpaceContract); the result is the chosen places, or null. */
class SpacePickerContract : ActivityResultContract<Int?, List<SpaceEntity>?>() {
    private val selectSpaceContract = SelectSpaceContract()

    override fun createIntent(context: Context, input: Int?): Intent = selectSpaceContract.createIntent(context, input ?: 0)

    /**
     * A cancelled picker yields null, not an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<SpaceEntity>? =
        if (resultCode == Activity.RESULT_OK) selectSpaceContract.parseResult(resultCode, intent) else null
}
