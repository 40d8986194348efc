package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.iot.DeviceSetupItem
import com.rentefen.ticketapp.iot.PropertyEntity

/** The IoT device list's tabs. */
typealias DeviceListPagerAdapter = FragmentListAdapter

/** Scans a new device's code; the result is its MAC address, or null. */
class DeviceContract : ActivityResultContract<Void?, String?>() {
    private val scan = ScanCodeContract()

    override fun createIntent(context: Context, input: Void?): Intent = scan.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? = scan.parseResult(resultCode, intent)
}

/**
 * The devices of one set-up status. No back-end call lists IoT devices yet, so the list stays
 * empty.
 */
class DeviceListViewModel(val setupStatus: Int) : BizViewModel() {
    private val devices = MutableLiveData<List<DeviceSetupItem>>(emptyList())

    fun devices(): LiveData<List<DeviceSetupItem>> = devices

    fun load(onDone: () -> Unit) {
        devices.value = devices.value?.filter { it.setupStatus == setupStatus }
        onDone()
    }
}

/**
 * The Modbus hub set-up form. No back-end call lists types, owners and properties or stores a
 * set-up yet, so the lists start empty and save keeps the choice only here.
 */
class ModbusSetupViewModel : BizViewModel() {
    private val deviceTypes = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
    private val owners = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
    private val properties = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
    private val selectedDeviceType = MutableLiveData<PropertyEntity?>()
    private val selectedOwner = MutableLiveData<PropertyEntity?>()
    private val selectedSpace = MutableLiveData<SpaceEntity?>()
    private val macAddress = MutableLiveData<String>()
    val saved = MutableLiveData<DeviceSetupItem?>()

    fun deviceTypes(): LiveData<ArrayList<PropertyEntity>> = deviceTypes
    fun owners(): LiveData<ArrayList<PropertyEntity>> = owners
    fun properties(): LiveData<ArrayList<PropertyEntity>> = properties
    fun selectedDeviceType() = selectedDeviceType
    fun selectedOwner() = selectedOwner
    fun selectedSpace() = selectedSpace
    fun macAddress() = macAddress

    fun save() {
        saved.value = DeviceSetupItem(mac = macAddress.value.orEmpty(), setupStatus = DeviceSetupItem.setupStatusSettled)
    }
}

/** Grid of set-up devices: name and MAC; a tap hands the item to the click listener. */
class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {
    private val items = ArrayList<DeviceSetupItem>()
    private var onItemClick: ((DeviceSetupItem) -> Unit)? = null

    fun setOnItemClick(listener: (DeviceSetupItem) -> Unit) { onItemClick = listener }

    fun setItems(list: List<DeviceSetupItem>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DeviceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.name
        holder.binding.tvType.text = item.mac
        holder.binding.tvCustomer.text = item.value
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class Holder(val binding: DeviceListItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Grid spacing: [horizontal] between columns and [vertical] between rows. */
class SpaceItemDecoration(private val spanCount: Int, private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {
    /** Same spacing both ways, around the edges too when [includeEdge]. */
    private var edge: GridSpacingItemDecoration? = null

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, spacing) {
        edge = GridSpacingItemDecoration(spanCount, spacing, includeEdge)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        edge?.let { return it.getItemOffsets(outRect, view, parent, state) }
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        if (position >= spanCount) outRect.top = vertical
    }
}
