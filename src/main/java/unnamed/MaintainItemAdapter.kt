/*
 * Shows a flat list that mixes route header rows and device rows, where a row without a device id
 * counts as a header. submitList rebuilds two per-route tables: how many device rows each route
 * has, and which device ids in it are signed. markSignedByCode updates the signed table and then
 * refreshes the affected rows and headers. In mode 1 a header reads those tables as
 * "signed/total". Device rows are expandable, and their expand state is kept by position in
 * expandStates.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.request.ImageRequest
import com.rentefen.ticketapp.ticket.MaintainItemEntity
import com.silencedut.expandablelayout.ExpandableLayout

/**
 * The editable setter below calls notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class MaintainItemAdapter(var mode: Int = 0) :
    ListAdapter<MaintainItemEntity, ViewHolder>(MaintainItemDiffCallback.instance) {
    var listener: OnItemActionListener? = null
    /**
     * Every row is rebound on change because the click listeners and the retake button's
     * visibility are set at bind time from this flag.
     */
    var editable = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Totals per routeId come only from device rows, so header rows are never counted.
     */
    private val routeCounts = HashMap<String, Int>()
    /**
     * A set per route, so a device signed twice is still counted once.
     */
    private val routeDevices = HashMap<String, HashSet<String>>()
    /**
     * The key is the adapter position, not the item, so a saved state stays with its position
     * across rebinds.
     */
    val expandStates: HashMap<Int, Boolean> = HashMap()

    // Items without a device id are route header rows (view type 1).
    override fun getItemViewType(position: Int): Int {
        if (TextUtils.isEmpty(getItem(position).deviceId)) {
            return 1
        }
        return 0
    }

    /**
     * The tables are built from the list passed in, not from currentList, which ListAdapter may
     * update only after its diff finishes. For example, route A with three device rows, one of
     * them signed, gives routeCounts[A]=3 and a set of size 1, so its header shows "1/3".
     */
    override fun submitList(list: MutableList<MaintainItemEntity>?) {
        super.submitList(list)
        routeCounts.clear()
        routeDevices.clear()
        if (list != null) {
            for (item in list) {
                if (!TextUtils.isEmpty(item.deviceId)) {
                    countRouteItem(item)
                    addSignedDevice(item)
                }
            }
        }
    }

    private fun addSignedDevice(item: MaintainItemEntity) {
        // An entry is made even for unsigned items, so every route with a device row has a set,
        // possibly empty.
        if (routeDevices[item.routeId] == null) {
            routeDevices[item.routeId] = HashSet()
        }
        if (item.isSign) {
            // A null device id is never added.
            item.deviceId?.let { routeDevices[item.routeId]?.add(it) }
        }
    }

    private fun countRouteItem(item: MaintainItemEntity) {
        routeCounts[item.routeId] = (routeCounts[item.routeId] ?: 0) + 1
    }

    /**
     * A row matches on the device code first and on the place code only if the device code does
     * not match. Either null code simply never matches. The signed set grows only if isSign reads
     * true after setSign(2).
     */
    fun markSignedByCode(placeCode: String?, deviceCode: String?) {
        val changedRouteIds = HashSet<String>()
        for (index in currentList.indices) {
            val item = currentList[index]
            if (deviceCode != null && deviceCode == item.deviceId) {
                item.setSign(2)
                notifyItemChanged(index)
                addSignedDevice(item)
                changedRouteIds.add(item.routeId)
            } else if (placeCode != null && placeCode == item.placeId) {
                item.setSign(2)
                notifyItemChanged(index)
                addSignedDevice(item)
                changedRouteIds.add(item.routeId)
            }
        }
        // Refresh the headers of the routes whose signed count changed.
        for (index in currentList.indices) {
            val item = currentList[index]
            if (TextUtils.isEmpty(item.deviceId)) {
                if (changedRouteIds.contains(item.routeId)) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload 2 refreshes only the remark and payload 1 refreshes only the photo.
        if (payloads.isNotEmpty() && holder is DeviceViewHolder) {
            if (payloads[0] == 2) {
                holder.bindRemark(getItem(position))
            } else if (payloads[0] == 1) {
                holder.bindPhotos(getItem(position))
            }
        }
        // The default super implementation calls the two-argument onBindViewHolder, so a full bind
        // always follows.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_route_header, parent, false)
            return RouteViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_place_maintain, parent, false)
            return DeviceViewHolder(itemView)
        }
    }

    interface OnItemActionListener {
        fun onItemClick(item: MaintainItemEntity)
        fun onItemLongClick(item: MaintainItemEntity)
    }

    /**
     * Returns 0 for a route with no entry.
     */
    fun getSignedCount(routeId: String): Int {
        return routeDevices[routeId]?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is DeviceViewHolder) {
            holder.bind(position, getItem(position))
        } else if (holder is RouteViewHolder) {
            holder.bind(getItem(position))
        }
    }

    inner class DeviceViewHolder(rootView: View) : ViewHolder(rootView) {
        private val placeName = rootView.findViewById<TextView>(R.id.tv_place_name)
        private val qrCodeBox = rootView.findViewById<TextView>(R.id.cb_qrcode)
        private val cameraBox = rootView.findViewById<TextView>(R.id.cb_camera)
        private val remarkView = rootView.findViewById<TextView>(R.id.tv_add_comment)
        private val retakeView = rootView.findViewById<TextView>(R.id.tv_retake)
        private val photoView = rootView.findViewById<ImageView>(R.id.iv_photo)

        /**
         * The listeners are set once per holder and send taps on the two indicators to the row's
         * own click handling.
         */
        init {
            cameraBox.setOnClickListener {
                itemView.performClick()
            }
            qrCodeBox.setOnClickListener {
                itemView.performClick()
            }
        }

        /**
         * The row is collapsed first so a recycled view does not show its old state. The expand
         * listener is cleared before setExpand so that restoring the state does not write it back.
         * The new listener then records changes under this position.
         */
        fun bind(position: Int, data: MaintainItemEntity) {
            (itemView as ExpandableLayout).hideImmediately()
            placeName.text = data.deviceName
            qrCodeBox.isSelected = data.isSign
            // Only the first picture entry is checked, and it counts when it is non-null.
            cameraBox.isSelected = data.picture?.firstOrNull() != null
            bindRemark(data)
            bindPhotos(data)
            (itemView as ExpandableLayout).setOnExpandListener(null)
            (itemView as ExpandableLayout).setExpand(expandStates[position] ?: false)
            (itemView as ExpandableLayout).setOnExpandListener { isExpanded ->
                expandStates[position] = isExpanded
            }
        }

        private fun dispatchClick(item: MaintainItemEntity) {
            listener?.onItemClick(item)
        }

        private fun dispatchLongClick(item: MaintainItemEntity) {
            listener?.onItemLongClick(item)
        }

        /**
         * An empty remark gives blank text. When not editable the listener is removed so a
         * recycled view keeps no earlier item.
         */
        fun bindRemark(data: MaintainItemEntity) {
            remarkView.text =
                if (TextUtils.isEmpty(data.remark)) "" else "备注：${data.remark}"
            if (editable) {
                remarkView.setOnClickListener {
                    dispatchClick(data)
                }
            } else {
                remarkView.setOnClickListener(null)
            }
        }

        /**
         * Without a photo path the placeholder drawable is loaded instead, and the same drawable
         * is used if loading fails. The retake button shows only when there is a photo and the
         * list is editable. Tapping the photo opens it through NavigatorHost when it exists,
         * otherwise it goes to onItemLongClick.
         */
        fun bindPhotos(data: MaintainItemEntity) {
            val imagePath = data.picture?.firstOrNull()
            val hasPhoto = !TextUtils.isEmpty(imagePath)
            photoView.scaleType =
                if (hasPhoto) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
            retakeView.visibility = if (hasPhoto && editable) View.VISIBLE else View.GONE
            val model = if (hasPhoto) imagePath else R.drawable.place_maintain
            val imageLoader = ImageLoaders.getImageLoader(photoView.context)
            val imageRequest =
                ImageRequest.Builder(photoView.context).data(model).target(photoView)
            imageRequest.error(R.drawable.place_maintain)
            imageLoader.enqueue(imageRequest.build())
            if (editable) {
                retakeView.setOnClickListener {
                    dispatchLongClick(data)
                }
                photoView.setOnClickListener {
                    if (hasPhoto) {
                        NavigatorHost.start(photoView.context) {
                            setImageUrl(imagePath!!)
                        }
                    } else {
                        dispatchLongClick(data)
                    }
                }
            } else {
                retakeView.setOnClickListener(null)
                photoView.setOnClickListener(null)
            }
        }
    }

    inner class RouteViewHolder(rootView: View) : ViewHolder(rootView) {
        private val routeName = rootView.findViewById<TextView>(R.id.tv_route_name)
        private val cbCheckBox = rootView.findViewById<CheckBox>(R.id.cb_qrcode)
        private val status = rootView.findViewById<TextView>(R.id.tv_status)
        private val bottomLine = rootView.findViewById<View>(R.id.bottom_line)

        /**
         * The status text is set only in mode 1. In any other mode a recycled header keeps
         * whatever status text it already had.
         */
        fun bind(data: MaintainItemEntity) {
            routeName.text = data.routeName
            if (mode == 1) {
                status.text = "${getSignedCount(data.routeId)}/${routeCounts[data.routeId]}"
            }
        }
    }

    /**
     * Gives the list ListAdapter currently shows, after its last diff.
     */
    val items: List<MaintainItemEntity> get() = currentList

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    /**
     * The JVM name avoids a clash with the setter generated for the editable property.
     */
    @JvmName("changeEditable")
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    @JvmName("changeMode")
    fun setMode(mode: Int) {
        // No notify is made here, so headers show the new mode only when they are next bound.
        this.mode = mode
    }

    /**
     * The list is copied into a MutableList to match the submitList override, which also rebuilds
     * the route tables.
     */
    fun submitItems(list: List<MaintainItemEntity>?) = submitList(list?.toMutableList())
}
