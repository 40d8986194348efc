package unnamed

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.database.CategoryItem
import com.rentefen.ticketapp.database.PlaceEntity
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.database.SubCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The place picker: its tabs, the group being browsed and search hits. */
class SelectPlaceViewModel(private val repository: PlacePickerRepository = PlacePickerRepository()) : BizViewModel() {
    val categories = MutableLiveData<List<CategoryItem>>()
    val searchResults = MutableLiveData<List<PlaceEntity>>()
    val selectedSubCategory = MutableLiveData<SubCategory>()

    init {
        viewModelScope.launch {
            categories.value = withContext(Dispatchers.IO) { repository.loadCategories() }
        }
    }
}

/** Places already loaded, per group and level, kept for the picker's pages while it is open. */
class SharedViewModel : ViewModel() {
    val places = HashMap<String, List<SelectableEntity<Parcelable>>>()
}

/** One page of the place picker: the places of a group (under [SpaceEntity] when drilled in). */
class PlaceSelectViewModel(private val repository: PlacePickerRepository = PlacePickerRepository()) : BizViewModel() {
    val places = MutableLiveData<List<SelectableEntity<Parcelable>>>()
    private var shared: SharedViewModel? = null

    fun bindSharedViewModel(sharedViewModel: SharedViewModel) {
        shared = sharedViewModel
    }

    fun loadPlaces(leaf: SubCategory, place: SpaceEntity?) {
        val key = "${leaf.targetId}/${place?.placeId}"
        shared?.places?.get(key)?.let {
            places.value = it
            return
        }
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) { repository.loadSpaces(0, Int.MAX_VALUE, leaf.targetId.toString(), null, null) }
                .map { SelectableEntity<Parcelable>(it.placeId ?: "", it.name ?: "", it.type, it.placeId, it) }
            shared?.places?.put(key, list)
            places.value = list
        }
    }
}
