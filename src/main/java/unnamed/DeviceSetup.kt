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
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.iot.DeviceSetupItem
import com.rentefen.ticketapp.iot.PropertyEntity
import com.rentefen.ticketapp.workspace.DeviceInfoResp
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The IoT device list's tabs. */
typealias DeviceListPagerAdapter = FragmentListAdapter

/** Scans a new device's code; the result is its MAC address, or null. */
class DeviceContract : ActivityResultContract<Void?, String?>() {
    private val scan = ScanCodeContract()

    override fun createIntent(context: Context, input: Void?): Intent = scan.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? = scan.parseResult(resultCode, intent)
}

/** The choices of the Modbus set-up form, as the back end lists them for the current project. */
class SetupOptions(val deviceTypes: List<String>?, val owners: List<String>?, val properties: List<String>?)

/**
 * The IoT devices (hubs and sensors) of the current project, shared by the list tabs: a stored
 * set-up reloads them, so the device moves to the set-up tab.
 */
object DeviceSetupRepository {
    val devices = MutableLiveData<List<DeviceSetupItem>>(emptyList())

    suspend fun load(): List<DeviceSetupItem> =
        ApiServiceHolder.request(ApiServiceHolder.getService().getSetupDevices(MapUtils.buildParams(HashMap())))
            .also { devices.postValue(it) }

    suspend fun options(): SetupOptions =
        ApiServiceHolder.request(ApiServiceHolder.getService().getSetupOptions(MapUtils.buildParams(HashMap())))

    suspend fun save(mac: String, deviceType: String, owner: String, space: SpaceEntity, name: String, description: String) {
        ApiServiceHolder.request(ApiServiceHolder.getService().saveSetup(
            MapUtils.buildParams(HashMap<String?, Any?>().also {
                it["mac"] = mac
                it["deviceType"] = deviceType
                it["owner"] = owner
                it["placeId"] = space.placeId
                it["name"] = name
                it["description"] = description
            })
        ))
        load()
    }

    suspend fun telemetryDevices(page: DeviceListRequest): DeviceInfoResp =
        ApiServiceHolder.request(ApiServiceHolder.getService().getTelemetryDevices(
            MapUtils.buildParams(hashMapOf<String?, Any?>("pageNo" to page.pageNo, "pageSize" to page.pageSize))
        ))
}

/** The devices of one set-up status, out of the project's devices. */
class DeviceListViewModel(val setupStatus: Int) : BizViewModel() {
    private val devices = DeviceSetupRepository.devices.map { list -> list.filter { it.setupStatus == setupStatus } }

    fun devices(): LiveData<List<DeviceSetupItem>> = devices

    fun load(onDone: () -> Unit) {
        request(block = { DeviceSetupRepository.load() }, onSuccess = { onDone() }, onFail = { onDone() })
    }
}

/** The Modbus hub set-up form: the back end's choices, the user's picks, and storing them. */
class ModbusSetupViewModel : BizViewModel() {
    private val deviceTypes = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
    private val owners = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
    private val properties = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
    private val selectedDeviceType = MutableLiveData<PropertyEntity?>()
    private val selectedOwner = MutableLiveData<PropertyEntity?>()
    private val selectedSpace = MutableLiveData<SpaceEntity?>()
    private val macAddress = MutableLiveData<String>()

    init {
        request(block = { DeviceSetupRepository.options() }, onSuccess = {
            deviceTypes.value = it.deviceTypes.orEmpty().mapTo(ArrayList(), ::PropertyEntity)
            owners.value = it.owners.orEmpty().mapTo(ArrayList(), ::PropertyEntity)
            properties.value = it.properties.orEmpty().mapTo(ArrayList(), ::PropertyEntity)
        })
    }

    fun deviceTypes(): LiveData<ArrayList<PropertyEntity>> = deviceTypes
    fun owners(): LiveData<ArrayList<PropertyEntity>> = owners
    fun properties(): LiveData<ArrayList<PropertyEntity>> = properties
    fun selectedDeviceType() = selectedDeviceType
    fun selectedOwner() = selectedOwner
    fun selectedSpace() = selectedSpace
    fun macAddress() = macAddress

    /** The screen closes as soon as it calls this, so the set-up is stored past this view model's life. */
    @OptIn(DelicateCoroutinesApi::class)
    fun save(name: String, description: String) {
        val mac = macAddress.value ?: return
        val type = selectedDeviceType.value ?: return
        val owner = selectedOwner.value ?: return
        val space = selectedSpace.value ?: return
        GlobalScope.launch {
            try {
                DeviceSetupRepository.save(mac, type.name, owner.name, space, name, description)
            } catch (e: Exception) {
                DebugLog.logStackTrace(e)
            }
        }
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
