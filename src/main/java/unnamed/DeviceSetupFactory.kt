/*
 * Builds a fixed list of twelve device setup items at one level: three of type 0, then nine of
 * type 1, each with a color drawn from 0 to 2. The random source is seeded with 3, so a new
 * factory yields the same color sequence, which continues across calls.
 */
package unnamed

import com.rentefen.ticketapp.iot.DeviceSetupItem
import kotlin.random.Random

class DeviceSetupFactory {
    private val randomSource = Random(3)

    private fun createSetupItem(
        level: Int,
        type: Int = 1
    ): DeviceSetupItem = DeviceSetupItem(
        type = type,
        color = randomSource.nextInt(0, 3),
        level = level
    )

    suspend fun buildSetupItems(
        level: Int,
        batteryCount: Int,
        mode: Int
    ): ArrayList<DeviceSetupItem> = ArrayList<DeviceSetupItem>().apply {
        addAll(
            mutableListOf(
                createSetupItem(level, 0),
                createSetupItem(level, 0),
                createSetupItem(level, 0),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level),
                createSetupItem(level)
            )
        )
    }
}
