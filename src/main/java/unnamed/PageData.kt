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
    // The report page's names for the fields.
    val dept: DeptEntity? get() = serviceClass
    val space: SpaceEntity? get() = selectedPlace
    val contact: Contact? get() = selectedStaff
    val imagePaths: List<String>? get() = images
    val feedbackText: String? get() = desc

    /** Draft of the notice page: scope, title, content and photo paths. */
    var scopes: List<com.rentefen.ticketapp.workspace.NoticeScope>? = null
    var title: String? = null
    var content: String? = null
    var fileUrls: List<String>? = null

    constructor(scopes: List<com.rentefen.ticketapp.workspace.NoticeScope>?, title: String?, content: String?, fileUrls: List<String>?) :
            this(null, null, null, fileUrls?.toMutableList(), content) {
        this.scopes = scopes
        this.title = title
        this.content = content
        this.fileUrls = fileUrls
    }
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
