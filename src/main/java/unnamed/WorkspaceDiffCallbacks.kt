/*
 * DiffUtil item callbacks for three workspace lists. The key field decides whether an old item and
 * a new item are the same row, and the content check decides whether that row is rebound.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.rentefen.ticketapp.basic.entity.DefaultMenuItem
import com.rentefen.ticketapp.workspace.BusinessItem
import com.rentefen.ticketapp.workspace.DeviceAttributeEntity

object DeviceAttributeDiffCallback : DiffUtil.ItemCallback<DeviceAttributeEntity>() {
    override fun areItemsTheSame(oldItem: DeviceAttributeEntity, newItem: DeviceAttributeEntity): Boolean = oldItem.id == newItem.id

    /**
     * Relies on the entity's equals, so any field that equals compares forces a rebind.
     */
    override fun areContentsTheSame(oldItem: DeviceAttributeEntity, newItem: DeviceAttributeEntity): Boolean = oldItem == newItem
}

object BusinessItemDiffCallback : DiffUtil.ItemCallback<BusinessItem>() {
    /**
     * Items with the same deptId count as the same row.
     */
    override fun areItemsTheSame(oldItem: BusinessItem, newItem: BusinessItem): Boolean = oldItem.deptId == newItem.deptId

    override fun areContentsTheSame(oldItem: BusinessItem, newItem: BusinessItem): Boolean = oldItem == newItem
}

/**
 * Other fields of DefaultMenuItem don't count as content, so a change to only those fields leaves
 * the row as it was bound.
 */
object MenuItemDiffCallback : DiffUtil.ItemCallback<DefaultMenuItem>() {
    override fun areItemsTheSame(oldItem: DefaultMenuItem, newItem: DefaultMenuItem): Boolean = oldItem.id == newItem.id

    // Selection is part of the content, so a changed check mark rebinds the row.
    override fun areContentsTheSame(oldItem: DefaultMenuItem, newItem: DefaultMenuItem): Boolean =
        oldItem.displayText == newItem.displayText && oldItem.isSelected == newItem.isSelected
}
