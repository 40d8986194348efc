/*
 * Holds a manual report form (description, department, space, contact, remark, photos) in LiveData
 * and submits it as a ticket. Photos live in uploadItems, which uploadItemsData publishes, and
 * every add, replace or remove clears uploadedUrls. submit goes through submitWithUpload: when no
 * URLs are held and photos exist, doUpload sends them through the uploader, keeps the returned
 * URLs and then calls makeSubmit; otherwise makeSubmit runs at once. The uploader must be set with
 * setPhotoUploader before submitting photos. Staff and service-class lists are fetched once and
 * then served from their LiveData.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.user.ImageUploadItem
import com.rentefen.ticketapp.workspace.DeptEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedList

class ManualReportViewModel(
        private val accountRepository: UserRepository = UserRepository(),
        private val jobRepository: JobRepository = JobRepository(),
) : BizViewModel() {
    val description = MutableLiveData<String>()
    val staffList = MutableLiveData<List<Contact>>()
    val serviceClassList = MutableLiveData<List<DeptEntity>>()
    val department = MutableLiveData<DeptEntity>()
    val space = MutableLiveData<SpaceEntity>()
    val contact = MutableLiveData<Contact>()
    val remark = MutableLiveData<String>()
    /**
     * uploadItemsData holds this same list instance, so observers only see a change when its value
     * is set again after a mutation.
     */
    private val uploadItems = LinkedList<ImageUploadItem>()
    val localMedia = ArrayList<LocalMedia>()
    val uploadItemsData = MutableLiveData<LinkedList<ImageUploadItem>>(uploadItems)
    /**
     * Filled by the last successful upload in upload order; while it is non-empty,
     * submitWithUpload skips the upload.
     */
    val uploadedUrls = ArrayList<String>()
    var uploader: PhotoUploader? = null

    fun getStaffList(query: String?, onSuccess: (List<Contact>?) -> Unit) {
        // Once a list is cached it is returned for any query, so a later call with another query
        // gets the first result.
        if (!staffList.value.isNullOrEmpty()) {
            onSuccess(staffList.value)
            return
        }
        // onSuccess gets the raw result, which may be null, and only a non-null list is cached.
        request(requestBlock = {
            accountRepository.getContacts(query)
        }, successBlock = {
            onSuccess(it)
            it?.let { contactList ->
                staffList.postValue(contactList)
            }
        },
                showLoading = false)
    }

    fun loadAllServiceClass(onSuccess: () -> Unit = {}) {
        if (!serviceClassList.value.isNullOrEmpty()) {
            onSuccess()
            return
        }
        request(requestBlock = {
            jobRepository.getServiceClassList()
        }, successBlock = {
            serviceClassList.postValue(it)
            onSuccess()
        })
    }

    val reportRepository = TicketRepository()

    /**
     * Needs department and space to be set, with a non-null placeId and name, or the !! calls
     * throw; callback is only called here on success, with true.
     */
    private fun makeSubmit(callback: (Boolean) -> Unit) {
        val contact = contact.value
        // The picture field joins the URLs with commas, so ["a","b"] becomes "a,b", and no URLs
        // gives "".
        request(requestBlock = {
            reportRepository.submitTicket(
                    picture = if (uploadedUrls.isEmpty()) "" else uploadedUrls.joinToString(","),
                    fixJobId = department.value!!.defaultJobId,
                    fixJobName = department.value!!.defaultJobName,
                    contractUserId = if (contact == null) "" else contact.userId,
                    contractUserName = if (contact == null) "" else contact.name,
                    contractPlaceId = space.value!!.placeId!!,
                    contractPlaceName = space.value!!.name!!,
                    toDepartmentId = department.value!!.deptId,
                    remark = remark.value ?: "",
                    description = description.value,
            )
        },
                successBlock = {
            callback(true)
        }, showLoading = false)
    }

    /**
     * Media with an empty realPath are skipped, and an item already in the list by equality is not
     * added again.
     */
    fun addLocalMedia(list: List<LocalMedia>) {
        list.forEach {
            if (!TextUtils.isEmpty(it.realPath)) {
                val item = ImageUploadItem(
                        localMedia = it,
                )
                logDebug(uploadItems)
                logDebug(item)
                if (!uploadItems.contains(item)) {
                    uploadItems.add(item)
                }
            }
        }
        // The photo set may have changed, so dropping the old URLs makes the next submit upload
        // again.
        uploadedUrls.clear()
        // This uses setValue, so the method must be called on the main thread.
        uploadItemsData.value = uploadItems
    }

    /**
     * Replaces all photos without the realPath filter that addLocalMedia uses.
     */
    fun setUploadItems(list: List<LocalMedia>) {
        uploadItems.clear()
        uploadItems.addAll(list.map {
            ImageUploadItem(
                    localMedia = it,
            )
        })
        uploadedUrls.clear()
        uploadItemsData.value = uploadItems
    }

    fun removeUploadItem(localMedia: ImageUploadItem) {
        // Even when no item matches, uploadedUrls is still cleared.
        val toRemove = uploadItems.find { it == localMedia }
        toRemove?.let { uploadItems.remove(it) }
        uploadedUrls.clear()
        uploadItemsData.value = uploadItems
    }

    fun submitWithUpload(
            progressCallback: (Int, Float) -> Unit,
            resultCallback: (Int, Boolean) -> Unit,
            callback: (Boolean) -> Unit,
    ) {
        // Once uploadedUrls is non-empty, a later submit reuses those URLs and skips the upload.
        // Adding or removing an image clears them, so the new set is uploaded.
        if (uploadedUrls.isEmpty() && uploadItems.isNotEmpty()) {
            doUpload(progressCallback, resultCallback, callback)
        } else {
            makeSubmit(callback)
        }
    }

    /**
     * Each photo is sent by its compressPath when it was compressed and by its realPath otherwise;
     * every item needs a non-null localMedia.
     */
    private fun doUpload(
            progressCallback: (Int, Float) -> Unit,
            resultCallback: (Int, Boolean) -> Unit,
            callback: (Boolean) -> Unit,
    ) {
        loadState.value = LoadState.LoadingState()
        uploader?.upload(
                imageList = uploadItems.map {
                    if (it.localMedia!!.isCompressed) {
                        it.localMedia.compressPath
                    } else {
                        it.localMedia.realPath
                    }
                }.toTypedArray(),
                progressCallback = progressCallback,
                resultCallback = resultCallback,
                callback = { result, urls ->
                    viewModelScope.launch(Dispatchers.Main) {
                        // The loading state is reset on the main dispatcher because setValue needs
                        // the main thread.
                        loadState.value = LoadState.NoneState()
                    }
                    if (result) {
                        // URLs replace any earlier set, and the ticket is then submitted with
                        // them.
                        uploadedUrls.clear()
                        uploadedUrls.addAll(urls)
                        makeSubmit(callback)
                    } else {
                        // On failure uploadedUrls stays empty, so the next submit tries the upload
                        // again.
                        callback(false)
                    }
                })
    }

    // The report page's names for the fields above.
    val selectedDept get() = department
    val selectedSpace get() = space
    val selectedContact get() = contact
    val feedbackText get() = remark
    val imageItems get() = uploadItemsData
    val selectedMedia get() = localMedia
    /** Category of the chosen department; cleared with the contact when the department changes. */
    val selectedCategory = MutableLiveData<Any>()

    /** Contacts of a department (see getStaffList). */
    fun loadContacts(deptId: String?, onSuccess: (List<Contact>) -> Unit) = getStaffList(deptId) { onSuccess(it ?: emptyList()) }

    fun addMedia(list: List<LocalMedia>) = addLocalMedia(list)

    fun removeImage(item: ImageUploadItem) = removeUploadItem(item)

    fun setPhotoUploader(photoUploader: PhotoUploader) {
        uploader = photoUploader
    }

    /** Puts back the photos of a draft. */
    fun restoreImages(items: List<ImageUploadItem>) {
        // Unlike setUploadItems, this leaves uploadedUrls as it is, so URLs held from an earlier
        // upload are still used on submit.
        uploadItems.clear()
        uploadItems.addAll(items)
        uploadItemsData.value = uploadItems
    }

    /**
     * Same flow as submitWithUpload; with no photos it goes straight to makeSubmit with an empty
     * picture.
     */
    fun submit(
            progressCallback: (Int, Float) -> Unit,
            resultCallback: (Int, Boolean) -> Unit,
            callback: (Boolean) -> Unit,
    ) = submitWithUpload(progressCallback, resultCallback, callback)

    companion object
}
