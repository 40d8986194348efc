package unnamed

import com.rentefen.ticketapp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation

/**
 * ListAdapter for displaying image snaps in a RecyclerView.
 */
class ImageListAdapter : ListAdapter<String, ImageListAdapter.SnapViewHolder>(ImageListAdapter.SnapDiffCallback) {

  /**
   * Override submitList to receive a copy of the passed in list instead of exactly
   * what was passed in.
   */
  override fun submitList(list: List<String>?) {
    // ListAdapter skips diffing when given the same list instance, so copying makes later edits to
    // the caller's list show up on resubmit.
    super.submitList(list?.let { ArrayList(it) })
  }

  override fun onBindViewHolder(holder: SnapViewHolder, position: Int) {
    holder.imageView.load(getItem(position)) {
      placeholder(R.drawable.ic_image_placeholder)
      error(R.drawable.ic_image_error)
      crossfade(true)
      transformations(RoundedCornersTransformation(dpToPx(6).toFloat()))
    }
    holder.itemView.setOnClickListener {
      Navigator.start(holder.imageView.context){
        // The viewer gets the whole current list, with this row's position at the tap as its start.
        urls = currentList
        index = holder.bindingAdapterPosition
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return SnapViewHolder(inflater.inflate(R.layout.item_image_snap, parent, false))
  }

  inner class SnapViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    val imageView: ImageView = rootView.findViewById<ImageView>(R.id.iv_snap)
  }

  /**
   * A string is both identity and content, so equal URLs mean the same item with unchanged
   * contents.
   */
  object SnapDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(
      oldItem: String,
      newItem: String
    ): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(
      oldItem: String,
      newItem: String
    ): Boolean {
      return oldItem == newItem
    }
  }

  fun setData(list: List<String>) = submitList(list)
}
