package unnamed

import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.workspace.DeptEntity
import java.io.Serializable

/**
 * 工单表单关联实体类。
 *
 * serviceClass 对应[DeptEntity]
 *
 * selectedPlace 对应[SpaceEntity]
 *
 * [selectedStaff] 对应[Contact]
 *
 * images 为图片地址集合
 *
 * desc 为问题描述
 */
class PageData(
    var serviceClass: DeptEntity?,
    var selectedPlace: SpaceEntity?,
    var selectedStaff: Contact?,
    var images: MutableList<String>?,
    var desc: String?
):Serializable {
    /** Draft of the completion page: remark and photo paths. */
    constructor(text: String?, images: List<String>?) : this(null, null, null, images?.toMutableList(), text)

    val text: String? get() = desc
    /**
     * Each field after the first starts on a new line. The closing parenthesis follows desc
     * directly.
     */
    override fun toString(): String {
        return "PageData(serviceClass=$serviceClass," +
                "\n selectedPlace=$selectedPlace," +
                "\n selectedStaff=$selectedStaff," +
                "\n images=$images," +
                "\n desc=$desc"  +")"
    }

}
