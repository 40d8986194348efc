/*
 * RecyclerView adapter that writes each live camera item's location, location description and time
 * into a row, and reports row taps to an optional callback. The list is taken once at construction
 * and is never replaced afterwards. The inflater is created lazily from the first parent and then
 * reused.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.workspace.LiveCameraItem

class LiveCameraAdapter(listData: List<LiveCameraItem>) :
    RecyclerView.Adapter<LiveCameraAdapter.ViewHolder>() {

    private var  listData : List<LiveCameraItem>
    private var inflater : LayoutInflater? = null
    /**
     * Starts as a no-op lambda. setOnItemClickListener may set it to null, and the safe call then
     * makes taps do nothing.
     */
    private var onItemClick: ((LiveCameraItem) -> Unit)? = {}

    init {
        this.listData = listData
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val locationView : TextView = rootView.findViewById(R.id.tv_location)
        val locationDescView: TextView = rootView.findViewById(R.id.tv_location_desc)
        val timeView : TextView = rootView.findViewById(R.id.tv_time)

        init {
            // The snapshot view is looked up but not kept
            val snapView : ImageView = rootView.findViewById(R.id.iv_snap)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Runs only on the first call, using the parent's context. Later rows reuse the same
        // inflater.
        inflater ?: let {
            inflater = LayoutInflater.from(parent.context)
        }
        // Layout of a single camera item
        val view =  inflater?.inflate(R.layout.item_live_camera,parent,false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listData[position].let { item ->
            holder.locationDescView.text= item.locationDesc
            holder.locationView.text= item.location
            holder.timeView.text= item.time
            // A fresh listener is set on every bind, replacing the one from the row's previous
            // use. This way a tap reports the item now bound to the row.
            holder.itemView.setOnClickListener {view->
                view.let {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun getItemCount() = listData.size

    fun setOnItemClickListener(listener:((LiveCameraItem)->Unit)?){
        onItemClick = listener
    }
}
