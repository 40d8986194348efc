/*
 * Fetches the place list from the remote service in the background and stores it locally while
 * holding a shared mutex. doWork builds request parameters, calls fetchPlaces, unwraps the
 * response through the service holder, and writes to DataStore only when a non-null result comes
 * back. getForegroundInfo hands over the notification built by createNotification so the job can
 * run in the foreground.
 */
package com.rentefen.ticketapp.basic.data

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.tencent.qcloud.tuicore.R
import kotlinx.coroutines.sync.withLock
import unnamed.DataStore
import unnamed.ParamBuilder
import unnamed.ServiceHolder
import unnamed.WorkerLock

class PlacesWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
    }

    override suspend fun doWork(): Result {
        val updateLock = WorkerLock.mutex
        // Holding WorkerLock.mutex across the fetch and the save keeps this run from overlapping
        // any other code that holds the same mutex.
        updateLock.withLock {
            try {
                val params = ParamBuilder.fill(hashMapOf<String, Any>())
                val response =
                    ServiceHolder.instance.getService()
                        .fetchPlaces(params)
                val result = ServiceHolder.instance.request(response)
                // A null result leaves the stored data untouched and still reports success.
                if (result != null) {
                    DataStore.clear()
                    DataStore.save(result)
                    val outputData = Data.Builder()
                        .putString("version", "0,0,1")
                        .build()
                }
                return Result.success()
            } catch (e: Exception) {
                // Any exception from building, fetching, unwrapping or saving ends the run as a
                // failure, and withLock releases the mutex on the way out.
                e.printStackTrace()
                return Result.failure()
            }
        }
    }

    //前台运行服务（显示通知）
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = createNotification()
        // The same fixed id 6417 is used for every run's foreground notification.
        return ForegroundInfo(6417, notification)
    }

    fun createNotification(): Notification {
        return NotificationCompat.Builder(applicationContext, "updateData")
            .setSmallIcon(com.rentefen.ticketapp.R.mipmap.ic_launcher)
            .setContentTitle("更新数据")
            .setContentText("正在更新基础数据...")
            .setColor(applicationContext.getColor(R.color.theme_blue_light))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

}
