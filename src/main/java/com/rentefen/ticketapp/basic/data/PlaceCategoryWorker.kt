/*
 * Background worker whose doWork does nothing and always reports success, so any scheduled run
 * finishes immediately.
 */
package com.rentefen.ticketapp.basic.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

class PlaceCategoryWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): ListenableWorker.Result {

        return ListenableWorker.Result.success()
    }
}
