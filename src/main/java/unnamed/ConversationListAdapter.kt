/*
 * Shows conversations in a RecyclerView. setData hands a list to ListAdapter, which diffs it
 * through ConversationListDiffUtilCallback and then binds each row with ConversationViewHolder. A
 * tap on a row looks up the conversation at the holder's current position and passes it to
 * onItemClickListener, which is a no-op until one is set. Rows are matched by conversation ID and
 * redraw only when the display name or face URL changes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView
import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties
import com.tencent.qcloud.tuikit.tuigroup.R

typealias OnItemClickListener = (V2TIMConversation) -> Unit

class ConversationListAdapter : ListAdapter<V2TIMConversation, ConversationListAdapter.ConversationViewHolder>(ConversationListDiffUtilCallback) {

    init {
        MessageProperties.getInstance()
    }

    var onItemClickListener: OnItemClickListener = {}

    /**
     * The JVM name is changed because the property's own setter already compiles to
     * setOnItemClickListener with the same signature.
     */
    @JvmName("setItemClickListener")
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setData(list: List<V2TIMConversation>) = submitList(list)

    private fun dispatchItemClick(position: Int, view: View) {
        onItemClickListener.invoke(getItem(position))
    }

    override fun onBindViewHolder(viewHolder: ConversationViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
        // The position is read when the click happens, not when the row is bound, so a row shifted
        // by a later diff still reports the item it now shows.
        viewHolder.itemView.setOnClickListener { dispatchItemClick(viewHolder.bindingAdapterPosition, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.conversation_list_item, parent, false)
        return ConversationViewHolder(view)
    }

    class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val conversationAvatar: UserIconView = itemView.findViewById(R.id.iv_avatar)
        val conversationTitle: TextView = itemView.findViewById(R.id.tv_name)
        val conversationContent: TextView = itemView.findViewById(R.id.tv_remark)

        fun bind(data: V2TIMConversation) {
            conversationAvatar.setDefaultImageResId(TUIThemeManager.getAttrResId(itemView.context, R.attr.core_default_user_icon))
            conversationAvatar.setIconUrls(listOf(data.faceUrl))
            conversationTitle.text = data.showName
            // The remark is always cleared, so a recycled holder never keeps text from an earlier
            // row.
            conversationContent.text = ""
        }
    }
}

object ConversationListDiffUtilCallback : DiffUtil.ItemCallback<V2TIMConversation>() {
    override fun areItemsTheSame(oldItem: V2TIMConversation, newItem: V2TIMConversation): Boolean =
        oldItem.conversationID == newItem.conversationID

    /**
     * Only the name and face URL are compared because they are the only fields that bind draws.
     */
    override fun areContentsTheSame(oldItem: V2TIMConversation, newItem: V2TIMConversation): Boolean =
        oldItem.showName == newItem.showName && oldItem.faceUrl == newItem.faceUrl
}
