package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The message being forwarded to a conversation picked from the list.
 */
class ConversationListViewModel : BizViewModel() {
    val message = MutableLiveData<V2TIMMessage?>()
}
