/*
 * Displays patrol entries in a RecyclerView and diffs each submitted list with PatrolDiffCallback.
 * Entries whose placeId and deviceId together print as an empty string become route headers. All
 * other entries become expandable checkpoint rows that show sign status, remark and first photo.
 * While editable is true, taps on the remark or photo go to the PatrolActionListener, and changing
 * editable rebinds every row. Expansion is remembered per adapter position in expandedStates, and
 * mode is read once, when each row holder is created.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.ticket.PatrolEntity
import com.silencedut.expandablelayout.ExpandableLayout

@SuppressLint("NotifyDataSetChanged")
class PatrolAdapter(
    var mode: Int = 0
) : ListAdapter<PatrolEntity, RecyclerView.ViewHolder>(PatrolDiffCallback) {

    var listener: PatrolActionListener? = null

    /**
     * Rebinds every row so that the click wiring and retake visibility in bindRemark and bindPhoto
     * follow the new value.
     */
    var editable: Boolean = true
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    /**
     * Expandable checkpoint row; bind must run in full on each reuse because it resets every view
     * it touches.
     */
    inner class PatrolViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val placeName = rootView.findViewById<TextView>(R.id.tv_place_name)
        private val signStatus = rootView.findViewById<TextView>(R.id.cb_qrcode)
        private val cameraBox = rootView.findViewById<TextView>(R.id.cb_camera)
        private val remark = rootView.findViewById<TextView>(R.id.tv_add_comment)
        private val retakeButton = rootView.findViewById<TextView>(R.id.tv_retake)
        private val photo = rootView.findViewById<ImageView>(R.id.iv_photo)
        private val arrow = rootView.findViewById<ImageView>(R.id.iv_arrow)

        init {
            // Passes taps on these child views to the row itself, so the child does not consume
            // them.
            cameraBox.setOnClickListener {
                itemView.performClick()
            }
            signStatus.setOnClickListener {
                itemView.performClick()
            }
            // The sign status is only shown for modes 12, 11 and 1
            if (mode == 12 || mode == 11 || mode == 1) {
                signStatus.visibility = View.VISIBLE
            } else {
                signStatus.visibility = View.GONE
            }
        }

        fun bind(position: Int, data: PatrolEntity) {
            Logger.i("bind data", "data = $data")
            Logger.d("$position ${data.placeName} sign = ${data.isSign} , picture = ${data.picture} , remark = ${data.remark}")
            (itemView as ExpandableLayout).hideImmediately()
            placeName.text = data.placeName
            bindSignStatus(data)
            // Marked as selected when the first picture entry is non-null, even if bindPhoto later
            // finds it empty.
            cameraBox.isSelected = data.picture?.firstOrNull() != null
            bindRemark(data)
            bindPhoto(data)
            itemView.setBackgroundResource(
                if (data.isSign) {
                    R.drawable.bg_item_patrol
                } else {
                    R.drawable.bg_item_patrol_unsign
                }
            )
            (itemView as ExpandableLayout).setOnExpandListener(null)
            // A position with no stored state counts as collapsed, for example on its first bind.
            arrow.setImageResource(if (expandedStates[position] == true) R.drawable.icon_arrow_up_1opacity else R.drawable.icon_arrow_down_1opacity)
            (itemView as ExpandableLayout).setExpand(expandedStates[position] ?: false)
            (itemView as ExpandableLayout).setOnExpandListener { hasExpanded ->
                expandedStates[position] = hasExpanded
                arrow.setImageResource(if (hasExpanded) R.drawable.icon_arrow_up_1opacity else R.drawable.icon_arrow_down_1opacity)
            }
        }

        fun dispatchComment(data: PatrolEntity) {
            listener?.onCommentClick(data)
        }

        fun dispatchRetake(data: PatrolEntity) {
            listener?.onRetakeClick(data)
        }

        /**
         * A null remark shows as empty text. The listener is cleared when not editable, because a
         * recycled view may still hold one from an earlier bind.
         */
        fun bindRemark(data: PatrolEntity) {
            val content = data.remark?.toString() ?: ""
            remark.text = content
            if (editable) {
                remark.setOnClickListener {
                    dispatchComment(data)
                }
            } else {
                remark.setOnClickListener(null)
            }
        }

        fun bindPhoto(data: PatrolEntity) {
            // Only the first picture is shown; an entry with no pictures, a null first URL or an
            // empty first URL counts as having no picture.
            val url = data.picture?.firstOrNull()
            val hasPicture = !TextUtils.isEmpty(url)
            retakeButton.visibility = if (hasPicture && editable) View.VISIBLE else View.GONE
            // Both branches set padding, scale type and background, because a recycled view keeps
            // whatever the last bind left.
            if (hasPicture) {
                photo.setPadding(0, 0, 0, 0)
                photo.scaleType = ImageView.ScaleType.CENTER_CROP
                photo.load(url) {
                    placeholder(R.drawable.bg_loading)
                }
                photo.setBackgroundResource(R.drawable.bg_image)
            } else {
                val padding = DensityUtils.dp2px(16)
                photo.setPadding(padding, padding, padding, padding)
                photo.scaleType = ImageView.ScaleType.CENTER_INSIDE
                photo.load(R.drawable.bg_loading)
                photo.setBackgroundResource(R.drawable.bg_image_default)
            }
            // When editable, tapping an empty photo slot asks for a retake, and tapping an
            // existing photo opens it full size.
            if (editable) {
                retakeButton.setOnClickListener {
                    dispatchRetake(data)
                }
                photo.setOnClickListener {
                    if (hasPicture) {
                        Navigator.start(photo.context) {
                            // Cannot be null here, because hasPicture excludes null and empty
                            // URLs.
                            setImageUrl(url!!)
                        }
                    } else {
                        dispatchRetake(data)
                    }
                }
            } else {
                retakeButton.setOnClickListener(null)
                if (hasPicture) {
                    photo.setOnClickListener {
                        Navigator.start(photo.context) {
                            setImageUrl(url!!)
                        }
                    }
                } else {
                    photo.setOnClickListener(null)
                }
            }
        }

        fun bindSignStatus(data: PatrolEntity) {
            signStatus.isSelected = data.isSign
            signStatus.text = if (data.isSign) {
                "已打卡"
            } else {
                "未打卡"
            }
        }
    }

    /**
     * Header row; only the route name is bound.
     */
    inner class RouteHeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val routeName = rootView.findViewById<TextView>(R.id.tv_route_name)
        private val cbRouteChecked = rootView.findViewById<CheckBox>(R.id.cb_qrcode)
        private val signTimeRatio = rootView.findViewById<TextView>(R.id.tv_status)
        private val bottomLine = rootView.findViewById<View>(com.luck.picture.lib.R.id.bottom_line)

        fun bind(data: PatrolEntity) {
            routeName.text = data.routeName
        }
    }

    /**
     * Adapter position to expanded flag, written by each row's expand listener and read on bind;
     * keys are positions, not entries.
     */
    val expandedStates = HashMap<Int, Boolean>()

    // Entries without a place or device are route headers (type 1)
    override fun getItemViewType(position: Int): Int {
        return if (TextUtils.isEmpty("${getItem(position).placeId}${getItem(position).deviceId}")) 1 else 0
    }

    /**
     * The base implementation passes on to the two-argument overload, so payload updates rebind
     * the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 comes from getItemViewType for header entries.
        if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_route_header, parent, false)
            return RouteHeaderViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_patrol_v2, parent, false)
            return PatrolViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PatrolViewHolder) {
            holder.bind(position, getItem(position))
        } else if (holder is RouteHeaderViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Each callback receives the entry bound to the tapped row.
     */
    interface PatrolActionListener {
        fun onCommentClick(data: PatrolEntity);
        fun onRetakeClick(data: PatrolEntity);
    }

    /**
     * The JVM name differs because the listener property already produces a setListener setter
     * with the same signature.
     */
    @JvmName("attachListener")
    fun setListener(listener: PatrolActionListener?) {
        this.listener = listener
    }

    /**
     * Renamed for the same reason as attachListener; assigning goes through the property setter,
     * which rebinds all rows.
     */
    @JvmName("changeEditable")
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /** The ticket's product picks the row mode (sign status shows for 1, 11 and 12). */
    fun setProduct(product: Int) {
        // No rebind happens here; see the mode check in the row holder's init block.
        mode = product
    }

    /** Submits a copy, so re-posting the same list still reaches the differ. */
    fun setNewData(list: List<PatrolEntity>?) {
        // A null list clears the adapter.
        submitList(list?.let { ArrayList(it) })
    }
}
