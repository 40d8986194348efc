/*
 * Background job that refreshes the local contact store from the server. While holding the shared
 * WorkerLock mutex, it fetches the contact list and drops entries with an empty userId. It then
 * clears the store and inserts the remaining contacts. It reports success, or failure if an
 * exception is thrown along the way.
 */
package com.rentefen.ticketapp.basic.data

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import unnamed.ApiServiceHolder
import unnamed.ContactStore
import unnamed.LogUtil
import unnamed.MapUtils
import unnamed.WorkerLock
import java.util.HashMap

class ContactWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {

        val mutex = WorkerLock.mutex
        // The finally block pairs mutex.unlock with this call whether the request succeeds or throws.
        mutex.lock(null)
        return try {
            val resp = ApiServiceHolder.getService().getContactList(MapUtils.prepareParams(HashMap<String, Any>()))
            // 隐私数据
            val contacts = ApiServiceHolder.request(resp)
            LogUtil.log(contacts.toString())
            // If contacts is null, data is also null, and that null is what gets passed to
            // insertAll after the store is cleared.
            val data = contacts?.filterNot { TextUtils.isEmpty(it.userId) }
            // The store is cleared only after the request has returned, so a failed fetch leaves
            // the old contacts in place.
            ContactStore.clear()
            ContactStore.insertAll(data)

            ListenableWorker.Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            ListenableWorker.Result.failure()
        } finally {
            mutex.unlock(null)
        }
    }
}
