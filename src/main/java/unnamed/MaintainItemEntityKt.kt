package unnamed

import com.rentefen.ticketapp.ticket.MaintainItemEntity

/** The adapter's property form of MaintainItemEntity.isSign(). */
val MaintainItemEntity.isSign: Boolean get() = isSign()

fun MaintainItemEntity.setSign(value: Int) {
    sign = value
}
