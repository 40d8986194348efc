/*
 * Maps shortcut and menu ids to the activity class each one opens. The two lookups give the same
 * class, under different declared types.
 */
package unnamed

import android.app.Activity
import com.rentefen.ticketapp.ticket.MyTicketListActivity
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity
import com.rentefen.ticketapp.workspace.EntranceQrCodeActivity
import com.rentefen.ticketapp.workspace.LiveCameraListActivity
import com.rentefen.ticketapp.workspace.ManualReportActivity
import com.rentefen.ticketapp.workspace.MobileStatisticsActivity
import com.rentefen.ticketapp.workspace.ScanCodeActivity

/**
 * The screen of each shortcut and menu id: 1 work orders, 2 scan, 3 live video, 4 entrance code,
 * 5 manual report, 10 device detail, 12 mobile statistics.
 */
object RouteTable {
    /**
     * Only ids 1 to 5, 10 and 12 have entries; ids 6 to 9, 11 and any others give null.
     */
    private val routes = mapOf(
        1 to MyTicketListActivity::class.java,
        2 to ScanCodeActivity::class.java,
        3 to LiveCameraListActivity::class.java,
        4 to EntranceQrCodeActivity::class.java,
        5 to ManualReportActivity::class.java,
        10 to DeviceInformationDetailActivity::class.java,
        12 to MobileStatisticsActivity::class.java,
    )

    /**
     * Returns null for an id without a route, so callers must handle a missing screen.
     */
    fun findActivity(id: Int): Class<out Activity>? = routes[id]

    /**
     * The same lookup as findActivity, returned as a plain class type.
     */
    fun findActivityClass(id: Int): Class<*>? = routes[id]
}
