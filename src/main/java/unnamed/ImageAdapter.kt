package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.rentefen.ticketapp.user.ImageUploadItem

/**
 * Photo grid of up to [maxCount] items; in edit mode a "+" cell adds one and a long press removes
 * one.
 */
class ImageAdapter(private val context: Context, private val maxCount: Int = 3, private var showAdd: Boolean = true) :
    RecyclerView.Adapter<ImageAdapter.Holder>() {
    class Holder(val cell: FrameLayout, val image: ImageView, val label: TextView) : RecyclerView.ViewHolder(cell)

    private val items = ArrayList<ImageUploadItem>()
    private var editable = true
    private var onItemClick: ((ImageUploadItem) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null
    private var onRemove: ((ImageUploadItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (ImageUploadItem) -> Unit) { onItemClick = listener }
    fun setOnAddClickListener(listener: () -> Unit) { onAddClick = listener }
    fun setOnRemoveListener(listener: (ImageUploadItem) -> Unit) { onRemove = listener }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    fun setItems(list: List<ImageUploadItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private fun hasAddCell() = editable && showAdd && items.size < maxCount

    override fun getItemCount() = items.size + if (hasAddCell()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = DensityUtils.dp(90)
        val cell = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(size, size); setBackgroundColor(Color.LTGRAY) }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val label = TextView(context).apply { gravity = Gravity.CENTER; textSize = 28f }
        cell.addView(image, FrameLayout.LayoutParams(size, size))
        cell.addView(label, FrameLayout.LayoutParams(size, size))
        return Holder(cell, image, label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position >= items.size) {
            holder.image.setImageDrawable(null)
            holder.label.text = "+"
            holder.cell.setOnClickListener { onAddClick?.invoke() }
            holder.cell.setOnLongClickListener(null)
            return
        }
        val item = items[position]
        holder.label.text = ""
        holder.image.load(item.localMedia?.realPath ?: item.remoteUrl)
        holder.cell.setOnClickListener { onItemClick?.invoke(item) }
        holder.cell.setOnLongClickListener {
            if (editable) onRemove?.invoke(item)
            editable
        }
    }
}

/** Photo paths <-> upload items of a page. */
object ImageConverter {
    fun toPaths(items: List<ImageUploadItem>?): MutableList<String>? =
        items?.mapNotNull { it.localMedia?.realPath ?: it.remoteUrl }?.toMutableList()

    fun fromPaths(context: Context, paths: List<String>): List<ImageUploadItem> = paths.map { path ->
        val media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(context, path)
        media.realPath = path
        media.path = path
        ImageUploadItem(localMedia = media)
    }
}

/** Full-screen preview of photos. */
object PhotoPicker {
    class Builder {
        var position = 0
        var urls: List<String> = emptyList()
        fun setPosition(position: Int) { this.position = position }
        fun setUrls(urls: List<String>) { this.urls = urls }
    }

    fun start(activity: android.app.Activity, block: Builder.() -> Unit) {
        val builder = Builder().apply(block)
        val url = builder.urls.getOrNull(builder.position) ?: return
        val image = ImageView(activity).apply { adjustViewBounds = true; load(url) }
        android.app.Dialog(activity).apply { setContentView(image); show() }
    }
}

/** Grid spacing of [spanCount] columns. */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
